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
     * finishes. When saving fails, the screen stays open.
     */
    public void handleMessage(Message m) {
        if (!pasteScreen.saveCutout(PasteScreen.cutoutBitmap)) {
            return;
        }
        pasteScreen.showInterstitial();
        pasteScreen.finish();

    }
}
