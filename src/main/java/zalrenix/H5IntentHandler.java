/*
 * Resolves an H5 link that carries an opaque "mid" instead of a concrete id. The incoming action
 * is mapped to a numeric type, and RadioMidService fetches the target id for that type and mid. On
 * success, the same intent is rewritten with the matching concrete action and id extra and
 * dispatched again on the main thread. toType, toAction and putIdExtra must stay in step, because
 * a type produced by one needs a matching case in the others. If the service is not ready,
 * resolution is retried once after a second, and if it is still missing, the main screen opens
 * instead.
 */
package zalrenix;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class H5IntentHandler implements RadioIntentHandler.ActionDelegate
{
    /**
     * Shared instance. The constructor is private, so this is the only instance the class creates.
     */
    public static final H5IntentHandler INSTANCE = new H5IntentHandler();

    private H5IntentHandler()
    {
    }

    @Override
    public void performAction(@NonNull final AppBaseActivity activity, @NonNull final Intent intent)
    {
        RadioIntentHandler.Action action = RadioIntentHandler.Action.get(intent.getAction());
        // Any action outside the seven h5_ cases maps to type 0.
        final int typeId = toType(action);

        RadioMidService midService = RadioContext.getInstance().getService(RadioMidService.class);
        // This lookup only checks readiness. processH52 fetches the service again, so a delayed
        // retry sees a service that appeared in the meantime.
        if (midService == null)
        {
            Logger3.warn("RadioIntentHandler", "processH5 service = null, maybe not login");
            // The retry happens only once: processH52 does not reschedule and falls back to the
            // main screen instead.
            MainThreadUtils.postDelayedToMain(() -> processH52(activity, intent, typeId), 1000L);
            return;
        }
        processH52(activity, intent, typeId);

    }

    private void processH52(final AppBaseActivity activity, final Intent intent, final int typeId)
    {
        String mid = intent.getStringExtra("mid");
        // A missing mid ends the flow with a log only, with no navigation.
        if (TextUtils.isEmpty(mid))
        {
            Logger3.error("RadioIntentHandler", "processH5 mid=null");
            return;
        }
        RadioMidService midService = RadioContext.getInstance().getService(RadioMidService.class);
        if (midService != null)
        {
            midService.fetchTargetId(typeId, mid, result -> {
                // A null result is dropped with no tip and no navigation.
                if (result != null)
                {
                    if (!result.getSucceed())
                    {
                        //解析mid失败
                        Logger3.warn("RadioIntentHandler",
                                "processH5() getId failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                        // On failure the server's message is shown to the user as a warning tip,
                        // and the intent is left unchanged.
                        BannerTips.showWarningTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                        return;
                    }

                    // For example, h5_ad gives type 2, toAction turns that into albumdetail, and
                    // putIdExtra stores the fetched id as "albumid", the extra
                    // AlbumDetailIntentHandler reads.
                    RadioIntentHandler.Action nextAction = toAction(typeId);
                    String nextId = (String) result.getData();
                    // The incoming intent is changed in place, taking the enum's name as its
                    // action so it reads like a direct link of that kind. Its "mid" extra stays on
                    // it.
                    intent.setAction(nextAction.name());
                    putIdExtra(intent, nextId, typeId);
                    Logger3.info("RadioIntentHandler",
                            "processH5 onBizResult. nextAction=" + nextAction + " nextId=" + nextId + " eIdType=" + typeId);
                    // The follow-up action is posted to the main thread before any screen starts,
                    // whatever thread the callback ran on.
                    MainThreadUtils.postToMain(() -> nextAction.performAction(activity, intent));
                }
            });
        }
        else
        {
            Logger3.error("RadioIntentHandler", "processH5 service=null mid=" + mid);
            //去首页吧
            Intent gotoMainIntent = RadioIntents.getMainIntent(activity);
            // The fallback to the main screen is started without a transition animation.
            gotoMainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(gotoMainIntent);
        }
    }

    private int toType(RadioIntentHandler.Action action)
    {
        // Type 0 is the result for any action without a case. toAction turns 0 into unspecified,
        // and putIdExtra adds no extra for it.
        int type = 0;
        switch (action)
        {
            case h5_ps:
                type = 1;
                break;
            case h5_ad:
                type = 2;
                break;
            case h5_ai:
                type = 3;
                break;
            case h5_tp:
                type = 8;
                break;
            case h5_sp:
                type = 5;
                break;
            case h5_cg:
                type = 6;
                break;
            case h5_bc:
                type = 7;
                break;
        }
        return type;
    }

    private RadioIntentHandler.Action toAction(int typeId)
    {
        // unspecified is returned for any type without a case, including 0 and 4.
        RadioIntentHandler.Action action = RadioIntentHandler.Action.unspecified;
        switch (typeId)
        {
            case 1:
                action = RadioIntentHandler.Action.playshow;
                break;
            case 2:
                action = RadioIntentHandler.Action.albumdetail;
                break;
            case 3:
                action = RadioIntentHandler.Action.anchorinfo;
                break;
            case 8:
                action = RadioIntentHandler.Action.tp;
                break;
            case 5:
                action = RadioIntentHandler.Action.sp;
                break;
            case 6:
                action = RadioIntentHandler.Action.cg;
                break;
            case 7:
                action = RadioIntentHandler.Action.bc;
                break;
        }
        return action;
    }

    private void putIdExtra(Intent intent, String id, int typeId)
    {
        // Each type writes its id under the extra name that the matching concrete action reads. A
        // type without a case adds nothing.
        switch (typeId)
        {
            case 1:
                intent.putExtra("showid", id);
                break;
            case 2:
                intent.putExtra("albumid", id);
                break;
            case 3:
                intent.putExtra("anchorid", id);
                break;
            case 4:
                intent.putExtra("topicid", id);
                break;
            case 8:
                intent.putExtra("tid", id);
                break;
            case 5:
                intent.putExtra("sid", id);
                break;
            case 6:
                intent.putExtra("cid", id);
                break;
            case 7:
                intent.putExtra("rid", id);
                break;
        }
    }
}
