/*
 * Connects a client app to the radio app's media browser service through MediaBrowserCompat so the
 * client can start programs, search, and send commands. The constructor validates the appId, finds
 * the service and builds the browser, but does not connect; connect() starts the asynchronous
 * connection and ConnCallback later builds the MediaControllerCompat, binds transport controls and
 * callbacks, notifies the caller, then reports client info. The getters and request methods all
 * call ensureConnected first, so they throw IllegalStateException while the browser is not
 * connected. MediaControllerCallback relays playback state, metadata and session events to the
 * optional listeners on the main thread.
 */
package com.tencent.radio.mediasession.control;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Annotated for main-thread use; the connection and controller callbacks are delivered through
 * handlers on the main looper, so listener calls arrive on that thread.
 */
@MainThread
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RadioMediaControl
{
    /**
     * Handler passed to registerCallback so MediaControllerCallback runs on the main looper.
     */
    private final Handler mainHandler;
    private final Context context;
    /**
     * Sent to the service in the browser root hints, and reused as the reserve5 value in the
     * source info attached to play requests and client info.
     */
    private final String appId;

    private final ConnectionCallback connectionCallback;
    private final MediaBrowserCompat mediaBrowser;
    /**
     * Null until ConnCallback.onConnected creates it; replaced on every successful connection, and
     * transportControls is refreshed from it in bindController.
     */
    private MediaControllerCompat mediaController;
    private MediaControllerCompat.TransportControls transportControls;

    private PlayListener playListener;
    private EventListener eventListener;

    /**
     * Media id of the last metadata handed to PlayListener; compared with the next id to decide
     * the changed flag, and cleared when playback reaches STOPPED.
     */
    private String lastMediaId;

    /**
     * One instance for the object's lifetime so disconnect unregisters the same callback that
     * bindController registered.
     */
    private final MediaControllerCallback controllerCallback = new MediaControllerCallback();

    /**
     * Throws IllegalArgumentException for an empty appId and IllegalStateException when no
     * matching service is installed; no connection is attempted here.
     */
    public RadioMediaControl(@NonNull Context context, @NonNull String appId,
            @NonNull ConnectionCallback connectionCallback) throws IllegalStateException
    {
        this.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        this.connectionCallback = connectionCallback;

        // Logging happens before the appId check, so an empty appId still shows up in the log
        // before the exception.
        Logger.i("RadioMediaControl", "sdk init with \n" + buildClientInfo(context, appId));

        if (TextUtils.isEmpty(appId))
        {
            throw new IllegalArgumentException("appId can't be empty");
        }

        this.appId = appId;

        ComponentName serviceComponentName = findRadioService(context);
        if (serviceComponentName == null)
        {
            IllegalStateException exp = new IllegalStateException("can't find Radio service," +
                    " please ensure Radio-v4.5+ is installed");
            Logger.w("RadioMediaControl", "can't find Radio service", exp);
            throw exp;
        } else
        {
            Logger.i("RadioMediaControl", "found radio service " + serviceComponentName);
        }

        // Root hints delivered to the service on connect, identifying the caller's package and
        // appId.
        Bundle mediaBrowserExtra = new Bundle();
        mediaBrowserExtra.putString("com.tencent.radio.ROOT.ROOT_HINT_CLIENT_PACKAGE", this.context.getPackageName());
        mediaBrowserExtra.putString("com.tencent.radio.ROOT.APP_ID", appId);

        mediaBrowser = new MediaBrowserCompat(this.context, serviceComponentName,
                new ConnCallback(), mediaBrowserExtra);
    }

    /* 连接管理 */

    public void connect()
    {
        Logger.i("RadioMediaControl", "connect");
        if (!isConnected())
        {
            mediaBrowser.connect();
        }
    }

    public void disconnect()
    {
        Logger.i("RadioMediaControl", "disconnect");
        if (isConnected())
        {
            mediaBrowser.disconnect();
            // The controller's callback is unregistered only when the browser was connected; a
            // second disconnect call does nothing.
            mediaController.unregisterCallback(controllerCallback);
        }
    }

    public boolean isConnected()
    {
        return mediaBrowser.isConnected();
    }

    @NonNull
    public MediaBrowserCompat getMediaBrowser()
    {
        // The browser itself always exists, but callers get it only while connected.
        ensureConnected();
        return mediaBrowser;
    }

    @NonNull
    public MediaControllerCompat getMediaController()
    {
        ensureConnected();
        return mediaController;
    }

    /* 播放控制 */
    @NonNull
    public MediaControllerCompat.TransportControls getTransportControls()
    {
        ensureConnected();
        return transportControls;
    }

    /* 监听回调 */

    public void setPlayListener(@NonNull PlayListener playListener)
    {
        this.playListener = playListener;
    }

    public void setEventListener(@NonNull EventListener eventListener)
    {
        this.eventListener = eventListener;
    }

    /* 播放状态获取 */

    @Nullable
    public MediaMetadataCompat getMetaData()
    {
        ensureConnected();
        return mediaController.getMetadata();
    }

    @Nullable
    public PlaybackStateCompat getPlaybackState()
    {
        ensureConnected();
        return mediaController.getPlaybackState();
    }

    /* 便利方法 */

    /**
     * 播放一个具体的电台节目
     *
     * @param programId
     * @param playType
     */
    public void requestPlay(@NonNull String programId, @NonNull PlayType playType)
    {
        ensureConnected();
        Logger.i("RadioMediaControl", "requestPlay id:" + programId + " playType:" + playType.getPlayType());
        // The media id is built by Protocol.MediaId.wrapId from the program id, the "mid" marker
        // and the play type, so the service can parse it back.
        String mediaId = Protocol.MediaId.wrapId(programId, "mid", playType.getPlayType());
        transportControls.playFromMediaId(mediaId, buildPlayExtras());
    }

    /**
     * 播放某个节目，或者加载一个节目列表并开始播放
     *
     * @return boolean 是否识别出 item，返回 false，则 App 自行处理
     * {@link MediaBrowserCompat#subscribe(String, MediaBrowserCompat.SubscriptionCallback)}
     */
    public boolean requestPlay(@NonNull MediaBrowserCompat.MediaItem item)
    {
        // Returns false and sends nothing when the item's media id is null or empty; otherwise the
        // id is passed to the service unchanged, with no wrapping.
        ensureConnected();
        String mediaId = item.getMediaId();
        boolean result = false;
        if (!TextUtils.isEmpty(mediaId))
        {
            result = true;
            transportControls.playFromMediaId(mediaId, buildPlayExtras());
        }
        return result;
    }

    /**
     * 根据关键字搜索相关节目开始进行播放
     *
     * @param keyword 关键字
     */
    public void requestPlayFromSearch(@NonNull String keyword)
    {
        ensureConnected();
        transportControls.playFromSearch(keyword, buildPlayExtras());
    }

    @NonNull
    private Bundle buildPlayExtras()
    {
        // Every play request carries the same source-info string derived from appId.
        Bundle extras = new Bundle();
        extras.putString("com.tencent.radio.PLAY.SOURCE_INFO", buildSourceInfo(appId));
        return extras;
    }

    /**
     * 显示广播登陆页面
     */
    public void requestLogin()
    {
        ensureConnected();
        // Sent without extras or a result receiver, so the caller gets no confirmation of the
        // outcome.
        mediaController.sendCommand("com.tencent.radio.COMMAND.LOGIN", null, null);
    }

    /**
     * 跳转到广播App
     */
    public void requestLaunchApp()
    {
        ensureConnected();
        mediaController.sendCommand("com.tencent.radio.COMMAND.LAUNCH_APP", null, null);
    }

    /**
     * 授权当前app使用计费网络
     */
    public void requestAllowMeteredNetwork()
    {
        ensureConnected();
        Bundle extra = new Bundle();
        // The command carries the caller's package name as CALLER_PACKAGE.
        extra.putString("CALLER_PACKAGE", context.getPackageName());
        mediaController.sendCommand("com.tencent.radio.COMMAND.ALLOW_METERED_NETWORK", extra, null);
    }

    // private
    private void ensureConnected()
    {
        if (!isConnected())
        {
            throw new IllegalStateException("must be connected!");
        }
    }

    /**
     * Called from onConnected; if the session does not advertise FLAG_HANDLES_TRANSPORT_CONTROLS
     * it throws, and the callback is then never registered and connectionCallback.onConnected is
     * never called.
     */
    private void bindController(MediaControllerCompat mediaController)
    {
        transportControls = mediaController.getTransportControls();
        //noinspection ConstantConditions
        if (transportControls == null || (mediaController.getFlags() & MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS) == 0)
        {
            throw new IllegalStateException("server don't support transport control, wtf");
        }
        mediaController.registerCallback(controllerCallback, mainHandler);
    }

    @Nullable
    @SuppressWarnings("ConstantConditions")
    private static ComponentName findRadioService(@NonNull Context context)
    {
        Intent intent = new Intent("android.media.browse.MediaBrowserService");
        // Non-debuggable client builds query only the exact radio package and take the first
        // resolved service; debuggable builds scan every media browser service and take the first
        // whose package name starts with that prefix, so variant packages with a suffix also
        // match.
        boolean isProduction = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        if (isProduction)
        {
            intent.setPackage("com.tencent.radio");
            List<ResolveInfo> infoList = context.getPackageManager().queryIntentServices(intent, 0);

            if (infoList != null)
            {
                for (ResolveInfo resolveInfo : infoList)
                {
                    if (resolveInfo != null && resolveInfo.serviceInfo != null)
                    {
                        return new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
                    }
                }
            }
        } else
        {
            List<ResolveInfo> infoList = context.getPackageManager().queryIntentServices(intent, 0);
            if (infoList != null)
            {
                for (ResolveInfo resolveInfo : infoList)
                {
                    if (resolveInfo != null && resolveInfo.serviceInfo != null
                            && resolveInfo.serviceInfo.packageName.startsWith("com.tencent.radio"))
                    {
                        return new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name);
                    }
                }
            }
        }
        // Null when no service matched; the constructor turns this into an IllegalStateException.
        return null;
    }

    /**
     * Sends the same text the constructor logs, once per successful connection.
     */
    private void reportClientInfo()
    {
        Bundle extra = new Bundle();
        extra.putString("CLIENT_INFO", buildClientInfo(context, appId));
        mediaController.sendCommand("com.tencent.radio.COMMAND.REPORT_CLIENT_INFO", extra, null);
    }

    @NonNull
    private static String buildClientInfo(@NonNull Context context, @NonNull String appId)
    {
        // Produces newline-separated key:value lines; the package section falls back to a single
        // message when the package lookup fails.
        StringBuilder builder = new StringBuilder()
                .append("sdkVersion:").append("7.16.8")
                .append('\n')
                .append("sdkBuildType:").append("release")
                .append('\n')
                .append("sdkBuildDate:").append("Wed Aug 10 18:32:12 CST 2022")
                .append('\n')
                .append("appId:").append(appId)
                .append('\n')
                .append("sourceInfo:").append(RadioMediaControl.buildSourceInfo(appId))
                .append('\n')
                .append("client package info:");

        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.append('\n')
                    .append("packageName:").append(packageInfo.packageName)
                    .append('\n')
                    .append("versionCode:").append(packageInfo.versionCode)
                    .append('\n')
                    .append("versionName:").append(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException ignore)
        {
            builder.append('\n')
                    .append("can't obtain package info");
        }

        return builder.toString();
    }

    private static String buildSourceInfo(@NonNull String reserve5)
    {
        // For appId "abc" this yields "adpos=10034&reserve5=abc"; appId is appended without
        // encoding.
        return "adpos=10034&reserve5=" + reserve5;
    }

    @SuppressWarnings("ConstantConditions")
    final class ConnCallback extends MediaBrowserCompat.ConnectionCallback
    {

        @Override
        public void onConnected()
        {
            try
            {
                // The session token comes from the browser that just connected; if creating the
                // controller fails, the browser is disconnected and the caller receives
                // onConnectFailed instead of onConnected.
                mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
            } catch (RuntimeException e)
            {
                Logger.e("RadioMediaControl", "onConnected, failed to create MediaControllerCompat", e);
                mediaBrowser.disconnect();
                onConnectionFailed();
                return;
            }

            bindController(mediaController);
            Bundle extras = mediaController.getExtras();
            if (extras != null)
            {
                Logger.i("RadioMediaControl", "onConnected: radioAppVersion=" +
                        extras.getString("com.tencent.radio.SESSION_EXTRA.RADIO_APP_VERSION"));
            } else
            {
                Logger.i("RadioMediaControl", "onConnected");
            }
            // The caller is notified before the client info report, so the controller and
            // transport controls are already usable inside its onConnected.
            connectionCallback.onConnected();

            reportClientInfo();
        }

        @Override
        public void onConnectionSuspended()
        {
            Logger.i("RadioMediaControl", "onConnectionSuspended");
            // Suspension is reported to the caller the same way as a destroyed session, as
            // onDisconnected.
            connectionCallback.onDisconnected();
        }

        @Override
        public void onConnectionFailed()
        {
            Logger.i("RadioMediaControl", "onConnectionFailed");
            connectionCallback.onConnectFailed();
        }

    }

    @SuppressWarnings("ConstantConditions")
    final class MediaControllerCallback extends MediaControllerCompat.Callback
    {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state)
        {
            // Without a PlayListener, state changes are dropped and lastMediaId is not reset on
            // STOPPED.
            if (playListener != null)
            {
                playListener.onPlayStateChange(state);
                if (state.getState() == PlaybackStateCompat.STATE_STOPPED)
                {
                    // 同一个节目，在 STOP 后重新播放，也触发 onMetaDataChanged
                    lastMediaId = null;
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata)
        {
            if (playListener != null)
            {
                String id = null;
                if (metadata != null)
                {
                    id = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                }
                // The flag is true when the id differs from the previous one: previous "A" and new
                // "A" gives false; after STOPPED cleared it, a new "A" gives true; null metadata
                // after "A" gives true and leaves lastMediaId null.
                playListener.onMetaDataChanged(metadata, !TextUtils.equals(id, lastMediaId));
                lastMediaId = id;
            }
        }

        @Override
        public void onSessionEvent(@NonNull String event, @Nullable Bundle extras)
        {
            // Unrecognised events fall through the switch and are only handled by the superclass.
            super.onSessionEvent(event, extras);
            switch (event)
            {
                case "com.tencent.radio.SESSION_EVENT.ON_CUSTOM_ACTION_DONE":
                    // 自定义 action 执行完成回调
                    if (extras != null && eventListener != null)
                    {
                        String customAction = extras.getString("com.tencent.radio.SESSION_EVENT.CUSTOM_ACTION");
                        // getInt returns 0 when the error code key is absent; the event is ignored
                        // when the action name is empty.
                        int errorCode = extras.getInt("com.tencent.radio.SESSION_EVENT.ERROR_CODE");
                        if (!TextUtils.isEmpty(customAction))
                        {
                            eventListener.onCustomActionDone(customAction, errorCode);
                        }
                    }
                    break;

                case "com.tencent.radio.SESSION_EVENT.ON_PROGRAM_NEED_PAY":
                    // 当前正在播放的节目需要付费的回调
                    if (eventListener != null)
                    {
                        String programId = null;
                        if (extras != null)
                        {
                            programId = extras.getString("com.tencent.radio.SESSION_EVENT.PROGRAM_ID");
                        }

                        // Notifies only when current metadata exists and the event either names no
                        // program or names the current one; e.g. event id "p1" with current media
                        // id "p2" is ignored.
                        MediaMetadataCompat metadata = mediaController.getMetadata();
                        if (metadata != null && (programId == null || TextUtils.equals(programId,
                                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))))
                        {
                            eventListener.onCurrentProgramNeedPay(metadata);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onExtrasChanged(@Nullable Bundle extras)
        {
            // Only logs the radio app version; extras are not stored.
            if (extras != null)
            {
                Logger.i("RadioMediaControl", "onExtrasChanged: radioAppVersion=" +
                        extras.getString("com.tencent.radio.SESSION_EXTRA.RADIO_APP_VERSION"));
            }
        }

        @Override
        public void onSessionDestroyed()
        {
            Logger.i("RadioMediaControl", "onSessionDestroyed");
            // A destroyed session is reported as onDisconnected, but the browser is not
            // disconnected here.
            connectionCallback.onDisconnected();
        }
    }

}
