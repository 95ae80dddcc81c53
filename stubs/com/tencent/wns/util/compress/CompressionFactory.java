// Stand-in for the WNS SDK's CompressionFactory (Tencent, not served): the packet compressors, on java.util.zip;
// ZIP is zlib (Deflater/Inflater), GZIP the app's GzipCompressor; no Snappy codec here (a NullCompressor).
package com.tencent.wns.util.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import zalrenix.Compressor;
import zalrenix.GzipCompressor;
import zalrenix.NoopCompressor;
import zalrenix.NullCompressor;

public final class CompressionFactory {
    public enum METHOD { NONE, ZIP, GZIP, SNAPPY }

    public static Compressor a(METHOD method) {
        switch (method) {
            case ZIP: return new Zlib();
            case GZIP: return new GzipCompressor();
            case NONE: return new NoopCompressor();
            default: return new NullCompressor();
        }
    }

    static final class Zlib implements Compressor {
        @Override
        public byte[] compress(byte[] data) {
            Deflater deflater = new Deflater();
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                out.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            return out.toByteArray();
        }

        @Override
        public byte[] decompress(byte[] data) {
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null;
                    }
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } catch (DataFormatException e) {
                return null;
            } finally {
                inflater.end();
            }
        }
    }
}
