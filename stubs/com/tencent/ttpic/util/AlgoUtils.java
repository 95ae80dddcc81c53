// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.ttpic.util;

public class AlgoUtils {
    /** RGBA to NV21 (Y plane, then interleaved V/U at half resolution). */
    public static void RGBA2YUV420SP3(byte[] rgba, byte[] yuv, int width, int height) {
        int frame = width * height;
        int uv = frame;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int p = (j * width + i) * 4;
                int r = rgba[p] & 0xff, g = rgba[p + 1] & 0xff, b = rgba[p + 2] & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                if ((j & 1) == 0 && (i & 1) == 0 && uv + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
    }
}
