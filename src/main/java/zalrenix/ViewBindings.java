/*
 * Data-binding adapters for any View or ViewGroup: size and margins through layout params,
 * padding, selection and accessibility state, layout transitions and a RelativeLayout centering
 * rule. Size and margin adapters write into the view's existing layout params and set them back
 * with setLayoutParams, which requests a new layout. They do nothing when the params are missing
 * or are of a type without margins.
 */
package zalrenix;

import android.animation.LayoutTransition;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.databinding.BindingAdapter;

public class ViewBindings
{
    @BindingAdapter("height")
    public static void bindHeight(View view, float height)
    {
        // Layout params are null until the view has any, e.g. when it was created in code and not
        // yet added to a parent, and then nothing is set. The float is truncated, so 12.7 becomes
        // 12 pixels.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null)
        {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("width")
    public static void bindWidth(View view, float width)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null)
        {
            params.width = (int) width;
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets both sizes in one layout params update, with the same truncation and null check as the
     * single-size adapters.
     */
    @BindingAdapter({"width", "height"})
    public static void bindWidthAndHeight(View view, float width, float height)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null)
        {
            params.width = (int) width;
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("selected")
    public static void bindSelected(View view, boolean selected)
    {
        view.setSelected(selected);
    }

    @BindingAdapter("marginTop")
    public static void bindMarginTop(View view, float marginTop)
    {
        // Only margin-capable params carry margins; other params, or none, leave the view
        // unchanged. The value is truncated to whole pixels.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.topMargin = (int)marginTop;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("marginLeft")
    public static void bindMarginLeft(View view, float marginLeft)
    {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.leftMargin = (int)marginLeft;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("marginRight")
    public static void bindMarginRight(View view, float marginRight)
    {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.rightMargin = (int)marginRight;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("marginBottom")
    public static void bindMarginBottom(View view, float marginBottom)
    {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.bottomMargin = (int)marginBottom;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The value is the view's top padding, e.g. the extra space above a list's first row; the
     * other paddings stay.
     */
    @BindingAdapter("style")
    public static void bindStyle(View view, int paddingTop)
    {
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter("setSelectedForAccessibility")
    public static void bindSelectedForAccessibility(View view, boolean selected)
    {
        RadioUtil.setAccessibilitySelected(view, selected);
    }

    @BindingAdapter("android:animateLayoutChanges")
    public static void bindAnimateLayoutChanges(ViewGroup viewGroup, boolean newLayoutBoolean)
    {
        // An existing transition is reused and only its enabled types change; a new one is created
        // only if the group has none.
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        boolean hasLayoutTransition = layoutTransition != null;

        if (newLayoutBoolean)
        {
            if (!hasLayoutTransition)
            {
                layoutTransition = new LayoutTransition();
                viewGroup.setLayoutTransition(layoutTransition);
            }

            int version = Build.VERSION.SDK_INT;
            // Enabling transitions by type needs API level 16, so on older versions the transition
            // keeps whatever types it already has.
            if (version >= Build.VERSION_CODES.JELLY_BEAN)
            {
                layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
                layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
                layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
                layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            }
        }
        else
        {
            // False removes the transition entirely instead of disabling its types.
            viewGroup.setLayoutTransition(null);
        }
    }

    @BindingAdapter("animateLayoutChangesOnShow")
    public static void bindAnimateLayoutChangesOnShow(ViewGroup viewGroup, boolean newLayoutBoolean)
    {
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        boolean hasLayoutTransition = layoutTransition != null;

        if (newLayoutBoolean)
        {
            if (!hasLayoutTransition)
            {
                layoutTransition = new LayoutTransition();
                viewGroup.setLayoutTransition(layoutTransition);
            }

            int version = Build.VERSION.SDK_INT;
            // Only appearing items, and the layout changes they cause, animate; disappearing and
            // general changes are turned off, so removals are not animated.
            if (version >= Build.VERSION_CODES.JELLY_BEAN)
            {
                layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
                layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
                layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
                layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
                layoutTransition.disableTransitionType(LayoutTransition.CHANGING);
            }
        }
        else
        {
            viewGroup.setLayoutTransition(null);
        }
    }

    @BindingAdapter("layoutCenterVertical")
    public static void bindLayoutCenterVertical(View view, boolean centerVertical)
    {
        // The view must sit in a RelativeLayout, because the cast fails for any other params type.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The rule is applied on the next global layout rather than now, and the listener removes
        // itself, so it runs once per binding.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override public void onGlobalLayout()
            {
                if (centerVertical) {
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                } else {
                    // Passing 0 as the rule's value clears CENTER_VERTICAL.
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                }
                view.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
