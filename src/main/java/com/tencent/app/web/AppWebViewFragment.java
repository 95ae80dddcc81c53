/*
 * Shows a web page inside a fragment. onCreate reads the URL and options from the arguments,
 * appends an extra query parameter, and can rewrite the host through a reverse-proxy address.
 * onCreateView builds the web view, installs the page, chrome and download clients, applies
 * settings and user-agent tokens, and loads the URL by GET or POST. PageClient applies the same
 * parameter and proxy rewriting to later navigations and passes non-web schemes to other apps.
 * Toolbar buttons, menu items and the back key drive navigation, and lifecycle callbacks are
 * forwarded to the web view and the controller.
 */
package com.tencent.app.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.webviewplugin.CustomWebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import zalrenix.AppConfig;
import zalrenix.AppResources;
import zalrenix.BizContainerFragment;
import zalrenix.Logger3;
import zalrenix.ToastUtils;
import zalrenix.UrlUtils;
import zalrenix.WebPluginRegistry;
import zalrenix.BaseChromeClient;
import zalrenix.BaseWebViewClient;
import zalrenix.WebViewHost;
import zalrenix.WebViewController;

public class AppWebViewFragment extends BizContainerFragment implements View.OnClickListener
{
    /**
     * Created in initPlugins and shared by both web clients. onDestroy destroys it before the web
     * view.
     */
    protected WebViewController webViewController;
    protected CustomWebView webView;
    protected View toolbar;
    private RelativeLayout rootView2;

