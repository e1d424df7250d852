/*
 * Plain stand-in for a class of the ad SDK's common part, only so that et.java compiles.
 */
package com.google.android.gms.common;

final class ev extends i {

	ev(String value) {
		super(value);
	}
}
