/*
 * Checks that the My creations grid has one cell per file in CutPaste: none at first, two after
 * two PNGs are written. creations opens the screen fresh each time because the file list is read
 * once in onCreate.
 */
package com.tornetro.cutpaste;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;

import com.androidbegin.sdimagetutorial.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest extends AppTestSupport {

	@Test
	public void showsThePicturesSavedInCutPaste() throws Exception {
		assertEquals(0, creations());
		picture(new File(storage("CutPaste"), "Image-1.png"), Color.RED, 30, 30);
		picture(new File(storage("CutPaste"), "Image-2.png"), Color.BLUE, 30, 30);
		assertEquals(2, creations());
	}

	private static int creations() {
		MainActivity creations = openFromStart(R.id.mycreations, MainActivity.class);
		// The GridView is the only child of the content frame because that screen passes it to
		// setContentView.
		GridView grid = (GridView) ((ViewGroup) creations.findViewById(android.R.id.content)).getChildAt(0);
		return grid.getAdapter().getCount();
	}
}
