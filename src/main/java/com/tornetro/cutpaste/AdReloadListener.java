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
    public void a() {
         super.a();
            Log.d(getClass().getName(), "add loaded!!!!");
    }

    @Override
    public void a(int i) {
         super.a(i);
    }

    @Override
    public void c() {
       Log.v("","add closed!!!!");
        super.c();
        startingScreen.loadInterstitial();
    }
}
