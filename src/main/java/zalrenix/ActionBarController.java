/*
 * Drives the support action bar of the activity that hosts a BizContainerFragment. It pads the bar
 * once on creation, swaps or fades the bar's background, installs a centered TextView as the
 * title, and picks icon tint colors from the theme and a brightness value. Each call looks up the
 * activity and bar again through the fragment, and the bar methods return quietly when either one
 * is gone. The container's own background drawable is read once by reflection and cached, so
 * applyBarStyleWithColor and restoreBackground work on the same drawable object.
 */
package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;

import java.lang.reflect.Field;

/**
 * Controls the support action bar of the fragment's activity: title, background and icon tint.
 */
public class ActionBarController
{
    /**
     * Supplies the activity, resources and alive state for every lookup; the constructor check
     * keeps it non-null.
     */
    private BizContainerFragment fragment;
    /**
     * Holds the action bar container's own background after the first successful reflective read
     * in getContainerBackground, and is reused after that.
     */
    private Drawable backgroundDrawable;

    public ActionBarController(BizContainerFragment fragment)
    {
        Preconditions2.checkArgument(fragment != null, "ActionBarController fragment=null");
        this.fragment = fragment;
        // Padding is set only here; if the activity or bar view does not exist yet, it is skipped
        // and never retried.
        applyActionBarPadding();
    }

    private void applyActionBarPadding()
    {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        View actionBar = activity.findViewById(R.id.action_bar);
        if (actionBar == null) {
            return;
        }

        // Only left and right change, to 13dp and 11dp; top and bottom keep their current values.
        actionBar.setPadding(DisplayUtils.dpToPx(13.0F), actionBar.getPaddingTop(), DisplayUtils.dpToPx(11.0F),
                actionBar.getPaddingBottom());
    }

    /**
     * Clamps mem to [0, max] and maps it to an alpha value in [0, 255].
     */
    public static int computeAlpha(int max, int mem)
    {
        // Example: max 200 and mem 100 give a ratio of 0.5 and an alpha of 127 (127.5 truncated).
        // mem -5 clamps to 0 and gives 0, and mem 300 clamps to 200 and gives 255.
        mem = Math.min(Math.max(mem, 0), max);
        float memRatio = (float) mem / max;
        return 0 + (int) (memRatio * 255);
    }


    private Resources getResources()
    {
        return fragment.getResources();
    }

    private FragmentActivity getActivity()
    {
        return fragment.getActivity();
    }

