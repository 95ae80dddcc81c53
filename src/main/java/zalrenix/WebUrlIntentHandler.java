/*
 * Opens http and https addresses in the app's web screen. onReceive takes the intent's data URI
 * and extras. buildWebIntent lets a subclass add to the bundle, substitutes account placeholders
 * into URLs on credible hosts, and optionally wraps the URL in the configured check site. It also
 * marks whether the final URL's host equals the check site's host. Credible hosts are read from
 * config once and cached for the process, with a built-in default list when the setting is
 * missing.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;

import java.net.URI;
import java.net.URLEncoder;

/**
 * 处理URL地址的handler
 */
public class WebUrlIntentHandler implements IntentReceiver
{
    /**
     * Matches VIEW intents with http or https data in the default and browsable categories.
     */
    public static final IntentFilter URL_INTENT_FILTER = new IntentFilter();

    static
    {
        URL_INTENT_FILTER.addAction(Intent.ACTION_VIEW);
        URL_INTENT_FILTER.addCategory(Intent.CATEGORY_DEFAULT);
        URL_INTENT_FILTER.addCategory(Intent.CATEGORY_BROWSABLE);
        URL_INTENT_FILTER.addDataScheme("http");
        URL_INTENT_FILTER.addDataScheme("https");
    }

    //url地址
    private static final String KEY_URL = "KEY_URL";

    // 是否尝试POST
    private static final String KEY_TRY_POST = "KEY_TRY_POST";

    // 是否启用js
    private static final String KEY_ENABLE_JS = "KEY_ENABLE_JS";

    /**
     * 信任主机配置项
     */
    private static final String KEY_CREDIBLE_HOST = "CredibleHost";

    @Override
    public boolean onReceive(Context context, Intent intent)
    {
        Uri uri = intent.getData();
        // Returns false when there is no data URI; the extras may be null and are then replaced
        // with an empty bundle.
        return uri != null ? openUrl(context, uri.toString(), intent.getExtras()) : false;
    }

    /**
     * 打开页面前回调，用于注入参数
     *
     * @param url 页面地址
     * @param bundle Bundle对象
     */
    protected void onBeforeOpenUrl(@NonNull String url, @NonNull Bundle bundle)
    {
    }

    /**
     * 打开URL地址
     *
     * @param context Android Context
     * @param url     URL地址
     */
    private boolean openUrl(Context context, String url, Bundle bundle)
    {
        if (TextUtils.isEmpty(url))
        {
            return false;
        }

        Intent intent = buildWebIntent(context, url, bundle);
        // Started from the given context; true is returned for any non-empty URL.
        context.startActivity(intent);
        return true;
    }

    private Intent buildWebIntent(Context context, String url, Bundle bundle)
    {
        Intent intent = new Intent(AppIntents.webAction);
        if (bundle == null)
        {
            bundle = new Bundle();
        }
        // Runs before putExtras so whatever the subclass adds is copied into the intent. It sees
        // the original URL, before substitution and wrapping.
        onBeforeOpenUrl(url, bundle);
        intent.putExtras(bundle);

        url = addAccountParams(url);
        String credibleHost = getHost2(getUrlCheckSite());
        // True when the final URL's host equals, ignoring case, the check site's host. With
        // wrapping on, that is the wrapped URL's own host.
        boolean tryPost = isSameHost(url, credibleHost);

        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TRY_POST, tryPost);
        intent.putExtra(KEY_ENABLE_JS, true);
        return intent;
    }

    private static String addAccountParams(String url)
    {
        if (!TextUtils.isEmpty(url))
        {
            AppAccount account = AppContext.getInstance().createAccountManager().getActiveAccount();
            if (account != null && isCredibleUrl(url))
            {
                // Replaces $uid, $token, $openid, $logintype and $source with account values and
                // "android". This is done only for credible hosts, so account values are placed
                // only into those URLs.
                url = StringUtils.replaceKeys(url, "$uid", account.getId(),
                        "$token", account.getExtras().getString("token"), "$openid", account.getExtras().getString
                                ("openId"), "$logintype", account.getType(), "$source", "android");
            }
            // Wrapping applies to every URL, credible or not, after substitution.
            url = wrapWithUrlCheck(url);
        }
        return url;
    }

    private static String wrapWithUrlCheck(String url)
    {
        if (isUrlCheckOn())
        {
            String checkSite = getUrlCheckSite();
            // Wrapping needs $url in the check site; without it the URL is left unchanged even
            // when checking is on.
            if (!TextUtils.isEmpty(checkSite) && checkSite.contains("$url"))
            {
                try
                {
                    // Form-encodes the whole URL, so spaces become '+'. If encoding throws, the
                    // raw URL is inserted instead.
                    url = URLEncoder.encode(url, "UTF-8");
                }
                catch (Throwable tr)
                {
                }
                url = StringUtils.replaceKeys(checkSite, "$url", url, "$uid", AppContext.getInstance()
                        .createAccountManager().getActiveUid());
            }
        }
        return url;
    }

    private static boolean isUrlCheckOn()
    {
        // On only when the config value is exactly 1; it defaults to 0.
        return AppContext.getInstance().getConfigManager().getConfig("ChatMsgControl", "UrlCheckOn", 0) == 1;
    }

    private static String getUrlCheckSite()
    {
        return AppContext.getInstance().getConfigManager().getConfig("ChatMsgControl", "UrlCheckSite", null);
    }

    private static boolean isCredibleUrl(String url)
    {
        String host = getHost2(url);
        if (!TextUtils.isEmpty(host))
        {
            for (String credibleHost : getCredibleHosts())
            {
                if (isHostMatch(host, credibleHost))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String[] CREDIBLE_HOSTS_DEFAULT = {"qq.com", "qzone.com"};
    private static volatile String[] credibleHostsCache;

    private static String[] getCredibleHosts()
    {
        // Double-checked locking on a volatile field. Once set, the list is never reloaded, so
        // later config changes don't apply during the process.
        if (credibleHostsCache == null)
        {
            synchronized (WebUrlIntentHandler.class)
            {
                if (credibleHostsCache == null)
                {
                    String chainArray = AppContext.getInstance().getConfigManager().getConfig("AppConfig", KEY_CREDIBLE_HOST);
                    // Split on commas without trimming, so "a.com,b.com" gives two entries.
                    String[] hosts = chainArray != null ? chainArray.split(",") : CREDIBLE_HOSTS_DEFAULT;
                    credibleHostsCache = hosts;
                }
            }
        }
        return credibleHostsCache;
    }

    private static String getHost2(String url)
    {
        if (UrlUtils.isUrl(url))
        {
            try
            {
                // Returns null for a non-URL, for a URL with no host, or when parsing throws.
                return new URI(url).getHost();
            }
            catch (Throwable tr)
            {
            }
        }
        return null;
    }

    private static boolean isHostMatch(String host, String credibleHost)
    {
        // Matches the host itself or any subdomain. For "m.qq.com" against "qq.com", the char at
        // 8-6-1=1 is '.', so it matches; for "xqq.com", the char at 0 is 'x', so it doesn't.
        return StringUtils.endsWithIgnoreCase(host, credibleHost) && (host.length() == credibleHost.length() || host
                .charAt(host.length() - credibleHost.length() - 1) == '.');
    }

    private static boolean isSameHost(String url, String host)
    {
        // An empty or missing check-site host always gives false.
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(getHost2(url));
    }
}
