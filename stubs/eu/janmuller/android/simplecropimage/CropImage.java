/*
 * Stand-in for the simple-crop-image library, which no registry serves: a small working
 * replacement written from this app's callers. It cuts the picture at IMAGE_PATH to the
 * region and shape that the extras name and writes it back there as PNG, with no screen.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

	public static final String IMAGE_PATH = "image-path";
	public static final String SCALE = "scale";
	public static final String ASPECT_X = "aspectX";
	public static final String ASPECT_Y = "aspectY";

	/** The picture being cut. */
	public static Bitmap g;

	/**
	 * Cuts, writes and finishes at once with no screen, unlike the library's CropImage, where the
	 * user adjusts the crop box before saving.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = intent.getStringExtra(IMAGE_PATH);
		g = BitmapFactory.decodeFile(path);
		if (g == null) {
			finish();
			return;
		}
		// The largest centred region of ASPECT_X:ASPECT_Y.
		int aspectX = intent.getIntExtra(ASPECT_X, g.getWidth());
		int aspectY = intent.getIntExtra(ASPECT_Y, g.getHeight());
		int width = g.getWidth();
		int height = g.getHeight();
		if ((long) width * aspectY > (long) height * aspectX) {
			width = height * aspectX / aspectY;
		} else {
			height = width * aspectY / aspectX;
		}
		Bitmap sticker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(sticker);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Path shape = shape(intent, width, height);
		if (shape != null) {
			canvas.drawPath(shape, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		}
		canvas.drawBitmap(g, -(g.getWidth() - width) / 2, -(g.getHeight() - height) / 2, paint);
		try (FileOutputStream out = new FileOutputStream(path)) {
			sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
			setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/** The shape that the extras name, filling w by h; null keeps the whole region. */
	private static Path shape(Intent intent, float w, float h) {
		Path path = new Path();
		if (intent.getBooleanExtra("circleCrop", false)) {
			path.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
		} else if (intent.getBooleanExtra("starCrop", false)) {
			for (int i = 0; i < 10; i++) {
				double radius = i % 2 == 0 ? 0.5 : 0.19;
				double angle = -Math.PI / 2 + i * Math.PI / 5;
				float x = (float) (w / 2 + radius * w * Math.cos(angle));
				float y = (float) (h / 2 + radius * h * Math.sin(angle));
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
		} else if (intent.getBooleanExtra("loveCrop", false)) {
			path.moveTo(w / 2, h * 0.3f);
			path.cubicTo(w / 2, 0, 0, 0, 0, h * 0.35f);
			path.cubicTo(0, h * 0.65f, w / 2, h * 0.8f, w / 2, h);
			path.cubicTo(w / 2, h * 0.8f, w, h * 0.65f, w, h * 0.35f);
			path.cubicTo(w, 0, w / 2, 0, w / 2, h * 0.3f);
		} else if (intent.getBooleanExtra("rectcrop", false)) {
			// Only the triangle button sets rectcrop.
			path.moveTo(w / 2, 0);
			path.lineTo(w, h);
			path.lineTo(0, h);
		} else {
			return null;
		}
		path.close();
		return path;
	}
}
