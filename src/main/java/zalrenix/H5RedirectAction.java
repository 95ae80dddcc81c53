/*
 * Copies the incoming redirect_url extra into an auth intent built by AppIntents and starts it;
 * RedirectWithLoginStatusAction instead validates the URL and checks login first.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

/**
 * 打开登录页（不检查登录状态），并带上要重定向的H5地址
 */
public class H5RedirectAction implements RadioIntentHandler.ActionDelegate
{
	@Override
	public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
	{
		Intent authIntent = AppIntents.createAuthIntent(activity);
		authIntent.putExtra("key_show_without_check_login", true);
		// A missing redirect_url is forwarded as null.
		authIntent.putExtra("key_h5_redirect_url", intent.getStringExtra("redirect_url"));
		activity.startActivity(authIntent);
	}
}
