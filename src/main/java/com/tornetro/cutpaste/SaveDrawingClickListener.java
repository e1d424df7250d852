/*
 * Snapshots PasteScreen's root layout into the static PasteScreen.cutoutBitmap, then asks whether
 * to save; Yes runs ConfirmSaveListener and No runs CancelSaveListener.
 */
package com.tornetro.cutpaste;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

class SaveDrawingClickListener implements View.OnClickListener {

    final PasteScreen pasteScreen;

    SaveDrawingClickListener(PasteScreen pasteScreen) {
        this.pasteScreen = pasteScreen;
    }

    public void onClick(View v) {
        pasteScreen.rootLayout.setDrawingCacheEnabled(true);
        pasteScreen.rootLayout.buildDrawingCache(true);
        // The capture happens before the prompt is shown, so the dialog never appears in the
        // snapshot.
        PasteScreen.cutoutBitmap = Bitmap.createBitmap(pasteScreen.rootLayout.getDrawingCache());
        pasteScreen.rootLayout.setDrawingCacheEnabled(false);
        AlertDialog.Builder altdial = new AlertDialog.Builder(pasteScreen);
        altdial.setTitle("Do You Want to save..?");
        // Not cancelable, so Back and outside taps leave it open; only Yes or No closes it.
        altdial.setMessage("Click yes to Save!").setCancelable(false)
                .setPositiveButton("Yes", new ConfirmSaveListener(this))
                .setNegativeButton("No", new CancelSaveListener(this));
        AlertDialog alert = altdial.create();
        alert.show();
    }
}
