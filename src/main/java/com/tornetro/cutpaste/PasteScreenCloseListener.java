/*
 * Finishes PasteScreen directly on click, with no save prompt like the one
 * SaveDrawingClickListener shows.
 */
package com.tornetro.cutpaste;

import android.view.View;

class PasteScreenCloseListener implements View.OnClickListener {

    final PasteScreen pasteScreen;

    PasteScreenCloseListener(PasteScreen pasteScreen) {
        this.pasteScreen = pasteScreen;
    }

    public void onClick(View v) {
        pasteScreen.finish();
    }
}
