/*
 * Hosts a third-party splash ad: the constructor inflates the layout, creates a SplashAD that
 * fetches and shows into the container, and registers this view as its listener. The SDK callbacks
 * show or hide the skip button, logo and masks, and lead to MainActivity through tryJumpToMain,
 * with a delayed jump when no ad arrives. The canJump flag is shared by the ad callbacks and by
 * onPause and onResume, which the hosting activity must forward, so the jump waits until the
 * activity is in the foreground. A process-wide landing-page listener sends ad clicks either to an
 * in-app action or to the web view, and onDestroy must clear it.
 */
package com.tencent.radio.splash.ui;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.CustomLandingPageListener;
import com.qq.e.comm.util.AdError;
import com.tencent.radio.R;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.web.RadioWebViewActivity;

import zalrenix.bcd;
import zalrenix.bcu;
import zalrenix.bnn;
import zalrenix.bnp;
import zalrenix.cem;
import zalrenix.cfj;
import zalrenix.cic;
import zalrenix.cim;
import zalrenix.flu;
import zalrenix.fwl;
import zalrenix.fwm;
import zalrenix.iir;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 用来显示第三方广告（广点通广告）的view容器，广告数据来源 GDT
 */
public class GdtSplashAdView extends RelativeLayout implements SplashADListener
{
    private Activity activity;
    private TextView skipView;
    /**
     * Two-step handshake: the first call to tryJumpToMain only sets this to true, and the second
     * one opens MainActivity. onPause clears it so a dismissal while paused does not navigate, and
     * onResume completes the jump.
     */
    public boolean canJump = false;
    private SplashAD splashAD;
    private TextView preloadView;
    private View appLogo;
    private View topMask;
    private View bottomMask;
    /**
     * Set when the fetch begins; onNoAD uses it to keep the splash on screen for a minimum time.
     */
    private long fetchStartTime = 0;

    public GdtSplashAdView(@NonNull Context context)
    {
        this(context, null);
    }

    public GdtSplashAdView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GdtSplashAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 加载广点通(gdt)广告
     *
     * @param context 上下文
     */
    private void initView(Context context)
    {
        // The context must be an Activity, because the cast fails otherwise and the jump methods
        // need it to start and finish screens.
        activity = ((Activity) context);
        View content = LayoutInflater.from(context).inflate(R.layout.radio_gdt_splash_ad_layout, this);
        ViewGroup container = (ViewGroup) content.findViewById(R.id.splash_container);
        skipView = (TextView) content.findViewById(R.id.skip_view);
        preloadView = (TextView) content.findViewById(R.id.preload_view);
        appLogo = content.findViewById(R.id.app_logo);
        topMask = content.findViewById(R.id.top_mask);
        bottomMask = content.findViewById(R.id.bottom_mask);
        // The 1000 ms here is the fetch timeout passed to SplashAD as fetchDelay.
        loadSplashAd(activity, container, skipView, this, 1000);
    }

    /**
     * 加载闪屏广告
     * @param activity            展示广告的activity
     * @param adContainer         广告位容器
     * @param skipContainer       自定义的跳过按钮
     * @param adListener          广告状态监听器
     * @param fetchDelay          拉取广告的超时时长
     */
    private void loadSplashAd(Activity activity,
                              ViewGroup adContainer,
                              View skipContainer,
                              SplashADListener adListener,
                              int fetchDelay)
    {
        fetchStartTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", adListener, fetchDelay);

        splashAD.fetchAndShowIn(adContainer);
        splashAD.setPreloadView(preloadView);
        // This listener is global to the SDK, not to this view, so each load replaces it and
        // onDestroy resets it to null.
        GlobalSetting.setCustomLandingPageListener(new CustomLandingPageListener()
        {
            @Override
            public boolean jumpToCustomLandingPage(Context context, String landingPageUrl, String landingPageReportUrl)
            {
                return handleLandingPage(context, landingPageUrl, landingPageReportUrl);
            }
        });
    }

