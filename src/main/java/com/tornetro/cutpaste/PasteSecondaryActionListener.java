/*
 * Dismisses the dialog passed to the constructor, then calls PasteScreen.launchCamera; it is the
 * camera counterpart of PastePrimaryActionListener, which picks from the gallery instead.
 */
package com.tornetro.cutpaste;

import android.app.Dialog;
import android.view.View;

class PasteSecondaryActionListener implements View.OnClickListener {

    final PasteScreen pasteScreen;

    private final Dialog dialog;

    PasteSecondaryActionListener(PasteScreen pasteScreen, Dialog myDialog) {
        this.pasteScreen = pasteScreen;
        this.dialog = myDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        pasteScreen.launchCamera();
    }
}
