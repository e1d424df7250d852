/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

import java.util.List;

/** An ad request. */
public final class b_2 {

	/** The test device name of an emulator. */
	public static final String a = "emulator";

	final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = testDevices;
	}
}
