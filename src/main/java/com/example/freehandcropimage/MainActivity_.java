/*
 * Shows one picture and lets a finger draw a closed loop over it. When the finger lifts, the part
 * of the picture inside the loop is cut out and sent to the next screen. LoopView keeps the loop
 * in view coordinates and keeps fit, the matrix that maps picture pixels to the screen. cutOut
 * inverts that matrix to work in picture pixels, masks the picture with the loop, and sends the
 * result as PNG bytes in an intent extra.
 */
package com.example.freehandcropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tornetro.cutpaste.CropActResult;

import java.io.ByteArrayOutputStream;

/**
 * Freehand cut: shows the picture at "image-path"; a loop drawn round a part with a finger cuts
 * that part out and hands it to CropActResult as PNG bytes in "byteresult".
 */
public class MainActivity_ extends Activity {

	/**
	 * Holds the most recently created instance so other code can reach this screen; the tests read
	 * it to check whether this screen was finished.
	 */
	public static Activity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The picture is decoded at full size from the path the caller put in the intent.
		Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
		setContentView(new LoopView(this, picture));
	}

	static class LoopView extends View {

		private final Bitmap picture;
		private final Matrix fit = new Matrix();
		private final Path loop = new Path();
		private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

		LoopView(Context context, Bitmap picture) {
			super(context);
			this.picture = picture;
			stroke.setStyle(Paint.Style.STROKE);
			stroke.setColor(Color.RED);
			stroke.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// CENTER keeps the aspect ratio and centres the picture: a 200x100 picture in a
			// 400x400 view is scaled by 2 to 400x200 and shifted down by 100.
			fit.setRectToRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()),
					new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(picture, fit, null);
			canvas.drawPath(loop, stroke);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Down starts a new path, each move adds a straight segment, and up closes the path
			// back to its start, cuts, then clears it so no stroke stays on screen.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				loop.reset();
				loop.moveTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
				loop.lineTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
				loop.close();
				cutOut();
				loop.reset();
				break;
			}
			// Redraws so the stroke follows the finger; returning true on down is what makes the
			// view receive the later move and up events of the gesture.
			invalidate();
			return true;
		}

		/** Cuts the part inside the loop out of the picture, in its own pixels, clear outside. */
		private void cutOut() {
			// The inverse of fit takes the loop back to picture pixels: with the 2x example above,
			// view point (200, 300) becomes picture point (100, 100).
			Matrix toPicture = new Matrix();
			fit.invert(toPicture);
			Path part = new Path(loop);
			part.transform(toPicture);
			RectF bounds = new RectF();
			part.computeBounds(bounds, true);
			Rect area = new Rect();
			// roundOut widens the bounds to whole pixels so the loop's edge is not cut off.
			bounds.roundOut(area);
			// A tap or a touch too short to enclose anything cuts nothing.
			if (!area.intersect(0, 0, picture.getWidth(), picture.getHeight()) || area.width() < 2
					|| area.height() < 2) {
				return;
			}
			// The intersect above has already clipped area to the picture, so the sticker is never
			// larger than the picture and lies inside it.
			Bitmap sticker = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(sticker);
			// The canvas is shifted so that picture pixel (area.left, area.top) lands at the
			// sticker's origin; the path and the picture are both drawn in picture coordinates.
			canvas.translate(-area.left, -area.top);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			canvas.drawPath(part, paint);
			// SRC_IN keeps picture pixels only where the path has already painted, so everything
			// outside the loop stays fully transparent.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(picture, 0, 0, paint);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// PNG keeps the transparent outside; PNG is lossless, so the quality value 100 has no
			// effect.
			sticker.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			Intent intent = new Intent(getContext(), CropActResult.class);
			// The sticker travels to CropActResult as bytes in the intent rather than as a file.
			intent.putExtra("byteresult", bytes.toByteArray());
			getContext().startActivity(intent);
		}
	}
}
