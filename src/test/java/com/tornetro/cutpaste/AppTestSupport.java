/*
 * Shared base for the app's Robolectric tests. Before every test it marks the SD card as mounted.
 * It offers helpers that click through the start screen, build the activity that was started,
 * write solid-colour PNGs, count folder entries, run pending main-thread work, and send touch
 * events.
 */
package com.tornetro.cutpaste;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the job tests share: the SD card mounted, the app's start, and pictures made here. */
abstract class AppTestSupport {

	/**
	 * Runs before each test of every subclass; a test that needs no card sets another state after
	 * this has run.
	 */
	@Before
	public void mountSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Taps a button of the start screen and opens the screen it starts. */
	static <T extends Activity> T openFromStart(int buttonId, Class<T> screen) {
		// Robolectric does not launch activities on its own, so the intent the button started is
		// read back and used to build the target screen.
		StartingScreen start = Robolectric.buildActivity(StartingScreen.class).setup().get();
		start.findViewById(buttonId).performClick();
		return open(shadowOf(start).getNextStartedActivity(), screen);
	}

	static <T extends Activity> T open(Intent intent, Class<T> screen) {
		return Robolectric.buildActivity(screen, intent).setup().visible().get();
	}

	/**
	 * Writes a solid PNG of width by height pixels, creating parent folders; giving a folder's own
	 * path makes a file that blocks that folder from being created.
	 */
	static File picture(File file, int color, int width, int height) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static File storage(String folder) {
		return new File(Environment.getExternalStorageDirectory(), folder);
	}

	/**
	 * list returns null for a missing folder or a plain file, which counts as 0.
	 */
	static int count(File folder) {
		String[] names = folder.list();
		return names == null ? 0 : names.length;
	}

	/**
	 * Runs main-thread work that has been posted, such as dialog callbacks and handler messages.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Goes through dispatchTouchEvent, so touch listeners and onTouchEvent both see the event.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
