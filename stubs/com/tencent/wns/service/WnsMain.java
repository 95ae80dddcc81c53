// Stand-in for the WNS SDK's service WnsMain (Tencent, not served): the service the WNS client binds. Its
// binder (TicketService, the app's own AIDL) takes the client's tasks and answers them from the backend
// stand-in (com.tencent.wns.backend.Backend) in the same process: anonymous login (ping), auth, login with
// tickets, logout, business requests "RadioService.<Cmd>", log reports and push registration. On connect it
// reports the server state and pushes the configuration to the client's notifier.
package com.tencent.wns.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.wns.backend.Backend;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zalrenix.IPushCallback;
import zalrenix.TicketService;

public class WnsMain extends Service {
    private static final String TAG = "WnsMain";

    /** Task types of TicketService.startTask, as WnsServiceHost sends them. */
    static final int TASK_LOGIN = 1;
    static final int TASK_COMMAND = 4;
    static final int TASK_TRANSFER = 5;
    static final int TASK_LOGOUT = 6;
    static final int TASK_PUSH = 8;
    static final int TASK_TRANSFER_ANONYMOUS = 9;

    /** Auth types of a command (RemoteData.a.l()). */
    static final int AUTH_WECHAT = 1;
    static final int AUTH_ANONYMOUS = 2;
    static final int AUTH_QQ = 3;

    /** Server state reported to the client: connected. */
    static final int STATE_CONNECTED = 2;

    private static ServiceBinder sBinder;

    public static synchronized IBinder getLocalBinder(Context context) {
        if (sBinder == null) {
            sBinder = new ServiceBinder(context.getApplicationContext());
        }
        return sBinder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return getLocalBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /** What the service knows about a signed-in account. */
    static final class Session {
        final String uid;
        final int accountType;
        final A2Ticket a2;
        final B2Ticket b2;

        Session(String uid, int accountType, A2Ticket a2, B2Ticket b2) {
            this.uid = uid;
            this.accountType = accountType;
            this.a2 = a2;
            this.b2 = b2;
        }
    }

    static final class ServiceBinder extends TicketService.Stub {
        private final Context context;
        private final Backend backend;
        private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Wns.Service.Worker");
            t.setDaemon(true);
            return t;
        });
        private final Map<String, String> values = new ConcurrentHashMap<>();
        private final Map<String, Session> sessions = new ConcurrentHashMap<>();
        private volatile Client client;
        private volatile Messenger notifier;

        ServiceBinder(Context context) {
            this.context = context;
            this.backend = Backend.get(context);
        }

        @Override
        public boolean isReady() {
            return true;
        }

        /** Handshake: takes the client's info and notifier, answers the service's pid. */
        @Override
        public int runTask(Bundle args) {
            if (args != null) {
                args.setClassLoader(getClass().getClassLoader());
                client = args.getParcelable("ipc.client.info");
                notifier = args.getParcelable("ipc.client.notifier");
            }
            Log.i(TAG, "client connected: " + client);
            worker.execute(() -> {
                notify(Message.obtain(null, 6, 0, STATE_CONNECTED), null);
                HashMap<String, HashMap<String, Object>> config = backend.getConfig();
                ConfigManager.getInstance().load(new HashMap<String, Map<String, Object>>(config));
                Bundle extra = new Bundle();
                extra.putSerializable("event.extra", config);
                notify(Message.obtain(null, 1), extra);
            });
            return Process.myPid();
        }

        private void notify(Message msg, Bundle data) {
            Messenger m = notifier;
            if (m == null) {
                return;
            }
            if (data != null) {
                msg.setData(data);
            }
            try {
                m.send(msg);
            } catch (RemoteException e) {
                Log.w(TAG, "notify failed", e);
            }
        }

        @Override
        public int startTask(final int type, final Bundle args, final IPushCallback callback) {
            worker.execute(() -> {
                try {
                    Bundle result = runTask(type, args);
                    if (callback != null && result != null) {
                        callback.onPush(result);
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "task " + type + " failed", e);
                }
            });
            return 0;
        }

