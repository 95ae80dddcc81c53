// Stand-in for the TuringFD SDK's SystemFiles (Tencent, not served): paths of system files by name.
package com.tencent.turingfd.sdk.base;

public class SystemFiles {
    public static final String USB_STATE_PATH = "/sys/class/android_usb/android0/state";

    public static String get(String path) {
        return path;
    }
}
