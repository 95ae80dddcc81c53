/*
 * Singleton that turns the app's local login-finished broadcast into one-shot callbacks.
 * registerLoginReceiver subscribes loginReceiver, and each broadcast that finds a current account
 * notifies every listener added so far and then forgets them. Listeners are held through
 * WeakReference, so a collected listener is skipped silently. sendReLoginBroadcast goes the other
 * way: through the same local broadcast manager, it asks the app to prompt a new login with the
 * pay_auth hint.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 支付登录管理类
 */
public class PayLoginManager {
    /**
     * 登录监听器
     */
    public interface LoginListener {
        void onLoginFinished();
    }

    private static final LazySingleton<PayLoginManager, ObjectUtils.Null> instanceHolder = new LazySingleton<PayLoginManager, ObjectUtils.Null>() {
        @Override
        protected PayLoginManager create(ObjectUtils.Null aNull) {
            return new PayLoginManager();
        }
    };

    /**
     * A broadcast while no account is current only logs, and the listeners stay registered for the
     * next one.
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 登录监听
            if (RadioContext.getInstance().getAccountContext().getCurrentAccount() == null) {
                Logger3.warn("Pay-LoginManager", "onReceive login finish, but account is null");
                return;
            }
            notifyLoginFinished();
        }
    };

    private final ArrayList<WeakReference<LoginListener>> listenerRefs = new ArrayList<>();

    private PayLoginManager() {
    }

    /**
     * 注册登录完成的广播接收器
     */
    public void registerLoginReceiver() {
        // Listeners are only called if this has run before the login broadcast; nothing here
        // unregisters the receiver.
        Logger3.info("Pay-LoginManager", "init, registerLoginReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, intentFilter);
    }

    private void notifyLoginFinished() {
        // Snapshot, then clear, then call out: a listener that adds itself inside onLoginFinished
        // lands in the fresh list for the next login instead of this loop. This is what makes
        // every registration one-shot.
        ArrayList<WeakReference<LoginListener>> refs = new ArrayList<>(listenerRefs);
        listenerRefs.clear();
        for (WeakReference<LoginListener> listenerRef : refs) {
            if (listenerRef == null) {
                continue;
            }
            LoginListener listener = listenerRef.get();
            if (listener != null) {
                listener.onLoginFinished();
            }
        }
    }

    /**
     * 添加登录监听器
     */
    public void addListener(LoginListener listener) {
        // Adding the same listener twice gives two entries, so it is called twice.
        if (listener != null) {
            WeakReference<LoginListener> weakReference = new WeakReference<>(listener);
            listenerRefs.add(weakReference);
        }
    }

    public void removeListener(LoginListener listener) {
        // Walks backwards so that removing index i doesn't shift the entries still to check. It
        // removes every entry for the listener, and passing null also removes entries whose
        // referent was collected.
        for (int i = listenerRefs.size() - 1; i >= 0; i--) {
            if (listenerRefs.get(i).get() == listener) {
                listenerRefs.remove(i);
            }
        }
    }

    /**
     * 发送需要重新登录的广播
     */
    public void sendReLoginBroadcast() {
        Logger3.warn("Pay-LoginManager", "alterReLogin");
        Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
        intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_relogin_msg", RadioUtil.getString3(R.string.pay_auth_hint));
        intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_notify_server", true);
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    public static PayLoginManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }
}
