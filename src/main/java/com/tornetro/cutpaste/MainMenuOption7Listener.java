/*
 * Dismisses the dialog given to its constructor, then calls MainActivity.openCropper with the
 * fixed index 7; the sibling option listeners differ only in that index.
 */
package com.tornetro.cutpaste;

import android.app.Dialog;
import android.view.View;

class MainMenuOption7Listener implements View.OnClickListener {
    final MainActivity mainActivity;

    private final Dialog dialog;

    MainMenuOption7Listener(MainActivity mainActivity, Dialog myDialog) {
        this.mainActivity = mainActivity;
        this.dialog = myDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        mainActivity.openCropper(7);
    }
}
