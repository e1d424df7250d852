/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad: an empty one, which closes as soon as it is shown. */
public final class g {

	private a_2 listener;
	private boolean loaded;

	public g(Context context) {
	}

	public void a(String adUnitId) {
	}

	/** Loads a request; the ad counts as loaded from then on. */
	public void a(b_2 request) {
		loaded = true;
		if (listener != null) {
			listener.a();
		}
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	/** Shows the ad: the listener is told it opened, then that it closed. */
	public void b() {
		loaded = false;
		if (listener != null) {
			listener.b();
			listener.c();
		}
	}
}
