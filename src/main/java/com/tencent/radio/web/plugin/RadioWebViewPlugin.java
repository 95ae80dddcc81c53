/*
 * Bridge plugin for the radio web view. It routes allowed JS method calls to handler objects taken
 * from a registry, and keeps the callback names, listeners and pay balance that those handlers
 * set, for later replies. Results arrive in three ways: as event-bus events after onCreate
 * registers the plugin, through a purchase listener that removes itself after one report, and
 * through a login broadcast receiver. Each result is sent back to its stored JS callback via
 * buildResult.
 */
package com.tencent.radio.web.plugin;

import EVBEBEX.ItemStatus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.web.RadioWebViewActivity;
import com.tencent.radio.web.RadioWebViewFragment;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.PayBalanceManager;
import zalrenix.ItemStatusListener;
import zalrenix.PaySyncBroadcast;
import zalrenix.PluginRegistry;
import zalrenix.JsRequestUtils;
import zalrenix.PermissionAwarePlugin;
import zalrenix.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RadioWebViewPlugin extends PermissionAwarePlugin {
    private static final String TAG = "RadioWebViewPlugin";
    private PluginRegistry methodRegistry;
    private ShareCallback shareCallback;
    private BroadcastReceiver loginReceiver;
    private LoginCallback loginCallback;
    private ItemStatusListener purchaseListener;

    /**
     * JS callback names stored by handlers before payment starts; handlePayResult replies to the
     * first, handlePayRMBResult to the second.
     */
    private String callbackId;
    private String payRmbCallback;
    /**
     * Balance recorded when an RMB payment starts, used to compute the amount paid.
     */
    private int startBalance;

    @Keep
    public RadioWebViewPlugin() {
    }

    @Override
    public boolean handleJsRequest(String url, String p_pkgname, String method, String... args)
            throws JSONException {
        boolean r = false;
        Logger3.info(TAG, "handleJsRequest url=" + url
                + " pkgName=" + p_pkgname + " method=" + method + " args=");
        // Each argument is logged on its own line after the header line.
        if (args != null) {
            for (String l : args) {
                Logger3.info(TAG, l);
            }
        }

        // Requests from packages that are not allowed, and method names with no registered
        // handler, both return false. The registry is only created on the first allowed request.
        if (JsRequestUtils.isAllowedPkg(p_pkgname)) {
            if (methodRegistry == null) {
                methodRegistry = new PluginRegistry();
            }
            JsMethodHandler h = methodRegistry.getPlugin(method);
            if (h != null) {
                h.handle(this, args);
                r = true;
            }
        }

        return r;
    }

    public @Nullable
    RadioWebViewFragment getWebViewFragment() {
        Activity activity = runtime.getActivity();
        // Returns the fragment in the content container only for a live RadioWebViewActivity whose
        // content is a RadioWebViewFragment; otherwise it returns null.
        if (activity instanceof RadioWebViewActivity && !activity.isFinishing()) {
            Fragment fragment = ((RadioWebViewActivity) activity).getSupportFragmentManager().findFragmentById
                    (android.R.id.content);
            if (fragment instanceof RadioWebViewFragment) {
                return (RadioWebViewFragment) fragment;
            }
        }
        return null;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayResult(@NonNull RadioEventModels.ActionHolder.IntData p) {
        // Values 1 and -1 to -3 map to codes 1 and -1. A value of 0 keeps code -2 with "pay
        // cancel". Any other value keeps -2 with an empty message.
        int errorCode = -2;
        String msg = "";
        switch (p.value) {
            case 1:
                errorCode = 1;
                msg = "pay success";
                break;

            case -3:
            case -2:
            case -1:
                errorCode = -1;
                msg = "pay fail";
                break;

            case 0:
                msg = "pay cancel";
                break;

            default:
                break;
        }

        callJs(callbackId, buildResult(errorCode, msg, null));
        Logger3.info(TAG, "onPayResultCallback " + errorCode);
    }

    public void setPayRmbCallback(String callback, int startBalance) {
        payRmbCallback = callback;
        this.startBalance = startBalance;
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePayRMBResult(@NonNull RadioEventModels.ActionHolder.IntData p) {
        // Only value 1 produces a reply; every other value sends nothing.
        switch (p.value) {
            case 1: {
                JSONObject data = new JSONObject();
                try {
                    int balance = PayBalanceManager.getInstance().getBalance();
                    // For example, a start balance of 100 and a current balance of 150 give amount
                    // 50.
                    int amount = balance - startBalance;
                    data.put("code", -1);
                    data.put("amount", amount);
                    data.put("balance", balance);
                    callJs(payRmbCallback, buildResult(1, "Ok", data));
                } catch (JSONException e) {
                    Logger3.error(TAG, "fail to create json callback");
                }
            }
        }
    }

    public ItemStatusListener getPurchaseListener(final String callback) {
        // The listener is created once, and the callback passed on that first call is the one it
        // keeps. Callbacks passed on later calls are not used.
        if (purchaseListener == null) {
            purchaseListener = new ItemStatusListener() {
                @Override
                public void onItemStatusChanged(String ownerId, String itemId, int itemType, ItemStatus
                        payAlbum) {
                    JSONObject data = new JSONObject();
                    int code;
                    // Reports 1 when the item type is 3 or the item is marked purchased, otherwise
                    // -1. It then removes itself for that item, so each registration reports once.
                    if ((itemType == 3
                            || payAlbum != null && payAlbum.isPurchased == 1)) {
                        code = 1;
                    } else {
                        code = -1;
                    }
                    callJs(callback, buildResult(code, "Ok", data));
                    PaySyncBroadcast.getInstance().removeItemListener(ownerId, itemId, itemType, this);
                }

                @Override
                public void onRefresh() {
                }
            };
        }
        return purchaseListener;
    }

    public void setLoginCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }

    public void registerLoginReceiver() {
        // Registers at most once; later calls only log.
        if (loginReceiver != null) {
            Logger3.debug(TAG, "has registerLoginReceive");
            return;
        }
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // loginCallback is read when a broadcast arrives, so setLoginCallback works
                // whether it is called before or after registration.
                if (loginCallback != null) {
                    loginCallback.onReceive(context, intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        RadioContext.getInstance().getBroadcastManager().registerReceiver(loginReceiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any payment, so that handlePayResult and handlePayRMBResult receive
        // events; onDestroy unregisters.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only unregistered if registerLoginReceiver was called.
        if (loginReceiver != null) {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(loginReceiver);
        }
        EventBus.getInstance().unregister(this);
    }

    /**
     * Contract for the registry entries: each gets this plugin and the raw argument strings, and
     * may throw JSONException, which handleJsRequest passes on.
     */
    public interface JsMethodHandler {
        void handle(@NonNull RadioWebViewPlugin webViewPlugin, String... args) throws
                JSONException;
    }

    public interface ShareCallback {
        /**
         * Receives the share data and optional JS callback, and reports the outcome through
         * resultCallback.
         */
        void onShareResult(@NonNull BizOutShare outShare, @Nullable String jsCallback,
                @NonNull ShareResultCallback
                        resultCallback);

        interface ShareResultCallback {
            void onResult(@NonNull RadioEventModels.StateFactory.State state);
        }
    }

    public interface LoginCallback {
        void onReceive(Context context, Intent intent);
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    @Override
    public JSONObject buildResult(int code, String msg, @Nullable JSONObject result) {
        return super.buildResult(code, msg, result);
    }

    @Override
    public JSONObject wrapResult(JSONObject callback) {
        return super.wrapResult(callback);
    }
}
