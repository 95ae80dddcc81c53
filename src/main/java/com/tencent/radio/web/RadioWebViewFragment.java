/*
 * Hosts a web page in a fragment and fits the title bar, status bar, cookies and native features
 * around it. onCreate reads the launch arguments, writes or expires login cookies for the page's
 * domain and joins the event bus. onCreateView then styles the bars from URL flags and arguments.
 * onPlayStarted installs page, chrome and download clients whose callbacks come back here to
 * toggle the loading spinner, apply per-URL styling and query-string switches, launch external
 * apps and send reports when fromGdtSplash is set. Receivers registered on resume or creation are
 * paired with unregistration on pause or view destruction.
 */
package com.tencent.radio.web;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAccessTokenRsp;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;

import com.qq.e.tg.WebReporter;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.web.AppWebViewFragment;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.web.plugin.GdtAppDownloadPlugin;
import com.tencent.radio.web.plugin.RadioWebViewPlugin;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import zalrenix.AiSeeH5Manager;
import zalrenix.AppContext;
import zalrenix.AuthorizeRegistry;
import zalrenix.BaseActionSheet;
import zalrenix.BasePlugin;
import zalrenix.BannerTips;
import zalrenix.Base64Codec;
import zalrenix.BizReportManager;
import zalrenix.ActionBarController;
import zalrenix.EncryptTokenService;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.Logger4;
import zalrenix.MainThreadUtils;
import zalrenix.MidasGamesApi;
import zalrenix.MidasRequestParams;
import zalrenix.PayService;
import zalrenix.PhotoUtils;
import zalrenix.PluginInfo;
import zalrenix.QqMemberUtil;
import zalrenix.QzoneAudioPlugin;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.ReportFieldUtil;
import zalrenix.SchemaRouter;
import zalrenix.ShareDialog;
import zalrenix.ShareImageUtils;
import zalrenix.ShareReportUtil;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeManager;
import zalrenix.ThemeUtils;
import zalrenix.ThirdPartyUrlHelper;
import zalrenix.UrlUtils;
import zalrenix.WebViewUtils;
import zalrenix.PermissionAwarePlugin;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * Acts as the share callback of its own RadioWebViewPlugin, set in initPlugins, so share requests
 * from the page land in onShareResult.
 */
