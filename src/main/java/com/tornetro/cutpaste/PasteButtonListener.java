/*
 * Click handler for the starting screen's paste button; it opens PasteScreen with an explicit
 * intent, using the stored screen as both context and launcher.
 */
package com.tornetro.cutpaste;

import android.content.Intent;
import android.view.View;

class PasteButtonListener implements View.OnClickListener {
	    final StartingScreen startingScreen;
	    
	    PasteButtonListener( StartingScreen startingScreen ){
	        this.startingScreen = startingScreen ;
	    }

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(startingScreen, PasteScreen.class);
		startingScreen.startActivity(intent);
	}	

	}
