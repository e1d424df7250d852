package com.tornetro.cutpaste;

import android.content.Context;
import android.util.Log;

class PasteScreenAdListener extends AdListenerAdapter {

    final PasteScreen pasteScreen;

    PasteScreenAdListener(PasteScreen pasteScreen, Context context) {
        super(context);
        this.pasteScreen = pasteScreen;
    }

    public void a() {
        super.a();
        Log.d(getClass().getName(), "add loaded!!!!");

    }

    @Override
    public void a(int arg0) {
        super.a(arg0);

    }

    /**
     * Loads the next interstitial once the current one closes, so one is ready later.
     */
    @Override
    public void c() {
        Log.v("demotagggg", "add closed!!!!");
        super.c();
        pasteScreen.loadInterstitial();

    }
}
