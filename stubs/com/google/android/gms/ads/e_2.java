/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

/** An ad size in dp. */
public final class e_2 {

	/** A banner as wide as the screen. */
	public static final e_2 g = new e_2(-1, 50);

	final int width;
	final int height;

	e_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
