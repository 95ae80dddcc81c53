// Stand-in for Tinker's SharePatchInfo (Tencent, not served): the patch info file (old and new patch version),
// read under its lock.
package com.tencent.tinker.loader.shareutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class SharePatchInfo {
    /** Old patch version. */
    public String a;
    /** New patch version. */
    public String b;

    public SharePatchInfo(String oldVersion, String newVersion) {
        a = oldVersion;
        b = newVersion;
    }

    /** Reads the info file; null when it cannot be read. */
    public static SharePatchInfo a(File infoFile, File lockFile) {
        if (infoFile == null || !infoFile.exists()) {
            return null;
        }
        File parent = lockFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ShareFileLockHelper ignored = ShareFileLockHelper.a(lockFile); InputStream in = new FileInputStream(infoFile)) {
            Properties properties = new Properties();
            properties.load(in);
            return new SharePatchInfo(properties.getProperty("old"), properties.getProperty("new"));
        } catch (Exception e) {
            return null;
        }
    }
}
