package com.tornetro.cutpaste;

import android.os.Handler;
import android.os.Message;

class PasteResultHandler extends Handler {

    final PasteScreen pasteScreen;

    PasteResultHandler(PasteScreen pasteScreen) {
        this.pasteScreen = pasteScreen;
    }

    /**
     * Ignores the message contents; any message saves the cutout, shows the interstitial and
     * finishes.
     */
    public void handleMessage(Message m) {
        pasteScreen.saveCutout(PasteScreen.cutoutBitmap);
        pasteScreen.showInterstitial();
        pasteScreen.finish();

    }
}
