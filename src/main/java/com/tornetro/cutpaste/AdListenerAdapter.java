package com.tornetro.cutpaste;

import android.content.Context;

import com.google.android.gms.ads.a_2;

/**
 * Overrides every callback of a_2 with an empty body, so subclasses can override only the
 * callbacks they need.
 */
public class AdListenerAdapter extends a_2 {

    private Context context;

    public AdListenerAdapter(Context _context) {
        this.context = _context;
    }

    /**
     * The switch has only a default branch, so every argument value is ignored.
     */
    @Override
    public void a(int arg0) {
        switch (arg0) {
            default:
                break;
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {


    }

    @Override
    public void c() {


    }

    @Override
    public void d()
    {

    }

}
