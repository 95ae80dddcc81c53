// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter;

/** An RGBA image held for the native filters. */
public class QImage {
    private final int width;
    private final int height;
    private byte[] data;

    public QImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.data = new byte[Math.max(0, width * height * 4)];
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public byte[] getData() { return data; }

    public void Dispose() { data = null; }
}
