/*
 * Runs the cut flow. The user takes a photo or picks one from the gallery, and the image lands in
 * the single tempFile. A shape dialog then chooses a crop style, and the crop result is shown in
 * preview and saved as a PNG sticker. tempFile, set in onCreate, is the shared hand-off: the
 * camera (when external storage is mounted) and the gallery copy write it, and both the cropper
 * and the free-hand screen are given its path. Request codes route onActivityResult: camera and
 * gallery results open the shape dialog, and a crop result decodes tempFile and saves it.
 */
package com.tornetro.cutpaste;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.freehandcropimage.MainActivity_;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MainActivity extends Activity {
	/**
	 * A single image file overwritten by each new capture or gallery pick; onCreate chooses its
	 * location, so every method that reads it needs onCreate to have run first.
	 */
	private File tempFile;
	/**
	 * Static, so it holds the view of the most recently created instance; a crop result sets its
	 * bitmap here.
	 */
	public static ImageView preview;
	/**
	 * Static and set to this in onCreate, so it refers to the latest instance.
	 */
	public static Activity instance;

	

	/**
	 * Starts the system camera with EXTRA_OUTPUT set to tempFile when external storage is mounted,
	 * otherwise to InternalStorageContentProvider.CONTENT_URI. The result returns under
	 * REQUEST_PICK_CAPTURE_PHOTO. If no app handles the intent, the failure is only logged and the
	 * user sees nothing.
	 */
	final void launchCamera() {

		final Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			final boolean externalStorage;
			externalStorage = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			final Uri outputFileUri;

			if (externalStorage) {
				outputFileUri = Uri.fromFile(tempFile);
			} else {
				outputFileUri = InternalStorageContentProvider.CONTENT_URI;
			}

			camera.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
			camera.putExtra("return-data", true);

			startActivityForResult(camera, REQUEST_PICK_CAPTURE_PHOTO);
		} catch (ActivityNotFoundException e) {
			Log.d(TAG, "cannot take picture", e);
		}

	}

	/**
	 * Maps a shape id from the shape dialog to a crop launch. Ids 0-3 and 5-7 open CropImage on
	 * tempFile with shape flags and an aspect ratio, and id 4 opens the free-hand screen. Any
	 * other id does nothing.
	 */
	void openCropper(int borderid) {

		if (borderid == 0 || borderid == 1 || borderid == 2 || borderid == 3 || borderid == 5 || borderid == 6
				|| borderid == 7) {
			final Intent intent = new Intent(this, CropImage.class);
			intent.putExtra(CropImage.IMAGE_PATH, tempFile.getPath());
			intent.putExtra(CropImage.SCALE, true);

			// Id 0 sets no shape flag and a 2:1 box, twice as wide as it is tall.
			if (borderid == 0) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 2);
				intent.putExtra(CropImage.ASPECT_Y, 1);
			}
			if (borderid == 1) {
				intent.putExtra("circleCrop", true);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 1);

			}
			if (borderid == 2) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", true);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 1);

			}
			if (borderid == 3) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", true);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 1);

			}

			if (borderid == 5) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", true);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 1);

			}

			// Ids 6 and 7 also set no shape flag and differ from id 0 only in aspect: 1:1 and 1:2,
			// where 1:2 is twice as tall as it is wide.
			if (borderid == 6) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 1);

			}

			if (borderid == 7) {
				intent.putExtra("circleCrop", false);
				intent.putExtra("starCrop", false);
				intent.putExtra("loveCrop", false);
				intent.putExtra("rectcrop", false);
				intent.putExtra(CropImage.ASPECT_X, 1);
				intent.putExtra(CropImage.ASPECT_Y, 2);

			}

			// Only the CropImage branch returns a REQUEST_CROP result; id 4 uses startActivity, so
			// its outcome never reaches onActivityResult here.
			startActivityForResult(intent, REQUEST_CROP);
		}
		if (borderid == 4) {
			final Intent freeintent = new Intent(this, MainActivity_.class);

			freeintent.putExtra("image-path", tempFile.getPath());

			startActivity(freeintent);
		}
	}

	/**
	 * Writes the bitmap as a PNG into a MyStickers folder at the external storage root and reports
	 * the outcome with a toast. The name is "Image-", a random number below 10000, the formatted
	 * date and ".png"; for k = 42 it starts Image-42 and ends .png. A file with the same name is
	 * deleted first, so a repeated name replaces the old sticker.
	 */
	private void saveSticker(Bitmap bm) {
		File stickerDir = new File(Environment.getExternalStorageDirectory(), "MyStickers");

		// The return value is ignored; if the folder cannot be created, opening the stream below
		// throws and the failure toast shows.
		stickerDir.mkdirs();

		Random rg = new Random();
		int k = rg.nextInt(10000);
		SimpleDateFormat sdf = new SimpleDateFormat("");
		String name = "Image" + '-' + k + sdf.format(new Date()) + '.' + "png";

		File stickerfile = new File(stickerDir, name);
		if (stickerfile.exists()) {
			stickerfile.delete();
		}

		try (FileOutputStream out = new FileOutputStream(stickerfile)) {
			// PNG is lossless, so the platform ignores the quality value of 90 for this format.
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			Toast.makeText(getApplicationContext(), "Stickker is saved.Paste your photos in paste photo section",
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Sticker not saved", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Copies input to output in 1024-byte chunks until read returns -1, so an empty input writes
	 * nothing. Neither stream is closed here; callers own both.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {

		byte[] buffer = new byte[1024];
		int bytesRead;
		while (true) {
			bytesRead = input.read(buffer);
			if (bytesRead == -1)
				break;
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Opens a picker limited to image MIME types. The chosen content URI returns under
	 * REQUEST_PICK_GALLERY_PHOTO and is copied into tempFile.
	 */
	final void pickFromGallery() {
		final Intent gallery = new Intent(Intent.ACTION_PICK);
		gallery.setType("image/*");
		startActivityForResult(gallery, REQUEST_PICK_GALLERY_PHOTO);
	}

	/**
	 * Shows a dialog with eight shape buttons, each bound to its own MainMenuOption listener that
	 * receives this activity and the dialog. It is opened only after the image is in tempFile,
	 * because the crop screens are given that file's path.
	 */
	private void showShapeDialog() {
		final Dialog shapedialog = new Dialog(this);

		shapedialog.setContentView(R.layout.customdialog);

		shapedialog.setTitle("Select Shape..");

		final ImageView Squarebt = (ImageView) shapedialog.findViewById(R.id.box);
		final ImageView Starbt = (ImageView) shapedialog.findViewById(R.id.starbt);
		final ImageView Lovebt = (ImageView) shapedialog.findViewById(R.id.lovebt);
		final ImageView Circlebt = (ImageView) shapedialog.findViewById(R.id.circle);
		final ImageView Freehandbt = (ImageView) shapedialog.findViewById(R.id.freehandbt);
		final ImageView triangle = (ImageView) shapedialog.findViewById(R.id.triangle);
		final ImageView square = (ImageView) shapedialog.findViewById(R.id.square);
		final ImageView rectangle = (ImageView) shapedialog.findViewById(R.id.rectannnnnnnnnnnnn);
		Squarebt.setOnClickListener(new MainMenuOption0Listener(this, shapedialog));
		Starbt.setOnClickListener(new MainMenuOption2Listener(this, shapedialog));
		Lovebt.setOnClickListener(new MainMenuOption3Listener(this, shapedialog));
		Circlebt.setOnClickListener(new MainMenuOption1Listener(this, shapedialog));
		Freehandbt.setOnClickListener(new MainMenuOption4Listener(this, shapedialog));
		triangle.setOnClickListener(new MainMenuOption5Listener(this, shapedialog));
		square.setOnClickListener(new MainMenuOption6Listener(this, shapedialog));
		rectangle.setOnClickListener(new MainMenuOption7Listener(this, shapedialog));
		shapedialog.show();
	}

	/**
	 * Request codes matched in onActivityResult; they only need to differ from one another within
	 * this activity.
	 */
	static final int REQUEST_PICK_CAPTURE_PHOTO = 2;
	static final int REQUEST_CROP = 3;
	static final int REQUEST_PICK_GALLERY_PHOTO = 1;
	final static String TAG = "MainActivity";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A non-OK result skips everything, including the super call, which runs only inside the
		// OK branch.
		final boolean resultOk = resultCode == RESULT_OK;
		InputStream in = null;
		FileOutputStream out = null;
		if (resultOk) {
			switch (requestCode) {
			case REQUEST_PICK_CAPTURE_PHOTO:
				// The camera already wrote to the output URI given in launchCamera, so no copy is
				// needed before choosing a shape.
				showShapeDialog();

				break;
			case REQUEST_PICK_GALLERY_PHOTO:
				// A gallery result is a content URI, so it is copied into tempFile for the cropper
				// to open by path. Any failure is logged and the shape dialog is skipped.
				try {

					in = getContentResolver().openInputStream(data.getData()); // gets
																				// the
																				// input
																				// stream
																				// of
																				// the
																				// source
																				// uri

					out = new FileOutputStream(tempFile);

					copyStream(in, out); // copy the stream from in to out
					// Closing before the dialog completes the file; the finally block repeats the
					// close for the case where an exception skipped these lines.
					out.close();
					in.close();

					showShapeDialog();
				} catch (Exception e) {
					Log.e(TAG, "Error while creating temp file", e);
				} finally {
					try {
						if (in != null) in.close();
						if (out != null) out.close();
					} catch (IOException e) {
					}
				}

				break;

			case REQUEST_CROP:
				// A null path from the cropper ends handling here, without calling super.
				final String path = data.getStringExtra(CropImage.IMAGE_PATH);
				if (path == null) {
					return;
				}
				final Bitmap bm;
				// The returned path only gates this branch; the bitmap is read from tempFile. If
				// decoding fails, bm is null, preview is cleared and saveSticker shows its failure
				// toast.
				bm = BitmapFactory.decodeFile(tempFile.getPath());
				preview.setImageBitmap(bm);
				// finish only schedules the close, so saveSticker still runs; its toasts use the
				// application context.
				finish();
				saveSticker(bm);

			}
			super.onActivityResult(requestCode, resultCode, data);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		instance = this;

		findViewById(R.id.gallery).setOnClickListener(new MainSecondaryActionListener(this));
		findViewById(R.id.take_picture).setOnClickListener(new MainPrimaryActionListener(this));

		preview = (ImageView) findViewById(R.id.image);

		// Uses temp_photo.jpg at the external storage root when it is mounted, otherwise in the
		// app's private files directory; launchCamera makes the same mounted check.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}
	}

}
