/*
 * A singleton whose constructor registers a local broadcast receiver. After login or logout it
 * waits 500 ms, then clears PayCacheManager and sends onRefresh to every registered entry on the
 * main thread. Item updates arrive through onPayItemUpdate or refreshContainer. dispatchItemStatus
 * routes them to the list for their key, and each ListenerEntry passes on only matching item types
 * to a listener that is still reachable. addListener and removeItemListener maintain the lists,
 * and once a list is created it is never removed from the map.
 */
package zalrenix;

import EVBEBEX.ItemStatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.pay.model.PayItemInfo;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fans payment state out to listeners grouped by the key PayUtils.buildPayPosId(type,
 * containerId, showId). Listeners are held weakly through ListenerEntry.
 */
public class PaySyncBroadcast {
    /**
     * A ConcurrentHashMap of copy-on-write lists lets dispatch iterate while other threads add or
     * remove entries, without a ConcurrentModificationException.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<ListenerEntry>> listenersByKey = new ConcurrentHashMap<>();

    /**
     * Registers the login receiver when the instance is created.
     */
    private PaySyncBroadcast() {
        registerReceiver7();
    }

    private static final LazySingleton<PaySyncBroadcast, ObjectUtils.Null> holder = new LazySingleton<PaySyncBroadcast, ObjectUtils.Null>() {
        @Override
        protected PaySyncBroadcast create(ObjectUtils.Null param) {
            return new PaySyncBroadcast();
        }
    };

    public static PaySyncBroadcast getInstance() {
        return holder.get(ObjectUtils.a);
    }

