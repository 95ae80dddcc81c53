/*
 * Data-binding adapters for TextView: text shadow, text with a leading icon loaded from a URL,
 * line spacing, paint flags, and bold or asset typefaces. If the icon image is not ready yet, the
 * icon adapter shows the plain text at once. It swaps in a spanned text with the icon when the
 * loader's callback delivers the drawable.
 */
package zalrenix;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.R;

import java.lang.ref.WeakReference;

public class TextViewBindings
{
    @BindingAdapter("textShadow")
    public static void bindTextShadow(TextView view, boolean textShadow)
    {
        if (textShadow)
        {
            // The shadow has blur radius 1, is shifted 2 px right and 0 down, and uses a color
            // resolved from resources.
            view.setShadowLayer(1f, 2f, 0f, view.getResources().getColor(R.color.radio_color_black_a30p));
        }
        else
        {
            view.setShadowLayer(0f, 0f, 0f, R.color.radio_color_black_a30p);
        }
    }

    @BindingAdapter(value = {"textRight","textLeftIconUrl","enableTinted"})
    public static void bindRightTextWithIcon(TextView view, CharSequence textRight,
                                             String textLeftIconUrl, int enableTinted)
    {
        // All three attributes are required. Without text or without an icon URL, the text is set
        // as is and no image is loaded.
        if (TextUtils.isEmpty(textRight) || TextUtils.isEmpty(textLeftIconUrl))
        {
            view.setText(textRight);
            return;
        }

        ImageLoader2 imageLoader = RadioContext.getInstance().getImageLoader();
        DisplayOptions options = new DisplayOptions.Builder<>().setRecycleSource(true).build();
        // The callback holds the view only weakly, so a pending load does not keep a discarded
        // view alive, and a collected view is not updated.
        WeakReference<TextView> viewRef = new WeakReference<>(view);
        NoOpRequestListener callback = new NoOpRequestListener()
        {
            @Override
            public void onRequestLoaded(ImageRequest request, boolean b)
            {
                Drawable drawable = request.getDrawable();
                if (drawable != null)
                {
                    // The icon is always drawn at 25 by 15 dp, whatever its own size.
                    drawable.setBounds(0, 0, DisplayUtils.dpToPx(25f), DisplayUtils.dpToPx(15f));
                    // Any nonzero enableTinted tints the icon with the color of the theme
                    // attribute skinT12.
                    if (enableTinted != 0)
                    {
                        int tintColor = ThemeUtils.getAttrColor(RadioContext.getInstance()
                                .getContext(), R.attr.skinT12);
                        drawable = ThemeUtils.tintDrawable(drawable, tintColor, true);
                    }
                    // The first of the two leading spaces is replaced by the icon.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("  ");
                    builder.append(textRight);
                    builder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    TextView tv = viewRef.get();
                    if (tv != null)
                    {
                        tv.setText(builder);
                    }
                }
            }
        };
        LoadImageResult result = imageLoader.loadImage(textLeftIconUrl, callback, options);
        // While the image is still loading, the plain text is shown until the callback replaces
        // it; when the result is ready, this method sets no text itself.
        if (!result.isReady())
        {
            view.setText(textRight);
        }
    }

    @BindingAdapter("lineSpacingExtra")
    public static void bindLineSpacingExtra(TextView view, float lineSpacingExtra)
    {
        // Adds lineSpacingExtra pixels between lines, while the multiplier 1 keeps the normal line
        // height.
        view.setLineSpacing(lineSpacingExtra, 1f);
    }

    @BindingAdapter("paintFlag")
    public static void bindPaintFlag(TextView view, int paintFlag)
    {
        // setFlags replaces the whole flag set, so passing only a strike-through flag also clears
        // other flags such as anti-aliasing.
        view.getPaint().setFlags(paintFlag);
    }

    @BindingAdapter("typeface")
    public static void bindTypeface(TextView view, boolean typeface)
    {
        if (typeface)
        {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    @BindingAdapter("assetTypeface")
    public static void bindAssetTypeface(TextView view, String assetTypeface)
    {
        // The string is a path inside the app's assets folder.
        Typeface typeface = Typeface.createFromAsset(view.getContext()
                .getAssets(), assetTypeface);
        if (typeface != null)
        {
            view.setTypeface(typeface);
        }
    }

}
