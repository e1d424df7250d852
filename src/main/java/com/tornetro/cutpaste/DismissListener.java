/*
 * Dialog button handler that only dismisses its dialog; the starting screen uses it for the Cancel
 * button of its exit prompt.
 */
package com.tornetro.cutpaste;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final StartingScreen startingScreen;

	DismissListener( StartingScreen startingScreen ){
        this.startingScreen = startingScreen ;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    }
