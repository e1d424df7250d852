/*
 * Handles the Yes button of the save prompt by calling PasteScreen's saveWithProgress; the dialog
 * closes on its own afterwards.
 */
package com.tornetro.cutpaste;

import android.content.DialogInterface;

class ConfirmSaveListener implements DialogInterface.OnClickListener {

    final SaveDrawingClickListener saveListener;

    ConfirmSaveListener(SaveDrawingClickListener saveListener) {
        this.saveListener = saveListener;
    }

    public void onClick(DialogInterface dialog, int id) {
        saveListener.pasteScreen.saveWithProgress();
    }
}
