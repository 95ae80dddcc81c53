/*
 * Acts as the Tinker entry application that hands app startup to a delegate and loader named by
 * class-name strings, while keeping its own theme and layout inflater. The theme is built lazily:
 * the base context's theme is copied once, then the chosen style is applied on top. The inflater
 * is cloned against this object so inflated views resolve attributes through its getTheme.
 */
package com.tencent.radio;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.tencent.tinker.loader.app.TinkerApplication;

public class RadioApplication extends TinkerApplication {

    private static final String RADIO_APP_DELEGATE_CLASS_FULL_NAME = "com.tencent.radio.RadioApplicationDelegate";
    private static final String RADIO_TINKER_LOADER_CLASS_FULL_NAME = "com.tencent.radio.hotfix.tinker.RadioTinkerLoader";

    private LayoutInflater mInflater;
    private Resources.Theme mTheme;
    private int mThemeResource;

    public RadioApplication() {
        // The delegate and loader are referenced only by these string constants, so renaming
        // either class means updating them.
        super(15, RADIO_APP_DELEGATE_CLASS_FULL_NAME, RADIO_TINKER_LOADER_CLASS_FULL_NAME, false);
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void setTheme(int resid) {
        // Reapplying is skipped for the same id, because each apply layers onto the existing
        // theme.
        if (mThemeResource != resid) {
            mThemeResource = resid;
            initializeTheme();
        }
    }

    @Override
    public Resources.Theme getTheme() {
        if (mTheme != null) {
            return mTheme;
        }

        // Zero means no style was set yet, so AppTheme is the default.
        if (mThemeResource == 0) {
            mThemeResource = R.style.AppTheme;
        }
        initializeTheme();

        return mTheme;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (mInflater == null) {
                // Created once and cached, so every later inflater request shares this clone.
                mInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return mInflater;
        }
        return getBaseContext().getSystemService(name);
    }

    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        // Force is true, so the style's attributes overwrite those already present.
        theme.applyStyle(resid, true);
    }

    private void initializeTheme() {
        final boolean first = mTheme == null;
        // Only the first call copies the base theme; later calls stack the new style onto the
        // current theme.
        if (first) {
            mTheme = getResources().newTheme();
            Resources.Theme theme = getBaseContext().getTheme();
            if (theme != null) {
                mTheme.setTo(theme);
            }
        }
        onApplyThemeResource(mTheme, mThemeResource, first);
    }

}
