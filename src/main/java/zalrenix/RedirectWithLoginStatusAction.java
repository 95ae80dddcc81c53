/*
 * Opens an H5 redirect URL after validating it and checking login state; a missing URL, a missing
 * host, or a host outside the required domain suffix only logs and returns. Logged-in users, and
 * requests with weak=1, get a VIEW intent dispatched directly, while everyone else gets the login
 * screen with the URL encoded as a post-login action.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.URL;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import java.util.Locale;

public class RedirectWithLoginStatusAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		String weak = intent.getStringExtra("weak");
		// Only the exact value "1" turns on weak mode, which skips the login requirement below.
		boolean isWeakLoginMode = "1".equals(weak);

		String redirectUrl = intent.getStringExtra("redirect_url");
		if (TextUtils.isEmpty(redirectUrl))
		{
			Logger3.error("H5RedirectWithLoginStatusActionDispatcher", "url is null");
			return;
		}

		Uri uri = Uri.parse(redirectUrl);
		String host = uri.getHost();
		if (TextUtils.isEmpty(host))
		{
			Logger3.error("H5RedirectWithLoginStatusActionDispatcher", "host is null");
			return;
		}

		// Lower-casing with Locale.US makes the test case-insensitive; a host that is the bare
		// domain with no subdomain fails because the suffix begins with a dot.
		if (!host.toLowerCase(Locale.US).endsWith(".qq.com"))
		{
			Logger3.error("H5RedirectWithLoginStatusActionDispatcher", "host endsWith is not .qq.com");
			return;
		}

		//透明参数
		String alpha = intent.getStringExtra("alpha");
		boolean isAlpha  = "1".equals(alpha);

		if (RadioContext.getInstance().getAccountContext().isLoggedIn() || isWeakLoginMode)
		{
			Intent redirectIntent = new Intent("android.intent.action.VIEW", uri);
			redirectIntent.putExtra("KEY_NEED_LOGIN_STATUS", true);
			if (isAlpha)
			{
				WebViewUtils.putTransparentExtras(redirectIntent);
			}
			AppContext.getInstance().getDownloadManager().dispatch(activity, redirectIntent);
		}
		else
		{
			//跳转到登录页面，登录完成后返回到该Intent
			Intent authIntent = AppIntents.createAuthIntent(activity);
			Action action = new Action();
			action.url = new URL();
			action.url.url = redirectUrl;
			action.type = 13;
			byte[] bytes = WupCodec.encode(action);
			// If the encoding is null or empty, no action can be attached for after login, so the
			// login screen is not started at all and only an error is logged.
			if (bytes != null && bytes.length > 0)
			{
				authIntent.putExtra("key_action_after_login", bytes);
				authIntent.putExtra("key_show_without_check_login", true);
				authIntent.putExtra("key_h5_redirect_url", redirectUrl);
				if (isAlpha)
				{
					WebViewUtils.putTransparentExtras(authIntent);
				}
				activity.startActivity(authIntent);
			}
			else
			{
				Logger3.error("H5RedirectWithLoginStatusActionDispatcher", "bytes is null ");
			}
		}
	}
}
