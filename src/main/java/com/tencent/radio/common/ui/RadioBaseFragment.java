/*
 * Base fragment for radio pages that ties its lifecycle callbacks to broadcast receivers, to the
 * host activity's minibar and to action-bar theming, and manages one full-size error view that can
 * stand in for a root view's children. The banner-tip receiver is registered in onResume and
 * unregistered in onPause, so banner broadcasts only reach a resumed page. The login receiver is
 * registered on demand by updateSubTitle and released in onDestroy. Showing an error takes two
 * steps: showErrorTipWithAction (or a shorter overload) creates and fills the shared errorView,
 * then showErrorView swaps it into a root view. hideErrorView restores that root's children using
 * indexes recorded at show time. The many short members near the end are alternate names that
 * forward to these methods or to inherited ones.
 */
package com.tencent.radio.common.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;

import zalrenix.ActionBarController;
import zalrenix.AppContext;
import zalrenix.AppIntents;
import zalrenix.BannerTips;
import zalrenix.BizContainerFragment;
import zalrenix.GpsLocator;
import zalrenix.Logger3;
import zalrenix.MinibarController;
import zalrenix.NetworkUtils2;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeSupport;
import zalrenix.VolumeKeyHandler;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Radio 中使用的Fragment基类
 */
public class RadioBaseFragment extends BizContainerFragment
{
    private static final String TAG = "RadioBaseFragment";

    /**
     * Holds strong references to objects passed through onMessage for as long as this fragment is
     * kept. Being a HashSet, adding an equal object twice keeps a single entry.
     */
    private final HashSet<Object> attachedObjects = new HashSet<>();
    /**
     * Created lazily by updateSubTitle. The flag below stops the same receiver from being
     * registered twice when updateSubTitle runs again.
     */
    private BroadcastReceiver loginReceiver;
    private boolean loginReceiverRegistered;
    /**
     * Each flag is paired with the receiver field of the same name. The unregister methods act
     * only while their flag is true, then clear both the flag and the receiver.
     */
    private boolean appReceiverRegistered;
    private boolean globalReceiverRegistered;
    private BroadcastReceiver appReceiver;
    private BroadcastReceiver globalReceiver;

    /**
     * Indexes of root-view children that were already GONE or INVISIBLE when showErrorView ran, so
     * hideErrorView leaves them hidden instead of making them VISIBLE. The set is rebuilt on every
     * showErrorView call that gets past its guard.
     */
    private HashSet<Integer> childViewIndexes;
    /**
     * Created lazily by deliverResult and may still be null. Subclasses should go through
     * deliverResult rather than reading this field directly.
     */
    protected ActionBarController titleBarController;

    /**
     * True between a showErrorView that attached errorView and the next hideErrorView. It turns a
     * repeated show into a no-op, and also a hide that has no show before it.
     */
    private boolean errorTipShowing;
    /**
     * The fragment's single error view, created on the first showErrorTipWithAction call.
     * showErrorView cannot display anything until that call has happened.
     */
    private NoDataEmptyView errorView;

