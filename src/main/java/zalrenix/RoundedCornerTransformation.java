package zalrenix;

import android.graphics.drawable.Drawable;

/**
 * 圆角 Drawable 转化类，基于{@link DrawableTransformation}
 */
public class RoundedCornerTransformation extends DrawableTransformation {
    /**
     * Four (x, y) pairs in the order top-left, top-right, bottom-right, bottom-left. The whole
     * array is handed to MaskDrawable.
     */
    private float[] mRadii;

    public RoundedCornerTransformation() {
        mRadii = new float[8];
    }

    /**
     * 将给定的 drawable 设置成圆角drawable
     *
     * @param topLeftRadiusPx     左上半径
     * @param topRightRadiusPx    右上半径
     * @param bottomRightRadiusPx 右下半径
     * @param bottomLeftRadiusPx  左下半径
     */
    public RoundedCornerTransformation(float topLeftRadiusPx, float topRightRadiusPx, float bottomRightRadiusPx, float bottomLeftRadiusPx) {
        this();
        setRadii(topLeftRadiusPx, topRightRadiusPx, bottomRightRadiusPx, bottomLeftRadiusPx);
    }

    /**
     * 设置四个角的半径
     *
     * @param topLeft     左上半径
     * @param topRight    右上半径
     * @param bottomRight 右下半径
     * @param bottomLeft  左下半径
     */
    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner gets equal x and y radii, which makes the corners circular.
        setTopLeftRadius(topLeft, topLeft);
        setTopRightRadius(topRight, topRight);
        setBottomRightRadius(bottomRight, bottomRight);
        setBottomLeftRadius(bottomLeft, bottomLeft);
    }

    private void setRadiusAt(int idx, float x, float y) {
        // Each corner takes two slots, so corner index 2 (bottom-right) writes slots 4 and 5.
        idx = idx * 2;
        mRadii[idx] = x;
        mRadii[idx + 1] = y;
    }

    /**
     * 设置左上角半径
     *
     * @param x 该圆的x方向半径
     * @param y 在该圆的y方向半径
     */
    public void setTopLeftRadius(float x, float y) {
        setRadiusAt(0, x, y);
    }

    /**
     * 设置右上角半径
     *
     * @param x 该圆的x方向半径
     * @param y 在该圆的y方向半径
     */
    public void setTopRightRadius(float x, float y) {
        setRadiusAt(1, x, y);
    }

    /**
     * 设置右下角半径
     *
     * @param x 该圆的x方向半径
     * @param y 在该圆的y方向半径
     */
    public void setBottomRightRadius(float x, float y) {
        setRadiusAt(2, x, y);
    }

    /**
     * 设置左下角半径
     *
     * @param x 该圆的x方向半径
     * @param y 在该圆的y方向半径
     */
    public void setBottomLeftRadius(float x, float y) {
        setRadiusAt(3, x, y);
    }

    @Override
    public Drawable transform(Drawable drawable) {
        return new MaskDrawable(drawable, mRadii);
    }
}