        private Bundle runTask(int type, Bundle args) {
            switch (type) {
                case TASK_COMMAND:
                    return command(new RemoteData.CommandArgs(args));
                case TASK_LOGIN:
                    return login(new RemoteData.LoginArgs(args));
                case TASK_LOGOUT: {
                    RemoteData.LogoutArgs logout = new RemoteData.LogoutArgs(args);
                    if (logout.getUin() != null) {
                        sessions.remove(logout.getUin());
                    }
                    RemoteData.AuthResult result = new RemoteData.AuthResult();
                    result.setCode(0);
                    return result.toBundle();
                }
                case TASK_TRANSFER:
                case TASK_TRANSFER_ANONYMOUS:
                    return transfer(new RemoteData.TransferArgs(args), type == TASK_TRANSFER_ANONYMOUS);
                case TASK_PUSH: {
                    RemoteData.PushArgs push = new RemoteData.PushArgs(args);
                    backend.registerPush(push.getUin(), push.getToken(), push.getChannel());
                    RemoteData.TransferResult result = new RemoteData.TransferResult();
                    result.setWnsCode(0);
                    return result.toBundle();
                }
                default: {
                    RemoteData.TransferResult result = new RemoteData.TransferResult();
                    result.setWnsCode(522);
                    result.setErrMsg("unknown task " + type);
                    return result.toBundle();
                }
            }
        }

        /** Ping (anonymous login) and third-party auth. */
        private Bundle command(RemoteData.CommandArgs args) {
            RemoteData.AuthResult result = new RemoteData.AuthResult();
            switch (args.getAuthType()) {
                case AUTH_ANONYMOUS: {
                    String uid = backend.loginAnonymous(values.get("anony_id"));
                    values.put("anony_id", uid);
                    openSession(uid, AUTH_ANONYMOUS);
                    AccountInfo info = new AccountInfo();
                    info.a(999L);
                    info.a("999");
                    info.a(AUTH_ANONYMOUS);
                    info.a(new UserId(uid, 999L));
                    result.setCode(0);
                    result.setAccountInfo(info);
                    return result.toBundle();
                }
                case AUTH_WECHAT:
                case AUTH_QQ: {
                    String openId = args.getAuthType() == AUTH_QQ ? args.getAccount() : args.getCode();
                    if (openId == null || openId.length() == 0) {
                        result.setCode(522);
                        result.setMessage("empty account");
                        return result.toBundle();
                    }
                    Backend.User user = backend.signIn(args.getAuthType(), openId);
                    Session session = openSession(user.uid, args.getAuthType());
                    AccountInfo info = accountInfo(user, args.getAuthType());
                    info.a(openId);
                    info.g(openId);
                    result.setCode(0);
                    result.setAccountInfo(info);
                    result.setA2Ticket(session.a2);
                    result.setBizBuffer(backend.profileOf(user.uid));
                    return result.toBundle();
                }
                default:
                    result.setCode(8);
                    result.setMessage("auth type " + args.getAuthType() + " not supported");
                    return result.toBundle();
            }
        }

        /** Login with a uid the backend issued before. */
        private Bundle login(RemoteData.LoginArgs args) {
            RemoteData.AuthResult result = new RemoteData.AuthResult();
            Backend.User user = args.getUid() != null ? backend.findUser(args.getUid()) : null;
            if (user == null) {
                // 长时间未操作，请重新登录
                result.setCode(2);
                return result.toBundle();
            }
            int type = args.getAccountType() > 0 ? args.getAccountType() : user.accountType;
            openSession(user.uid, type);
            AccountInfo info = accountInfo(user, type);
            info.a(args.getName() != null ? args.getName() : user.uid);
            result.setCode(0);
            result.setAccountInfo(info);
            return result.toBundle();
        }

        private Bundle transfer(RemoteData.TransferArgs args, boolean anonymous) {
            RemoteData.TransferResult result = new RemoteData.TransferResult();
            if (args.isReport()) {
                result.setWnsCode(0);
                return result.toBundle();
            }
            String uid = args.getUid();
            if (!anonymous && (uid == null || !sessions.containsKey(uid))) {
                // 未登录
                result.setWnsCode(533);
                return result.toBundle();
            }
            Backend.Result r = backend.handle(args.getCommand(), args.getBusiData(), uid);
            result.setWnsCode(0);
            result.setBizCode(r.code);
            result.setErrMsg(r.message);
            result.setBusiBuff(r.body);
            return result.toBundle();
        }

        private Session openSession(String uid, int accountType) {
            long uin = 0;
            try {
                uin = Long.parseLong(uid);
            } catch (NumberFormatException ignored) {
            }
            byte[] key = backend.ticketFor(uid);
            Session session = new Session(uid, accountType, new A2Ticket(key, (uid + ":token").getBytes()),
                    new B2Ticket(uin, key, (uid + ":gt").getBytes(), uid));
            sessions.put(uid, session);
            return session;
        }

