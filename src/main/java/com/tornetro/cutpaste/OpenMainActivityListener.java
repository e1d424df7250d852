/*
 * Starts MainActivity with an explicit intent from the starting screen, which is not finished, so
 * it stays below on the back stack.
 */
package com.tornetro.cutpaste;

import android.content.Intent;
import android.view.View;

class OpenMainActivityListener implements View.OnClickListener {

    final StartingScreen startingScreen;

    OpenMainActivityListener(StartingScreen startingScreen) {
        this.startingScreen = startingScreen;
    }

    public void onClick(View v) {
        Intent intent = new Intent(startingScreen, MainActivity.class);
        startingScreen.startActivity(intent);
    }
}
