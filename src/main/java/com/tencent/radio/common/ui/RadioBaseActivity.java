/*
 * Base activity that adds theme selection, recreate handling and minibar control to
 * AppBaseActivity. onCreate can switch to the light theme before super.onCreate, registers the
 * recreate helper and colors the navigation bar. onResume flushes any pending recreate and
 * onDestroy unregisters the helper. Minibar calls are delegated, and the minibar is shown in
 * onStart and hidden in onStop.
 */
package com.tencent.radio.common.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

import zalrenix.ActivityRecreateHelper;
import zalrenix.DebugUtils;
import zalrenix.MinibarController;
import zalrenix.NavigationBarUtil;
import zalrenix.ThemeManager;
import zalrenix.ThemeSupport;
import zalrenix.ThemeUtils;
import zalrenix.VolumeKeyHandler;

@SuppressLint("Registered")
public class RadioBaseActivity extends AppBaseActivity implements MinibarController, ThemeSupport {

    /**
     * Receives every minibar call from this activity.
     */
    private final MinibarController.MinibarDelegate minibarDelegate = new MinibarController.MinibarDelegate(this);

    private final ActivityRecreateHelper lifecycleHelper = new ActivityRecreateHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DebugUtils.checkDebugFlag();
        ThemeUtils.init();
        // setTheme has to come before super.onCreate to affect the views. Since isThemeSupport
        // returns false here, only subclasses that override it get the light theme.
        if (isThemeSupport() && !ThemeManager.getInstance().isDarkTheme()) {
            setTheme(getLightThemeId());
        }

        super.onCreate(savedInstanceState);

        // Subclasses can return false from shouldRegisterRecreate to skip registration; unregister
        // still runs in onDestroy.
        if (shouldRegisterRecreate()) {
            lifecycleHelper.register();
        }

        // 根据不同主题来设置底部导航栏
        NavigationBarUtil.applyThemeNavigationBarColor(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.flushPendingRecreate();
    }

    @Override
    public void hidePlayList() {
        minibarDelegate.hidePlayList();
    }

    @Override
    public void hideMinibar() {
        minibarDelegate.hideMinibar();
    }

    @Override
    public void showMinibar() {
        minibarDelegate.showMinibar();
    }

    protected void registerLoginReceiver(boolean registered) {
        // Only sets the minibar delegate's visibility to the given flag.
        minibarDelegate.setVisible(registered);
    }

    @Override
    public void bringMinibarToFront() {
        minibarDelegate.bringMinibarToFront();
    }

    @Override
    public void onStart() {
        super.onStart();
        showMinibar();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideMinibar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the play list is showing. Volume keys go next to
        // VolumeKeyHandler, and only keys left unhandled reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && minibarDelegate.isPlayListShowing()) {
            return true;
        }

        if (VolumeKeyHandler.onVolumeKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * {@see ActivityRecreateHelper}
     */
    protected boolean shouldRegisterRecreate() {
        return true;
    }

    @Override
    public boolean isThemeSupport() {
        // 是否对切换主题支持
        return false;
    }

    public int getLightThemeId() {
        // Applied in onCreate when a subclass enables theme support and ThemeManager is not in
        // dark mode.
        return R.style.AppTheme_RadioLight;
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }
}
