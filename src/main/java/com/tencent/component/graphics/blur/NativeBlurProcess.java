package com.tencent.component.graphics.blur;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur run twice in each direction (close to a gaussian). The source is
 * left untouched; the result is a new ARGB_8888 bitmap of the same size. A radius below 1 gives a
 * plain copy.
 */
public class NativeBlurProcess
{
    public Bitmap blur(Bitmap source, int radius)
    {
        if (source == null)
        {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius >= 1)
        {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 2; pass++)
            {
                boxBlur(pixels, tmp, w, h, radius, true);
                boxBlur(tmp, pixels, w, h, radius, false);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One box pass along rows (horizontal) or columns; edges repeat the border pixel. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal)
    {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++)
        {
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++)
            {
                int p = in[index(line, Math.min(Math.max(i, 0), len - 1), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++)
            {
                out[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int pOut = in[index(line, Math.max(i - r, 0), w, horizontal)];
                int pIn = in[index(line, Math.min(i + r + 1, len - 1), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal)
    {
        return horizontal ? line * w + i : i * w + line;
    }
}
