/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Builds an ad request. */
public final class d_2 {

	private final List<String> testDevices = new ArrayList<String>();

	/** Adds a test device. */
	public d_2 b(String device) {
		testDevices.add(device);
		return this;
	}

	public b_2 a() {
		return new b_2(testDevices);
	}
}
