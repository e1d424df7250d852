/*
 * Stand-in for the collage-views library, which no registry serves: a small working
 * replacement written from this app's caller. It moves the touched view with the finger.
 */
package com.thuytrinh.android.collageviews;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {

	private float lastX;
	private float lastY;

	public a(Activity activity) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
			view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
			// fall through: the next move starts here
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		}
		return true;
	}
}