    //--------------------------------------------------------------------------
    // Login Receiver

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Login and logout both lead to the same cache clear and refresh; isLogin only appears
            // in the log line of onLoginChange.
            if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action)
                    || "com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished".equals(action)) {
                final boolean isLogin = "com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished".equals(action);
                // The handling waits 500 ms and runs on the main thread, so listeners get
                // onRefresh there, after the broadcast.
                MainThreadUtils.postDelayedToMain(new Runnable() {
                    @Override
                    public void run() {
                        onLoginChange(isLogin);
                    }
                }, 500L);
            }
        }
    };

    /**
     * Uses the app's local broadcast manager, so only broadcasts sent inside this process with
     * these two actions reach loginReceiver.
     */
    public void registerReceiver7() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, intentFilter);
    }

    private void onLoginChange(boolean isLogin) {
        Logger3.warn("Pay-SyncBroadcast", "onLoginChange, isLogin = " + isLogin);
        // The cache is cleared before listeners are told, so a listener that reloads on onRefresh
        // does not read data cached for the previous account.
        PayCacheManager.getInstance().clear();
        notifyAllRefresh();
    }

    /**
     * Sends onRefresh to every entry under every key; an entry whose listener has been
     * garbage-collected does nothing.
     */
    private void notifyAllRefresh() {
        Collection<CopyOnWriteArrayList<ListenerEntry>> listenerSet = listenersByKey.values();
        if (listenerSet.isEmpty()) {
            return;
        }

        for (CopyOnWriteArrayList<ListenerEntry> listenerArray : listenerSet) {
            if (listenerArray == null) {
                continue;
            }

            for (ListenerEntry listener : listenerArray) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Only the list for the exact key from buildPayPosId is notified, and each entry then checks
     * the type again. If no list exists for the key, nothing happens.
     */
    public void dispatchItemStatus(String containerId, String showId, int type, ItemStatus info) {
        String key = PayUtils.buildPayPosId(type, containerId, showId);
        CopyOnWriteArrayList<ListenerEntry> listenerArray = listenersByKey.get(key);
        if (listenerArray == null) {
            return;
        }

        for (ListenerEntry listener : listenerArray) {
            if (listener != null) {
                listener.onItemStatusChanged(containerId, showId, type, info);
            }
        }
    }

    /**
     * Synchronized on this instance like onPayItemUpdate; the other public methods rely on the
     * concurrent collections instead.
     */
    public synchronized void refresh() {
        notifyAllRefresh();
    }

    /**
     * Null input is ignored; otherwise the item's container, show, type and status go through
     * dispatchItemStatus.
     */
    public synchronized void onPayItemUpdate(PayItemInfo itemInfo) {
        if (null == itemInfo) {
            return;
        }

        Logger3.info("Pay-SyncBroadcast", "onPayItemUpdate containerId = " + itemInfo.containerId
                + ", showId = " + itemInfo.showId + ", type = " + itemInfo.itemType);
        dispatchItemStatus(itemInfo.containerId, itemInfo.showId, itemInfo.itemType, itemInfo.itemStatus);
    }

    public void refreshContainer(String containerId) {
        if (TextUtils.isEmpty(containerId)) {
            return;
        }

        // Sends type 3 with a null show and a null status. Only entries registered under the key
        // for type 3, this container and a null show receive it.
        dispatchItemStatus(containerId, null, 3, null);
    }

    /**
     * putIfAbsent covers two threads adding the first listener for a key at once: the thread that
     * loses drops its new list and uses the stored one.
     */
    public void addListener(String containerId, String showId, int type, ItemStatusListener listener) {
        String key = PayUtils.buildPayPosId(type, containerId, showId);
        CopyOnWriteArrayList<ListenerEntry> listenerArray = listenersByKey.get(key);
        if (listenerArray == null) {
            listenerArray = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<ListenerEntry> previous = listenersByKey.putIfAbsent(key, listenerArray);
            if (previous != null) {
                listenerArray = previous;
            }
        }

        // Passing null removes entries whose weak reference has been cleared, so dead entries are
        // pruned before adding. Adding the same listener twice creates two entries, and both are
        // called on dispatch.
        removeListener(listenerArray, null);
        listenerArray.add(new ListenerEntry(containerId, showId, type, listener));
    }

    /**
     * Compares by identity and removes every entry holding that listener. Iteration runs over a
     * snapshot of the CopyOnWriteArrayList, so removing inside the loop is allowed.
     */
    public void removeListener(CopyOnWriteArrayList<ListenerEntry> listenerArray, ItemStatusListener listener) {
        for (ListenerEntry entry : listenerArray) {
            if (entry.getListenerRef().get() == listener) {
                listenerArray.remove(entry);
            }
        }
    }

    /**
     * Returns false only when no list exists for the key, and true even if no entry matched. A
     * list left empty stays in the map.
     */
    public boolean removeItemListener(String containerId, String showId, int type, ItemStatusListener listener) {
        String key = PayUtils.buildPayPosId(type, containerId, showId);
        CopyOnWriteArrayList<ListenerEntry> listenerArray = listenersByKey.get(key);
        if (listenerArray == null) {
            return false;
        }

        removeListener(listenerArray, listener);
        return true;
    }

    /**
     * The entry stored in the lists. It holds the listener through a WeakReference, so
     * registration does not keep the listener alive, and it forwards calls only while the listener
     * is still reachable.
     */
    static class ListenerEntry implements ItemStatusListener {
        private String containerId;
        private String showId;
        private int itemType;
        private final WeakReference<ItemStatusListener> listenerRef;

        public ListenerEntry(String containerId, String showId, int type, ItemStatusListener listener) {
            this.containerId = containerId;
            this.showId = showId;
            this.itemType = type;
            this.listenerRef = new WeakReference<>(listener);
        }

        public WeakReference<ItemStatusListener> getListenerRef() {
            return listenerRef;
        }

        @Override
        public void onItemStatusChanged(String containerId, String showId, int type, ItemStatus info) {
            // Ignores updates whose type differs from the type this entry was registered with.
            if (type != itemType) {
                return;
            }

            ItemStatusListener listener = listenerRef.get();
            if (listener != null) {
                listener.onItemStatusChanged(containerId, showId, type, info);
            }
        }

        @Override
        public void onRefresh() {
            ItemStatusListener listener = listenerRef.get();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }
}
