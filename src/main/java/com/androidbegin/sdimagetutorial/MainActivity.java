/*
 * Builds a thumbnail grid of the files in the CutPaste folder on external storage, without a
 * layout file. Each file's absolute path and name go into parallel arrays that are handed to
 * StickerGridAdapter. With no mounted card or no such folder, the grid is empty.
 */
package com.androidbegin.sdimagetutorial;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.tornetro.cutpaste.StickerGridAdapter;

import java.io.File;

/**
 * My creations: a grid of the pictures saved in CutPaste on the SD card.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File[] files = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			files = new File(Environment.getExternalStorageDirectory(), "CutPaste").listFiles();
		}
		// listFiles returns null when the folder is missing or is not a directory, so an empty
		// array keeps the loop and the adapter working.
		if (files == null) {
			files = new File[0];
		}
		String[] filePaths = new String[files.length];
		String[] fileNames = new String[files.length];
		for (int x = 0; x < files.length; x++) {
			filePaths[x] = files[x].getAbsolutePath();
			fileNames[x] = files[x].getName();
		}
		GridView gridView = new GridView(this);
		gridView.setNumColumns(GridView.AUTO_FIT);
		// Columns are 90 dp wide: at density 2.0 that is 180 pixels, and AUTO_FIT fits as many of
		// these as the width allows.
		gridView.setColumnWidth((int) (90 * getResources().getDisplayMetrics().density));
		gridView.setAdapter(new StickerGridAdapter(this, filePaths, fileNames));
		setContentView(gridView);
	}
}