public class RadioWebViewFragment extends AppWebViewFragment
		implements RadioWebViewPlugin.ShareCallback
{
	private static final String TAG = "RadioWebViewFragment";
	/**
	 * From key_caidan_anim_h5: the page starts invisible with an empty title and fades in once, on
	 * the first page finish; the loading spinner is never started or stopped in this mode.
	 */
	private boolean animH5 = false;
	/**
	 * From KEY_NEED_LOGIN_STATUS: true writes login cookies, listens for token updates and delays
	 * openUrl by 250 ms; false expires the login cookie names instead.
	 */
	private boolean needLoginStatus = false;
	private boolean showLoading = true;
	/**
	 * Cleared by the first page start, which starts the spinner; only later starts restyle the
	 * bars for the new URL.
	 */
	private boolean firstPage = true;
	private View rootView63;
	private View container;
	/**
	 * The container's top padding as first seen in onCreateView, used as the base each time
	 * applyTitleStyle recomputes the top inset.
	 */
	private int paddingTop;
	/**
	 * Title colour per URL: the first visit records the bar's current colour, and later visits to
	 * the same URL reapply the stored one.
	 */
	private Map<String, Integer> barColors = new HashMap<>();
	/**
	 * Lets the fade-in run at most once per fragment.
	 */
	private boolean pendingAnim = true;
	/**
	 * Pending file-chooser answer for the page; each path that answers it sets it back to null so
	 * it is answered at most once.
	 */
	ValueCallback<Uri[]> fileCallback = null;
	private ActionBarController titleBar;
	private FrameLoading loadingView;
	/**
	 * Exists only when fromGdtSplash is set and webReportUrl is non-empty, so every report call
	 * checks it first.
	 */
	private WebReporter reporter;
	private String clickUrl;
	private boolean fromGdtSplash = false;
	private String from;
	private boolean autoDismiss = false;
	private BizOutShare shareInfo;
	/**
	 * Comma-separated image data from the page; when non-empty, sharing decodes its second part
	 * into a preview picture.
	 */
	private String bitmapArray;
	private BroadcastReceiver tokenReceiver;
	private Drawable shareIcon;
	/**
	 * Set by a finishH5=true query parameter and never cleared; once set, home selection and back
	 * key-down return false.
	 */
	private boolean finishH5;
	/**
	 * Taken from redirect_url of a nextradio h5_lg link; a token-update broadcast carrying the
	 * same value loads it instead of reloading the page.
	 */
	private String redirectUrl;
	/**
	 * Account type saved by addLoginCookies, cleared by clearLoginCookies, and passed along when a
	 * fresh access token is exchanged.
	 */
	private String loginType;
	private String openId;
	@Nullable
	private ShareDialog shareDialog;
	@Nullable
	private RadioWebViewPlugin.ShareCallback.ShareResultCallback shareCallback;
	/**
	 * Tracks sharebtn=1 in the latest page URL; the share menu needs both this flag and share
	 * data.
	 */
	private boolean showShareButton;

	/**
	 * Forwards a named event from the event bus to the page through RadioWebViewPlugin. Empty data
	 * or source strings become null JSON; malformed JSON throws inside the same try, so the event
	 * is logged and dropped before dispatch.
	 */
	@Subscribe(a = EventMode.MAIN)
	public void handleWebViewDispatchEvent(@NonNull RadioEventModels.BundleOrName.BundleData bundleData)
	{
		Bundle bundle = bundleData.bundle;
		if (bundle == null)
		{
			Logger3.error(TAG, "dispatch event bundle is null");
			return;
		}
		BasePlugin plugin = webViewController.getPlugin(RadioWebViewPlugin.class);
		if (!(plugin instanceof RadioWebViewPlugin))
		{
			return;
		}
		String event = bundle.getString("key_event_name");
		String dataJson = bundle.getString("key_event_data");
		String sourceJson = bundle.getString("source");
		JSONObject data = null;
		JSONObject source = null;
		try
		{
			data = !TextUtils.isEmpty(dataJson) ? new JSONObject(dataJson) : null;
			source = !TextUtils.isEmpty(sourceJson) ? new JSONObject(sourceJson) : null;
			plugin.dispatchEvent(event, data, source);
		}
		catch (Exception e)
		{
			Logger3.error(TAG, "handleWebViewDispatchEvent,ex=" + e.getMessage());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Expires every login cookie name on the fixed subdomain first, so a page there starts
		// without old values; the names come from getCookieNames.
		syncCookiesWithDomain("https://space.im.example", getCookieNames(), "space.im.example");
		Bundle bundle = getArguments();
		boolean hasToken = false;
		if (bundle != null)
		{
			// url is normalized here, and all later cookie, styling and flag parsing uses this
			// normalized value.
			url = UrlUtils.normalize(bundle.getString("KEY_URL"));
			needLoginStatus = bundle.getBoolean("KEY_NEED_LOGIN_STATUS", false);
			if (QqMemberUtil.isQqMemberUrl(url))
			{
				// 会员页隐藏标题栏
				bundle.putBoolean("key_action_bar_hide", true);
			}
			hasToken = bundle.getBoolean("key_has_cookies", false);
			animH5 = bundle.getBoolean("key_caidan_anim_h5", false);
			showLoading = bundle.getBoolean("showLoading", showLoading);
			from = bundle.getString("key_from", null);
			autoDismiss = bundle.getBoolean("key_is_auto_dismiss", false);
			fromGdtSplash = bundle.getBoolean("isFromGdtSplashAd", false);
			if (fromGdtSplash)
			{
				// clickUrl keeps the raw argument, not the normalized url, and is the URL sent
				// with the pause, back, error and destroy reports.
				clickUrl = bundle.getString("KEY_URL");
				// A missing click time falls back to now.
				long clickStartTime = bundle.getLong("clickStartTime", System.currentTimeMillis());
				String reportUrl = bundle.getString("webReportUrl");
				if (!TextUtils.isEmpty(reportUrl))
				{
					reporter = new WebReporter(getContext(), "YOUR_GDT_APP_ID", reportUrl, clickStartTime);
				}
			}
		}
		// An empty URL skips login cookies, token listening and extra cookies alike.
		if (!TextUtils.isEmpty(url))
		{
			if (needLoginStatus)
			{
				addLoginCookies(url);
			}
			else
			{
				clearLoginCookies(url);
			}
			if (needLoginStatus)
			{
				// Registers the token-update receiver; deliverResult removes it in onDestroyView.
				getResultFragment();
			}
			if (hasToken)
			{
				// Caller-supplied cookies get the same one-day parent-domain attributes as login
				// cookies.
				ArrayList<String> cookies = bundle.getStringArrayList("extra_cookies");
				if (!RadioUtil.isCollectionEmpty(cookies))
				{
					syncCookies(url, cookies);
				}
			}
		}
		if (animH5)
		{
			setTitle((CharSequence)"");
		}
		else
		{
			setTitle((CharSequence)RadioUtil.getString3(R.string.app_name));
		}
		// The share menu stays off until the page supplies share data and sharebtn=1 is seen; see
		// restoreNavigateState and onShareResult.
		setHasOptionsMenu(false);
		// Paired with unregister in onDestroy; both subscriber methods here run on the main
		// thread.
		EventBus.getInstance().register(this);
	}

	/**
	 * Prepares the fade-in: empty title, invisible root view and a transparent page background
	 * until onPageFinish animates alpha back to 1.
	 */
	private void updateNavigateUp()
	{
		setTitle((CharSequence)"");
		rootView63.setAlpha(0f);
		webView.setBackgroundColor(RadioUtil.getColor2(R.color.transparent));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView63 = super.onCreateView(inflater, container, savedInstanceState);
		rootView63.setFitsSystemWindows(false);
		// container and paddingTop must be set before applyTitleStyle, which reads both to pad the
		// container.
		this.container = container;
		paddingTop = container.getPaddingTop();
		applyTitleStyle(url);
		updateTitle();
		if (animH5)
		{
			updateNavigateUp();
		}
		// With auto-dismiss and a source accepted by SchemaRouter.isFromLiebian, the activity is
		// finished after a delay; the weak reference lets the activity be collected while the
		// delay runs.
		if (SchemaRouter.isFromLiebian(from, url) && autoDismiss)
		{
			WeakReference<Activity> activity = new WeakReference<>(getActivity());
			SchemaRouter.finishActivityDelayed(activity);
		}
		return rootView63;
	}

	/**
	 * Sets the page background. A transparent page, asked for by argument or by the URL's alpha
	 * parameter, gets black at the parsed alpha when it is 0 or more and full transparency when it
	 * is negative; otherwise it gets the theme's skinB18 colour. Example: a parsed pair (true,
	 * 128) gives black with alpha 128.
	 */
	private void updateTitle()
	{
		Bundle bundle = getArguments();
		if (bundle == null)
		{
			webView.setBackgroundColor(ThemeUtils.getColor(getActivity(), R.attr.skinB18));
			return;
		}
		Pair<Boolean, Integer> pair = WebViewUtils.parseAlphaParam(this.url);
		boolean transparent = bundle.getBoolean("key_is_transparent_webView", false) || pair.getFirst();
		if (transparent)
		{
			int alpha = pair.getSecond();
			if (alpha >= 0)
			{
				webView.setBackgroundColor(RadioUtil.withAlpha(Color.BLACK, alpha));
			}
			else
			{
				webView.setBackgroundColor(RadioUtil.getColor2(R.color.transparent));
			}
		}
		else
		{
			webView.setBackgroundColor(ThemeUtils.getColor(getActivity(), R.attr.skinB18));
		}
	}

	/**
	 * Restyles the bars for a URL and pads the container top so content starts below the bars that
	 * stay opaque. Starting from paddingTop, a visible opaque action bar adds the title bar height
	 * and an opaque status bar adds the status bar height; hidden or translucent bars add nothing.
	 * Example: paddingTop 0 with no flags or arguments gives title bar plus status bar height,
	 * while URL flag bit 2 gives 0.
	 */
	private void applyTitleStyle(@NonNull String url)
	{
		ActionBar actionBar = getTitleBar().getActionBar();
		// A repeat visit restores what setTitleColor last stored for this URL.
		if (barColors.size() == 0 || !barColors.containsKey(url))
		{
			int color = getTitleBar().getTitleColor();
			barColors.put(url, color);
		}
		else
		{
			int foregroundColor = barColors.get(url);
			setTitleColor(url, foregroundColor);
		}
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			boolean hideTitleBar = bundle.getBoolean("key_action_bar_hide", false);
			boolean translucentStatus = bundle.getBoolean("key_status_bar_translucent", false);
			boolean translucentBar = isTransparentBar(url) || bundle.getBoolean("key_action_bar_translucent", false);
			boolean darkIcon = isDarkStatusBar(url);
			// URL flag bit 2 forces both a translucent status bar and a translucent action bar,
			// whatever the arguments say.
			if (isStatusBarTranslucent(url))
			{
				translucentStatus = true;
				translucentBar = true;
			}
			int titleHeight = paddingTop;
			if (actionBar != null)
			{
				if (hideTitleBar)
				{
					actionBar.hide();
				}
				else if (translucentBar)
				{
					getTitleBar().setTransparentBackground(true);
				}
				else
				{
					titleHeight = titleHeight + StatusBarUtils.getTitleBarHeight();
					actionBar.setBackgroundDrawable(RadioUtil.getSkinBackgroundDrawable(getContext()));
				}
			}
			if (translucentStatus)
			{
				StatusBarUtils.makeStatusBarTransparent(getActivity());
				StatusBarUtils.setLightStatusBarIcons(getActivity(), true);
			}
			else
			{
				StatusBarUtils.setStatusBarStyle(getActivity(), ThemeUtils.getColor(getActivity(), R.attr.skinB18), darkIcon);
				titleHeight = titleHeight + StatusBarUtils.getStatusBarHeight();
			}
			checkRequestCode(titleHeight);
		}
	}

	/**
	 * Only the top padding changes; the other three sides keep their current values.
	 */
	private void checkRequestCode(int top)
	{
		container.setPadding(container.getPaddingLeft(), top, container.getPaddingRight(), container.getPaddingBottom());
	}

	/**
	 * Fades the action bar background by alpha in [0,1], scaled to 0..255 and clamped at 0; e.g.
	 * 0.5 gives 127. At exactly 0 the status bar goes transparent; otherwise it takes the
	 * drawable's colour only for a ColorDrawable, and any other drawable leaves the status bar as
	 * it was.
	 */
	public void setTitleAlpha(float alpha)
	{
		FragmentActivity activity = getActivity();
		if (activity != null)
		{
			final int titleAlpha = Math.max((int)(255 * alpha), 0);
			Drawable background = ThemeUtils.getDrawable(activity, R.attr.skinB18);
			if (background != null)
			{
				background.setAlpha(titleAlpha);
			}
			getTitleBar().setActionBarBackground(background);
			boolean darkIcon = isDarkStatusBar(url);
			if (alpha == 0.0f)
			{
				StatusBarUtils.setStatusBarStyle(activity, RadioUtil.getColor2(R.color.transparent), darkIcon);
			}
			else if (background instanceof ColorDrawable)
			{
				int color = ((ColorDrawable)background).getColor();
				StatusBarUtils.setStatusBarStyle(activity, color, darkIcon);
			}
		}
	}

	/**
	 * Tints the navigation icon and the title with one colour and stores it per URL so
	 * applyTitleStyle can reapply it when that URL loads again.
	 */
	public void setTitleColor(@NonNull String url, int color)
	{
		ActionBarController controller = getTitleBar();
		ImageButton nav = controller.getNavButton();
		if (nav != null && nav.getDrawable() != null)
		{
			nav.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
		controller.setTitleColor(color);
		barColors.put(url, color);
	}

	/**
	 * Dark icons are the default on a light app theme. Bit 4 is tested before bit 8, so flags 12
	 * give dark icons.
	 */
	private static boolean isDarkStatusBar(@NonNull String url)
	{
		boolean darkIcon = !ThemeManager.getInstance().isDarkTheme();
		int flags = WebViewUtils.parseCwvVersion(url);
		// flag 4 forces dark icons, flag 8 forces light icons
		if ((flags & 4) != 0)
		{
			darkIcon = true;

		}
		else if ((flags & 8) != 0)
		{
			darkIcon = false;
		}
		return darkIcon;
	}

	/**
	 * Bit 1 of the parsed URL flags; e.g. flags 3 set both this and the translucent-status bit.
	 */
	private static boolean isTransparentBar(@NonNull String url)
	{
		int flags = WebViewUtils.parseCwvVersion(url);
		return (flags & 1) != 0;
	}

	private static boolean isStatusBarTranslucent(@NonNull String url)
	{
		int flags = WebViewUtils.parseCwvVersion(url);
		return (flags & 2) != 0;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Runs here because addLoadingView needs getView, which exists only after onCreateView.
		addLoadingView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The second argument means hidden, so false tells the page it is shown; onPause sends
		// true.
		registerBannerReceiver();
		WebViewUtils.dispatchVisibilityChange(webView, false);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		unregisterBannerReceiver();
		if (reporter != null && fromGdtSplash)
		{
			// Pausing a splash page sends report code 11 for the click URL.
			reporter.report(clickUrl, 11);
		}
		WebViewUtils.dispatchVisibilityChange(webView, true);
	}

	/**
	 * Checks third-party URLs first. With needLoginStatus the load is posted to the main thread
	 * 250 ms later, the same delay used after token updates; otherwise it loads at once.
	 */
	@Override
	@SuppressFBWarnings
	public void openUrl(boolean subTitle, String url)
	{
		ThirdPartyUrlHelper.INSTANCE.checkThirdPartyUrl(getActivity(), url);
		if (needLoginStatus)
		{
			MainThreadUtils.postDelayedToMain(() -> RadioWebViewFragment.super.openUrl(subTitle, url), 250);
		}
		else
		{
			super.openUrl(subTitle, url);
		}

	}

	/**
	 * Routes Logger4 output into Logger3 before base plugin setup, then registers three plugins
	 * and makes this fragment the share callback of RadioWebViewPlugin; if that plugin isn't
	 * found, page shares never reach onShareResult.
	 */
	@Override
	public void initPlugins()
	{
		Logger4.setSink(new LogBridge());
		super.initPlugins();
		PluginInfo radioPlugin = new PluginInfo(RadioWebViewPlugin.class, "RadioWebViewPlugin", "1.0");
		PluginInfo audioPlugin = new PluginInfo(QzoneAudioPlugin.class, "QzoneAudio", "mqq.qzone.* API", "1.0");
		webViewController.registerPlugins(new PluginInfo[]{radioPlugin, audioPlugin, GdtAppDownloadPlugin.pluginInfo});
		BasePlugin plugin = webViewController.getPlugin(RadioWebViewPlugin.class);
		if (plugin instanceof RadioWebViewPlugin)
		{
			((RadioWebViewPlugin)plugin).setShareCallback(this);
		}
	}

	/**
	 * Passes each Logger4 level to the same Logger3 level with tag and message unchanged.
	 */
	static class LogBridge implements Logger4.Sink
	{
		private LogBridge()
		{
		}

		@Override
		public void debug(String tag, String message)
		{
			Logger3.debug(tag, message);
		}

		@Override
		public void info(String tag, String message)
		{
			Logger3.info(tag, message);
		}

		@Override
		public void warn(String tag, String message)
		{
			Logger3.warn(tag, message);
		}

		@Override
		public void error(String tag, String message)
		{
			Logger3.error(tag, message);
		}
	}

	/**
	 * Replaces the download listener and the web and chrome clients with subclasses that keep the
	 * base behaviour and add this fragment's hooks. Each override runs super first, except
	 * shouldOverrideUrlLoading, where shouldOverrideUrl runs first and the base client is asked
	 * only if it declines.
	 */
	@Override
	public void onPlayStarted()
	{
		webView.setDownloadListener(new DownloadHandler()
		{
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
			{
				Logger3.info(TAG, "onDownloadStart: url=" + url);
				// A download link can be an h5_lg login link, so its redirect_url is captured
				// before the base handler runs.
				extractRedirectUrl(url);
				super.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
			}
		});
		webView.setWebViewClient(new PageClient(webViewController)
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				return RadioWebViewFragment.this.shouldOverrideUrl(view, url) || super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
				RadioWebViewFragment.this.onPageStart(url);
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				RadioWebViewFragment.this.onPageFinish(view, url);
			}

			@Override
			public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
					WebResourceError webResourceError)
			{
				// Resource and HTTP errors both end in updateSubTitle, which sends report code 3.
				super.onReceivedError(webView, webResourceRequest, webResourceError);
				RadioWebViewFragment.this.updateSubTitle();
			}

			@Override
			public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest,
					WebResourceResponse webResourceResponse)
			{
				super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
				RadioWebViewFragment.this.updateSubTitle();
			}

		});

		webView.setWebChromeClient(new ChromeClient(webViewController)
		{
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
					WebChromeClient.FileChooserParams fileChooserParams)
			{
				// Only image types open the picker, whose result comes back in onActivityResult;
				// other types get null at once so the page's request completes. True claims the
				// request in both cases; null params return false.
				super.onShowFileChooser(webView, valueCallback, fileChooserParams);
				fileCallback = valueCallback;
				if (fileChooserParams == null)
				{
					Logger3.error(TAG, "fileChooserParams is null");
					return false;
				}
				String[] types = fileChooserParams.getAcceptTypes();
				if (Arrays.asList(types).contains("image/*"))
				{
					PhotoUtils.INSTANCE.pickImage(RadioWebViewFragment.this);
				}
				else
				{
					valueCallback.onReceiveValue(null);
					fileCallback = null;
				}
				return true;
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result)
			{
				// MidasGamesApi sees each alert first; if it consumes the alert, the result is
				// cancelled and no dialog is shown.
				if (MidasGamesApi.getInstance().hookH5Pay(getActivity(), view, url, message, result))
				{
					result.cancel();
					return true;
				}
				return super.onJsAlert(view, url, message, result);
			}
		});
	}

	/**
	 * Returns true when the URL is handled natively: a submit callback known to AiSeeH5Manager, a
	 * third-party app link with a matching activity, or a nextradio link opened through the file
	 * manager. Other URLs return false so the web client loads them. Parse failures are logged and
	 * count as not handled.
	 */
	private boolean shouldOverrideUrl(WebView view, String url)
	{
		Logger3.info(TAG, "shouldOverrideUrlLoading: url=" + url + " ,hashcode=" + this.hashCode());
		if (AiSeeH5Manager.getInstance().handleAiSeeSubmitCallback(url)
				|| tryOpenThirdPartyApp(url))
		{
			return true;
		}
		else
		{
			// nextradio links also pass through here first, which is how an h5_lg link records its
			// redirect before being opened.
			extractRedirectUrl(url);
		}
		try
		{
			Uri uri = Uri.parse(url);
			if ("nextradio".equalsIgnoreCase(uri.getScheme()))
			{
				RadioContext.getInstance().getFileManager().openUri(view.getContext(), uri);
				return true;
			}
		}
		catch (Exception e)
		{
			Logger3.error(TAG, "can not handle this url", e);
		}
		return false;
	}

	/**
	 * The first start only starts the spinner, since onCreateView already styled the bars for the
	 * initial URL; each later start restyles for the new URL and stops the spinner. Query switches
	 * are applied on every start, and splash pages send report code 1.
	 */
	final void onPageStart(String url)
	{
		Logger3.info(TAG, "onPageStarted: url=" + url);
		if (!firstPage && !TextUtils.isEmpty(url))
		{
			applyTitleStyle(url);
		}
		handleUrlExtras(url);
		if (reporter != null && fromGdtSplash)
		{
			reporter.report(url, 1);
		}
		if (firstPage)
		{
			firstPage = false;
			isContentRoot();
		}
		else
		{
			popOrFinish();
		}
	}

	/**
	 * Sets up MidasGamesApi's H5 hooks on the loaded page, sends report code 2 for splash pages,
	 * runs the one-time fade-in, then stops the spinner.
	 */
	private void onPageFinish(WebView view, String url)
	{
		Logger3.info(TAG, "onPageFinished:url=" + url);
		MidasGamesApi.getInstance().initH5Pay(getActivity(), view);
		if (reporter != null && fromGdtSplash)
		{
			reporter.report(url, 2);
		}
		if (pendingAnim && animH5)
		{
			// Over 1000 ms the value runs from 0 to 1: the root view's alpha follows it and the
			// bar gets white at the matching 0..255 alpha, e.g. argb(127,255,255,255) at 0.5, with
			// an empty title, the share icon and the nav drawable.
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
			valueAnimator.setDuration(1000);
			// The button is captured once; the listener rereads its drawable on every frame.
			ImageButton imageButton = getTitleBar().getNavButton();
			valueAnimator.addUpdateListener(animation ->
			{
				float f = (float)animation.getAnimatedValue();
				rootView63.setAlpha(f);
				int alpha = Math.max((int)(f * 255), 0);
				int bg = Color.argb(alpha, 255, 255, 255);
				Drawable navigateDrawable;
				if (imageButton != null)
				{
					navigateDrawable = imageButton.getDrawable();
				}
				else
				{
					navigateDrawable = null;
				}
				ActionBarController controller = getTitleBar();
				controller.applyBarStyleWithColor(alpha, bg, "", shareIcon, navigateDrawable);
			});
			valueAnimator.start();
			pendingAnim = false;
		}
		popOrFinish();
	}

	/**
	 * Reports code 3 against the original click URL, not the URL of the resource that failed.
	 */
	final void updateSubTitle()
	{
		//onReceiveError后的处理
		if (reporter != null && fromGdtSplash)
		{
			reporter.report(clickUrl, 3);
		}
	}

	/**
	 * Hands the three listed app schemes to the system only when some activity resolves the
	 * intent; with no handler or no attached activity it returns false and the link goes on to
	 * normal handling.
	 */
	private boolean tryOpenThirdPartyApp(@Nullable String url)
	{
		if (!TextUtils.isEmpty(url) && (url.startsWith("mqqapi://")
				|| url.startsWith("weixin://")
				|| url.startsWith("sms://")))
		{
			if (getActivity() != null)
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (intent.resolveActivity(RadioContext.getInstance().getApplication().getPackageManager()) != null)
				{
					startActivity(intent);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Logger3.info(TAG, "onActivityResult ,requestCode =" + requestCode + " ,resultCode =" + resultCode);
		// Only request code 4 with RESULT_OK returns a file. An empty path returns null to
		// the chooser.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK)
		{
			if (data != null)
			{
				Uri uri = data.getData();
				if (uri != null)
				{
					// The path only checks that the URI maps to a file; the page receives the
					// original URI, not the path.
					String path = PhotoUtils.INSTANCE.getPathFromUri(getActivity(), uri);
					if (TextUtils.isEmpty(path))
					{
						if (fileCallback != null)
						{
							fileCallback.onReceiveValue(null);
							fileCallback = null;
						}
						return;
					}
					if (fileCallback != null)
					{
						Uri[] uris = {uri};
						fileCallback.onReceiveValue(uris);
						fileCallback = null;
					}
				}
			}
			return;
		}

		// Any other request code or result, including a cancel on code 4, answers a pending
		// chooser with null so the page's request completes.
		if (fileCallback != null)
		{
			fileCallback.onReceiveValue(null);
			fileCallback = null;
		}
	}

	@Override
	public void registerAuthorizeConfig()
	{
		AuthorizeRegistry.register(RadioQqJsAuthorizeConfig.class);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		// animH5 pages always get an empty title, whatever is passed, so the fade-in starts from a
		// bare bar.
		if (!animH5)
		{
			getTitleBar().setTitle2(title);
		}
		else
		{
			getTitleBar().setTitle2("");
		}

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// Adds the single share item under Menu.FIRST, always shown as an action. The icon is kept
		// in shareIcon for the fade-in styling, and each menu creation calls reportShareWithType
		// with true, while a click calls it with false.
		MenuItem item = menu.add(Menu.NONE, Menu.FIRST, 0, "share");
		shareIcon = ThemeUtils.getDrawable(getActivity(), R.attr.skin_ic_share_white31);
		item.setIcon(shareIcon);
		item.setTitle(RadioUtil.getString3(R.string.share));
		MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		ShareReportUtil.reportShareWithType(true, "35", "10117");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case Menu.FIRST:
				// Menu.FIRST starts the share flow in updateIcon.
				updateIcon();
				return true;
			case android.R.id.home:
				// With finishH5, or when the base class declines, home returns false, so the
				// selection is reported as not consumed.
				if (finishH5 || !super.onOptionsItemSelected(item))
				{
					return false;
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Runs the share flow. Without share data it warns, logs and sends State.zero to the page.
	 * Plain data opens the share dialog directly; image data is decoded and saved as a preview on
	 * the executor, then the dialog opens with that picture on the main thread. Every failure
	 * sends State.zero.
	 */
	private void updateIcon()
	{
		final BizOutShare share = this.shareInfo;
		if (share != null)
		{
			final Bundle bundle = new Bundle();
			// The record and channel 21 are set before either branch; the image branch later
			// replaces the record.
			share.report = buildReportRecord();
			share.shareChannel = 21;
			final String bitmapArrayValue = bitmapArray;
			if (!TextUtils.isEmpty(bitmapArrayValue))
			{
				RadioContext.getInstance().getExecutor().submit(() ->
				{
					// Needs at least two comma-separated parts, and only the second is
					// Base64-decoded; e.g. "a,b,c" decodes "b".
					String[] imageArray = bitmapArrayValue.split(",");
					if (imageArray.length <= 1 || share.outShare == null)
					{
						BannerTips.showWarningTip(getActivity(), R.string.share_fail);
						Logger3.warn(TAG, "renderShare() onClick() bitmapArray==null");
						notifyShareResult(RadioEventModels.StateFactory.State.zero());
						return;
					}
					byte[] byteArray = Base64Codec.decode(imageArray[1], 0);
					if (byteArray == null)
					{
						BannerTips.showWarningTip(getActivity(), R.string.share_fail);
						Logger3.warn(TAG, "renderShare() onClick() bitmapArray==null");
						notifyShareResult(RadioEventModels.StateFactory.State.zero());
						return;
					}
					Bitmap previewBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
					if (previewBitmap == null)
					{
						BannerTips.showWarningTip(getActivity(), R.string.share_fail);
						Logger3.warn(TAG, "renderShare() onClick() previewBitmap==null");
						notifyShareResult(RadioEventModels.StateFactory.State.zero());
						return;
					}
					ShareImageUtils.saveBitmapAsImage(previewBitmap, Bitmap.CompressFormat.JPEG, (suc, path) ->
					{
						// The save result is posted to the main thread and dropped if the fragment
						// is no longer alive.
						MainThreadUtils.postToMain(() ->
						{
							if (isAlive())
							{
								if (suc && share.outShare != null)
								{
									// The saved file path becomes the cover, and the share gets
									// operation 2222 and a new report record.
									share.outShare.cover = path;
									share.shareOperation = 2222;
									share.report = ReportRecordFactory2.buildRecord("42", "342", null);
									bundle.putParcelable("key_out_share", shareInfo);
									bundle.putString("key_preview_picture_path", path);
									BizReportManager.getInstance()
											.addRecord(ReportRecordFactory2.buildRecord("343", "1"));
									ensureShareDialog();
									shareDialog.show(bundle);
								}
								else
								{
									Logger3.error(TAG, "saveViewToFile failed");
									BannerTips.showInfoTip(RadioContext.getInstance().getApplication(), R.string.poster_save_image_failed_for_OOM);
									notifyShareResult(RadioEventModels.StateFactory.State.zero());
								}
							}
						});
					});
				});
			}
			else
			{
				bundle.putParcelable("key_out_share", share);
				ensureShareDialog();
				shareDialog.show(bundle);
			}
			ShareReportUtil.reportShareWithType(false, "35", "10117");
		}
		else
		{
			BannerTips.showWarningTip(getActivity(), R.string.share_fail);
			Logger3.warn(TAG, "renderShare() onClick() share==null");
			notifyShareResult(RadioEventModels.StateFactory.State.zero());
		}
	}

	/**
	 * Creates the dialog once and reuses it; cancelling it sends State.two to the page.
	 */
	private void ensureShareDialog()
	{
		if (shareDialog == null)
		{
			shareDialog = new ShareDialog(getActivity());
			shareDialog.init(getActivity(), shareDialog);
			shareDialog.setCancelListener((BaseActionSheet.CancelListener)() -> notifyShareResult(RadioEventModels.StateFactory.State.two()));
		}
	}

	/**
	 * Share outcomes posted on the event bus go straight to the page's callback.
	 */
	@Subscribe(a = EventMode.MAIN)
	public void onShareComplete(@NonNull RadioEventModels.StateFactory.State mode)
	{
		notifyShareResult(mode);

	}

	/**
	 * Does nothing until the page has called onShareResult, since no callback is stored before
	 * then.
	 */
	private void notifyShareResult(RadioEventModels.StateFactory.State mode)
	{
		if (shareCallback != null)
		{
			shareCallback.onResult(mode);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// With finishH5, back key-down returns false instead of walking the page history; splash
		// pages close the page outright. Other keys go to the base class.
		if (finishH5 && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		else if (fromGdtSplash && keyCode == KeyEvent.KEYCODE_BACK)
		{
			closeWebPage();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Plugins waiting on a permission result, keyed by request code; an entry is removed when its
	 * result arrives.
	 */
	private final SparseArray<PermissionAwarePlugin> permissionCallbacks = new SparseArray<>();

	public void requestPluginPermissions(@NonNull String[] permissions, int requestCode, PermissionAwarePlugin callback)
	{
		// Codes outside 0..1024 throw before anything is stored. A second request with the same
		// code replaces the earlier plugin stored under that key.
		if (requestCode < 0 || requestCode > 1024)
		{
			throw new IllegalArgumentException("requestCode must be within [0, 1024]");
		}
		permissionCallbacks.append(requestCode, callback);
		requestPermissions(permissions, requestCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Codes outside the accepted range can't belong to a plugin, so only the base class
		// handles them.
		if (requestCode < 0 || requestCode > 1024)
		{
			// no need to process
			return;
		}

		PermissionAwarePlugin plugin = permissionCallbacks.get(requestCode);
		// Removed before the call, so a plugin that requests again from its callback registers a
		// fresh entry.
		permissionCallbacks.remove(requestCode);
		if (plugin != null)
		{
			plugin.onPermissionsResult(requestCode, permissions, grantResults);
		}
	}


	/**
	 * Listens for banner requests under two action names, both as app-wide and as local
	 * broadcasts. From TIRAMISU on the receiver is registered not exported; earlier versions
	 * require senders to hold the app's own broadcast permission.
	 */
	private void registerBannerReceiver()
	{
		IntentFilter filter = new IntentFilter(BannerTips.ACTION_SHOW_BANNER_TIPS);
		filter.addAction("BannerTips_ACTION_SHOW_BANNER_TIPS");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			RadioContext.getInstance().getApplication().registerReceiver(bannerReceiver, filter,
					Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			RadioContext.getInstance().getApplication().registerReceiver(bannerReceiver, filter,
					RadioContext.getInstance().getApplication().getPackageName() + ".permission.broadcast", null);
		}
		RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(bannerReceiver, filter);
	}

	/**
	 * Unregisters from both places, so it must follow a matching registerBannerReceiver, as
	 * onPause does after onResume.
	 */
	private void unregisterBannerReceiver()
	{
		RadioContext.getInstance().getApplication().unregisterReceiver(bannerReceiver);
		RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(bannerReceiver);
	}

	/**
	 * Shows a banner tip on this screen. A tip with both a scheme and action text gets an action
	 * that opens the scheme; otherwise a plain tip is shown. Type defaults to -1 and show time to
	 * 1000.
	 */
	private BroadcastReceiver bannerReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (!isAlive())
			{
				return;
			}
			String msg = intent.getStringExtra("BannerTips_EXTRA_MSG");
			int type = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", -1);
			int showTime = intent.getIntExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", 1000);
			final String scheme = intent.getStringExtra("BannerTips_EXTRA_SCHEME");
			String actionMsg = intent.getStringExtra("BannerTips_EXTRA_ACTION_MSG");
			if (!TextUtils.isEmpty(msg))
			{
				if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(actionMsg))
				{
					BannerTips.showTip(getActivity(), type, msg, showTime, actionMsg, () ->
					{
						try
						{
							RadioContext.getInstance().getFileManager().openUrl(getActivity(), scheme);
						}
						catch (ActivityNotFoundException ex)
						{
							Logger3.error("BannerTips", "execute scheme exception, activity not found!");
						}
					});
				}
				else
				{
					BannerTips.showTip(getActivity(), type, msg, showTime);
				}
				// Clears the message in this intent object after showing it; any later receiver
				// handed the same object finds it empty and shows nothing.
				intent.putExtra("BannerTips_EXTRA_MSG", "");
			}

		}
	};

	/**
	 * Centres a FrameLoading over the page when showLoading is set. The fragment's root view must
	 * be a RelativeLayout, or the cast throws.
	 */
	private void addLoadingView()
	{
		if (showLoading)
		{
			RelativeLayout root = (RelativeLayout)getView();
			if (root != null)
			{
				loadingView = new FrameLoading(getActivity());
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				root.addView(loadingView, params);
			}
		}
	}

	/**
	 * Starts the spinner, except on animH5 pages, which fade in instead.
	 */
	public void isContentRoot()
	{
		if (!animH5)
		{
			if (loadingView != null)
			{
				loadingView.startLoading();
			}
		}
	}

	/**
	 * Stops the spinner, with the same animH5 exception as isContentRoot.
	 */
	public void popOrFinish()
	{
		if (!animH5)
		{
			if (loadingView != null)
			{
				loadingView.stopLoading();
			}
		}
	}

	/**
	 * Records redirect_url only from nextradio links whose path is "/" plus the h5_lg action name;
	 * any other URL leaves the previous value as it was. Example: a nextradio link with that path
	 * and redirect_url=u stores the normalized u.
	 */
	final void extractRedirectUrl(String url)
	{
		try
		{
			Uri uri = Uri.parse(url);
			if (!TextUtils.equals(uri.getScheme(), "nextradio")
					|| !TextUtils.equals(uri.getPath(), "/" + RadioIntentHandler.Action.h5_lg.name()))
			{
				return;
			}
			Bundle bundle = new Bundle();
			UrlUtils.putQueryParams(url, bundle);
			redirectUrl = bundle.getString("redirect_url");
			redirectUrl = UrlUtils.normalize(redirectUrl);
		}
		catch (Exception e)
		{
			Logger3.error(TAG, "extractRedirectUrl fail", e);
		}
	}

	/**
	 * Applies four query-string switches on every page start. A missing switch counts as off, so
	 * the toolbar and mini bar hide and the share flag clears; finishH5, once set, stays set.
	 */
	private void handleUrlExtras(String url)
	{
		Bundle bundle = new Bundle();
		UrlUtils.putQueryParams(url, bundle);
		saveHostState(bundle);
		restoreHostState(bundle);
		saveNavigateState(bundle);
		restoreNavigateState(bundle);
	}

	/**
	 * finishH5=true turns the home indicator into a text drawable showing the close string in the
	 * skinT2 colour at menu text size. With no attached activity nothing changes, not even the
	 * flag.
	 */
	private void saveHostState(Bundle bundle)
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		if (TextUtils.equals("true", bundle.getString("finishH5")))
		{
			finishH5 = true;
			ActionBar actionBar = ((AppBaseActivity)getActivity()).getSupportActionBar();
			if (actionBar != null)
			{
				String close = RadioUtil.getString3(R.string.close);
				TextDrawable drawable = new TextDrawable(getActivity());
				drawable.setText(close);
				drawable.setTextColor(ThemeUtils.getColor(activity, R.attr.skinT2));
				Resources res = RadioContext.getInstance().getResources();
				float size = res.getDimension(R.dimen.radio_menu_text_size);
				drawable.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				actionBar.setHomeAsUpIndicator(drawable);
				actionBar.setHomeActionContentDescription(close);
			}
		}
	}

	private void restoreHostState(Bundle bundle)
	{
		// Only showNavBar=1 keeps the toolbar; any other value, or none, hides it.
		String value = bundle.getString("showNavBar");
		if (TextUtils.equals("1", value))
		{
			toolbar.setVisibility(View.VISIBLE);
		}
		else
		{
			toolbar.setVisibility(View.GONE);
		}
	}

	private void saveNavigateState(Bundle bundle)
	{
		// minibar=1 shows the activity's mini bar and pads the page bottom; anything else hides
		// it.
		String value = bundle.getString("minibar");
		if (TextUtils.equals("1", value))
		{
			showMiniBar2(true);
		}
		else
		{
			showMiniBar2(false);
		}
	}

	private void restoreNavigateState(Bundle bundle)
	{
		// sharebtn=1 allows the share menu: it appears now if share data already exists, or later
		// in onShareResult. Another value clears the flag but leaves a menu already shown in
		// place.
		String value = bundle.getString("sharebtn");
		if (TextUtils.equals("1", value))
		{
			showShareButton = true;
			if (shareInfo != null)
			{
				setHasOptionsMenu(true);// 显示sharebtn
			}
		}
		else
		{
			showShareButton = false;
		}
	}

	/**
	 * Created on first use, since styling runs before the page loads.
	 */
	private ActionBarController getTitleBar()
	{
		if (titleBar == null)
		{
			titleBar = new ActionBarController(this);
		}
		return titleBar;
	}

	@Override
	public void onDestroyView()
	{
		// Unregisters the token receiver before the base view teardown.
		deliverResult();
		super.onDestroyView();
	}

	/**
	 * Writes cookies for the fixed parent domain, valid for 24 hours: 86,400,000 ms added to now.
	 * The scheme comes from the page URL but the host is fixed, so every page in that domain
	 * shares them.
	 */
	private void syncCookies(String url, List<String> cookies)
	{
		if (TextUtils.isEmpty(url))
		{
			Logger3.error(TAG, "url is null");
			return;
		}
		if (RadioUtil.isCollectionEmpty(cookies))
		{
			Logger3.error(TAG, "cookies is null");
			return;
		}
		Uri uri = Uri.parse(url);
		Date expires = new Date();
		expires.setTime(expires.getTime() + 86400000L);
		String suffix = ";domain=im.example;path=/;expires=" + expires.toGMTString();
		String cookieUrl = uri.getScheme() + "://im.example";
		writeCookies(cookieUrl, cookies, suffix);
	}

	/**
	 * Expires the given names for a domain by setting them with expiry at time zero, which lies in
	 * the past, so the cookie store drops them. It is used with bare names such as "uid=", each an
	 * empty value.
	 */
	private void syncCookiesWithDomain(String url, List<String> cookies, @NonNull String domain)
	{
		if (TextUtils.isEmpty(url))
		{
			Logger3.error(TAG, "url is null");
			return;
		}
		if (RadioUtil.isCollectionEmpty(cookies))
		{
			Logger3.error(TAG, "cookies is null");
			return;
		}
		Uri uri = Uri.parse(url);
		final long timeInMillis = 0L;
		Date expires = new Date(timeInMillis);
		String suffix = ";domain=" + domain + ";path=/;expires=" + expires.toGMTString();
		String cookieUrl = uri.getScheme() + "://" + domain;
		writeCookies(cookieUrl, cookies, suffix);
	}

	/**
	 * Appends the shared attribute suffix to each non-empty cookie, then syncs the legacy cookie
	 * manager and, on newer platforms, flushes the platform cookie store.
	 */
	private void writeCookies(@NonNull String cookieUrl, @NonNull List<String> cookies, @NonNull String suffix)
	{
		Logger3.info(TAG, "cookieUrl=" + cookieUrl);
		CookieManager cookieManager = CookieManager.getInstance();
		for (String cookie : cookies)
		{
			// Empty entries are skipped. For the log, "uid=42" prints "uid=", and an entry with no
			// '=' prints nothing, since indexOf gives -1.
			if (!TextUtils.isEmpty(cookie))
			{
				String value = cookie + suffix;
				cookieManager.setCookie(cookieUrl, value);
				// only the cookie name is logged, the value may hold a token
				Logger3.info(TAG, "cookieUrl=" + cookieUrl + "\t name=" + cookie.substring(0, cookie.indexOf('=') + 1));
			}
		}
		CookieSyncManager.getInstance().sync();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)// 5.0 API 21
		{
			android.webkit.CookieManager.getInstance().flush();
		}
	}

	/**
	 * Builds ten cookies from the current account and writes them for the page domain; with no
	 * account nothing is written. The login type decides openkey, sessionid and sessiontype: "qq"
	 * puts the account token in openkey at once, "wechat" leaves openkey empty and asks for a
	 * token that arrives in onBizResultReceived, and any other type leaves all three empty.
	 */
	private void addLoginCookies(String url)
	{
		AppAccount account = RadioContext.getInstance().getAccountContext().getCurrentAccount();
		if (account == null)
		{
			return;
		}
		String uid = account.getId();
		loginType = account.getType();
		String appToken = EncryptTokenService.getEncryptToken(uid);
		// A null token becomes an empty string, so the cookie reads "apptoken=".
		if (appToken == null)
		{
			appToken = "";
		}
		String openId = account.getExtras().getString("openId");
		this.openId = openId;
		String accessToken = account.getExtras().getString("token");
		String openid = "openid=" + openId;
		String openkey = "openkey=";
		String sessionid = "sessionid=";
		String sessiontype = "sessiontype=";
		String wxAppid = "wxAppid=" + RadioAppDelegate.getInstance().getAppId();
		if (TextUtils.equals(loginType, "qq"))
		{
			openkey = "openkey=" + accessToken;
			sessionid = "sessionid=" + "openid";
			sessiontype = "sessiontype=" + "kp_accesstoken";
		}
		else if (TextUtils.equals(loginType, "wechat"))
		{
			sessionid = "sessionid=" + "hy_gameid";
			sessiontype = "sessiontype=" + "wc_actoken";
			requestLogin(openId, accessToken, loginType);

		}
		// Logs only whether openkey is empty, never its value.
		Logger3.info(TAG, "openkey set, empty=" + TextUtils.equals(openkey, "openkey="));
		List<String> cookies = new ArrayList<>(10);
		cookies.add("uid=" + uid);
		cookies.add("fm_uid=" + uid);
		cookies.add("apptoken=" + appToken);
		cookies.add("authType=" + loginType);
		cookies.add("loginType=1");
		cookies.add(openid);
		cookies.add(openkey);
		cookies.add(sessionid);
		cookies.add(sessiontype);
		cookies.add(wxAppid);
		syncCookies(url, cookies);
	}

	/**
	 * The answer comes back in onBizResultReceived with this fragment as listener; a missing
	 * PayService is only logged.
	 */
	private void requestLogin(String openId, String accessToken, String type)
	{
		PayService service = getLoginService();
		if (service != null)
		{
			service.getAccessToken(openId, accessToken, type, this);
		}
		else
		{
			Logger3.info(TAG, "service is null");
		}
	}

	/**
	 * Handles only result id 27013. On success with a non-empty access token it rewrites just the
	 * openkey cookie and sets up MidasGamesApi with a signed request built from that token.
	 * Failures and null responses are logged; an empty token does nothing.
	 */
	@Override
	public void onBizResultReceived(@NonNull BizResult result)
	{
		super.onBizResultReceived(result);
		int id = result.getId();
		if (27013 == id)
		{
			if (result.getSucceed())
			{
				GetAccessTokenRsp rsp = (GetAccessTokenRsp)result.getData();
				if (rsp != null)
				{
					if (!TextUtils.isEmpty(rsp.access_token))
					{
						List<String> tokens = new ArrayList<>(1);
						String openkey = "openkey=" + rsp.access_token;
						tokens.add(openkey);
						syncCookies(url, tokens);
						MidasRequestParams request = MidasGamesApi.getInstance()
								.buildRequest(openId, rsp.access_token, loginType, 0, null);
						if (request == null)
						{
							Logger3.error(TAG, "change wx token ,request is null");
							return;
						}
						MidasGamesApi.getInstance().initMidas(getActivity(), request.toSignedNetRequest());
					}
				}
				else
				{
					Logger3.error(TAG, "rsp is null");
				}
			}
			else
			{
				Logger3.error(TAG, "get accessToken error ,error code=" + result.getResultCode() + ",error msg=" + result
						.getResultMsg());
			}
		}
	}

	@Nullable
	private static PayService getLoginService()
	{
		return (PayService)RadioContext.getInstance().getService(PayService.class);
	}

	/**
	 * Expires the same ten names addLoginCookies writes, on the parent domain, and forgets the
	 * login type.
	 */
	private void clearLoginCookies(String url)
	{
		syncCookiesWithDomain(url, getCookieNames(), "im.example");
		loginType = null;
	}

	/**
	 * Each name ends in '=', so each entry is itself an empty cookie; the list must stay in step
	 * with the names addLoginCookies writes.
	 */
	@NonNull
	private List<String> getCookieNames()
	{
		List<String> keyNames = new ArrayList<>(10);
		keyNames.add("uid=");
		keyNames.add("fm_uid=");
		keyNames.add("apptoken=");
		keyNames.add("authType=");
		keyNames.add("loginType=");
		keyNames.add("openid=");
		keyNames.add("openkey=");
		keyNames.add("sessionid=");
		keyNames.add("sessiontype=");
		keyNames.add("wxAppid=");
		return keyNames;
	}

	/**
	 * Creates the token receiver once and registers it not exported; deliverResult unregisters it.
	 * On UPDATE_TOKEN with extras it rewrites login cookies for the current url, then after 250 ms
	 * loads the broadcast's redirect if it matches the one captured from the h5_lg link, clearing
	 * that capture, and otherwise reloads the page.
	 */
	protected void getResultFragment()
	{
		if (tokenReceiver == null)
		{
			tokenReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					String action = intent.getAction();
					Logger3.info(TAG, "onReceive() " + action);
					Bundle bundle = intent.getExtras();
					if ("com.tencent.radio.webview.UPDATE_TOKEN".equals(action) && bundle != null)
					{
						String redirectUrl = intent.getStringExtra("key_redirect_url");
						addLoginCookies(url);
						MainThreadUtils.postDelayedToMain(() ->
						{
							if (isRedirectMatch(redirectUrl))
							{
								loadRedirectUrl(redirectUrl);
								RadioWebViewFragment.this.redirectUrl = null;
							}
							else
							{
								reloadPage();
							}
						}, 250);
					}
				}
			};
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.radio.webview.UPDATE_TOKEN");
		AppContext.getInstance().getApplication().registerReceiver(tokenReceiver, filter,
				Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * False while nothing has been captured, so two nulls never count as a match.
	 */
	private boolean isRedirectMatch(String redirectUrl)
	{
		return this.redirectUrl != null && TextUtils.equals(this.redirectUrl, redirectUrl);
	}

	/**
	 * Does nothing without a web view or a URL; load exceptions are only logged.
	 */
	private void loadRedirectUrl(String redirectUrl)
	{
		if (webView != null && redirectUrl != null)
		{
			try
			{
				webView.loadUrl(redirectUrl);
			}
			catch (Exception e)
			{
				Logger3.warn(TAG, "loadPage() loadUrl exception. " + e.getMessage());
			}
		}
	}

	/**
	 * Falls back to a JavaScript location reload if the base reload throws; a failure there is
	 * only logged.
	 */
	@Override
	public void reloadPage()
	{
		try
		{
			super.reloadPage();
		}
		catch (Exception e)
		{
			Logger3.warn(TAG, "reloadPage() reloadPage exception. " + e.getMessage());
			if (webView != null)
			{
				try
				{
					String rl = "javascript:window.location.reload(true)";
					webView.loadUrl(rl);
				}
				catch (Exception e1)
				{
					Logger3.warn(TAG, "reloadPage() loadUrl exception. " + e1.getMessage());
				}
			}
		}
	}

	/**
	 * Clearing the field after unregistering makes a second call a no-op; getResultFragment must
	 * run again to listen anew.
	 */
	protected void deliverResult()
	{
		if (tokenReceiver != null)
		{
			AppContext.getInstance().getApplication().unregisterReceiver(tokenReceiver);
			tokenReceiver = null;
		}
	}

	/**
	 * Stores the page's share data with scene 10 and keeps the callback that later share outcomes
	 * go to. The menu shows now only if sharebtn=1 was already seen; otherwise
	 * restoreNavigateState shows it on a later page start.
	 */
	@Override
	public void onShareResult(@NonNull BizOutShare outShare, @Nullable String bitmapArray,
			@NonNull RadioWebViewPlugin.ShareCallback.ShareResultCallback callback)
	{
		this.shareInfo = outShare;
		this.shareInfo.shareScene = 10;
		this.bitmapArray = bitmapArray;
		if (showShareButton)
		{
			setHasOptionsMenu(true);
		}
		this.shareCallback = callback;
	}

	/**
	 * Builds a record with sourceInfo taken from the page URL's query and the full URL in
	 * reserve1.
	 */
	private DoReportV2Record buildReportRecord()
	{
		Bundle bundle = new Bundle();
		UrlUtils.putQueryParams(url, bundle);
		DoReportV2Record record = ReportRecordFactory2.buildRecord("42", null, null);
		record.sourceInfo = bundle.getString("sourceInfo");
		ReportFieldUtil.putField(record, "reserve1", url);
		return record;
	}

	/**
	 * Returns the key_from launch argument, or null when it was absent.
	 */
	@Nullable
	public String updateVisibility()
	{
		return from;
	}

	/**
	 * Works only inside RadioWebViewActivity. The padding call sets all four sides, so left, right
	 * and top become 0 and bottom is the mini bar height or 0.
	 */
	public void showMiniBar2(boolean show)
	{
		if (getActivity() instanceof RadioWebViewActivity)
		{
			((RadioWebViewActivity)getActivity()).showMiniBar(show);
			if (rootView63 != null)
			{
				int minibarPadding = show ? this.getResources().getDimensionPixelOffset(R.dimen.mini_bar_height) : 0;
				rootView63.setPadding(0, 0, 0, minibarPadding);
			}
		}
	}

	@Override
	public boolean onBackPressed()
	{
		// Splash pages send report code 10, close the page, and still return the base result.
		if (fromGdtSplash && reporter != null)
		{
			reporter.report(clickUrl, 10);
		}
		if (fromGdtSplash)
		{
			closeWebPage();
		}
		return super.onBackPressed();
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Passes the hidden state straight to the page.
		WebViewUtils.dispatchVisibilityChange(webView, hidden);
	}

	@Override
	public void onDestroy()
	{
		// An animH5 page posts Token2 on exit. The fragment leaves the event bus before base
		// destruction, and splash pages send report code 12 after it; MidasGamesApi's closeAll and
		// releaseH5 run last.
		if (animH5)
		{
			EventBus.getInstance().postNormal(new RadioEventModels.EmptyHolder2.Token2());
		}
		EventBus.getInstance().unregister(this);
		super.onDestroy();
		if (fromGdtSplash && reporter != null)
		{
			reporter.report(clickUrl, 12);
		}
		MidasGamesApi.getInstance().closeAll();
		MidasGamesApi.getInstance().releaseH5();
	}

	/**
	 * Posts Token3 on the event bus, then finishes the host.
	 */
	private void closeWebPage()
	{
		EventBus.getInstance().postNormal(new RadioEventModels.EmptyHolder3.Token3());
		finishHost();
	}
}
