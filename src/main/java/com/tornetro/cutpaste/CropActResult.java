/*
 * Shows a cropped image that arrives as encoded bytes and offers save and cancel buttons. onCreate
 * reads the "byteresult" extra from the launching intent, decodes it into the bitmap field and
 * shows it. It then wires SaveStickerClickListener and CloseAllClickListener, each given this
 * activity.
 */
package com.tornetro.cutpaste;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class CropActResult extends Activity {

  ImageView saveButton;
  ImageView cancelButton;
	ImageView resultImage;
	Bitmap bitmap;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_crop_act_result);
		
		
		
		
		Bundle extras = getIntent().getExtras();
		
		saveButton = (ImageView)findViewById(R.id.savebtcrop);
		cancelButton = (ImageView)findViewById(R.id.cancelbtcrop);
		// Precondition: the intent must carry extras with a byteresult array. A missing bundle or
		// a missing array throws a NullPointerException here or at the decode below.
		byte[] byteArray = extras.getByteArray("byteresult");
		resultImage = (ImageView)findViewById(R.id.cropresultimg);
		
		bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
		
		
		
		resultImage.setImageBitmap(bitmap);
		
		saveButton.setOnClickListener( new SaveStickerClickListener(this));
	    cancelButton.setOnClickListener( new CloseAllClickListener(this));
		
		
	}

	

	
	

}
