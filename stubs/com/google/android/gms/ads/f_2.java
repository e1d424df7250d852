/*
 * Plain stand-in for the ad SDK, under the names this app calls: no network and no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot: it keeps the height of its ad size and stays empty. */
public class f_2 extends FrameLayout {

	private a_2 listener;

	public f_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(e_2 size) {
		setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(a_2 listener) {
		this.listener = listener;
	}

	/** Loads a request: the listener is told at once that an (empty) ad loaded. */
	public void a(b_2 request) {
		if (listener != null) {
			listener.a();
		}
	}
}
