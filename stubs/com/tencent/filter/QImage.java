// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter;

/** An RGBA image held for the native filters. */
public class QImage {
    private int width;
    private int height;
    private byte[] data;

    public QImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.data = new byte[Math.max(0, width * height * 4)];
    }

    public QImage() { this(0, 0); }

    /** Converts an NV21 frame into this image's RGBA data (the size follows the frame). */
    public void YUV420sp2YUV(byte[] nv21, int w, int h) {
        if (data == null || data.length != w * h * 4) {
            data = new byte[Math.max(0, w * h * 4)];
        }
        width = w;
        height = h;
        int frame = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int y = (nv21[j * w + i] & 0xff) - 16;
                int uv = frame + (j >> 1) * w + (i & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int c = 1192 * Math.max(0, y);
                int p = (j * w + i) * 4;
                data[p] = (byte) Math.max(0, Math.min(255, (c + 1634 * v) >> 10));
                data[p + 1] = (byte) Math.max(0, Math.min(255, (c - 833 * v - 400 * u) >> 10));
                data[p + 2] = (byte) Math.max(0, Math.min(255, (c + 2066 * u) >> 10));
                data[p + 3] = (byte) 0xff;
            }
        }
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public byte[] getData() { return data; }

    public void Dispose() { data = null; }
}
