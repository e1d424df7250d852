/*
 * Grid adapter with one square ImageView cell for each file path, in array order. The item is the
 * path string and the id is the position. Each time a cell is bound, its picture is decoded again
 * at roughly the cell's size, first reading only the bounds and then decoding with a sample size.
 */
package com.tornetro.cutpaste;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One thumbnail a picture file, in the order of filePaths.
 */
public class StickerGridAdapter extends BaseAdapter {

	private final Context context;
	private final String[] filePaths;

	public StickerGridAdapter(Context context, String[] filePaths, String[] fileNames) {
		this.context = context;
		this.filePaths = filePaths;
	}

	@Override
	public int getCount() {
		return filePaths.length;
	}

	@Override
	public Object getItem(int position) {
		return filePaths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are 80 dp square; at density 1.5 that is 120 pixels.
		int size = (int) (80 * context.getResources().getDisplayMetrics().density);
		// A recycled cell is reused when the grid offers one; this adapter only ever returns
		// ImageViews, so the cast holds.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// Reads the picture's size first, so a large one is decoded at about thumbnail size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePaths[position], options);
		// The longer side is divided by the cell size: a 1000x600 file in a 120-pixel cell gives 8
		// and decodes at 125x75. A picture smaller than the cell gives 0, which is raised to 1;
		// the decoder rounds to a power of two.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
		options.inJustDecodeBounds = false;
		// A file that cannot be decoded gives null, which leaves the cell empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(filePaths[position], options));
		return imageView;
	}
}
