/*
 * ImageView subclass whose constructors all chain to the three-argument one, which prepares a
 * white anti-aliased stroke paint 8 pixels wide.
 */
package com.tornetro.cutpaste;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderedImageView extends ImageView {

	private Paint paint;


	public BorderedImageView(Context context) {
		this(context, null);

	}

	public BorderedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// This runs after the full constructor returns, so on the two-argument path, which the
		// one-argument constructor also takes, any padding read from XML is replaced with 8 on
		// every side.
		setPadding(8, 8, 8, 8);
	

	}

	public BorderedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();

	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(8f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

}
