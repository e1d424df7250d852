/*
 * Tests the start screen: each of its three buttons opens its own screen, and the back dialog's
 * three buttons behave differently. Neutral closes the dialog, negative opens the app's store
 * page, and positive clears shared statics and finishes the screen.
 */
package com.tornetro.cutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartingScreenTest extends AppTestSupport {

	@Test
	public void buttonsOpenTheirScreens() {
		StartingScreen start = Robolectric.buildActivity(StartingScreen.class).setup().get();
		assertOpens(start, R.id.CUtbt, MainActivity.class);
		assertOpens(start, R.id.Pastebt, PasteScreen.class);
		assertOpens(start, R.id.mycreations, com.androidbegin.sdimagetutorial.MainActivity.class);
	}

	private static void assertOpens(StartingScreen start, int buttonId, Class<?> screen) {
		start.findViewById(buttonId).performClick();
		// Reading the started intent removes it from the queue, so the next call sees only the
		// next button's intent.
		assertEquals(screen.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backShowsTheLeaveDialog() {
		StartingScreen start = Robolectric.buildActivity(StartingScreen.class).setup().get();
		// Creating the screen starts loading its interstitial ad.
		assertTrue(start.interstitialAd.isLoading());

		AlertDialog dialog = pressBack(start);
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(start.isFinishing());

		// Negative starts a view of the app's store page.
		pressBack(start).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("market://details?id=com.tornetro.cutpaste",
				shadowOf(start).getNextStartedActivity().getDataString());

		// Statics of other screens are filled so the test can see that leaving clears them.
		PasteScreen.interstitialAd = start.interstitialAd;
		CropImage.g = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		pressBack(start).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(PasteScreen.interstitialAd);
		assertNull(CropImage.g);
		assertNull(start.interstitialAd);
		assertTrue(start.isFinishing());
	}

	private static AlertDialog pressBack(StartingScreen start) {
		start.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
}
