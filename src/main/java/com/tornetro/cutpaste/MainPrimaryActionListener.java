/*
 * Forwards a click to MainActivity.launchCamera without any checks or state beyond the activity
 * reference given at construction.
 */
package com.tornetro.cutpaste;

import android.view.View;

class MainPrimaryActionListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MainPrimaryActionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.launchCamera();
    }
}
