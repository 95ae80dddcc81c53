package zalrenix;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：删除、复制、移动、建目录
 */
public final class FileUtils2 {
    private static final String TAG = "FileUtils2";

    private FileUtils2() {
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteDirectory(File dir) {
        return delete(dir);
    }

    /** Deletes the files directly in dir that the filter accepts; a null filter accepts all. */
    public static void deleteFilesMatching(File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /** True when dir is a directory afterwards; a plain file in its place is removed first. */
    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        return mkdirs(dir);
    }

    /** Marks the file as used now; a missing file is created only when create is true. */
    public static boolean touch(File file, boolean create) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.setLastModified(System.currentTimeMillis());
        }
        if (!create) {
            return false;
        }
        try {
            ensureDirectory(file.getParentFile());
            return file.createNewFile();
        } catch (IOException e) {
            Logger.w(TAG, "touch failed: " + file, e);
            return false;
        }
    }

    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            return copyStreamToFile(in, dest, true);
        } catch (IOException e) {
            Logger.w(TAG, "copyFile failed: " + src + " -> " + dest, e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /**
     * Writes the stream into dest (the stream is left open). An existing dest is replaced only when
     * overwrite is true; a failed copy leaves no partial file.
     */
    public static boolean copyStreamToFile(InputStream in, File dest, boolean overwrite) {
        if (in == null || dest == null || (dest.exists() && !overwrite)) {
            return false;
        }
        if (dest.getParentFile() != null) {
            ensureDirectory(dest.getParentFile());
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest, false);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logger.w(TAG, "copy to " + dest + " failed", e);
            IoUtils.closeQuietly(out);
            out = null;
            dest.delete();
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /** Renames src to dest, or copies and deletes src where a rename is impossible. */
    public static boolean moveFile(File src, File dest) {
        if (src == null || dest == null || !src.exists()) {
            return false;
        }
        if (dest.exists()) {
            delete(dest);
        }
        if (dest.getParentFile() != null) {
            ensureDirectory(dest.getParentFile());
        }
        if (src.renameTo(dest)) {
            return true;
        }
        if (copyFile(src, dest)) {
            delete(src);
            return true;
        }
        return false;
    }
}