    /**
     * Listens only between onResume and onPause (see onCountdownFinished and onFakeShowsEmpty).
     */
    private BroadcastReceiver bannerTipsReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("BannerTips_ACTION_SHOW_BANNER_TIPS".equals(intent.getAction()))
            {
                // Even while resumed, the tip is dropped unless isFragmentShowing reports this
                // page as shown.
                if (!isFragmentShowing())
                {
                    return;
                }
                String msg = intent.getStringExtra("BannerTips_EXTRA_MSG");
                // When the extras are missing, the type falls back to -1 and the show time to
                // 1000. Both are passed to BannerTips unchanged.
                int bannerTipsType = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", -1);
                int tipShowTime = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", 1000);
                final String scheme = intent.getStringExtra("BannerTips_EXTRA_SCHEME");
                String actionMsg = intent.getStringExtra("BannerTips_EXTRA_ACTION_MSG");
                if (!TextUtils.isEmpty(msg))
                {
                    // The clickable variant needs both a scheme and an action label; if either is
                    // empty, the plain tip is shown.
                    if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(actionMsg))
                    {
                        BannerTips.showTip(getActivity(), bannerTipsType, msg, tipShowTime);
                    }
                    else
                    {
                        BannerTips.showTip(getActivity(), bannerTipsType, msg, tipShowTime, actionMsg
                                , () ->
                                {
                                    // The activity is fetched again when the action is clicked,
                                    // because the fragment may have detached since the tip
                                    // appeared.
                                    FragmentActivity activity = getActivity();
                                    if (activity == null)
                                    {
                                        Logger3.error("BannerTips", "getActivity is null");
                                        return;
                                    }
                                    try
                                    {
                                        RadioContext.getInstance().getFileManager().openUrl(activity, scheme);
                                    }
                                    catch (ActivityNotFoundException e)
                                    {
                                        // A scheme that no activity can handle is only logged, so
                                        // the click does not crash the page.
                                        Logger3.error("BannerTips", "execute scheme exception,activity not found!" + e.getMessage());
                                    }
                                });
                    }
                    // Clears the message on this Intent object. Any receiver that later gets the
                    // same object finds an empty message and shows nothing, so one broadcast does
                    // not produce the tip twice.
                    intent.putExtra("BannerTips_EXTRA_MSG", "");
                }
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null)
        {
            // Hardware volume keys on the host activity adjust the music stream.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger3.info(TAG,getClass().getSimpleName() + " onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger3.info(TAG,getClass().getSimpleName() + " onCreateView()");
        // Theme work runs only when both this fragment and its activity allow it, and it runs
        // before the view is built.
        if (updateVisibility())
        {
            getResultFragment();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts receiving banner tips; onPause reverses this.
        onCountdownFinished();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        onFakeShowsEmpty();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Raises the minibar above this page each time it starts. The host lookup returns null,
        // after logging, when the activity cannot host a minibar.
        MinibarController delegate = getMinibarHost(getActivity(), "onStart");
        if (delegate != null)
        {
            delegate.bringMinibarToFront();
        }
    }

    /**
     * fragment 销毁时释放可能有的重量级资源，根据生命周期匹配原则，具体资源的初始化时机应（无遗漏的）匹配资源的释放时机。
     */
    @Override
    public void onDestroy()
    {
        Logger3.info(TAG,getClass().getSimpleName() + " onDestroy()");

        super.onDestroy();
        // Releases the login receiver if updateSubTitle registered it, then the app and global
        // receivers. Each of these calls does nothing when there is nothing to release.
        updateIcon();

        unregisterAppReceiver();
        unregisterGlobalReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Volume keys that VolumeKeyHandler claims are consumed here and never reach the inherited
        // handler.
        if (VolumeKeyHandler.onVolumeKeyDown(keyCode, event))
        {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBizResultReceived(@NonNull final BizResult result)
    {
        super.onBizResultReceived(result);
    }


    /**
     * Builds an Intent for the container activity that getContainerActivity finds for
     * fragmentClass, naming the fragment in the INTENT_FRAGMENT extra. Returns null when no
     * container is found. tryInitClass runs first so the class's static initialisers have
     * executed, which is where register or its aliases can be called; its boolean result is
     * ignored.
     */
    @Nullable
    public static Intent createContainerIntent(@NonNull Context context,
                                               @NonNull Class<? extends RadioBaseFragment> fragmentClass)
    {
        tryInitClass(fragmentClass);
        Class<?> containerClass = getContainerActivity(fragmentClass);
        return containerClass == null ? null :
                new Intent(context, containerClass).putExtra(AppContainerActivity.INTENT_FRAGMENT, fragmentClass.getName());
    }

    /**
     * The one-argument Class.forName initialises the class, running its static blocks. Returns
     * false, and logs the failure, only when the name cannot be resolved.
     */
    private static boolean tryInitClass(@NonNull Class<?> fragmentClass)
    {
        boolean classExists = false;
        try
        {
            Class.forName(fragmentClass.getName());
            classExists = true;
        }
        catch (ClassNotFoundException e)
        {
            Logger3.error(TAG, "causeClassInit: failed", e);
        }
        return classExists;
    }

    /**
     * Applies the status-bar theme, then gives the action bar the current skin background. The
     * second step is skipped when there is no action bar or no activity.
     */
    protected final void getResultFragment()
    {
        StatusBarUtils.applyStatusBarTheme(getActivity());
        ActionBar bar = deliverResult().getActionBar();
        if (bar != null && getActivity() != null)
        {
            bar.setBackgroundDrawable(RadioUtil.getSkinBackgroundDrawable(getActivity()));
        }
    }

    /** Subclasses that draw no themed chrome return false. */
    protected boolean isThemeEnabled()
    {
        return true;
    }

    /**
     * The result is true only if isThemeEnabled() is true and the activity, when it implements
     * ThemeSupport, also reports support. A null activity, or one that does not implement
     * ThemeSupport, counts as supporting themes.
     */
    protected boolean updateVisibility()
    {
        boolean isThemeSupport = true;
        Activity activity = getActivity();
        if (activity instanceof ThemeSupport)
        {
            isThemeSupport = ((ThemeSupport)activity).isThemeSupport();
        }
        return isThemeEnabled() && isThemeSupport;
    }

    public ActionBarController getActionBarController() { return deliverResult(); }

    /**
     * Returns the fragment's single ActionBarController, creating it on first use. Every title,
     * back-button and action-bar alias in this class goes through here.
     */
    public ActionBarController deliverResult()
    {
        if (titleBarController == null)
        {
            titleBarController = new ActionBarController(this);
        }
        return titleBarController;
    }

    @Override
    public void setNavigateUp(boolean visible)
    {
        deliverResult().setHomeAsUpEnabled(visible);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        deliverResult().setTitle2(title);
    }

    public void setTitleWithColor(CharSequence title, @ColorInt int color)
    {
        deliverResult().setTitleWithColor(title, color);
    }

    /**
     * Shows the host's minibar. When the activity cannot host one, it only logs.
     */
    public final void updateNavigateVisible()
    {
        MinibarController delegate = getMinibarHost(getActivity(), "showMinibar");
        if (delegate != null)
        {
            delegate.showMinibar();
        }
    }


    /**
     * Hides the host's minibar, with the same host check as above.
     */
    public final void updateNavigateIcon()
    {
        MinibarController delegate = getMinibarHost(getActivity(), "hideMinibar");
        if (delegate != null)
        {
            delegate.hideMinibar();
        }
    }

    /**
     * Hides the host's play list, with the same host check.
     */
    public final void updateNavigateUp()
    {
        MinibarController delegate = getMinibarHost(getActivity(), "hidePlayList");
        if (delegate != null)
        {
            delegate.hidePlayList();
        }
    }

    /**
     * Returns the activity as a MinibarController only if it implements that interface, still has
     * a window and is not finishing. Otherwise it logs the requested action name and returns null,
     * so callers must null-check. A null activity fails the instanceof test.
     */
    @Nullable
    private static MinibarController getMinibarHost(@Nullable Activity activity, @Nullable String action)
    {
        MinibarController ret = null;
        boolean possible = activity instanceof MinibarController && activity.getWindow() != null && !activity.isFinishing();
        if (!possible)
        {
            Logger3.error(TAG, "call on method:" + action + " when activity not in validstate");
        } else
        {
            ret = (MinibarController) activity;
        }
        return ret;
    }

    /**
     * Registers bannerTipsReceiver for the banner-tip action with RadioContext's local broadcast
     * manager. It is called from onResume and undone by onFakeShowsEmpty in onPause, once per
     * cycle.
     */
    private void onCountdownFinished()
    {
        IntentFilter filter = new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS");
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(bannerTipsReceiver, filter);
    }

    private void onFakeShowsEmpty()
    {
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(bannerTipsReceiver);
    }

    /**
     * 持有对象的引用并原样返回
     */
    @NonNull
    protected final <T> T onMessage(@NonNull final T att)
    {
        // Kept in attachedObjects; nothing in this class removes entries.
        attachedObjects.add(att);
        return att;
    }

    /**
     * 展示网络错误/其他错误，用于替换原有视图或显示在二级页面中部的页面提示
     */
    public final void showErrorMessage(String message)
    {
        // Uses the default icon, the network check and the default-title fallback, with no
        // description or action button.
        showErrorTip(0, message, null);
    }

    /**
     * Each overload in this chain fills in one more parameter: first the network check (on), then
     * the default-title fallback (on), then no action button.
     */
    public void showErrorTip(int resId, String title, String describe)
    {
        showErrorTipWithNetworkCheck(resId, title, describe, true);
    }

    public void showErrorTipWithNetworkCheck(int resId, String title, String describe, boolean needNetworkCheck)
    {
        showErrorTipWithDefault(resId, title, describe, needNetworkCheck, true);
    }

    public void showErrorTipWithDefault(int resId, String title, String describe, boolean needNetworkCheck, boolean needDefault)
    {
        showErrorTipWithAction(resId, title, describe, needNetworkCheck, needDefault, null, null);
    }

    /**
     * Only configures errorView; showErrorView is what puts it on screen. Example: resId 0 with an
     * empty title and needDefault gives the ic_blank_lose icon and the default error string. If
     * needNetworkCheck is set and the network is down, the title, description and icon are all
     * replaced by the disconnected versions, whatever was passed.
     */
    public void showErrorTipWithAction(int resId, String title, String describe, boolean needNetworkCheck,
                                       boolean needDefault, String actionTxt, View.OnClickListener actionListener)
    {
        // Created once and reused by every later call.
        if (errorView == null)
        {
            errorView = isContentRoot();
        }

        if (TextUtils.isEmpty(title) && needDefault)
        {
            title = RadioUtil.getString3(R.string.error_default_tip);
        }
        // Any resId of zero or less selects the default icon.
        int default_id = R.drawable.ic_blank_lose;//default icon
        if (resId <= 0)
        {
            resId = default_id;
        }

        // The offline message overrides both the caller's text and the default title.
        if (needNetworkCheck && !NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            title = RadioUtil.getString3(R.string.error_network_disconnected_tip);
            describe = RadioUtil.getString3(R.string.error_network_disconnected_sub_tip);
            resId = R.drawable.ic_blank_noweb;
        }

        // The button is set only when both the label and the listener are given.
        if (!TextUtils.isEmpty(actionTxt) && actionListener != null)
        {
            errorView.setButton(actionTxt, actionListener);
        }
        errorView.setIcon(resId);
        errorView.setMessages(title, describe);
    }

    public final void showErrorView(ViewGroup rootView)
    {
        // Does nothing for a null root, a ScrollView root, or when the error view is already
        // showing, so repeated calls do not hide children again.
        if (rootView == null || rootView instanceof ScrollView || errorTipShowing)
        {
            Logger3.debug(TAG, "rootView is null or mIsErrorTipShow = true");
            return;
        }
        int count = rootView.getChildCount();
        childViewIndexes = new HashSet<>();
        View viewChild;
        for (int i = 0; i < count; i++)
        {
            viewChild = rootView.getChildAt(i);
            // Children that are already hidden are recorded so that hideErrorView leaves them
            // hidden.
            if (viewChild.getVisibility() == View.GONE || viewChild.getVisibility() == View.INVISIBLE)
            {
                childViewIndexes.add(i);
                continue;
            }
            // Stale empty views are removed, and stepping i and count back keeps the loop on the
            // child that slid into this slot. Example: with children [A, Empty, B], Empty is
            // removed at i=1, B moves to index 1, i is checked again at 1, and count drops from 3
            // to 2.
            if (viewChild instanceof NoDataEmptyView)
            {
                rootView.removeView(viewChild);
                i--;
                count--;
            } else
            {
                viewChild.setVisibility(View.GONE);
            }
        }
        // If showErrorTipWithAction was never called, errorView is null: the children stay hidden
        // and errorTipShowing stays false.
        if (errorView != null)
        {
            errorView.show();
            // Attached only when it has no parent, since addView rejects a view that already has
            // one. After hideErrorView removed it, it is added again here.
            if (((ViewGroup) errorView.getParent()) == null)
            {
                rootView.addView(errorView);
            }
            errorTipShowing = true;
        }
    }

    /**
     * Builds a new NoDataEmptyView on the fragment's activity that fills its parent in both
     * directions.
     */
    private NoDataEmptyView isContentRoot()
    {
        NoDataEmptyView emptyView = new NoDataEmptyView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        return emptyView;
    }

    /**
     * Reverses showErrorView for indexes not recorded as already hidden: it removes
     * NoDataEmptyView children, errorView among them, and makes other children VISIBLE except
     * FrameLoading views. When childViewIndexes is null or empty, every index is treated this way.
     */
    public final void hideErrorView(ViewGroup rootView)
    {
        if (rootView == null || !errorTipShowing)
        {
            Logger3.debug(TAG, "rootView is null");
            return;
        }
        int count = rootView.getChildCount();
        View viewChild;
        for (int i = 0; i < count; i++)
        {
            if (RadioUtil.isCollectionEmpty(childViewIndexes) || !(childViewIndexes.contains(i)))
            {
                viewChild = rootView.getChildAt(i);
                if (viewChild instanceof NoDataEmptyView)
                {
                    rootView.removeView(viewChild);
                    // Same step-back as in showErrorView, so that no child is skipped after a
                    // removal.
                    i--;
                    count--;
                }else if (!(viewChild instanceof FrameLoading))
                {
                    viewChild.setVisibility(View.VISIBLE);
                }
            }
        }
        errorTipShowing = false;
    }

    public void updateTitle()
    {
        // Launches the intent from AppIntents.createAuthIntent with key_show_without_check_login
        // set to true.
        Intent intent = AppIntents.createAuthIntent(getActivity());
        intent.putExtra("key_show_without_check_login", true);
        startActivity(intent);
    }

    /**
     * Registers the login and logout receiver with AppContext's local broadcast manager. Calling
     * it again reuses the same receiver and does not register twice. Login-finished broadcasts go
     * to onLoginFinished2 and logout-finished broadcasts go to onLogoutFinished, both empty hooks
     * for subclasses. updateIcon, called from onDestroy, undoes the registration.
     */
    protected void updateSubTitle()
    {
        if (loginReceiver == null)
        {
            loginReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    String action = intent.getAction();
                    Logger3.info(TAG,"onReceive() " + action);
                    if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action))
                    {
                        onLoginFinished2();
                    }
                    else if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished".equals(action))
                    {
                        onLogoutFinished(intent);
                    }
                }
            };
        }
        if (!loginReceiverRegistered)
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
            AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, filter);
            loginReceiverRegistered = true;
        }
    }

    /**
     * Unregisters and drops the login receiver, so a later updateSubTitle builds a fresh one. Does
     * nothing if none was created.
     */
    protected void updateIcon()
    {
        if (loginReceiver != null)
        {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(loginReceiver);
            loginReceiver = null;
            loginReceiverRegistered = false;
        }
    }

    protected void onLogoutFinished(Intent intent)
    {
    }

    protected void onLoginFinished2()
    {
    }

    /**
     * Uses RadioContext's local broadcast manager, whereas unregisterGlobalReceiver uses the
     * application context. A receiver has to be released through the same channel it was
     * registered with.
     */
    protected void unregisterAppReceiver()
    {
        if (appReceiverRegistered)
        {
            if (appReceiver != null)
            {
                RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(appReceiver);
            }
            appReceiver = null;
            appReceiverRegistered = false;
        }
    }

    protected void unregisterGlobalReceiver()
    {
        if (globalReceiverRegistered)
        {
            if (globalReceiver != null)
            {
                RadioContext.getInstance().getApplicationContext().unregisterReceiver(globalReceiver);
            }
            globalReceiver = null;
            globalReceiverRegistered = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: requesting [ACCESS_FINE_LOCATION] and getting [GRANTED] calls ensureLocated. An
        // empty grants array, as when the request is cancelled, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION))
        {
            GpsLocator.getInstance().ensureLocated();
        }
    }

    /**
     * Wraps the URL in an ACTION_VIEW intent with KEY_SHOW_TOOLBAR set to false and hands it to
     * the download manager's dispatch rather than starting it directly.
     */
    public void openUrl(String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SHOW_TOOLBAR", false);
        intent.putExtras(bundle);
        AppContext.getInstance().getDownloadManager().dispatch(getActivity(), intent);
    }

    /*
     * Other names that pages use for the members above (register, finishHost, deliverResult,
     * setHostResult, startHostActivity, setNavigateUp, setTitle, showErrorView/hideErrorView,
     * showErrorTipWithAction, postDelayedToUi/removeFromUi, isAlive).
     */
    protected static void registerHostActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    /**
     * This and each register alias here forward their arguments unchanged to register.
     */
    protected static void registerActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void bindActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void registerFragment(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void bindContainerActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void registerFragmentActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void registerContainer(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void registerPage(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void bindHostActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    protected static void registerContainerActivity(Class<?> fragment, Class<?> container) { register(fragment, container); }

    /**
     * Each of these finish aliases, popBackStack among them, calls finishHost.
     */
    public void finish() { finishHost(); }

    public void finishFragment() { finishHost(); }

    public void finishPage() { finishHost(); }

    public void closeFragment() { finishHost(); }

    public void finishSelf() { finishHost(); }

    public void finishActivity() { finishHost(); }

    public void popBackStack() { finishHost(); }

    public ActionBarController getTitleBar() { return deliverResult(); }

    public ActionBarController getTitleBarHelper() { return deliverResult(); }

    public ActionBarController getActionBarDelegate() { return deliverResult(); }

    public ActionBarController getActionBarHolder() { return deliverResult(); }

    public ActionBarController getActionBarHelper() { return deliverResult(); }

    public ActionBarController getRadioActionBar() { return deliverResult(); }

    /**
     * The two setResult forms go to different host calls: setHostResultCode without data,
     * setHostResult with it.
     */
    public void setResult(int resultCode) { setHostResultCode(resultCode); }

    public void setResult(int resultCode, Intent data) { setHostResult(resultCode, data); }

    public void startFragment(Class<?> fragment, Bundle args) { startHostActivity(fragment, args); }

    /**
     * The result of this start comes back through onHostActivityResult into onFragmentResult.
     */
    public void startFragmentForResult(Class<?> fragment, Bundle args, int requestCode) { startHostActivityForResult(fragment, args, requestCode); }

    public void startPage(Class<?> fragment, Bundle args) { startHostActivity(fragment, args); }

    public void setActionBarTitle(String title) { setTitle(title); }

    public void setBackEnabled(boolean enabled) { setNavigateUp(enabled); }

    public void setHomeAsUpEnabled(boolean enabled) { setNavigateUp(enabled); }

    public void setDisplayHomeAsUp(boolean enabled) { setNavigateUp(enabled); }

    public void setDisplayHomeAsUpEnabled(boolean enabled) { setNavigateUp(enabled); }

    public void setBackButtonVisible(boolean visible) { setNavigateUp(visible); }

    /** Shows (true) or hides (false) the host's action bar. */
    public void setHasActionBar(boolean has) { ActionBar bar = deliverResult().getActionBar(); if (bar != null) { if (has) bar.show(); else bar.hide(); } }

    /**
     * Forwards to postDelayedToUi; removeCallbacks below forwards to removeFromUi.
     */
    public final void postDelayed(Runnable runnable, long delayMillis) { postDelayedToUi(runnable, delayMillis); }

    public final void removeCallbacks(Runnable runnable) { removeFromUi(runnable); }

    /**
     * Results from a fragment started for result arrive here; pages override onFragmentResult.
     */
    @Override
    protected void onHostActivityResult(int requestCode, int resultCode, Intent data) { onFragmentResult(requestCode, resultCode, data); }

    /**
     * The default passes the result on to the superclass's onHostActivityResult. A subclass that
     * overrides this without calling super skips that step.
     */
    public void onFragmentResult(int requestCode, int resultCode, Intent data) { super.onHostActivityResult(requestCode, resultCode, data); }

    /**
     * The cast throws ClassCastException if the host is not an AppBaseActivity; a null activity
     * simply gives null.
     */
    public AppBaseActivity getBaseActivity() { return (AppBaseActivity) getActivity(); }

    public AppBaseActivity getRadioActivity() { return (AppBaseActivity) getActivity(); }

    public AppBaseActivity getHostActivity() { return (AppBaseActivity) getActivity(); }

    public final boolean isFragmentAlive() { return isAlive(); }

    public final boolean isPageActive() { return isAlive(); }

    /**
     * showPage and attachEmptyView both call showErrorView; hideEmptyView and hidePage both call
     * hideErrorView.
     */
    public final void showPage(ViewGroup rootView) { showErrorView(rootView); }

    public final void attachEmptyView(ViewGroup rootView) { showErrorView(rootView); }

    public final void hideEmptyView(ViewGroup rootView) { hideErrorView(rootView); }

    public final void hidePage(ViewGroup rootView) { hideErrorView(rootView); }

    /**
     * These three take the same arguments as showErrorTipWithAction and only configure the error
     * view; showErrorView still has to put it on screen.
     */
    public void configEmptyView(int resId, String title, String describe, boolean needNetworkCheck,
                                boolean needDefault, String actionTxt, View.OnClickListener actionListener)
    {
        showErrorTipWithAction(resId, title, describe, needNetworkCheck, needDefault, actionTxt, actionListener);
    }

    public void showErrorPage(int resId, String title, String describe, boolean needNetworkCheck,
                              boolean needDefault, String actionTxt, View.OnClickListener actionListener)
    {
        showErrorTipWithAction(resId, title, describe, needNetworkCheck, needDefault, actionTxt, actionListener);
    }

    public void setupEmptyView(int resId, String title, String describe, boolean needNetworkCheck,
                               boolean needDefault, String actionTxt, View.OnClickListener actionListener)
    {
        showErrorTipWithAction(resId, title, describe, needNetworkCheck, needDefault, actionTxt, actionListener);
    }
}
