/*
 * Content provider that serves one fixed file, temp_photo.jpg in the app's private files folder,
 * for whatever URI it is asked for. Another app, such as the camera, can therefore write a photo
 * there through a content URI. Access goes through openFile alone; query and insert return null,
 * and delete and update report zero rows.
 */
package com.tornetro.cutpaste;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands the camera the app's files/temp_photo.jpg when no SD card is mounted.
 */
public class InternalStorageContentProvider extends ContentProvider {

	/**
	 * The camera-without-card test checks that the camera is given exactly this URI.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.tornetro.cutpaste/");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File tempFile = new File(getContext().getFilesDir(), "temp_photo.jpg");
		// The uri and mode arguments are not read, so every caller gets read-write access;
		// MODE_CREATE makes the file on first use.
		return ParcelFileDescriptor.open(tempFile,
				ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
