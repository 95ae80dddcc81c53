/*
 * Hosts a splash ad inside an inflated layout, acting as the ad SDK's listener and deciding when
 * the splash activity moves on to MainActivity or just finishes. Construction starts loading the
 * ad, installs a global custom landing-page handler and schedules a preload of the next ad a
 * second later. Leaving after a dismissal is gated by canJump, which onPause, onResume and the
 * dismiss callback share, so the jump happens only while the activity is in front. A failed load
 * leaves after a minimum delay instead. register and unregister add this view to and remove it
 * from the event bus, and unregister also clears the landing-page handler.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.CustomLandingPageListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.splash.TGSplashAD;
import com.qq.e.tg.splash.TGSplashAdListener;
import com.tencent.radio.R;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.web.RadioWebViewActivity;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 此页面实际展示开屏广告
 */

public class SplashAdView extends RelativeLayout implements TGSplashAdListener
{

    private Activity activity;
    private TGSplashAD splashAd;
    /**
     * Set by onResume and by a dismissal that arrives early; cleared by onPause and by the event
     * handler.
     */
    public boolean canJump = false;
    /**
     * Time the ad request started, used by onNoAD to pad the wait to 800 ms.
     */
    private long loadStartTime = 0;
    private TextView skipView;
    private View appLogoView;

    //标记是否从外部启动的
    private boolean launchedExternally;

    public SplashAdView(@NonNull Context context, boolean launchedExternally)
    {
        super(context);
        this.launchedExternally = launchedExternally;
        initViews(context);
    }


    /**
     * 初始化广告视图
     */
    private void initViews(Context context)
    {
        // The launch scene opened here is closed in onADPresent.
        QapmManager.getInstance().beginLaunchScene("SplashFragment#loadAd");
        // The cast means the context must be an Activity, or construction throws
        // ClassCastException.
        activity = (Activity) context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.radio_gdt_splash_ad_layout, this);
        final ViewGroup adContainer = (ViewGroup) rootView.findViewById(R.id.splash_container);
        skipView = (TextView) rootView.findViewById(R.id.skip_view);
        appLogoView = rootView.findViewById(R.id.app_logo);

        //加载开屏广告
        loadAd(adContainer, skipView);

