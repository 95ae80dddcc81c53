/*
 * Blurs a fixed source bitmap with the native blur process; each blur call builds a new processor,
 * passes its int argument through unchanged and keeps the latest result.
 */
package zalrenix;

import android.graphics.Bitmap;

import com.tencent.component.graphics.blur.NativeBlurProcess;

public class BitmapBlurrer
{
    private static volatile boolean enabled = true;
    private final Bitmap source;
    private Bitmap blurred;

    public BitmapBlurrer(Bitmap paramBitmap)
    {
        this.source = paramBitmap;
    }

    public Bitmap blur(int paramInt)
    {
        NativeBlurProcess localNativeBlurProcess = new NativeBlurProcess();
        this.blurred = localNativeBlurProcess.blur(this.source, paramInt);
        return this.blurred;
    }
}
