/*
 * Fragment-hosting activity for radio pages. It applies the light theme unless the dark theme is
 * on, colours the navigation bar, shows the minibar in onStart and hides it in onStop, and
 * consumes back while the play list is open. In onCreate it checks the debug flag first and themes
 * the navigation bar before super.onCreate. It logs, rather than rethrows, any exception from
 * super.onCreate. An ActivityRecreateHelper is registered on create, flushed on resume and
 * unregistered on destroy.
 */
package com.tencent.radio.common.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.app.base.ui.AppFragmentActivity;
import com.tencent.radio.R;

import zalrenix.ActivityRecreateHelper;
import zalrenix.DebugUtils;
import zalrenix.Logger3;
import zalrenix.MinibarController;
import zalrenix.NavigationBarUtil;
import zalrenix.ThemeManager;
import zalrenix.ThemeSupport;
import zalrenix.ThemeUtils;

@SuppressLint("Registered")
public class RadioFragmentActivity extends AppFragmentActivity implements MinibarController, ThemeSupport
{
    private final MinibarDelegate minibarDelegate = new MinibarDelegate(this);
    private final ActivityRecreateHelper lifecycleDelegate = new ActivityRecreateHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        DebugUtils.checkDebugFlag();

        ThemeUtils.init();

        // Must come before super.onCreate so the light style applies when views are inflated.
        if (isThemeSupport() && !ThemeManager.getInstance().isDarkTheme())
        {
            setTheme(getLightThemeId());
        }

        // Done before super.onCreate; subclasses can skip it by overriding isNavigateBarEnabled.
        if (isNavigateBarEnabled())
        {
            NavigationBarUtil.applyThemeNavigationBarColor(this);
        }

        // An exception from super.onCreate is logged and swallowed, so the helper registration
        // below still runs.
        try
        {
            super.onCreate(savedInstanceState);
        }
        catch (Exception e)
        {
            Logger3.error("RadioFragmentActivity","validateIntent fail. ", e);
        }

        if (isLifecycleEnabled())
        {
            lifecycleDelegate.register();
        }
    }

    /**
     * False keeps the system navigation bar as it is instead of giving it the theme colour.
     */
    protected boolean isNavigateBarEnabled()
    {
        return true;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        lifecycleDelegate.unregister();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        lifecycleDelegate.flushPendingRecreate();
    }

    @Override
    public void hideMinibar()
    {
        minibarDelegate.hideMinibar();
    }

    @Override
    public void showMinibar()
    {
        minibarDelegate.showMinibar();
    }

    protected void setMinibarVisibility(boolean visible)
    {
        minibarDelegate.setVisible(visible);
    }

    @Override
    public void bringMinibarToFront()
    {
        minibarDelegate.bringMinibarToFront();
    }

    @Override
    public void hidePlayList()
    {
        minibarDelegate.hidePlayList();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        showMinibar();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        hideMinibar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // While the play list is showing, back is consumed and the activity stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK && minibarDelegate.isPlayListShowing())
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否启用生命周期辅助器。
     */
    protected boolean isLifecycleEnabled()
    {
        return true;
    }

    @Override
    public boolean isThemeSupport()
    {
        return true;
    }

    public int getLightThemeId()
    {
        // Light style used when theming is supported and the dark theme is off.
        return R.style.AppTheme_RadioLight;
    }

    @Override
    public boolean shouldSkipBackKey()
    {
        return false;
    }
}
