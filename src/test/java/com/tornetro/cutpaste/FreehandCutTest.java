/*
 * Tests the freehand cut from start to finish: the start screen, Cut, a gallery photo, the
 * Freehand shape, touches on the drawing view, then Save or Cancel on CropActResult. cutFreehand
 * walks that path and returns the result screen. The photo is one solid colour, so any kept pixel
 * must equal it exactly.
 */
package com.tornetro.cutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.example.freehandcropimage.MainActivity_;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreehandCutTest extends AppTestSupport {

	@Test
	public void loopCutsThePartInsideAndSaveKeepsIt() throws Exception {
		CropActResult result = cutFreehand();
		Bitmap sticker = result.bitmap;
		// The triangle runs from (x, y-60) to a base at y+60, so a point three quarters of the way
		// down the middle lies inside it and both top corners lie outside.
		assertEquals(ShapeCutTest.PHOTO, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() * 3 / 4));
		assertEquals(0, Color.alpha(sticker.getPixel(0, 0)));
		assertEquals(0, Color.alpha(sticker.getPixel(sticker.getWidth() - 1, 0)));

		result.findViewById(R.id.savebtcrop).performClick();
		// A successful save writes one file and finishes the result screen together with both cut
		// screens.
		assertEquals(1, count(storage("MyStickers")));
		assertTrue(result.isFinishing());
		assertTrue(MainActivity_.instance.isFinishing());
		assertTrue(MainActivity.instance.isFinishing());
	}

	@Test
	public void cancelClosesTheCutScreensWithoutSaving() throws Exception {
		CropActResult result = cutFreehand();
		result.findViewById(R.id.cancelbtcrop).performClick();
		assertEquals(0, count(storage("MyStickers")));
		assertTrue(result.isFinishing());
		assertTrue(MainActivity_.instance.isFinishing());
		assertTrue(MainActivity.instance.isFinishing());
	}

	@Test
	public void aFailedSaveKeepsTheCutOnScreen() throws Exception {
		CropActResult result = cutFreehand();
		// A 1x1 PNG at the folder's own path makes MyStickers a file, so the save cannot create
		// its folder.
		picture(storage("MyStickers"), ShapeCutTest.PHOTO, 1, 1); // a file where the folder goes
		result.findViewById(R.id.savebtcrop).performClick();
		assertEquals("Sticker not saved", ShadowToast.getTextOfLatestToast());
		assertFalse(result.isFinishing());
		assertFalse(MainActivity.instance.isFinishing());
	}

	/** Cut -> Gallery -> Freehand, then a tap (which cuts nothing) and a loop round a triangle. */
	private static CropActResult cutFreehand() throws Exception {
		File photo = picture(storage("photo.png"), ShapeCutTest.PHOTO, 200, 200);
		MainActivity main = openFromStart(R.id.CUtbt, MainActivity.class);
		MainActivity_ freehand = open(ShapeCutTest.chooseShape(main, photo, R.id.freehandbt), MainActivity_.class);
		// This is the content frame that holds the LoopView; the LoopView fills the frame, so
		// touches sent to the frame reach it at the same coordinates.
		View picture = freehand.findViewById(android.R.id.content);
		float x = picture.getWidth() / 2f;
		float y = picture.getHeight() / 2f;
		// Clears earlier starts so the checks below see only what the touches start.
		shadowOf(freehand).clearNextStartedActivities();

		// A tap gives a zero-size area, which cutOut rejects, so nothing starts.
		touch(picture, MotionEvent.ACTION_DOWN, x, y);
		touch(picture, MotionEvent.ACTION_UP, x, y);
		assertNull(shadowOf(freehand).getNextStartedActivity());

		// A triangular loop 120 by 120 view pixels; the up event closes it and cuts.
		touch(picture, MotionEvent.ACTION_DOWN, x, y - 60);
		touch(picture, MotionEvent.ACTION_MOVE, x + 60, y + 60);
		touch(picture, MotionEvent.ACTION_MOVE, x - 60, y + 60);
		touch(picture, MotionEvent.ACTION_UP, x - 60, y + 60);
		Intent cut = shadowOf(freehand).getNextStartedActivity();
		byte[] png = cut.getByteArrayExtra("byteresult");
		Bitmap sticker = BitmapFactory.decodeByteArray(png, 0, png.length);
		// The width is the loop's 120 view pixels mapped back to picture pixels and rounded out,
		// so it must be a real part yet less than the 200-pixel photo.
		assertTrue(sticker.getWidth() > 50 && sticker.getWidth() < 200);
		return open(cut, CropActResult.class);
	}
}
