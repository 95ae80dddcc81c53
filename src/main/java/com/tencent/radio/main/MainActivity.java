/*
 * Validates every incoming intent before building or updating the UI, and finishes the activity
 * when validation fails. Picks the light theme unless the dark theme is active, and hosts a
 * MainTabFragment whose starting tab comes from the intent's SubFragmentTag. Minibar calls are
 * forwarded to one MinibarDelegate that is shared with the back-key check. After login succeeds,
 * an Action encoded under KEY_ACTION is decoded and handed to the file manager, and the extra is
 * dropped once it is handled. Intents marked as a car open start the SSP controller, both at
 * creation and on each new intent.
 */
package com.tencent.radio.main;

import EVBEBEX.Action;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.tencent.app.base.ui.AppMainActivity;
import com.tencent.radio.R;
import com.tencent.radio.setting.GlobalActivityDialog;

import zalrenix.ActivityRecreateHelper;
import zalrenix.WupCodec;
import zalrenix.CostTimeReporter;
import zalrenix.DebugUtils;
import zalrenix.EventBus;
import zalrenix.IntentValidator;
import zalrenix.JoinLeaderBoardDialogFactory;
import zalrenix.Logger;
import zalrenix.MinibarController;
import zalrenix.NavigationBarUtil;
import zalrenix.OpenNotificationDialogCreator;
import zalrenix.PopupGate;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.SSPController;
import zalrenix.ShortcutHelper;
import zalrenix.ThemeManager;
import zalrenix.ThemeSupport;
import zalrenix.ThemeUtils;
import zalrenix.ViewAutoMonitor;

/**
 * 主界面Activity
 */
public class MainActivity extends AppMainActivity implements MinibarController, ThemeSupport
{
    /**
     * Intent extra key for a WUP-encoded Action that doActionAfterLoginSucceed decodes and
     * dispatches.
     */
    public static final String KEY_ACTION = "KEY_ACTION_FROM_OTHER";

    private static final String TAG = "MainActivity";

    private final MinibarController.MinibarDelegate minibarController = new MinibarController.MinibarDelegate(this);
    private final ActivityRecreateHelper lifecycleHelper = new ActivityRecreateHelper(this);

    /**
     * Stays false until the first onStart, so only later starts, the returns from background, log
     * and stop the monitor.
     */
    private boolean hasStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        DebugUtils.checkDebugFlag();
        ThemeUtils.applyTheme();

