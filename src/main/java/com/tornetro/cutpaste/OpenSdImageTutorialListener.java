/*
 * Starts the MainActivity of the com.androidbegin.sdimagetutorial package, not this package's own
 * MainActivity; the fully qualified name picks it, and the starting screen stays open.
 */
package com.tornetro.cutpaste;

import android.content.Intent;
import android.view.View;

class OpenSdImageTutorialListener implements View.OnClickListener {

    final StartingScreen startingScreen;

    OpenSdImageTutorialListener(StartingScreen startingScreen) {
        this.startingScreen = startingScreen;
    }

    public void onClick(View v) {
        Intent intent = new Intent(startingScreen, com.androidbegin.sdimagetutorial.MainActivity.class);
        startingScreen.startActivity(intent);
    }
}
