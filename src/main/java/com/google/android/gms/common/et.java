/*
 * Holds one static array of two elements, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class et
{
    static final i[] a;
    
    static {
        a = new i[] { new eu_2(i.a("")), new ev(i.a("")) };
    }
}
