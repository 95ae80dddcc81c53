/*
 * Container activity for radio pages. It applies the light theme before super.onCreate unless the
 * dark theme is on, and hands every minibar and play-list call to a MinibarDelegate. The minibar
 * is shown in onStart and hidden in onStop, and a back press is consumed while the play list is
 * showing. An ActivityRecreateHelper is registered in onCreate when isLifecycleEnabled allows,
 * flushed on each resume and unregistered in onDestroy.
 */
package com.tencent.radio.common.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;

import zalrenix.ActivityRecreateHelper;
import zalrenix.MinibarController;
import zalrenix.NavigationBarUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeManager;
import zalrenix.ThemeSupport;
import zalrenix.ThemeUtils;

@SuppressLint("Registered")
public class RadioContainerActivity extends AppContainerActivity implements MinibarController, ThemeSupport
{
    /**
     * Both helpers receive this activity at construction, before onCreate has run.
     */
    private final MinibarDelegate minibarDelegate = new MinibarDelegate(this);
    private final ActivityRecreateHelper lifecycleDelegate = new ActivityRecreateHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme is chosen before super.onCreate because setTheme has to come before the window
        // content is inflated.
        ThemeUtils.init();

        if (isThemeSupport() && !ThemeManager.getInstance().isDarkTheme())
        {
            setTheme(getLightThemeId());
        }

        super.onCreate(savedInstanceState);

        // Subclasses that return false skip registration; onDestroy calls unregister on the helper
        // either way.
        if (isLifecycleEnabled())
        {
            lifecycleDelegate.register();
        }

        NavigationBarUtil.applyThemeNavigationBarColor(this);
    }

    /**
     * Shows or hides this window's title bar (the support action bar), when it has one.
     */
    public void setTitleBarEnabled(boolean enabled)
    {
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        if (bar != null)
        {
            if (enabled) bar.show(); else bar.hide();
        }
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
        // Runs on every resume, after the superclass's onResume.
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

    /**
     * Sets up the container after super.onCreate: whether this page shows the minibar.
     */
    protected void initContainer(boolean showMinibar)
    {
        setMinibarVisibility(showMinibar);
    }

    /**
     * 沉浸式状态栏：状态栏透明，内容延伸到状态栏下（须在 super.onCreate 之后调用）
     */
    protected void setStatusBarImmersive(boolean immersive)
    {
        if (immersive)
        {
            StatusBarUtils.makeStatusBarTransparent(this);
        }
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
        // The back press is consumed while the play list is open, so the activity is not closed.
        if (keyCode == KeyEvent.KEYCODE_BACK && minibarDelegate.isPlayListShowing())
        {
            return true;
        }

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
        // Used only when isThemeSupport is true and the dark theme is off.
        return R.style.AppTheme_RadioLight_ActionBarOverlay;
    }

    @Override
    public boolean shouldSkipBackKey()
    {
        return false;
    }
}
