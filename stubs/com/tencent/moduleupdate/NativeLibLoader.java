// Stand-in for the module-update SDK's NativeLibLoader (Tencent, not served): no module is downloaded, so a library
// comes from the app's own native libraries (System.loadLibrary); false when it is not there.
package com.tencent.moduleupdate;

public class NativeLibLoader {
    public static boolean loadLibrary(String moduleName, String fileName) {
        String name = fileName;
        if (name.startsWith("lib")) {
            name = name.substring(3);
        }
        if (name.endsWith(".so")) {
            name = name.substring(0, name.length() - 3);
        }
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Module download settings from the server; the stand-in downloads nothing. */
    public static void applyConfig(String config) {
    }
}