    /**
     * 处理落地页
     *
     * @param context 上下文
     * @param landingPageUrl 落地页地址
     * @param landingPageReportUrl 落地页上报地址
     * @return 跳转成功返回true；否则返回false
     */
    private boolean handleLandingPage(Context context, String landingPageUrl, String landingPageReportUrl)
    {
        boolean result = false;
        bcd.b("GdtSplashAdView", "landingPageUrl=" + landingPageUrl);

        try
        {
            // Redirect URLs carry an in-app scheme and are sent to the action dispatcher. Every
            // other URL opens in RadioWebViewActivity.
            if (!TextUtils.isEmpty(landingPageUrl) && landingPageUrl.startsWith("https://radio.example/redirect"))
            {
                Action action = new Action();
                action.type = 2;
                action.scheme = new Scheme();

                String key = "schame=";
                int keyIndex = landingPageUrl.indexOf(key);
                String schemeUrl = keyIndex < 0 ? "" : landingPageUrl.substring(keyIndex + key.length());

                if (TextUtils.isEmpty(schemeUrl))
                {
                    bcd.e("GdtSplashAdView", "schemeURL is null ");
                    // Returning false reports that this code did not handle the page.
                    return false;
                }

                action.scheme.schemeURL = Uri.decode(schemeUrl);

                bcd.b("GdtSplashAdView", "type = " + action.type + " url= " + action.scheme.schemeURL);

                bnn.G().E().a(activity, action);
            }
            else
            {
                Intent intent = new Intent(); // 显式指定类名
                intent.setClassName(context, RadioWebViewActivity.class.getName());
                intent.putExtra("KEY_URL", landingPageUrl);
                intent.putExtra("webReportUrl", landingPageReportUrl); // 落地页上报地址

                intent.putExtra("clickStartTime", System.currentTimeMillis());
                intent.putExtra("isFromGdtSplashAd", true);
                intent.putExtra("KEY_ENABLE_JS", true); //是否支持JS
                // Login state is requested only for https pages on the radio.example host.
                intent.putExtra("KEY_NEED_LOGIN_STATUS", isRadioPage(landingPageUrl));  //是否需要登陆态
                // NEW_TASK is needed because the context passed in by the SDK may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Reached only when neither branch threw, so any exception leaves the result false.
            result = true;
        }
        catch (Exception e)
        {
            bcd.e("GdtSplashAdView", " ex=" + e.getMessage());
        }

        return result;
    }

    private static boolean isRadioPage(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "radio.example".equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onADPresent()
    {
        bcd.c("GdtSplashAdView", "SplashADPresent");
        showAdViews();
    }

    @Override
    public void onADClicked()
    {
        // When the SDK has no ext map, an empty string is logged in place of the click URL.
        Object clickUrl = splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : "";
        bcd.c("GdtSplashAdView", "SplashADClicked clickUrl: " + clickUrl);
        flu.a("826", "3", (String) null, (String) null);
    }

    /**
     * 展示广告的过程中调用，返回广告展示剩余时间。
     *
     * @param millisUntilFinished 剩余时间（毫秒）
     */
    @Override
    public void onADTick(long millisUntilFinished)
    {
        bcd.b("GdtSplashAdView", "SplashADTick " + millisUntilFinished + "ms");
    }

    /**
     * 广告曝光后回调
     */
    @Override
    public void onADExposure()
    {
        bcd.c("GdtSplashAdView", "SplashADExposure");
        flu.a("826", "3");
    }

    @Override
    public void onADFetch()
    {
        bcd.c("GdtSplashAdView", "SplashADFetch");
    }

    @Override
    public void onADDismissed()
    {
        bcd.c("GdtSplashAdView", "SplashADDismissed");
        tryJumpToMain();
    }

    @Override
    public void onNoAD(AdError adError)
    {
        bcd.e("GdtSplashAdView", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        hideAdViews();
        long alreadyDelayMills = System.currentTimeMillis() - fetchStartTime;
        // This keeps the splash visible for at least 800 ms after the fetch started. For example,
        // a failure after 300 ms waits 500 ms more, and a failure after 900 ms waits 0 ms.
        long shouldDelayMills = alreadyDelayMills > 800L ? 0 : 800L - alreadyDelayMills;

        bcd.e("GdtSplashAdView", "shouldDelayMills=" + shouldDelayMills + " ,alreadyDelayMills=" + alreadyDelayMills);
        bcu.a(fwl.a(this), shouldDelayMills);
    }

    public static void forceJumpToMain(GdtSplashAdView view)
    {
        // Static and unconditional: it ignores canJump, so it navigates even while the activity is
        // paused.
        view.activity.startActivity(new Intent(view.activity, MainActivity.class));
        view.activity.finish();
    }

    /**
     * 展示广告后置显示广告相关的view
     */
    private void showAdViews()
    {
        skipView.setVisibility(View.VISIBLE);
        appLogo.setVisibility(View.VISIBLE);
        topMask.setVisibility(View.VISIBLE);
        bottomMask.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏广告相关的view
     */
    private void hideAdViews()
    {
        skipView.setVisibility(View.GONE);
        appLogo.setVisibility(View.GONE);
        topMask.setVisibility(View.GONE);
        bottomMask.setVisibility(View.GONE);
    }

    private void tryJumpToMain()
    {
        bcd.b("GdtSplashAdView", "next() , mCanJump=" + canJump);
        // The first call only arms the flag, and the next call (a second dismissal or an onResume)
        // performs the jump.
        if (canJump)
        {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
        else
        {
            canJump = true;
        }
    }

    public void unregister()
    {
        iir.a().b(this);
    }

    public void onPause()
    {
        // Clearing the flag means a dismissal while paused only re-arms it, and the jump then
        // happens in onResume.
        canJump = false;
        bcd.b("GdtSplashAdView", "onPause");
    }

    public void onResume()
    {
        bcd.b("GdtSplashAdView", "onResume, mCanJump=" + canJump);
        // A true flag here means the ad was dismissed while paused, so the pending jump runs now.
        if (canJump)
        {
            tryJumpToMain();
        }
        // This arms the flag so that a later onADDismissed jumps at once.
        canJump = true;
    }

    public void onDestroy()
    {
        // This must run before the view is released, together with resetting the global listener
        // below.
        iir.a().d(this);
        //注意，要重置GDT回调，否则可能导致内存泄漏
        GlobalSetting.setCustomLandingPageListener(null);
    }

    /** 处理第三方闪屏广告 */
    @Subscribe(a = EventMode.MAIN)
    public void handleGdtSplashAD(@NonNull cem.p.a event)
    {
        bcd.b("GdtSplashAdView", "handleGdtSplashAD");
        // Clearing the flag stops a later dismissal or resume from opening MainActivity on top of
        // the screen started here.
        canJump = false;
        activity.startActivity(bnp.e(activity));
        activity.finish();
    }

    public void scheduleJumpToMain()
    {
        // The task from fwm.a(this) is posted with a fixed 100 ms delay.
        bcu.a(fwm.a(this), 100L);
    }

    /**
     * 根据刘海屏区域调整跳过按钮和预加载view的上边距
     * @param view GdtSplashAdView对象
     */
    public static void adjustSkipButtonMargin(GdtSplashAdView view)
    {
        Rect cutout = null;

        if(view.activity != null)
        {
            cutout = cic.a(view.activity);
        }

        // The base margin applies when there is no activity or no cutout rectangle.
        int margin  = cim.d(R.dimen.splash_btn_margin_top);
        if(cutout != null)
        {
            bcd.c("GdtSplashAdView", "cutout height = " + cutout.top);
            int defaultMargin = cim.d(R.dimen.splash_btn_margin_top);
            int safeMargin = cutout.top;

            // The cutout top is added to the base margin. For example, a base of 24 px and a
            // cutout top of 80 px give 104 px.
            margin = defaultMargin + safeMargin;
        }
        // The skip button and the preload view get the same top margin, so they stay aligned.
        cfj.c(view.skipView, margin);
        cfj.c(view.preloadView, margin);
    }

    /**
     * Always returns true. No state of the view affects the result.
     */
    public boolean isSkipEnabled() {
        return true;
    }
}
