/*
 * Gzip-compresses and decompresses whole byte arrays in memory through buffered streams. Both
 * methods catch IOException, print its stack trace and return null. They close the gzip stream on
 * each path and rethrow any other Throwable after closing.
 */
package zalrenix;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements Compressor {
    @Override
    public byte[] compress(byte[] data) {
        GZIPOutputStream zipStream = null;
        byte[] compressed = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            zipStream = new GZIPOutputStream(new BufferedOutputStream(baos));
            zipStream.write(data);
            // Write the gzip trailer and push the buffered bytes into baos before reading them
            zipStream.finish();
            zipStream.flush();
            compressed = baos.toByteArray();
            if (zipStream != null) {
                try {
                    // Closing after toByteArray leaves compressed unchanged. It only releases the
                    // stream and its deflater.
                    zipStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            throw th;
        }
        return compressed;
    }

    @Override
    public byte[] decompress(byte[] data) {
        byte[] decompressed = null;
        GZIPInputStream zipStream = null;
        ByteArrayOutputStream baos = null;
        try {
            // The GZIPInputStream constructor reads and checks the header at once. Empty or
            // non-gzip input throws IOException here, so null is returned. Null data throws
            // NullPointerException instead.
            zipStream = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(data)));
            baos = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[1024];
            while (true) {
                int readCount = zipStream.read(buffer);
                // A truncated or corrupt stream makes read throw IOException. Any partial output
                // is then dropped and null is returned.
                if (readCount <= 0) {
                    break;
                }
                baos.write(buffer, 0, readCount);
            }
            decompressed = baos.toByteArray();
            try {
                if (zipStream != null) {
                    zipStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (zipStream != null) {
                    zipStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (zipStream != null) {
                    zipStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }
            throw th;
        }
        return decompressed;
    }
}
