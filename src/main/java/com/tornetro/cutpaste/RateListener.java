/*
 * Dialog button handler that closes its dialog, then asks the starting screen to open the store
 * page for this app's own package name.
 */
package com.tornetro.cutpaste;

import android.content.DialogInterface;

class RateListener implements DialogInterface.OnClickListener {
    final StartingScreen startingScreen;

	RateListener( StartingScreen startingScreen ){
        this.startingScreen = startingScreen ;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        startingScreen.openStoreListing(startingScreen.getPackageName());
    }
}
