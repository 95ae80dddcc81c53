// Stand-in for the WNS base library's Native (Tencent, not served): native library loading; the stand-in needs no native code.
package com.tencent.base.os;

public class Native {
    public static class NativeException extends Exception {
        private static final long serialVersionUID = 1L;

        public NativeException(String msg) {
            super(msg);
        }
    }

    // The second name is the folder the SDK unpacks its libraries into; the stand-in loads from the app's own libraries.
    public static boolean loadLibrary(String name, String libDir) {
        return loadLibrary(name);
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
