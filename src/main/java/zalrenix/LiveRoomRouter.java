/*
 * Routes incoming intents to live-room screens, each reading the room id from the rid extra and
 * showing an invalid-parameter tip when it is empty. openLiveRoom sends a logged-out user to login
 * with the room link encoded as a pending action, openReplay sends them to login without one, and
 * openAppointment skips the login check.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.radio.R;
import com.tencent.radio.videolive.replay.AVReplayLoadingActivity;
import com.tencent.radio.videolive.ui.LiveRoomDoAppointmentActivity;
import com.tencent.radio.videolive.ui.LiveRoomLoadingActivity;

/**
 * 直播路由策略
 */
public final class LiveRoomRouter {
    /**
     * 打开直播间
     */
    public static void openLiveRoom(Context context, Intent intent) {
        String roomId = intent.getStringExtra("rid");
        if (TextUtils.isEmpty(roomId)) {
            BannerTips.showTip(context, 1, R.string.boot_param_invalid, 1000);
        } else if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            // 未登录，跳转到登录界面，登录成功后跳转到直播间
            Intent authIntent = AppIntents.createAuthIntent(context);
            authIntent.putExtra("key_show_without_check_login", true);
            // 登录成功后执行的动作
            byte[] pendingAction = WupCodec.encode(buildLiveRoomAction(roomId));
            // The pending action is attached only when encoding yields bytes; otherwise login
            // still opens but nothing follows it.
            if (pendingAction != null && pendingAction.length > 0) {
                authIntent.putExtra("key_action_after_login", pendingAction);
            }
            context.startActivity(authIntent);
        } else {
            // 进入直播间
            Intent newIntent = new Intent(context, LiveRoomLoadingActivity.class);
            // NEW_TASK lets a non-Activity context, such as the application, start the screen.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.putExtra("key_room_id", roomId);
            context.startActivity(newIntent);
        }
    }

    /**
     * 打开直播重播
     */
    public static void openReplay(Context context, Intent intent) {
        String roomId = intent.getStringExtra("rid");
        if (TextUtils.isEmpty(roomId)) {
            BannerTips.showTip(context, 1, R.string.boot_param_invalid, 1000);
        } else if (checkLogin(context)) {
            Intent newIntent = new Intent(context, AVReplayLoadingActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.putExtra("key_room_id", roomId);
            context.startActivity(newIntent);
        }
    }

    private static Action buildLiveRoomAction(String roomId) {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/liveroom?rid=" + roomId;
        return action;
    }

    /**
     * 打开预约页面
     */
    public static void openAppointment(Context context, Intent intent) {
        String roomId = intent.getStringExtra("rid");
        if (TextUtils.isEmpty(roomId)) {
            // Unlike the other two routes, the tip uses the application context rather than the
            // passed one.
            BannerTips.showTip(AppContext.getInstance().getApplication(), 1,
                    R.string.boot_param_invalid, 1000);
        } else {
            Intent newIntent = new Intent(context, LiveRoomDoAppointmentActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.putExtra("key_room_id", roomId);
            context.startActivity(newIntent);
        }
    }

    /**
     * Returns true when logged in; otherwise it starts login as a side effect and returns false.
     */
    private static boolean checkLogin(Context context) {
        if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            // 未登录，跳转到登录界面，等待登录成功
            Intent authIntent = AppIntents.createAuthIntent(context);
            authIntent.putExtra("key_show_without_check_login", true);
            context.startActivity(authIntent);
            return false;
        }
        return true;
    }
}
