/*
 * Handles the No button of the save prompt that SaveDrawingClickListener builds: it only cancels
 * the dialog, so no save runs.
 */
package com.tornetro.cutpaste;

import android.content.DialogInterface;

class CancelSaveListener implements DialogInterface.OnClickListener {

    final SaveDrawingClickListener saveListener;

    CancelSaveListener(SaveDrawingClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
