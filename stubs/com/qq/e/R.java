// Stand-in for the R class of the GDT ads SDK (Tencent, not served): app_name from the app R.
package com.qq.e;

/**
 * R of the ads SDK (GDT, Tencent, not served): the one field read, from the app R.
 */
public final class R {
    public static final class string {
        public static final int app_name = com.tencent.radio.R.string.app_name;
    }
}