        //预加载下一个闪屏广告
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                AdRequestParams.preloadSplashAd(launchedExternally);
            }
        }, 1000);
    }

    private void loadAd(ViewGroup container, View skipView)
    {
        loadStartTime = System.currentTimeMillis();
        // The returned ad object is kept so onADClicked can read its extra data.
        splashAd = AdRequestParams.showSplashAd(skipView, appLogoView, container, this, launchedExternally);
        /**
         * 使用自定义的落地页
         */
        GlobalSetting.setCustomLandingPageListener(new CustomLandingPageListener()
        {
            @Override
            public boolean jumpToCustomLandingPage(Context context, String url, String reportUrl)
            {
                // The handler is set globally, so it stays in force for every ad until unregister
                // resets it to null.
                return handleLandingPage(context, url, reportUrl);
            }
        });
    }

    //处理自定义的落地页
    private boolean handleLandingPage(Context context, String landingPageUrl, String reportUrl)
    {
        // Returns true only after the page was dispatched or launched; an empty scheme or any
        // exception gives false.
        boolean result = false;
        Logger3.debug("GdtSplashAdView", "landingPageUrl=" + landingPageUrl);
        try
        {
            if (!TextUtils.isEmpty(landingPageUrl) && landingPageUrl.startsWith("https://radio.example/redirect"))
            {
                //重定向链接，取出scheme后分发
                Action action = new Action();
                action.type = 2;
                action.scheme = new Scheme();
                String urlKey = "schame=";
                int keyIndex = landingPageUrl.indexOf(urlKey);
                // Everything after the key is taken as the scheme, including any later parameters,
                // and a URL without the key yields an empty scheme; for example ...?schame=a%3Ab
                // gives a%3Ab, which is decoded below to a:b.
                String schemeURL = keyIndex < 0 ? "" : landingPageUrl.substring(keyIndex + urlKey.length());
                if (TextUtils.isEmpty(schemeURL))
                {
                    Logger3.error("GdtSplashAdView", "schemeURL is null ");
                    return result;
                }
                action.scheme.schemeURL = Uri.decode(schemeURL);
                Logger3.debug("GdtSplashAdView", "type = " + action.type + " url= " + action
                        .scheme
                        .schemeURL);
                // The dispatch uses the view's own activity rather than the context the SDK passed
                // in.
                RadioContext.getInstance().getFileManager().dispatchAction(activity, action);
            }
            else
            {
                Intent i = new Intent();
                i.setClassName(context, RadioWebViewActivity.class.getName());
                i.putExtra("KEY_URL", landingPageUrl);
                i.putExtra("webReportUrl", reportUrl);
                i.putExtra("clickStartTime", System.currentTimeMillis());
                i.putExtra("isFromGdtSplashAd", true);
                i.putExtra("KEY_ENABLE_JS", true);
                i.putExtra("KEY_NEED_LOGIN_STATUS", true);
                // NEW_TASK lets startActivity work when the SDK's context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
            result = true;
        }
        catch (Exception e)
        {
            Logger3.error("GdtSplashAdView", " ex=" + e.getMessage());
        }
        return result;
    }


    @Override
    public void onADPresent()
    {
        QapmManager.getInstance().endLaunchScene("SplashFragment#loadAd");
        Logger3.info("GdtSplashAdView", "SplashADPresent");
        // The skip button and logo appear only once an ad is on screen; onNoAD hides them instead.
        showAdViews();
    }

    @Override
    public void onADTick(long tickTime)
    {
        Logger3.debug("GdtSplashAdView", "SplashADTick " + tickTime + "ms");
    }

    @Override
    public void onADExposure()
    {
        Logger3.info("GdtSplashAdView", "SplashADExposure");
        CommonReportHelper.reportSimple("826", "3");
    }

    @Override
    public void onADClicked()
    {
        // The click URL comes from the ad's extra map when it exists; otherwise an empty string is
        // logged.
        Logger3.info("GdtSplashAdView", "SplashADClicked clickUrl: " + (splashAd.getExt() != null ? splashAd
                .getExt()
                .get
                        ("clickUrl") : ""));
        CommonReportHelper.reportOptionalReserve("826", "3", null, null);
    }

    @Override
    public void onADDismissed()
    {
        Logger3.info("GdtSplashAdView", "SplashADDismissed");
        // A dismissal leaves at once only if onResume ran since the last onPause; otherwise it is
        // deferred to the next onResume.
        jumpToMainOrFinish();
    }

    @Override
    public void onNoAD(AdError adError)
    {
        CommonReportHelper.reportReserve1("826", "5", String.valueOf(adError.getErrorCode()));
        Logger3.error("GdtSplashAdView", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                adError.getErrorCode(), adError.getErrorMsg()));
        // The views are changed through MainThreadUtils so the update runs on the main thread,
        // whatever thread delivers this callback.
        MainThreadUtils.runOnMain(() -> hideAdViews());
        final long alreadyDelayMills = System.currentTimeMillis() - loadStartTime;
        // The splash stays at least 800 ms after the request started: 300 ms elapsed gives a 500
        // ms wait, and 1200 ms gives 0.
        final long shouldDelayMills = alreadyDelayMills > 800 ? 0 : 800 - alreadyDelayMills;
        Logger3.error("GdtSplashAdView", "shouldDelayMills=" + shouldDelayMills + " ,alreadyDelayMills" +
                "=" + alreadyDelayMills);
        MainThreadUtils.postDelayedToMain(() -> {
            // When started externally, only the splash activity is closed and MainActivity is not
            // opened, as in jumpToMainOrFinish.
            if (!launchedExternally)
            {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            activity.finish();
        }, shouldDelayMills);
    }

    @Override
    public void onADFetch()
    {
        // nothing to do
    }

    @Override
    public void onADSkip()
    {
        // nothing to do
    }

    private void showAdViews()
    {
        skipView.setVisibility(VISIBLE);
        appLogoView.setVisibility(VISIBLE);
    }

    private void hideAdViews()
    {
        skipView.setVisibility(GONE);
        appLogoView.setVisibility(GONE);
    }

    /**
     * 允许跳转时跳转到首页或者关闭，否则标记为下次可跳转
     */
    private void jumpToMainOrFinish()
    {
        Logger3.debug("GdtSplashAdView", "next() , mCanJump=" + canJump);
        // Example: a dismissal while paused finds canJump false and sets it true, the next
        // onResume sees true and jumps, and a dismissal after onResume jumps at once.
        if (canJump)
        {
            if (!launchedExternally)
            {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            activity.finish();
        }
        else
        {
            canJump = true;
        }
    }

    /**
     * 注册事件回调
     */
    public void register()
    {
        EventBus.getInstance().register(this);
    }

    public void onPause()
    {
        // Clearing the flag keeps a dismissal during the pause from leaving while the activity is
        // in the background.
        canJump = false;
        Logger3.debug("GdtSplashAdView", "onPause");
    }

    /**
     * 在onResume里面处理跳转逻辑
     */
    public void onResume()
    {
        Logger3.debug("GdtSplashAdView", "onResume, mCanJump=" + canJump);
        // A true flag here means a dismissal came while paused, or before the first onResume, so
        // the deferred jump runs now.
        if (canJump)
        {
            jumpToMainOrFinish();
        }
        // The flag is set true either way, so a later dismissal while resumed jumps at once.
        canJump = true;
    }

    public void unregister()
    {
        EventBus.getInstance().unregister(this);
        // The global landing-page handler is cleared so it no longer points at this view.
        GlobalSetting.setCustomLandingPageListener(null);
    }

    /**
     * 收到事件后直接跳转到首页并关闭当前页面
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleGdtSplashAD(@NonNull RadioEventModels.EmptyHolder3.Token3 token3)
    {
        Logger3.debug("GdtSplashAdView", "handleGdtSplashAD");
        // Clearing the flag keeps a later onResume from running the jump a second time.
        canJump = false;
        // Unlike the other exits, this opens the main screen even when the splash was launched
        // externally.
        activity.startActivity(RadioIntents.getMainIntent(activity));
        activity.finish();
    }

    public void adjustSkipButtonMargin()
    {
        //延迟一定时间再调整skip位置
        MainThreadUtils.postDelayedToMain(() -> {
            // Runs 100 ms later; the top margin is the base dimension plus the notch height when a
            // notch is found, so 40 px plus a 90 px notch gives 130 px.
            Rect rect = null;
            if (activity != null)
            {
                rect = NotchUtil.getNotchRect(activity);
            }
            int topPadding = RadioUtil.getDimensionPixelSize2(R.dimen.splash_btn_margin_top);
            if (rect != null)
            {
                Logger3.info("GdtSplashAdView", "cutout height = " + rect.top);
                topPadding = RadioUtil.getDimensionPixelSize2(R.dimen.splash_btn_margin_top) + rect.top;
            }
            ViewBindings.bindMarginTop(skipView, topPadding);
        }, 100);
    }

    public boolean isSplashEnabled()
    {
        return true;
    }
}