        private static AccountInfo accountInfo(Backend.User user, int accountType) {
            AccountInfo info = new AccountInfo();
            long uin = 0;
            try {
                uin = Long.parseLong(user.uid);
            } catch (NumberFormatException ignored) {
            }
            info.a(uin);
            info.a(accountType);
            info.a(new UserId(user.uid, uin));
            info.b(user.nickname);
            info.b(user.gender);
            info.b(System.currentTimeMillis());
            // the QQ/WeChat identity of a signed-in account (the upload's user signature carries it)
            info.g(user.openId);
            return info;
        }

        @Override
        public A2Ticket getTicketByName(String name) {
            Session s = name != null ? sessions.get(name) : null;
            return s != null ? s.a2 : null;
        }

        @Override
        public B2Ticket getTicketById(long id) {
            Session s = sessions.get(String.valueOf(id));
            return s != null ? s.b2 : null;
        }

        @Override
        public int getStatus() {
            return STATE_CONNECTED;
        }

        /** 3: connected with a signed-in session. */
        @Override
        public int size() {
            return sessions.isEmpty() ? STATE_CONNECTED : 3;
        }

        @Override
        public void putValue(String key, String value) {
            if (key != null) {
                if (value == null) {
                    values.remove(key);
                } else {
                    values.put(key, value);
                }
            }
        }

        @Override
        public void putTriple(String first, String second, String third) {
            putValue(first + "." + second, third);
        }

        @Override
        public void putExtras(String key, Bundle extras) {
            if (extras != null) {
                extras.setClassLoader(getClass().getClassLoader());
                Object server = extras.get(key);
                putValue(key, server != null ? server.toString() : null);
            }
        }

        @Override
        public String getName() {
            return TAG;
        }

        @Override
        public void clearAll() {
            values.clear();
        }

        @Override
        public void removeKey(String key) {
            values.remove(key);
        }

        @Override
        public boolean hasKey(String key) {
            return values.containsKey(key);
        }

        @Override
        public int countKey(String key) {
            return values.containsKey(key) ? 1 : 0;
        }

        @Override
        public Map getAll() {
            return new HashMap<>(values);
        }

        @Override
        public Map snapshot() {
            return new HashMap<>(values);
        }

        @Override
        public Map queryByKeys(String[] keys) {
            HashMap<String, String> out = new HashMap<>();
            if (keys != null) {
                for (String k : keys) {
                    if (values.containsKey(k)) {
                        out.put(k, values.get(k));
                    }
                }
            }
            return out;
        }

        @Override
        public Map getByPrefix(String prefix) {
            HashMap<String, Serializable> out = new HashMap<>();
            if ("wns.net.info".equals(prefix)) {
                out.put("net.type", 1);
            }
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (prefix != null && e.getKey().startsWith(prefix)) {
                    out.put(e.getKey(), e.getValue());
                }
            }
            return out;
        }

        /** Sets a user flag (WnsServiceHost.setUserFlag). */
        @Override
        public boolean containsEntry(long id, String key) {
            values.put(id + "/" + key, "1");
            return true;
        }

        /** Clears a user flag (WnsServiceHost.clearUserFlag). */
        @Override
        public boolean checkEntry(long id, String key) {
            return values.remove(id + "/" + key) != null;
        }

        @Override
        public boolean deleteEntry(long id, String key) {
            return values.put(id + "/setting/" + key, "1") == null;
        }

        @Override
        public boolean removeEntry(long id, String key) {
            return values.remove(id + "/setting/" + key) != null;
        }

        @Override
        public void setEnabled(long id, boolean enabled) {
            values.put(id + "/enabled", String.valueOf(enabled));
        }

        @Override
        public void setFlagWithMode(long id, boolean flag, int mode) {
            values.put(id + "/flag/" + mode, String.valueOf(flag));
        }

        @Override
        public boolean updateFlag(long id, boolean flag) {
            return !String.valueOf(flag).equals(values.put(id + "/flag", String.valueOf(flag)));
        }

        @Override
        public void updateRange(long start, long end) {
            values.put("push.ack", start + "-" + end);
        }

        @Override
        public int updateCounter(String key, long start, long end, boolean flag) {
            return 0;
        }
    }
}
