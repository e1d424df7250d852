/*
 * Turns a tapped adapter item into a new image on PasteScreen: the file at filePaths[position] is
 * decoded, shown in a fresh BorderedImageView, added to the root layout and given a touch listener
 * built from pasteScreen.host.
 */
package com.tornetro.cutpaste;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final PasteScreen pasteScreen;

    StickerItemClickListener(PasteScreen pasteScreen) {
        this.pasteScreen = pasteScreen;
    }

    /**
     * Position must match an entry in filePaths; a failed decode gives a null bitmap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bitmap tbitmap = BitmapFactory.decodeFile(pasteScreen.filePaths[position]);
        BorderedImageView imageView = new BorderedImageView(pasteScreen.getApplicationContext());
        imageView.setImageBitmap(tbitmap);
        // Each tap adds another view, so tapping the same item twice places two copies on the
        // layout.
        pasteScreen.rootLayout.addView(imageView);
        Log.e("asdssssssssssssssssss", "te=reer");
        imageView.setOnTouchListener(new com.thuytrinh.android.collageviews.a(pasteScreen.host));
    }
}
