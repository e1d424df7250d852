/*
 * Plain stand-in for a class of the ad SDK's common part, only so that et.java compiles.
 */
package com.google.android.gms.common;

final class eu_2 extends i {

	eu_2(String value) {
		super(value);
	}
}
