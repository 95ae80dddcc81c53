/*
 * Drawable that draws a piece of text at its natural size. The constructor takes size, typeface,
 * style and color from the theme's textAppearance and falls back to 15 pixels and opaque black.
 * Each setter that changes the text or the paint rebuilds a StaticLayout exactly as wide as the
 * text, and the bounds taken from that layout give the intrinsic size. The color comes from a
 * ColorStateList, so a change of drawable state repaints the text in the matching color.
 */
package zalrenix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextDrawable extends Drawable
{

    /**
     * The order matters: getIndex returns positions in this array, and the constructor's switch
     * maps 0 to size, 1 to typeface, 2 to style and 3 to color.
     */
    private static final int[] textAttrs = new int[] { // TextView style
            android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor };
    private static final int[] appearanceAttrs = new int[] { android.R.attr.textAppearance };

    private CharSequence text; // 显示的文本

    private TextPaint paint;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout; // 绘制文本使用的Layout
    /**
     * updateLayout sets this to the layout's size, but onBoundsChange overwrites it with the
     * bounds given to the drawable, so the intrinsic size follows whichever of the two ran last.
     */
    private Rect bounds; // 文本的边界
    /**
     * While this is set, updateLayout builds no layout and empties the bounds, so both intrinsic
     * sizes are -1 and draw uses drawTextOnPath.
     */
    private Path textPath; // 非空时沿路径绘制文本
    private ColorStateList colors;
    private Resources resources;

    public TextDrawable(Context context)
    {
        text = "";

        resources = context.getResources();
        bounds = new Rect();

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.density = resources.getDisplayMetrics().density;
        paint.setDither(true);

        ColorStateList textColor = null;
        // The default is in pixels and applies only when the appearance defines no textSize.
        int textSize = 15;
        int typefaceIndex = -1;
        int styleIndex = -1;

        TypedArray tama = context.getTheme().obtainStyledAttributes(appearanceAttrs);
        // -1 means the theme sets no textAppearance, and then no text attributes are read and
        // every default stays.
        int ap = tama.getResourceId(0, -1);
        tama.recycle();

        TypedArray tta = null;
        if (ap != -1)
        {
            tta = context.obtainStyledAttributes(ap, textAttrs);
        }

        if (tta != null)
        {
            // getIndexCount covers only the attributes the style actually defines, so the others
            // keep their defaults.
            for (int i = 0; i < tta.getIndexCount(); i++)
            {
                final int attr = tta.getIndex(i);

                switch (attr)
                {
                    case 0:
                        textSize = tta.getDimensionPixelSize(attr, textSize);
                        break;
                    case 1:
                        typefaceIndex = tta.getInt(attr, typefaceIndex);
                        break;
                    case 2:
                        styleIndex = tta.getInt(attr, styleIndex);
                        break;
                    case 3:
                        textColor = tta.getColorStateList(attr);
                        break;
                }
            }

            tta.recycle();
        }

        if (textColor == null)
        {
            textColor = ColorStateList.valueOf(0xFF000000);
        }
        setTextColorList(textColor);

        applyTextSize(textSize);

        Typeface tf = null;
        // These follow the android:typeface values. Any other value, including the -1 default,
        // leaves tf null, so the default typeface is used.
        switch (typefaceIndex)
        {
            case 1:
                tf = Typeface.SANS_SERIF;
                break;

            case 2:
                tf = Typeface.SERIF;
                break;

            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }
        setTypefaceStyle(tf, styleIndex);
    }

    public void setText(@Nullable CharSequence text)
    {
        // Null becomes an empty string, so measuring and drawing never receive null.
        this.text = (text == null) ? "" : text;
        updateLayout();
    }

    public void setTextSizeSp(float sizeSp)
    {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setTextSize(int unit, float size)
    {
        // applyDimension converts to pixels with the display metrics; for example, 14sp at a scale
        // of 2 gives 28px.
        applyTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
    }

    private void applyTextSize(float size)
    {
        // An unchanged size skips the layout rebuild and the redraw.
        if (size != paint.getTextSize())
        {
            paint.setTextSize(size);
            updateLayout();
        }
    }

    public void setTypeface(@Nullable Typeface tf)
    {
        // This compares references, so an equal but different Typeface object still triggers a
        // rebuild.
        if (paint.getTypeface() != tf)
        {
            paint.setTypeface(tf);
            updateLayout();
        }
    }

    /**
     * 设置字体风格，比如粗体/Bold
     */
    public void setTypefaceStyle(@Nullable Typeface tf, int style)
    {
        if (style > 0)
        {
            if (tf == null)
            {
                tf = Typeface.defaultFromStyle(style);
            }
            else
            {
                tf = Typeface.create(tf, style);
            }

            setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // Bits requested but missing from the typeface are faked. For example, style
            // BOLD|ITALIC (3) with a typeface reporting only BOLD (1) gives need = 3 & ~1 = 2, so
            // the text gets a -0.25 skew and no fake bold.
            int need = style & ~typefaceStyle;
            paint.setFakeBoldText((need & Typeface.BOLD) != 0);
            paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        }
        else
        {
            paint.setFakeBoldText(false);
            paint.setTextSkewX(0);
            setTypeface(tf);
        }
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color)
    {
        setTextColorList(ColorStateList.valueOf(color));
    }

    /**
     * 设置文本颜色列表
     */
    public void setTextColorList(@NonNull ColorStateList color)
    {
        colors = color;
        // The color for the current state is applied at once instead of waiting for the next state
        // change.
        updateColorForState(getState());
    }

    private void updateLayout()
    {
        if (textPath != null)
        {
            layout = null;
            bounds.setEmpty();
        }
        else
        {
            // Rounding up keeps the last glyph from wrapping; a measured width of 120.3 gives a
            // 121-pixel layout that is just wide enough for the widest line.
            int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            layout = new StaticLayout(text, paint, textWidth, alignment, 1.0f, 0.0f, false);
            bounds.set(0, 0, layout.getWidth(), layout.getHeight());
        }
        invalidateSelf();
    }

    private boolean updateColorForState(int[] state)
    {
        // 更新文本颜色
        final int newColor = colors.getColorForState(state, -1);
        final boolean changed = paint.getColor() != newColor;
        if (changed)
        {
            paint.setColor(newColor);
        }
        // The return value tells Drawable whether the state change needs a redraw.
        return changed;
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        this.bounds.set(bounds);
    }

    @Override
    public boolean isStateful()
    {
        return colors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet)
    {
        return updateColorForState(stateSet);
    }

    @Override
    public int getIntrinsicHeight()
    {
        // Returning -1 tells the framework that the drawable has no intrinsic height.
        return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
    }

    @Override
    public int getIntrinsicWidth()
    {
        return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
    }

    @Override
    public void draw(Canvas canvas)
    {
        final Rect b = getBounds();
        int count = canvas.save();
        // Moving the canvas to the top-left corner of the bounds lets the layout draw at its own
        // origin.
        canvas.translate(b.left, b.top);

        if (textPath == null)
        {
            layout.draw(canvas);
        }
        else
        {
            // drawTextOnPath uses the paint directly, so the color, size and skew apply just as
            // they do to the layout.
            canvas.drawTextOnPath(text.toString(), textPath, 0, 0, paint);
        }

        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha)
    {
        if (paint.getAlpha() != alpha)
        {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public int getOpacity()
    {
        // The text leaves most pixels uncovered, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf)
    {
        if (paint.getColorFilter() != cf)
        {
            paint.setColorFilter(cf);
        }
    }
}
