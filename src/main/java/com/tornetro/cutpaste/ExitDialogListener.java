/*
 * Dismisses the dialog, nulls the interstitial references held by PasteScreen and by the starting
 * screen as well as CropImage.g, then finishes the starting screen passed to the constructor.
 */
package com.tornetro.cutpaste;

import android.content.DialogInterface;

import eu.janmuller.android.simplecropimage.CropImage;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final StartingScreen startingScreen;

    ExitDialogListener(StartingScreen startingScreen) {
        this.startingScreen = startingScreen;
    }


    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        // Drop the static references before leaving the app
        PasteScreen.interstitialAd = null;
        CropImage.g = null;
        startingScreen.interstitialAd = null;
        startingScreen.finish();
    }


}
