/*
 * Hosts RadioWebViewFragment and prepares the launching intent before super.onCreate. It adds
 * reverse-proxy extras from preferences, defaults the toolbar to hidden, works out transparency
 * from the URL's alpha parameter or the caidan flag, and picks a theme. Cookie syncing runs only
 * between onResume and onPause. Transparent pages skip transition animations and report no theme
 * support, and a request code from the intent is posted as an event when the activity is
 * destroyed.
 */
package com.tencent.radio.web;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioFragmentActivity;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.NavigationBarUtil;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ThemeManager;
import zalrenix.WebViewUtils;

import zalrenix.WebPluginHost;
import zalrenix.UrlUtils;
import zalrenix.BasePlugin;

public class RadioWebViewActivity extends RadioFragmentActivity implements WebPluginHost
{
    public static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";
    private String requestCode;
    /**
     * Must be set before isThemeSupport is first called in onCreate, because isThemeSupport reads
     * it.
     */
    private boolean transparent = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Created before super.onCreate so that the getInstance calls in onResume and onPause find
        // an instance.
        CookieSyncManager.createInstance(AppContext.getInstance().getApplication());
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 调试版本允许调试 WebView 内容
        if (AppConfig.getInstance().getApp().isDebugEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The proxy extras are added only when the IP preference exists; the GET parameter may
        // still be null.
        String ip = RadioContext.getInstance().getPreferenceHelper().getPreferences().getString("freeflow_key_reverse_proxy_ip", null);
        if (ip != null)
        {
            String getParam = RadioContext.getInstance().getPreferenceHelper().getPreferences().getString("freeflow_key_url_get_param", null);
            Intent intent = getIntent();
            intent.putExtra("KEY_REVERSE_PROXY_IP", ip);
            intent.putExtra("KEY_EXTRA_GET_PARAM", getParam);
            intent.putExtra("KEY_DOES_EXTRA_PARAM_WORK_FOR_REDIRECT", true);
        }

        Intent intent = getIntent();
        // A toolbar setting from the caller is kept; otherwise it is forced off before
        // super.onCreate runs.
        if (!intent.hasExtra("KEY_SHOW_TOOLBAR"))
        {
            intent.putExtra("KEY_SHOW_TOOLBAR", false);
        }

        requestCode = intent.getStringExtra(KEY_REQUEST_CODE);
        // 彩蛋动画 h5 同样使用透明模式
        boolean caidanTranparent = intent.getBooleanExtra("key_caidan_anim_h5", false);

        String url = UrlUtils.normalizeUrl(intent.getStringExtra("KEY_URL"));

        // url 中的 alpha 参数决定页面是否透明
        transparent = WebViewUtils.parseAlphaParam(url).getFirst();
        // Either source is enough: alpha in the URL or the caidan flag makes the page transparent.
        transparent = transparent || caidanTranparent;

        // Transparent pages return false here, so they keep the activity's default theme.
        if (isThemeSupport())
        {
            // With bit value 4 clear and the app in dark theme, the dark style is used; otherwise
            // the light style is used. For example, cwv 4 under a dark app gives the light style.
            int cwv = WebViewUtils.parseCwvVersion(url);
            if ((cwv & 4) == 0 && ThemeManager.getInstance().isDarkTheme())
            {
                if (((cwv & 8) != 0) || ThemeManager.getInstance().isDarkTheme())
                {
                    setTheme(R.style.AppTheme_Radio_ActionBarOverlay);
                }
            }
            else
            {
                setTheme(R.style.AppTheme_RadioLight_ActionBarOverlay);
            }
        }
        // The theme and transition are set before super.onCreate because setTheme only takes
        // effect if it is called before the views are created.
        if (transparent)
        {
            overridePendingTransition(0, 0);    // 避免页面跳转动画
        }

        super.onCreate(savedInstanceState);

        if (transparent)
        {
            NavigationBarUtil.setNavigationBarColor(this, RadioUtil.getColor2(R.color.transparent));
        }

        // Runs any queued fragment transactions now, so the web fragment is attached before
        // onCreate returns.
        getSupportFragmentManager().executePendingTransactions();

        setTitle("");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void finish()
    {
        super.finish();
        // overridePendingTransition must follow finish() to replace the exit animation, here with
        // none for transparent pages.
        if (transparent) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public Class<? extends Fragment> getFragmentClass()
    {
        return RadioWebViewFragment.class;
    }

    @Override
    public int myPageRank()
    {
        return 0;
    }

    /**
     * Showing sets visibility, shows the bar and brings it to the front; hiding reverses the
     * order.
     */
    public void showMiniBar(boolean show)
    {
        if (show)
        {
            setMinibarVisibility(true);
            showMinibar();
            bringMinibarToFront();
        }
        else
        {
            hideMinibar();
            setMinibarVisibility(false);
        }
    }

    @Override
    public int pluginStartActivityForResult(BasePlugin request, Intent intent, byte requestCode)
    {
        // Starts nothing and returns 0; plugin results are not routed through this activity.
        Logger3.warn("RadioWebViewActivity", "pluginStartActivityForResult has not been supported yet");
        return 0;
    }

    @Override
    public boolean isPluginSupported()
    {
        return false;
    }

    @Override
    public boolean isThemeSupport()
    {
        // Transparent pages always opt out; other pages defer to the base class.
        return transparent ? false : super.isThemeSupport();
    }

    @Override
    public int getLightThemeId()
    {
        return R.style.AppTheme_RadioLight_ActionBarOverlay;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (requestCode != null)
        {
            // Posted only when the intent carried KEY_REQUEST_CODE, with that string as the
            // event's name data.
            EventBus.getInstance().postNormal(new RadioEventModels.BundleOrName.NameData(requestCode));
        }
    }
}
