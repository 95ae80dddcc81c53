package zalrenix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the logs of the last span milliseconds into one zip file.
 */
public final class LogPacker {
    private LogPacker() {
    }

    /** The zip written to target, or null when there are no logs or writing fails. */
    public static File pack(File target, long span) {
        if (target == null) {
            return null;
        }
        File dir = LogExporter.export(System.currentTimeMillis(), span);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        ZipOutputStream zip = null;
        try {
            FileUtils2.ensureDirectory(target.getParentFile());
            zip = new ZipOutputStream(new FileOutputStream(target));
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        zip.write(buffer, 0, n);
                    }
                } finally {
                    IoUtils.closeQuietly(in);
                }
                zip.closeEntry();
            }
            zip.finish();
            return target;
        } catch (IOException e) {
            Logger.w("LogPacker", "pack to " + target + " failed", e);
            IoUtils.closeQuietly(zip);
            zip = null;
            target.delete();
            return null;
        } finally {
            IoUtils.closeQuietly(zip);
            FileUtils2.delete(dir);
        }
    }
}
