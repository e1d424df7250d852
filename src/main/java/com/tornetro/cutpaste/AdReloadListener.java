/*
 * Ad listener for the starting screen that logs successful loads and, when an interstitial is
 * closed, asks the screen to build and load a fresh one.
 */
package com.tornetro.cutpaste;

import android.content.Context;
import android.util.Log;

class AdReloadListener extends AdListenerAdapter {
    final StartingScreen startingScreen;

    AdReloadListener( StartingScreen startingScreen, Context context ){
         super(context);
        this.startingScreen = startingScreen ;

    }

    @Override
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
       Log.v("","add closed!!!!");
        super.onAdClosed();
        // loadInterstitial builds a new interstitial with a new AdReloadListener, so every close
        // starts the next load.
        startingScreen.loadInterstitial();
    }
}
