/*
 * Runs the paste screen. A base photo from the camera or gallery passes through tempFile and
 * becomes baseImage's background. A grid lists the files in the MyStickers folder, and saveCutout
 * writes a bitmap as a PNG into a CutPaste folder. onCreate builds the ad request and loads an
 * interstitial, fixes tempFile, builds the sticker list, wires the buttons, opens the source
 * dialog straight away and then sets up the grid. The static interstitialAd and cutoutBitmap
 * fields are shared by all instances.
 */
package com.tornetro.cutpaste;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class PasteScreen extends Activity {
  /**
   * The chosen photo is set as this view's background drawable, not as its image.
   */
  ImageView baseImage;
  Activity host;

  ImageView saveButton;
  ImageView cancelButton;
  
  RelativeLayout rootLayout;
  
  private File tempFile;
  
  
  
  /**
   * These repeat MainActivity's values; they only need to be distinct within this activity.
   */
  static final int REQUEST_PICK_CAPTURE_PHOTO = 2;
  static final int REQUEST_PICK_GALLERY_PHOTO = 1;
  final static String TAG = "MainActivity";
  
  GridView gridView;
	
	TextView statusText;
	 
	File stickersDir;
	/**
	 * Created during field initialization, before onCreate, with this activity.
	 */
	Handler handler = new PasteResultHandler(this);
	/**
	 * Static, so a value stays shared by every PasteScreen instance until it is replaced.
	 */
	public static Bitmap cutoutBitmap;
	
	StickerGridAdapter adap;
	/**
	 * filePaths and fileNames are parallel: index x of each describes the same file. Both start
	 * empty, so the adapter gets valid arrays even when no sticker folder is listed.
	 */
	private File[] files;
	private String[] fileNames = new String[0];
	String[] filePaths = new String[0];
	
	
	
	/**
	 * Writes bm as a PNG into a CutPaste folder at the external storage root. The name is
	 * "Image-", a random number below 10000, the formatted date and ".png", and a file with the
	 * same name is deleted first. On success it shows a toast, finishes this screen and returns
	 * true. Any exception, including a null bm reaching compress, gives the failure toast and
	 * false.
	 */
	final boolean saveCutout( Bitmap bm ){
		
		
		File stickerDir = new File(Environment.getExternalStorageDirectory(), "CutPaste");
		
		
		
		stickerDir.mkdirs();
		
		Random rg = new Random();
		int k = rg.nextInt(10000);
		SimpleDateFormat sdf = new SimpleDateFormat("");
		String name = "Image" + '-' + k + sdf.format(new Date()) + '.' + "png";

		File stickerfile = new File(stickerDir, name);
		if(stickerfile.exists())
		{
			stickerfile.delete();
		}
		

		try (FileOutputStream out = new FileOutputStream(stickerfile)) {
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			Toast.makeText(getApplicationContext(), "Stickker saved in SDcard/CutPaste",
					Toast.LENGTH_LONG).show();
			PasteScreen.this.finish();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
			return false;
		}
		
		
	}
	
	/**
	 * Same chunked copy as MainActivity.copyStream: 1024-byte reads until -1, and the caller
	 * closes both streams.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {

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
	  * Opens a source chooser that a touch outside it cannot close. Gallery uses
	  * PastePrimaryActionListener and camera uses PasteSecondaryActionListener, each given this
	  * activity and the dialog.
	  */
	 private void showSourceDialog(){
			final Dialog imageSelectdialog = new Dialog(PasteScreen.this);
			imageSelectdialog.setContentView(R.layout.customdialog1);
			imageSelectdialog.setTitle("Select Image From");
			// This looks up the view in the activity's layout, not the dialog's.
			statusText = (TextView) findViewById(R.id.textView1);
		    	 final ImageView gallery = (ImageView)imageSelectdialog.findViewById(R.id.Gallerybt);
		    	 final ImageView camera = (ImageView)imageSelectdialog.findViewById(R.id.camerabt);
		    	 
		    	
		    	 
		    	 gallery.setOnClickListener(new PastePrimaryActionListener(this,imageSelectdialog));
		    	 camera.setOnClickListener(new PasteSecondaryActionListener(this,imageSelectdialog));
		    	 
		    	 imageSelectdialog.setCanceledOnTouchOutside(false);
		    	 imageSelectdialog.show();
		}
	 
	 /**
	  * Same as MainActivity.launchCamera: EXTRA_OUTPUT is tempFile when external storage is
	  * mounted, otherwise InternalStorageContentProvider.CONTENT_URI. The capture branch of
	  * onActivityResult then decodes tempFile.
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
	  * The chosen image URI returns under REQUEST_PICK_GALLERY_PHOTO and is copied into tempFile.
	  */
	 final void pickFromGallery() {
			final Intent gallery = new Intent(Intent.ACTION_PICK);
			gallery.setType("image/*");
			startActivityForResult(gallery, REQUEST_PICK_GALLERY_PHOTO);
		}
	 
	
	/**
	 * Static, so calling loadInterstitial on any instance replaces the ad that showInterstitial
	 * sees on every instance.
	 */
	public static com.google.android.gms.ads.InterstitialAd interstitialAd = null;
	com.google.android.gms.ads.AdRequest adRequest;
	
	/**
	 * Relies on adRequest, which onCreate builds just before the first call; each call creates a
	 * new ad object with its own PasteScreenAdListener.
	 */
	public void loadInterstitial() {
		PasteScreen.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		PasteScreen.interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new PasteScreenAdListener(this, this));
	}

	/**
	 * Shows the ad only when one exists and has finished loading; otherwise it only logs. Any
	 * exception is swallowed, so callers get no signal either way.
	 */
	public void showInterstitial() {
		try {
			Log.e("", "showads");
			if (!(PasteScreen.interstitialAd == null)) {
				
				if (PasteScreen.interstitialAd.isLoaded()) {
					Log.e("", "isLoaded");
					PasteScreen.interstitialAd.show();
				}
				else{
					Log.e("Check Robin","Ad is not loaded,Again you are requesting");
				}

			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Shows an indeterminate progress dialog that can be cancelled, then starts a background
	 * thread running ProgressDismissRunnable with this activity and the dialog.
	 */
	public void saveWithProgress(){
		ProgressDialog progressDialog = ProgressDialog.show(PasteScreen.this,"Please wait ...", "Saving Image...", true);
		progressDialog.setCancelable(true);
		new Thread( new ProgressDismissRunnable(this,progressDialog)).start();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike MainActivity, super always runs first, and non-OK results return before anything
		// else.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		InputStream in = null;
		FileOutputStream out = null;
		
		switch (requestCode) {
		case REQUEST_PICK_CAPTURE_PHOTO:
			{
				// decodeFile returns null for a missing or undecodable file.
				Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getPath());
				BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
				
					baseImage.setBackgroundDrawable(drawable);
			}

			break;
		case REQUEST_PICK_GALLERY_PHOTO:
			// The URI is copied into tempFile and then decoded from the file, so camera and
			// gallery share one decode path. On any failure it logs and leaves the background
			// unchanged.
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
				out.close();
				in.close();

				Bitmap bitmap = BitmapFactory.decodeFile(tempFile.getPath());
				BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
				
					baseImage.setBackgroundDrawable(drawable);
				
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

		
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paste_screen);
		baseImage=(ImageView)findViewById(R.id.BaseImage);
		saveButton = (ImageView)findViewById(R.id.Savbtpaste);
		cancelButton = (ImageView)findViewById(R.id.Cancelbtpaste);
		rootLayout = (RelativeLayout)findViewById(R.id.relay);
		
		
		host = this;
		

		
		// DEVICE_ID_EMULATOR marks requests from the emulator as test requests.
		adRequest = new com.google.android.gms.ads.AdRequest.Builder()
		.addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("")
		.addTestDevice("").build();
		loadInterstitial();
		
		

		
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}
		
		// When storage is not mounted, stickersDir stays null, the listing below is skipped and
		// the grid gets the empty initial arrays.
		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {

			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
		} else {
			// Sticker folder named MyStickers under the external storage root, created if absent.
			stickersDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "" + "MyStickers");
		
		stickersDir.mkdirs();
		}

		if (stickersDir != null && stickersDir.isDirectory()) {
			files = stickersDir.listFiles();
			// listFiles returns null on an I/O error; an empty array keeps the loop and the
			// adapter working. Three files give arrays of length 3, aligned by index.
			if (files == null) {
				files = new File[0];
			}

			filePaths = new String[files.length];
			fileNames = new String[files.length];
			for (int x = 0; x < files.length; x++) {
				filePaths[x] = files[x].getAbsolutePath();
				fileNames[x] = files[x].getName();
			}
		}
		
		saveButton.setOnClickListener( new SaveDrawingClickListener(this));
		
		cancelButton.setOnClickListener( new PasteScreenCloseListener( this));
		
		showSourceDialog();
		
		gridView = (GridView)findViewById(R.id.gridView1);
		
		
		adap = new StickerGridAdapter(this,filePaths,fileNames);
		gridView.setAdapter(adap);
		
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
		
		
		
	}}
