package com.tornetro.cutpaste;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Overrides every callback of AdListener with an empty body, so subclasses can override only the
 * callbacks they need.
 */
public class AdListenerAdapter extends AdListener {

    private Context context;

    public AdListenerAdapter(Context _context) {
        this.context = _context;
    }

    /**
     * The switch has only a default branch, so every argument value is ignored.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {
            default:
                break;
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {


    }

    @Override
    public void onAdClosed() {


    }

    @Override
    public void onAdLeftApplication()
    {

    }

}