    /**
     * Holds the URL after onCreate has rewritten it, and onCreateView loads it on first creation.
     * It stays null when no arguments were given.
     */
    public String url;
    private boolean showToolbar = true;
    private boolean tryPost = false;
    private boolean enableJs = false;
    private boolean homeAsUpNavigatesBack;
    private String userAgentSuffix;
    private String reverseProxyIp;
    /**
     * A raw query fragment such as "a=1", joined to URLs with "?" or "&".
     */
    private String extraGetParam;
    /**
     * When true, PageClient also appends extraGetParam to navigations that lack it, not just to
     * the first URL.
     */
    private boolean extraParamWorksForRedirect;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle extras = getArguments();
        if (extras != null)
        {
            this.url = extras.getString("KEY_URL");
            // A missing or empty URL finishes the host at once, and every other option keeps its
            // default.
            if (TextUtils.isEmpty(this.url))
            {
                finishHost();
            }
            else
            {
                showToolbar = extras.getBoolean("KEY_SHOW_TOOLBAR", showToolbar);
                homeAsUpNavigatesBack = extras.getBoolean("KEY_HOMEASUP_NAV_WEBVIEW", homeAsUpNavigatesBack);
                tryPost = extras.getBoolean("KEY_TRY_POST", tryPost);
                this.enableJs = extras.getBoolean("KEY_ENABLE_JS", false);
                userAgentSuffix = extras.getString("KEY_USERAGENT_SUFFIX");
                reverseProxyIp = extras.getString("KEY_REVERSE_PROXY_IP");
                this.extraGetParam = extras.getString("KEY_EXTRA_GET_PARAM");
                this.extraParamWorksForRedirect = extras.getBoolean("KEY_DOES_EXTRA_PARAM_WORK_FOR_REDIRECT", false);
                if (!TextUtils.isEmpty(this.extraGetParam))
                {
                    if (this.url.contains("?"))
                    {
                        this.url += "&";
                    }
                    else
                    {
                        this.url += "?";
                    }
                    this.url += this.extraGetParam;
                }
                // Runs after the parameter is appended, so the parameter ends up in the rewritten
                // URL's tail.
                if (!TextUtils.isEmpty(reverseProxyIp))
                {
                    this.url = applyProxyIp(this.url, reverseProxyIp);
                }
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView2 = (RelativeLayout) inflater.inflate(AppResources.layout.app_brownser, null);

        // Must follow the inflate, because it looks up the toolbar buttons in rootView2.
        isContentRoot();
        webView = (CustomWebView) rootView2.findViewById(AppResources.id.webview);

        toolbar = rootView2.findViewById(AppResources.id.webview_toolbar);

        // Order matters: initPlugins creates webViewController before onPlayStarted passes it to
        // the clients.
        initPlugins();
        onPlayStarted();
        registerAuthorizeConfig();

        WebSettings settings = this.webView.getSettings();
        // JavaScript stays off unless KEY_ENABLE_JS was true, and file URLs get no file or
        // cross-origin access.
        settings.setJavaScriptEnabled(this.enableJs);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Each call appends one token after a space, so this order fixes the token order: caller
        // suffix, SDK token, then the AppConfig value.
        if (userAgentSuffix != null)
        {
            onWordSelected(userAgentSuffix);
        }
        onWordSelected("QQJSSDK/1.3 Android");
        onWordSelected(AppConfig.getInstance().getQua().getValue());

        this.webView.clearHistory();
        webView.setBackgroundColor(getResources().getColor(AppResources.color.background_material_dark));
        // A fresh load happens only when no saved back/forward state is restored. Otherwise the
        // restored history and page are kept.
        if (webView.restoreState(savedInstanceState) == null)
        {
            openUrl(tryPost, this.url);
        }

        // The toolbar is only made visible here, so when showToolbar is false the layout's own
        // visibility stands.
        if (showToolbar)
        {
            toolbar.setVisibility(View.VISIBLE);
        }

        return rootView2;
    }

    public void openUrl(boolean tryPost, String url)
    {
        if (tryPost)
        {
            Pair<String, String> pair = splitUrl(url);
            if (pair != null)
            {
                try
                {
                    webView.postUrl(pair.first, pair.second.getBytes("UTF-8"));
                }
                catch (Throwable e)
                {
                    webView.loadUrl(url);
                }
            }
            else
            {
                webView.loadUrl(url);
            }
        }
        else
        {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the back/forward list that restoreState reads in onCreateView.
        webView.saveState(outState);
    }

    protected void initPlugins()
    {
        webViewController = new WebViewController(new WebViewHost(webView, getActivity()));
    }

    protected void onPlayStarted()
    {
        webView.setWebViewClient(new PageClient(this.webViewController));
        webView.setWebChromeClient(new ChromeClient(this.webViewController));
        webView.setDownloadListener(new DownloadHandler());
    }

    protected void registerAuthorizeConfig()
    {
        WebPluginRegistry.register(DefaultWebPlugin.class);
    }

    /**
     * Appends the token to the current user agent with a space. Calls accumulate and duplicates
     * are not checked.
     */
    public void onWordSelected(String token)
    {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + token);
    }

    public class DefaultWebPlugin extends WebPluginRegistry
    {
    }

    @SuppressLint("NewApi")
    public void onResume()
    {
        super.onResume();
        this.webView.onResume();
    }

    @SuppressLint("NewApi")
    public void onPause()
    {
        super.onPause();
        this.webView.onPause();
    }

    public void onDestroy()
    {
        super.onDestroy();

        // The null checks are needed because both fields are set only in onCreateView.
        if (this.webViewController != null)
        {
            this.webViewController.destroy();
        }

        if (this.webView != null)
        {
            // History and child views are cleared before destroy, and no web view call may follow
            // destroy.
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key-up events fall through to the base handler.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed in both branches, so the base handler never sees it.
                if (this.webView.canGoBack())
                {
                    this.webView.goBack();
                }
                else
                {
                    finishHost();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Menu items share one dispatcher with the toolbar buttons.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return checkRequestCode(item.getItemId());
    }

    private void isContentRoot()
    {
        setNavigateUp(true);
        rootView2.findViewById(AppResources.id.navigate_back).setOnClickListener(this);
        rootView2.findViewById(AppResources.id.navigate_forward).setOnClickListener(this);
        rootView2.findViewById(AppResources.id.refresh).setOnClickListener(this);
    }

    public void onClick(View v)
    {
        checkRequestCode(v.getId());
    }

    /**
     * Maps a view or menu id to a navigation action. Unknown ids return false so the caller's
     * default handling runs.
     */
    private boolean checkRequestCode(int id)
    {
        boolean handled = false;
        if (id == AppResources.id.refresh)
        {
            webView.reload();
            handled = true;
        }
        else if (id == AppResources.id.navigate_forward)
        {
            webView.goForward();
            handled = true;
        }
        else if (id == AppResources.id.navigate_back)
        {
            webView.goBack();
            handled = true;
        }
        else if (id == android.R.id.home)
        {
            handled = popOrFinish();
        }
        return handled;
    }

    /**
     * Goes back only when KEY_HOMEASUP_NAV_WEBVIEW was set and there is history. Otherwise it
     * returns false and finishes nothing itself, leaving up navigation to default handling.
     */
    private boolean popOrFinish()
    {
        if (homeAsUpNavigatesBack && webView.canGoBack())
        {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    protected Pair<String, String> splitUrl(String url)
    {
        if (url != null && url.indexOf("?") > 0)
        {
            String[] itmes = url.split("\\?");
            if (itmes != null && itmes.length > 1 && itmes[0] != null && itmes[1] != null)
            {
                return new Pair<String, String>(itmes[0], itmes[1]);
            }
        }
        return null;
    }

    /**
     * Updates the title from the page, and cancels JavaScript dialogs while the fragment is not
     * active.
     */
    public class ChromeClient extends BaseChromeClient
    {
        public ChromeClient(WebViewController controller)
        {
            super(controller);
        }

        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
            AppWebViewFragment.this.setTitle(title);
        }

        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            if (cancelIfDetached(result))
            {
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
        {
            if (cancelIfDetached(result))
            {
                return true;
            }
            return super.onJsConfirm(view, url, message, result);
        }

        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result)
        {
            if (cancelIfDetached(result))
            {
                return true;
            }
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result)
        {
            if (cancelIfDetached(result))
            {
                return true;
            }
            return super.onJsBeforeUnload(view, url, message, result);
        }

        /**
         * Cancelling unblocks the waiting script, and returning true tells the engine the dialog
         * was handled, so none is shown.
         */
        private boolean cancelIfDetached(JsResult result)
        {
            if (!AppWebViewFragment.this.isActive())
            {
                result.cancel();
                return true;
            }
            return false;
        }
    }

    public class PageClient extends BaseWebViewClient
    {
        public PageClient(WebViewController viewController)
        {
            super(viewController);
        }

        /**
         * Steps run in order: base handling, then non-web URLs to the system, then parameter and
         * proxy rewriting, then a hit test that decides whether to load here.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (super.shouldOverrideUrlLoading(view, url))
            {
                return true;
            }

            // 非网页Url交给系统处理，不在webview中加载
            if (!UrlUtils.isUrl(url))
            {
                try
                {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    view.getContext().getApplicationContext().startActivity(i);
                }
                catch (Exception e)
                {
                    Logger3.warn("AppWebViewFragment", "can not handle this url: " + url);
                }
                // Returns true even when no app could open it, so the web view never tries to load
                // it.
                return true;
            }

            boolean urlModified = false;
            // The contains check stops the parameter being appended again on each redirect of an
            // already tagged URL.
            if (AppWebViewFragment.this.extraParamWorksForRedirect && !TextUtils
                    .isEmpty(AppWebViewFragment.this.extraGetParam) && !TextUtils.isEmpty(
                            url) && !url.contains(AppWebViewFragment.this.extraGetParam))
            {
                if (url.contains("?"))
                {
                    url += "&";
                }
                else
                {
                    url += "?";
                }
                url += AppWebViewFragment.this.extraGetParam;
                urlModified = true;
            }

            // Skipped when the proxy address already appears, so a rewritten URL is not rewritten
            // twice.
            if (!TextUtils.isEmpty(AppWebViewFragment.this.reverseProxyIp) && !url.contains(
                    AppWebViewFragment.this.reverseProxyIp))
            {
                url = applyProxyIp(url, AppWebViewFragment.this.reverseProxyIp);
                urlModified = true;
            }

            // The type comes from the last hit-tested element. Anchor taps load the possibly
            // rewritten URL here. An unknown type reloads only when the URL changed, and otherwise
            // lets the web view continue with the original.
            WebView.HitTestResult result = AppWebViewFragment.this.webView.getHitTestResult();
            if (result == null)
            {
                return false;
            }
            int type = result.getType();
            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE)
            {
                view.loadUrl(url);
                return true;
            }
            if (type == WebView.HitTestResult.UNKNOWN_TYPE)
            {
                if (urlModified)
                {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
        {
            // Shows the engine's error description to the user, then logs the code and failing
            // URL.
            ToastUtils.showToast(webView.getContext(), description);
            Logger3.info("AppWebViewFragment",
                    "errorCode=" + errorCode + ", description=" + description + ", failingUrl=" + failingUrl);
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            if (view != null)
            {
                // Reads the title again once loading ends, in case onReceivedTitle was not called
                // for this page.
                AppWebViewFragment.this.setTitle(view.getTitle());
            }

            super.onPageFinished(view, url);
        }
    }

    /**
     * Hands downloads to an outside viewer through ACTION_VIEW. File URLs are only logged.
     */
    public class DownloadHandler implements DownloadListener
    {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength)
        {
            if (!UrlUtils.isFileUrl(url))
            {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    // Uses the fragment's startActivity, which throws IllegalStateException when
                    // the fragment is not attached. That case is logged along with a missing
                    // handler.
                    startActivity(intent);
                }
                catch (ActivityNotFoundException | IllegalStateException e)
                {
                    Logger3.warn("AppWebViewFragment", "can not handle this download url: " + url);
                }
            }
            else
            {
                Logger3.error("AppWebViewFragment", "onDownloadStart: with file url " + url);
            }
        }
    }

    private static String applyProxyIp(String url, String proxyIp)
    {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(url))
        {
            final String httpPrefix = "http://";
            final String httpsPrefix = "https://";
            int httpIndex = url.startsWith(httpPrefix) ? 0 : -1;
            if (httpIndex >= 0 && (httpIndex + httpPrefix.length()) < url.length())
            {
                sb.append(httpPrefix);
                sb.append(proxyIp);
                sb.append("/");
                sb.append(url.substring(httpIndex + httpPrefix.length()));
            }
            else
            {
                int httpsIndex = url.startsWith(httpsPrefix) ? 0 : -1;
                if (httpsIndex >= 0)
                {
                    sb.append(httpsPrefix);
                    sb.append(proxyIp);
                    sb.append("/");
                    sb.append(url.substring(httpsIndex + httpsPrefix.length()));
                }
                else
                {
                    sb.append(url);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Null-guarded, so it is a no-op before onCreateView has set webView.
     */
    protected void reloadPage()
    {
        if (webView != null)
        {
            webView.reload();
        }
    }
}
