/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

/** Ad listener: a(int) failed, a() loaded, b() opened, c() closed, d() left the app. */
public abstract class a_2 {

	public void a(int errorCode) {
	}

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}
