/*
 * Reads a whole file into memory by copying it through a 1 KB buffer into a growing byte array.
 */
package zalrenix;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileBytesReader {
    public static byte[] readAll(File f) {
        byte[] data = null;
        BufferedInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(f));
            outputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                // read may return fewer than 1024 bytes, so only readCount bytes are copied; -1
                // marks end of file.
                int readCount = inputStream.read(buf);
                if (readCount == -1) {
                    break;
                }
                outputStream.write(buf, 0, readCount);
            }
            // Assigned only after the whole file is read, so a failure midway returns null rather
            // than partial data; an empty file gives a zero-length array.
            data = outputStream.toByteArray();
        } catch (Throwable th) {
            Log.w("FileUtil", "readFile(): ".concat(String.valueOf(th)), th);
            th.printStackTrace();
        } finally {
            // Both streams are closed even after a failure; a failing close is printed and does
            // not change the returned value.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return data;
    }
}
