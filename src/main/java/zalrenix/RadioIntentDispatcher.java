/*
 * Routes intents and server-supplied Action objects to registered handlers. The constructor
 * registers two filter and handler pairs with the DeferredIntentHandler base. dispatch adds two
 * gates before delegating to it: while the running service is active the running player is brought
 * forward instead, and in kid mode the intent is dropped. dispatchAction turns an Action into an
 * openUrl call or a view intent. A user who is not logged in is sent to a login screen instead,
 * with the encoded Action attached for after login.
 */
package zalrenix;

import EVBEBEX.Action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.running.ui.RunningPlayerActivity;

/**
 * 通用intent处理器，根据不同的intent将其分发到相应的handler
 */
public class RadioIntentDispatcher extends DeferredIntentHandler
{
    private static final String TAG = "RadioIntentDispatcher";

    public RadioIntentDispatcher()
    {
        register(RadioIntentHandler.viewIntentFilter, new RadioIntentHandler());
        register(SchemeUrlHandler.URL_INTENT_FILTER, new SchemeUrlHandler());
    }

    @Override
    public boolean dispatch(Context context, Intent intent)
    {
        // Both gated branches fall through to return true, so callers treat the intent as handled
        // even though no registered handler saw it.
        if (AppServiceManager.getRunningService().isRunning())
        {
            RunningPlayerActivity.brightPlayerActivityToFront(context);
            Logger3.info(TAG, "handleIntent, jump to running");
        }
        else if(KidModeManager.INSTANCE.getKidModeStatus() == 1)
        {
            Logger3.warn(TAG, "block intent while in kid mode");
        }
        else
        {
            return super.dispatch(context, intent);
        }

        return true;
    }

    /**
     * These three methods are identical wrappers over dispatchAction.
     */
    public boolean handleAction(Context activity, Action action) { return dispatchAction(activity, action); }
    public boolean performAction(Context activity, Action action) { return dispatchAction(activity, action); }
    public boolean openAction(Context activity, Action action) { return dispatchAction(activity, action); }

    /**
     * 处理action
     */
    public boolean dispatchAction(Context activity, Action action)
    {
        // Chooses by action.type: 2 opens scheme.schemeURL, 1 opens url.url, 13 opens url.url only
        // for a logged-in account, and 14 dispatches a view intent that asks for login status. A
        // null context or action returns false, as do any other type and a type whose required
        // field is missing; for example, type 2 with a null scheme.
        boolean hasDispatched = false;
        if (activity == null || action == null)
        {
            return hasDispatched;
        }

        if (action.type == 2 && action.scheme != null)
        {
            hasDispatched = openUrl(activity, action.scheme.schemeURL);
        }
        else if (action.type == 1 && action.url != null)
        {
            hasDispatched = openUrl(activity, action.url.url);
        }
        else if (action.type == 13 && action.url != null && !TextUtils.isEmpty(action.url.url))
        {
            final String url = action.url.url;
            AppAccount account = AppContext.getInstance().createAccountManager().getActiveAccount();
            // The token is looked up only when an account exists. The user counts as logged in
            // only if the account is not anonymous and the token is non-empty.
            String token = account != null ? EncryptTokenService.getEncryptToken(account.getId()) : null;

            // 检测是否已经登录, 不为空说账号已经是登录账号
            if (account != null && !RadioAccountManager.isAnonymousAccount(account) && !TextUtils.isEmpty(token))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.putExtra("KEY_NEED_LOGIN_STATUS", true);
                hasDispatched = dispatch(activity, intent);
            }
            else
            {
                boolean canStartLoginAction = true;

                // The copy from JceUtils2.copyStruct is what gets attached to the login intent. If
                // the copy or its url is missing, no login starts. When login does start,
                // hasDispatched stays false.
                Action copyJceData = JceUtils2.copyStruct(action);
                if (copyJceData != null && copyJceData.url != null && !TextUtils.isEmpty(copyJceData.url.url))
                {
                    copyJceData.url.url = url;
                }
                else
                {
                    canStartLoginAction = false;
                }

                if (canStartLoginAction)
                {
                    startLoginThenAction(activity, copyJceData);
                }
            }

        }
        else if (action.type == 14)
        {
            if (action.url == null || TextUtils.isEmpty(action.url.url))
            {
                return hasDispatched;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url.url));
            intent.putExtra("KEY_NEED_LOGIN_STATUS", true);
            hasDispatched = dispatch(activity, intent);
        }

        return hasDispatched;
    }

    /**
     * 处理H5运营活动跳转
     */
    public boolean handleH5Action(Context activity, Action action)
    {
        // Only types 1 and 14 build an intent. Both carry the three UI extras below, and type 14
        // also asks for login status. Unlike dispatchAction, type 1 here goes through dispatch
        // rather than openUrl.
        boolean hasDispatched = false;
        if (activity == null)
        {
            return hasDispatched;
        }

        if (action == null || action.url == null || action.url.url == null)
        {
            Logger3.info(TAG, "action is null,or url is null");
            return hasDispatched;
        }
        Intent intent = null;
        if (action.type == 1)
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url.url));
        }
        else if (action.type == 14)
        {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.url.url));
            intent.putExtra("KEY_NEED_LOGIN_STATUS", true);
        }

        if (null != intent)
        {
            intent.putExtra("key_caidan_anim_h5", true);
            intent.putExtra("key_action_bar_hide", true);
            intent.putExtra("key_status_bar_translucent", true);
            hasDispatched = dispatch(activity, intent);
        }
        else
        {
            Logger3.info(TAG, "actionType error:" + (int) action.type);
        }

        return hasDispatched;
    }

    /**
     * The auth intent always gets key_show_without_check_login. The Action is attached under
     * key_action_after_login only when WupCodec.encode yields a non-empty array. Otherwise login
     * opens with no follow-up action.
     */
    private void startLoginThenAction(Context activity, Action action)
    {
        Logger3.warn(TAG, "startLogin");
        Intent intent = AppIntents.createAuthIntent(activity);
        intent.putExtra("key_show_without_check_login", true);
        if (action != null)
        {
            byte[] buff = WupCodec.encode(action);
            if (buff != null && buff.length > 0)
            {
                intent.putExtra("key_action_after_login", buff);
            }
        }

        activity.startActivity(intent);
    }
}
