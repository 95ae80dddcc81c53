// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.TIMConversationType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the IM SDK. There is no IM server: login is accepted locally, and conversations keep
 * what this device sends in them. Callbacks run on the main thread, as the SDK's do.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;
    private volatile String loginUser = "";
    private volatile boolean initialized;
    private volatile Context appContext;

    public static TIMManager getInstance() { return INSTANCE; }

    static void post(Runnable r) { MAIN.post(r); }

    public boolean init(Context context, TIMSdkConfig config) {
        initialized = context != null;
        appContext = context != null ? context.getApplicationContext() : null;
        return initialized;
    }

    /** The app's context given to init (profiles come from the backend stand-in through it), else null. */
    static Context appContext() { return INSTANCE.appContext; }

    public String getVersion() { return "local"; }

    public void setUserConfig(TIMUserConfig config) { userConfig = config == null ? new TIMUserConfig() : config; }

    public TIMUserConfig getUserConfig() { return userConfig; }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty()) {
            if (callback != null) post(() -> callback.onError(6017, "invalid identifier"));
            return;
        }
        loginUser = identifier;
        if (callback != null) post(callback::onSuccess);
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        if (callback != null) post(callback::onSuccess);
    }

    public String getLoginUser() { return loginUser; }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() { return new ArrayList<>(conversations.values()); }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) { messageListeners.remove(listener); }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) { offlinePushSettings = settings; }
}
