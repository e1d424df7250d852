/*
 * Tests PasteScreen: choosing the base photo from the gallery or the camera, tapping a sticker
 * from the MyStickers grid, dragging it, and saving the composite into CutPaste after
 * confirmation. Other tests cover a save that fails, two saves that must both be kept, and opening
 * without a card. Saves are triggered either through the dialogs or by sending message 0 to the
 * screen's handler.
 */
package com.tornetro.cutpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasteTest extends AppTestSupport {

	/**
	 * A single colour, so any pixel of the base read back must equal it exactly.
	 */
	static final int PHOTO = Color.rgb(120, 120, 120);

	@Test
	public void stickerIsPastedDraggedAndSaved() throws Exception {
		picture(new File(storage("MyStickers"), "a.png"), Color.GREEN, 20, 20);
		picture(new File(storage("MyStickers"), "b.png"), Color.BLUE, 20, 20);
		File photo = picture(storage("photo.png"), PHOTO, 100, 100);
		PasteScreen paste = openFromStart(R.id.Pastebt, PasteScreen.class);

		// Opening the screen shows a dialog to choose where the base photo comes from; the test
		// picks the gallery and answers with the photo file's URI.
		ShadowDialog.getLatestDialog().findViewById(R.id.Gallerybt).performClick();
		Intent pick = shadowOf(paste).getNextStartedActivityForResult().intent;
		shadowOf(paste).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertTrue(paste.baseImage.getBackground() instanceof BitmapDrawable);

		GridView grid = paste.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		// The grid's order follows the folder listing, which is not fixed, so the test looks for
		// the position of a.png, the green sticker.
		int tapped = grid.getAdapter().getItem(0).toString().endsWith("a.png") ? 0 : 1;
		grid.performItemClick(null, tapped, tapped);
		// A tapped sticker becomes the last child of rootLayout.
		View sticker = paste.rootLayout.getChildAt(paste.rootLayout.getChildCount() - 1);
		touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
		touch(sticker, MotionEvent.ACTION_MOVE, 60, 50);
		touch(sticker, MotionEvent.ACTION_UP, 60, 50);
		// The drag moves the sticker by the move's offset from the down point: 60 - 10 = 50 across
		// and 50 - 10 = 40 down.
		assertEquals(50f, sticker.getTranslationX(), 0f);
		assertEquals(40f, sticker.getTranslationY(), 0f);

		// Save asks for confirmation; the negative button writes nothing and keeps the screen
		// open.
		paste.saveButton.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(0, count(storage("CutPaste")));
		assertFalse(paste.isFinishing());

		paste.saveButton.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The save runs two seconds later, from the progress dialog's thread.
		for (int wait = 0; wait < 100 && count(storage("CutPaste")) == 0; wait++) {
			// Polls up to 100 times at 100 ms, about ten seconds, running main-thread work on each
			// pass so the posted save can happen.
			Thread.sleep(100);
			idle();
		}
		File[] saved = storage("CutPaste").listFiles();
		assertEquals(1, saved.length);
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		// The sticker view has a padding of 8, then its 20 by 20 picture.
		assertEquals(Color.GREEN, picture.getPixel(50 + 8 + 10, 40 + 8 + 10));
		// Corners far from the sticker keep the base colour, so the saved image is the photo with
		// the sticker drawn over it.
		assertEquals(PHOTO, picture.getPixel(5, 5));
		assertEquals(PHOTO, picture.getPixel(picture.getWidth() - 5, picture.getHeight() - 5));
		assertTrue(paste.isFinishing());
	}

	@Test
	public void cameraPhotoIsTheBaseAndCancelCloses() throws Exception {
		PasteScreen paste = openFromStart(R.id.Pastebt, PasteScreen.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.camerabt).performClick();
		Intent camera = shadowOf(paste).getNextStartedActivityForResult().intent;
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Since the card is mounted, the output URI is a file path; the test writes the photo
		// there itself, as the camera would.
		picture(new File(output.getPath()), PHOTO, 100, 100);
		Drawable placeholder = paste.baseImage.getBackground();
		shadowOf(paste).receiveResult(camera, Activity.RESULT_CANCELED, null);
		// A cancelled result leaves the placeholder untouched; only RESULT_OK loads the file.
		assertSame(placeholder, paste.baseImage.getBackground());
		shadowOf(paste).receiveResult(camera, Activity.RESULT_OK, null);
		Bitmap base = ((BitmapDrawable) paste.baseImage.getBackground()).getBitmap();
		assertEquals(PHOTO, base.getPixel(50, 50));

		paste.cancelButton.performClick();
		assertTrue(paste.isFinishing());
	}

	@Test
	public void aFailedSaveKeepsTheScreenAndASecondSaveKeepsTheFirst() throws Exception {
		// A file at CutPaste's path stops the folder from being created, so the first save fails.
		picture(storage("CutPaste"), PHOTO, 1, 1); // a file where the folder goes
		// Setting the static cutout directly gives the save a picture without a cut.
		PasteScreen.cutoutBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		PasteScreen paste = openFromStart(R.id.Pastebt, PasteScreen.class);
		// Sending message 0 to the handler runs the save at once, without any dialog or wait.
		paste.handler.sendEmptyMessage(0);
		idle();
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertFalse(paste.isFinishing());

		storage("CutPaste").delete();
		paste.handler.sendEmptyMessage(0);
		// A second screen saving after the first must add a file rather than replace it, which
		// gives two files.
		openFromStart(R.id.Pastebt, PasteScreen.class).handler.sendEmptyMessage(0);
		idle();
		assertTrue(paste.isFinishing());
		assertEquals(2, count(storage("CutPaste")));
	}

	@Test
	public void opensWithoutSdCard() {
		// Without a mounted card the screen still opens, with an empty sticker grid.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		PasteScreen paste = openFromStart(R.id.Pastebt, PasteScreen.class);
		assertEquals(0, ((GridView) paste.findViewById(R.id.gridView1)).getAdapter().getCount());
	}
}
