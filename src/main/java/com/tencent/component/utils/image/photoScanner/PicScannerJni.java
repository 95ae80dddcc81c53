/*
 * Declares Java entry points into the native qzonepicscanner library for scanning image folders
 * and reading inodes, modification times and cover and count data. The static block loads the
 * library once, and isLoaded tells callers whether these native methods can be used.
 */
package com.tencent.component.utils.image.photoScanner;

import zalrenix.Logger3;

import java.util.ArrayList;

public class PicScannerJni {
    public static boolean isLoaded = false;
    public static native ArrayList<FileInfo> scanImageDirs(String base, boolean isRecursive);
    public static native long getInode(String path);
    public static native long getFileLastModifiedTime(String path);
    public static native FileInfo getCoverAndCount(String path);
    public static native ArrayList<FileInfo> scanImages(String base);


	static {
        try {
            System.loadLibrary("qzonepicscanner");
            isLoaded = true;
        } catch (Throwable e) {
            Logger3.debug("qzonepicscanner", "loadLibrary error!" + e);
            isLoaded = false;
        }
    	
    }
}
