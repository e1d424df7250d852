/*
 * Reacts to ad events for PasteScreen: it logs loads and, when an ad closes, calls
 * pasteScreen.loadInterstitial to request another; load failures reach only the empty base
 * handler.
 */
package com.tornetro.cutpaste;

import android.content.Context;
import android.util.Log;

class PasteScreenAdListener extends AdListenerAdapter {

    final PasteScreen pasteScreen;

    PasteScreenAdListener(PasteScreen pasteScreen, Context context) {
        super(context);
        this.pasteScreen = pasteScreen;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(getClass().getName(), "add loaded!!!!");

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

    }

    @Override
    public void onAdClosed() {
        Log.v("demotagggg", "add closed!!!!");
        super.onAdClosed();
        pasteScreen.loadInterstitial();

    }
}
