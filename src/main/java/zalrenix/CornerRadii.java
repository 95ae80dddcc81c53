package zalrenix;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds the corners of an image, each corner with its own radius in pixels (top-left, top-right,
 * bottom-right, bottom-left); a radius of 0 keeps the corner square.
 */
public class CornerRadii extends BitmapTransform {
    private final float[] radii;

    public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super("CornerRadii:" + topLeft + "," + topRight + "," + bottomRight + "," + bottomLeft);
        radii = new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    public float[] getRadii() {
        return radii.clone();
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        new Canvas(out).drawPath(path, paint);
        return out;
    }
}
