/*
 * Dismisses the dialog handed to the constructor, then calls PasteScreen.pickFromGallery;
 * PasteSecondaryActionListener follows the same order on the same screen but calls launchCamera
 * instead.
 */
package com.tornetro.cutpaste;

import android.app.Dialog;
import android.view.View;

class PastePrimaryActionListener implements View.OnClickListener {

    final PasteScreen pasteScreen;

    private final Dialog dialog;

    PastePrimaryActionListener(PasteScreen pasteScreen, Dialog myDialog) {
        this.pasteScreen = pasteScreen;
        this.dialog = myDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        pasteScreen.pickFromGallery();
    }
}
