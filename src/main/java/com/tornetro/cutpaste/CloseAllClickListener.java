/*
 * Closes the crop result screen and then both main activities through their static instance
 * fields; each of those instances must already be set.
 */
package com.tornetro.cutpaste;

import android.view.View;

import com.example.freehandcropimage.MainActivity_;

class CloseAllClickListener implements View.OnClickListener {

    final CropActResult cropResult;

    CloseAllClickListener(CropActResult cropResult) {
        this.cropResult = cropResult;
    }


    public void onClick(View v) {
        cropResult.finish();
        MainActivity_.instance.finish();
        MainActivity.instance.finish();
    }
}
