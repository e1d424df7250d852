/*
 * Tests the shape cut on the cut screen: choosing a photo, tapping a shape button, checking the
 * extras sent to CropImage, and handling its result. It also checks that the camera writes through
 * InternalStorageContentProvider when there is no card. chooseShape does the gallery pick and the
 * shape tap, and FreehandCutTest uses it too.
 */
package com.tornetro.cutpaste;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeCutTest extends AppTestSupport {

	static final int PHOTO = Color.rgb(30, 140, 200);

	@Test
	public void circleCutIsSavedAsASticker() throws Exception {
		File photo = picture(storage("photo.png"), PHOTO, 200, 100);
		// Two rounds check that each success adds one file and each cancel adds none, so the
		// second sticker does not overwrite the first.
		for (int cut = 1; cut <= 2; cut++) {
			MainActivity main = openFromStart(R.id.CUtbt, MainActivity.class);
			Intent crop = chooseShape(main, photo, R.id.circle);
			shadowOf(main).receiveResult(crop, Activity.RESULT_CANCELED, null);
			assertEquals(cut - 1, count(storage("MyStickers")));

			// The cropper has no screen and finishes inside onCreate, so create() alone produces
			// its result.
			CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).create().get();
			assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
			shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

			// From the 200x100 photo, a 1:1 cut keeps the centred 100x100 square; the circle
			// clears corners such as (2,2) and (97,97) while the centre keeps the photo colour.
			Bitmap sticker = ((BitmapDrawable) MainActivity.preview.getDrawable()).getBitmap();
			assertEquals(100, sticker.getWidth());
			assertEquals(100, sticker.getHeight());
			assertEquals(PHOTO, sticker.getPixel(50, 50));
			assertEquals(0, Color.alpha(sticker.getPixel(2, 2)));
			assertEquals(0, Color.alpha(sticker.getPixel(97, 97)));
			assertEquals(cut, count(storage("MyStickers")));
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void eachShapeButtonAsksForItsCut() throws Exception {
		File photo = picture(storage("photo.png"), PHOTO, 20, 20);
		// Built once and reused for all seven buttons, since every chooseShape call picks the
		// photo again.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// button, aspect x, aspect y, then which of circleCrop, starCrop, loveCrop, rectcrop is set
		int[][] buttons = {
				{ R.id.box, 2, 1, 0, 0, 0, 0 },
				{ R.id.circle, 1, 1, 1, 0, 0, 0 },
				{ R.id.starbt, 1, 1, 0, 1, 0, 0 },
				{ R.id.lovebt, 1, 1, 0, 0, 1, 0 },
				{ R.id.triangle, 1, 1, 0, 0, 0, 1 },
				{ R.id.square, 1, 1, 0, 0, 0, 0 },
				{ R.id.rectannnnnnnnnnnnn, 1, 2, 0, 0, 0, 0 } };
		// For each button the cropper must get temp_photo.jpg on the card, the button's aspect
		// ratio, and exactly the shape flags marked 1.
		for (int[] button : buttons) {
			Intent crop = chooseShape(main, photo, button[0]);
			assertEquals(CropImage.class.getName(), crop.getComponent().getClassName());
			assertEquals(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg").getPath(),
					crop.getStringExtra(CropImage.IMAGE_PATH));
			String[] shapes = { "circleCrop", "starCrop", "loveCrop", "rectcrop" };
			int[] asked = { crop.getIntExtra(CropImage.ASPECT_X, 0), crop.getIntExtra(CropImage.ASPECT_Y, 0), 0, 0, 0, 0 };
			for (int s = 0; s < shapes.length; s++) {
				// A flag that is missing reads as true here, so a flag counts as 0 only when it is
				// present and false.
				asked[2 + s] = crop.getBooleanExtra(shapes[s], true) ? 1 : 0;
			}
			assertArrayEquals(java.util.Arrays.copyOfRange(button, 1, 7), asked);
		}
	}

	@Test
	public void cameraWithoutSdCardWritesIntoTheAppsFiles() throws Exception {
		// MEDIA_REMOVED overrides the mounted state that was set before the test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.take_picture).performClick();
		Uri output = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
		// Writing through the content resolver reaches the provider's openFile, which stores the
		// bytes in files/temp_photo.jpg.
		try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
			out.write(new byte[] { 1, 2, 3 });
		}
		assertArrayEquals(new byte[] { 1, 2, 3 },
				Files.readAllBytes(new File(main.getFilesDir(), "temp_photo.jpg").toPath()));
	}

	/** Picks the photo from the gallery and taps a shape; returns the cropper's intent. */
	static Intent chooseShape(MainActivity main, File photo, int shapeButton) {
		main.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answering the pick brings up the shape dialog; the shape button then starts the cropper
		// for a result.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		ShadowDialog.getLatestDialog().findViewById(shapeButton).performClick();
		return shadowOf(main).getNextStartedActivityForResult().intent;
	}
}
