/*
 * Forwards each click to MainActivity.pickFromGallery; unlike the menu option listeners, it has no
 * dialog to dismiss first.
 */
package com.tornetro.cutpaste;

import android.view.View;

class MainSecondaryActionListener implements View.OnClickListener {

    final MainActivity mainActivity;

    MainSecondaryActionListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.pickFromGallery();
    }

}
