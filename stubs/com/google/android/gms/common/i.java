/*
 * Plain stand-in for a class of the ad SDK's common part, only so that et.java compiles.
 */
package com.google.android.gms.common;

class i {

	i(String value) {
	}

	static String a(String value) {
		return value;
	}
}
