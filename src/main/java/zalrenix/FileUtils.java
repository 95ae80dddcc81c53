package zalrenix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * File helpers of the download cache: copy, move, delete, small text files and content hashes.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean copy(File from, File to) {
        return FileUtils2.copyFile(from, to);
    }

    public static boolean move(File from, File to) {
        return FileUtils2.moveFile(from, to);
    }

    public static boolean delete(File file) {
        return FileUtils2.delete(file);
    }

    /** Deletes the file called name in the directory of path (path itself when it is a directory). */
    public static boolean deleteByName(String path, String name) {
        if (path == null || name == null) {
            return false;
        }
        File base = new File(path);
        File dir = base.isDirectory() ? base : base.getParentFile();
        return dir != null && FileUtils2.delete(new File(dir, name));
    }

    /** The file's content as UTF-8 text, or null when it cannot be read. */
    public static String readText(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.w("FileUtils", "readText " + file + " failed", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    /** Replaces the file's content with text (UTF-8); false when that fails. */
    public static boolean writeText(File file, String text) {
        if (file == null || text == null) {
            return false;
        }
        OutputStream out = null;
        try {
            FileUtils2.ensureDirectory(file.getParentFile());
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.w("FileUtils", "writeText " + file + " failed", e);
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /** Lower-case hex MD5 of the file's content, or null when it cannot be read. */
    public static String md5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.w("FileUtils", "md5 of " + file + " failed", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static String hashFile(File file) {
        return md5(file);
    }
}