        //在即将创建Activity的时候校验一次Intent，若不合格阔以直接finish掉
        if (!IntentValidator.validateIntent(getIntent()))
        {
            // Android throws if onCreate returns without calling super. The base is therefore
            // still run, and its failure only logged, before a rejected intent finishes the
            // activity.
            try
            {
                super.onCreate(savedInstanceState);
            }
            catch (Throwable e)
            {
                Logger.e(TAG, "validateIntent fail. ", e);
            }
            finish();
            return;
        }
        // 非深色主题时使用亮色主题
        if (isThemeSupport() && !ThemeManager.getInstance().isDarkTheme())
        {
            // setTheme must come before super.onCreate so the views created there use the light
            // theme.
            setTheme(getLightThemeId());
        }
        // Only sets the minibar delegate visible. See registerLoginReceiver.
        registerLoginReceiver(true);
        CostTimeReporter.getInstance().reportCost(3);
        // An exception in any of these steps skips the steps after it and is only logged, so a
        // failed shortcut or navigation-bar call does not crash creation.
        try
        {
            super.onCreate(savedInstanceState);
            lifecycleHelper.register();
            getComponentClassName(getIntent());
            NavigationBarUtil.applyThemeNavigationBarColor(this);
            ShortcutHelper.createDynamicShortcuts(this);
        }
        catch (Throwable e)
        {
            Logger.e(TAG, "validateIntent fail. ", e);
        }
    }

	/**
	 * Opens GlobalActivityDialog with dialog_type 36 in a new task. It is reached only from
	 * onResume when PopupGate allows it.
	 */
	private void onAutoLoginSucceed()
	{
		Intent intent = new Intent(this, GlobalActivityDialog.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("dialog_type", 36);
		startActivity(intent);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (hasStarted)
		{
			ViewAutoMonitor.logMonitor("AppBackstageToReception");
			ViewAutoMonitor.stopMonitor(getWindow().getDecorView(), "AppBackstageToReception");
		}
		hasStarted = true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		lifecycleHelper.unregister();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		lifecycleHelper.flushPendingRecreate();

		// All three popup checks run on every resume, and each one decides for itself whether to
		// show.
		if (PopupGate.shouldShow())
		{
			onAutoLoginSucceed();
		}

		JoinLeaderBoardDialogFactory.INSTANCE.showIfNeeded();
        OpenNotificationDialogCreator.showOpenNotificationIfNeeded();
	}

    @Override
    public Fragment createMainFragment()
    {
        Logger.i(TAG, "onCreateMainFragment,CurrentTime:" + System.currentTimeMillis());

        MainTabFragment fragment = new MainTabFragment();
        try
        {
            // Only a non-empty SubFragmentTag is forwarded as an argument, and popOrFinish in the
            // fragment maps it to a tab. If reading the intent throws, the fragment gets no
            // arguments and falls back to the saved tab.
            String tag = getIntent().getStringExtra("SubFragmentTag");
            if (!TextUtils.isEmpty(tag))
            {
                Bundle bundle = new Bundle();
                bundle.putString("SubFragmentTag", tag);
                fragment.setArguments(bundle);
            }
        }
        catch (Exception e)
        {
            Logger.e(TAG, "validateIntent fail. ", e);
        }
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // A rejected new intent finishes the activity and is never passed to the base class or its
        // fragment.
        if (!IntentValidator.validateIntent(intent))
        {
            finish();
        }
        else
        {
            getComponentClassName(intent);

            if(intent.getBooleanExtra("gotoBookStore",false))
            {
                //展示预约书店
                //发送事件：展示预约书店
                EventBus.getInstance().postNormal(new RadioEventModels.Sentinel());
            }
            // Base handling runs last, after the SSP check and the book-store event.
            super.onNewIntent(intent);

        }
    }

    @Override
    public void doActionAfterLoginSucceed(boolean showLoginUI)
    {
        // Base login handling is skipped when the content fragment is already a MainTabFragment.
        // The window background and the pending action below are still processed.
        if (!(getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MainTabFragment))
        {
            super.doActionAfterLoginSucceed(showLoginUI);
        }

        Window window = getWindow();
        if (window != null)
        {
            // Replaces the launch background that onAutoLoginPending set with the theme's window
            // background.
            window.setBackgroundDrawable(ThemeUtils.getThemeAttrDrawable(this, android.R.attr.windowBackground));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A null decoded action skips dispatch. The extra is removed only when dispatchAction
            // returns true, so an action that is not dispatched stays in the intent for a later
            // login.
            Action action = WupCodec.decode(Action.class, extras.getByteArray(KEY_ACTION));
            if (action != null && RadioContext.getInstance().getFileManager().dispatchAction(this, action)) {
                getIntent().removeExtra(KEY_ACTION);
            }
        }
    }

	@Override
	public void onAutoLoginPending()
	{
		Logger.i(TAG, "doActionWhenLoginPending, CurrentTime:" + System.currentTimeMillis());
		super.onAutoLoginPending();

		Window window = getWindow();
		if (window != null)
		{
			// While auto-login is pending, the window shows the launch background.
			// doActionAfterLoginSucceed swaps it back afterwards.
			window.setBackgroundDrawable(RadioUtil.getDrawable(R.drawable.launch_window_background));
		}
	}

    @Override
    public void hideMinibar()
    {
        minibarController.hideMinibar();
    }

    @Override
    public void showMinibar()
    {
        minibarController.showMinibar();
    }

    /**
     * Only copies showLoginUI into the minibar delegate's visibility; onCreate passes true.
     */
    protected void registerLoginReceiver(boolean showLoginUI)
    {
        minibarController.setVisible(showLoginUI);
    }

    @Override
    public void bringMinibarToFront()
    {
        minibarController.bringMinibarToFront();
    }

    @Override
    public void hidePlayList()
    {
        minibarController.hidePlayList();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the play list is showing, the back key is consumed and goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK && minibarController.isPlayListShowing()) {
            // 如果有播放列表，则不能返回
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理SSPdemo传过来的action
     *
     * @param intent
     */
    private void getComponentClassName(Intent intent)
    {
        // Starts SSP only when the extras have carNotifyOpen equal to carOpen. bindAction is
        // passed as is, even if it is absent.
        if (intent != null && intent.getExtras() != null
                && TextUtils.equals(intent.getExtras().getString("carNotifyOpen"), "carOpen"))
        {
            Logger.i(TAG, "checkSSPIntent().Start");
            String ComponentClassName = intent.getExtras().getString("bindAction");

            SSPController.getInstance().start(ComponentClassName);
        }
        else
        {
            Logger.d(TAG, "checkSSPIntent().Not start.");
        }
    }

    @Override
    public boolean isThemeSupport()
    {
        return true;
    }

    @Override
    public boolean canAutoLogin()
    {
        // Returning false turns auto-login off for this activity in the base class.
        return false;
    }

    public int getLightThemeId()
    {
        return R.style.AppTheme_RadioLight_ActionBarOverlay;
    }
}