    public ActionBar getActionBar()
    {
        // Returns null when the activity is gone or the fragment is no longer alive, so callers
        // must check the result; the cast expects an AppCompatActivity host.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return null;
        }
        if (!fragment.isAlive()) {
            return null;
        }
        return activity.getSupportActionBar();
    }

    /**
     * Shows the host's action bar; does nothing without one.
     */
    public void show()
    {
        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.show();
        }
    }

    public void setActionBarBackground(Drawable d)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setBackgroundDrawable(d);
    }

    public void setTransparentBackground(boolean transparent)
    {
        // When transparent, the drawable resource is used; otherwise the theme's navBarBg
        // attribute is resolved against the current activity.
        setActionBarBackground(transparent ? getResources().getDrawable(R.drawable.transparent)
                : ThemeUtils.getAttrDrawable(getActivity(), R.attr.navBarBg));
    }

    public void setTitleColor(int color)
    {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }

        // Unlike getActionBar, this does not check whether the fragment is alive. Only a TextView
        // custom view, such as the one setTitleWithColor installs, can be recolored; any other bar
        // is left unchanged.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null || !(actionBar.getCustomView() instanceof TextView)) {
            return;
        }

        ((TextView) actionBar.getCustomView()).setTextColor(color);
    }

    public int getTitleColor()
    {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar;
        if (activity == null || (actionBar = activity.getSupportActionBar()) == null ||
                !(actionBar.getCustomView() instanceof TextView)) {
            // White is the fallback whenever there is no activity, no bar or no TextView title.
            return Color.WHITE;
        } else {
            return ((TextView) actionBar.getCustomView()).getCurrentTextColor();
        }
    }

    public ImageButton getNavButton()
    {
        ImageButton navButton = null;
        try {
            // Reads the Toolbar's private nav button field by reflection. Any failure, including a
            // missing activity or a field that is not present, is logged and yields null.
            View actionBar = getActivity().findViewById(R.id.action_bar);
            Field mNavButtonViewField = Toolbar.class.getDeclaredField("mNavButtonView");
            mNavButtonViewField.setAccessible(true);
            navButton = (ImageButton) mNavButtonViewField.get(actionBar);
        } catch (Throwable throwable) {
            Logger3.e("ActionBarController", throwable.getMessage());
        }
        return navButton;
    }

    private Drawable getContainerBackground()
    {
        // The lookup runs only while the cache is null, so a failed read is tried again on the
        // next call and a successful one is kept.
        if (backgroundDrawable == null) {
            try {
                View actionBarContainer = getActivity().findViewById(R.id.action_bar_container);
                Field mBackground = ActionBarContainer.class.getDeclaredField("mBackground");
                mBackground.setAccessible(true);
                backgroundDrawable = (Drawable) mBackground.get(actionBarContainer);
            } catch (Throwable throwable) {
                Logger3.e("ActionBarController", throwable.getMessage());
            }
        }
        return backgroundDrawable;
    }

    public void restoreBackground()
    {
        // Puts back the cached container drawable, which applyBarStyleWithColor may have faded, so
        // the restored bar keeps the alpha that was set last.
        setActionBarBackground(getContainerBackground());
    }

    public void applyBarStyle(int alpha, String radioId, Drawable... tintDrawables)
    {
        // -1 is the ARGB int of opaque white, so the title and tinted icons default to white.
        applyBarStyleWithColor(alpha, -1, radioId, tintDrawables);
    }

    public void applyBarStyleWithColor(int alpha, int titleColor, String radioId, Drawable... tintDrawables)
    {
        // The title change is posted and checks isAlive again when it runs, because the fragment
        // may be gone by then; the color, alpha and tint steps below run at once.
        fragment.postToUi(() -> {
            if (!fragment.isAlive()) {
                return;
            }
            fragment.setTitle(radioId);
        });

        setTitleColor(titleColor);

        Drawable background = getContainerBackground();
        if (background != null) {
            // Takes an alpha from 0 to 255, for example from computeAlpha, and changes the cached
            // drawable that restoreBackground also uses.
            background.setAlpha(alpha);
        }

        if (tintDrawables != null) {
            for (Drawable drawable : tintDrawables) {
                if (drawable != null) {
                    // SRC_ATOP keeps each icon's shape and paints its pixels in the title color.
                    drawable.setColorFilter(titleColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    public void setEmptyBackground()
    {
        Context context = fragment.getContext();
        if (context == null) {
            Logger3.e("ActionBarController", "context is null");
            return;
        }

        Drawable defaultBgDraw = RadioUtil.getSkinBackgroundDrawable(context);
        // Gives the bar a fully transparent skin drawable, so a background object is set but
        // nothing shows.
        defaultBgDraw.setAlpha(0);

        setActionBarBackground(defaultBgDraw);
    }

    @ColorInt
    public int resolveIconColorWithResIds(int alpha, int brightness, ImageView img, MenuItem item,
            @DrawableRes int darkResId, @DrawableRes int brightResId)
    {
        int color;
        // In the dark theme this returns translucent white and leaves img and item unchanged.
        // Otherwise a brightness above 125 turns icons black with brightResId, and 125 or below
        // turns them white with darkResId. Example: light theme, alpha 128 and brightness 200 give
        // argb(128, 0, 0, 0).
        if (ThemeManager.getInstance().isDarkTheme()) {
            color = Color.argb(alpha, 255, 255, 255);
        } else if (brightness > 125) {
            if (img != null && img.getDrawable() != null) {
                img.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            }
            if (item != null) {
                item.setIcon(brightResId);
            }
            color = Color.argb(alpha, 0, 0, 0);
        } else {
            if (img != null && img.getDrawable() != null) {
                img.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            if (item != null) {
                item.setIcon(darkResId);
            }
            color = Color.argb(alpha, 255, 255, 255);
        }
        return color;
    }

    @ColorInt
    public int resolveShareIconColor(int alpha, int brightness, ImageView img, MenuItem item)
    {
        int color;
        if (ThemeManager.getInstance().isDarkTheme()) {
            // In the dark theme a brightness below 125 picks black and the light share icon, and
            // 125 or above picks white. The light theme always gets black.
            if (brightness < 125) {
                color = Color.argb(alpha, 0, 0, 0);

                if (img != null &&  img.getDrawable() != null) {
                    img.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                }
                if (item != null) {
                    item.setIcon(R.drawable.ic_share_white31_light);
                }
            } else {
                if (img != null && img.getDrawable() != null) {
                    img.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
                if (item != null) {
                    item.setIcon(R.drawable.ic_share_white31);
                }
                color = Color.argb(alpha, 255, 255, 255);
            }
        } else {
            color = Color.argb(alpha, 0, 0, 0);

            if (img != null && img.getDrawable() != null) {
                img.getDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
            }
            if (item != null) {
                item.setIcon(R.drawable.ic_share_white31_light);
            }
        }
        return color;
    }

    public void setHomeAsUpEnabled(boolean enabled)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            Logger3.d("ActionBarController", "setNavigateUpEnabled bar=null");
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitle2(CharSequence title)
    {
        // A color of 0 makes setTitleWithColor use the theme's navBarTextColorPrimary instead.
        setTitleWithColor(title, 0);
    }

    public void setTitleWithColor(CharSequence title, int color)
    {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            Logger3.d("ActionBarController", "setTitle() activity=null");
            return;
        }

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            Logger3.d("ActionBarController", "setTitle() actionBar=null");
            return;
        }

        TextView customView = null;
        // An existing TextView title is reused and only its text changes, so the color takes
        // effect only when the view is first created below.
        if (actionBar.getCustomView() instanceof TextView) {
            customView = (TextView) actionBar.getCustomView();
        }

        if (customView == null) {
            float titleSize = getResources().getDimension(R.dimen.textSizeTopBarPrimary);
            int textColor = (color == 0) ? ThemeUtils.getAttrColor(getActivity(), R.attr.navBarTextColorPrimary) : color;
            customView = new TextView(activity);
            customView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            customView.setTextColor(textColor);
            customView.getPaint().setFakeBoldText(true);
            customView.setText(title);
            // Wrap-content size with center gravity keeps the title centered in the bar.
            actionBar.setCustomView(customView, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        else {
            customView.setText(title);
        }

        // Both paths run this, so a reused title is also kept to one line with an ellipsis at the
        // end.
        customView.setSingleLine(true);
        customView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public static int getActionBarHeight()
    {
        // Static and read from the global context, so it works without a controller or a fragment.
        return RadioContext.getInstance().getResources().getDimensionPixelSize(R.dimen.radio_action_bar_height);
    }
}
