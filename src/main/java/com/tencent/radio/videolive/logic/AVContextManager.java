/*
 * Wraps one AV SDK context and its multi-user room behind a lazily created singleton, and tracks
 * two state machines: the context moves through IDLE, CREATED and STARTED, and the room through
 * IDLE, ENTERING, ENTERED and EXITING. Callers start the context with an identifier through
 * startContextAsync and then enter a room. enterRoom either enters at once or stores the entry as
 * pendingTask, which runs when an exit in progress or one it forces has finished. The SDK is given
 * the inner DelegateProxy, which updates roomState and the role and listener bookkeeping before
 * forwarding each room event to the external delegate saved at that moment. CameraId separately
 * probes the device cameras once, when the class loads, and maps them to fixed front and back
 * entries.
 */
package com.tencent.radio.videolive.logic;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;

import zalrenix.Logger3;
import zalrenix.LazySingleton;
import zalrenix.RadioContext;
import zalrenix.RoleProviderHolder;
import zalrenix.LiveRoleProvider;
import zalrenix.RoomListListener;
import zalrenix.LiveVideoManager;
import zalrenix.LiveReporter;
import zalrenix.AvErrorCodes;

import java.util.Arrays;

/**
 * QAV SDK的封装
 *
 */
public class AVContextManager
{
    /**
     * Holds the single instance; getInstance creates it on first use through the factory, passing
     * the library's NULL parameter object.
     */
    private static final LazySingleton<AVContextManager, ObjectUtils.Null> FACTORY = new LazySingleton<AVContextManager, ObjectUtils.Null>()
    {
        @Override
        protected AVContextManager create(ObjectUtils.Null parameter)
        {
            return new AVContextManager();
        }
    };

    private static final String TAG = "AvLiveContextManager";

    /**
     * Non-null exactly while contextState is CREATED or STARTED: createContext sets it together
     * with CREATED, and destroyContext clears both.
     */
    private AVContext context;

    private final DelegateProxy delegateProxy = new DelegateProxy();

    @NonNull
    private ContextState contextState = ContextState.IDLE;
    /**
     * Identifier from the last start request; a later start with a different identifier forces the
     * context to be destroyed and rebuilt.
     */
    private String contextIdentifier;

    @NonNull
    private RoomState roomState = RoomState.IDLE;
    /**
     * Target for the events that DelegateProxy forwards; it is replaced by each enter request and
     * cleared by exitRoom, release and a failed immediate entry.
     */
    private AVRoomMulti.Delegate externalDelegate;
    private LiveVideoManager roomHelper;
    private RoleProviderHolder statistics;
    /**
     * Enter-room work deferred until onExitRoomComplete; only the latest request is kept, and it
     * runs once and is then dropped.
     */
    private Runnable pendingTask;
    private AVAtmosphereManager atmosphereManager;

    public static AVContextManager getInstance()
    {
        return FACTORY.get(ObjectUtils.NULL);
    }

    private AVContextManager()
    {
    }

    /**
     * Needs only a created context, not a started one; throws IllegalStateException when no
     * context exists.
     */
    public AVAudioCtrl getAudioCtrl()
    {
        checkContextReady();
        return context.getAudioCtrl();
    }

    public AVVideoCtrl getVideoCtrl()
    {
        checkContextReady();
        return context.getVideoCtrl();
    }

    /**
     * Unlike the control getters, this requires STARTED, because the room is used only after a
     * successful start.
     */
    public AVRoomMulti getRoom()
    {
        checkContextStarted();
        return (AVRoomMulti) context.getRoom();
    }

    public void bindRenderer(GraphicRendererMgr rendererMgr, SurfaceHolder surfaceHolder)
    {
        checkContextReady();
        context.setRenderMgrAndHolder(rendererMgr, surfaceHolder);
    }

    public void ensureStarted()
    {
        if (getInstance().isStarted())
        {
        }
    }

    /**
     * CREATED counts as ready because the audio and video controls and the renderer binding are
     * reachable before start finishes.
     */
    public boolean isContextReady()
    {
        return contextState == ContextState.CREATED || contextState == ContextState.STARTED;
    }

    public boolean isStarted()
    {
        return contextState == ContextState.STARTED;
    }

    /**
     * Throws if a context already exists, so callers must destroy it first. Returns false and
     * leaves the state IDLE when the SDK hands back no instance.
     */
    private boolean createContext(String contextIdentifier)
    {
        if (context != null)
        {
            throw new IllegalStateException("AVContext already created");
        }

        AVContext.Config cfg = createConfig();
        cfg.identifier = contextIdentifier;
        context = AVContext.createInstance(RadioContext.getInstance().getAppContext(), cfg);
        if (context != null)
        {
            contextState = ContextState.CREATED;
            Logger3.debug(TAG, "createContext started");
        }
        return context != null;
    }

    /**
     * Does nothing unless a context exists. It also forces roomState back to IDLE without waiting
     * for any exit callback, because the room goes away with the context.
     */
    private void destroyContext()
    {
        if (isContextReady())
        {
            context.destroy();
            contextState = ContextState.IDLE;
            roomState = RoomState.IDLE;
            context = null;
        }
    }

    private void startContextTask(@NonNull String contextIdentifier, @NonNull final AVContext.StartCallback callback)
    {
        // Recreates only when a context exists under another identifier. For example, after
        // starting with "a", a call with "b" destroys it and builds a new one for "b", while a
        // call with "a" on a context that is only CREATED simply continues the start.
        boolean forceRecreate = isContextReady() && !TextUtils.equals(this.contextIdentifier, contextIdentifier);
        this.contextIdentifier = contextIdentifier;

        startContextInternal(forceRecreate, callback);
    }

    /**
     * Moves the context from its current state as far as STARTED. The callback gets 0 if the
     * context was already started, the SDK code from the asynchronous start, or 1 when creation
     * fails or the SDK rejects start immediately.
     */
    private void startContextInternal(boolean forceRecreate, @NonNull AVContext.StartCallback callback)
    {
        boolean success = true;

        if (forceRecreate)
        {
            // destroy existing context
            destroyContext();
        }

        // The timing event is opened only when real work follows, so a context that is already
        // started reports nothing.
        if (contextState != ContextState.STARTED)
        {
            LiveReporter.getInstance().onEventStart("live_start_av_cxt");
        }

        if (contextState == ContextState.IDLE)
        {
            // On creation failure the event is closed with -1 and success becomes false, which
            // leads to callback code 1 further down.
            if (!createContext(contextIdentifier))
            {
                LiveReporter.getInstance().reportEventEnd("live_start_av_cxt", -1, null);
                success = false;
            }
        }
        if (success)
        {
            if (contextState == ContextState.CREATED)
            {
                Logger3.info(TAG, "startContext");
                // The lambda runs when the SDK finishes. Only a zero code moves the state to
                // STARTED; otherwise it stays CREATED, so a retry calls start again without
                // recreating the context.
                int errorCode = context.start(errCode -> {
                    if (errCode == 0)
                    {
                        contextState = ContextState.STARTED;
                        LiveReporter.getInstance().onEventEnd("live_start_av_cxt");
                    }
                    else
                    {
                        LiveReporter.getInstance().reportEventEnd("live_start_av_cxt", errCode, null);
                    }
                    callback.OnComplete(errCode);
                    Logger3.debug(TAG, "StartContext complete with: " + "errCode = [" + AvErrorCodes.getErrorName(errCode) +
                            "]");
                });
                // A non-zero return means the SDK rejected start immediately, and the event is
                // closed with that code here.
                success = errorCode == 0;
                if (!success)
                {
                    LiveReporter.getInstance().reportEventEnd("live_start_av_cxt", errorCode, null);
                }
            }
            else if (contextState == ContextState.STARTED)
            {
                callback.OnComplete(0);
            }
        }

        // Every synchronous failure collapses to result 1; the specific code appears only in the
        // report.
        if (!success)
        {
            callback.OnComplete(1);
        }
    }

    /**
     * Destroys the context and then drops every helper, the queued entry and the delegate, so the
     * next start begins from a fresh state.
     */
    public void release()
    {
        destroyContext();
        reset();
    }

    private void reset()
    {
        releaseRoomHelper();
        statistics = null;
        if (atmosphereManager != null)
        {
            atmosphereManager.release();
            atmosphereManager = null;
        }
        pendingTask = null;
        externalDelegate = null;
    }

    /**
     * Returns 0 at once when the context is already started under the same identifier. Otherwise
     * it goes through startContextTask and turns the SDK result into a CONTEXT_STARTED event.
     */
    public void startContextAsync(@NonNull String contextIdentifier, @NonNull final OnCompleteCallback callback)
    {
        if (isStarted() && TextUtils.equals(this.contextIdentifier, contextIdentifier))
        {
            callback.onComplete(OnCompleteCallback.Event.CONTEXT_STARTED, 0);
        }
        else
        {
            startContextTask(contextIdentifier, errCode -> callback.onComplete(OnCompleteCallback.Event.CONTEXT_STARTED, errCode));
        }
    }

    /**
     * Requires a started context and throws otherwise. Returns 0 when the entry was issued or
     * queued, the SDK code when an immediate entry failed, and 1 when the room is ENTERING or the
     * forced exit could not start. A queued entry reports its outcome later through the delegate.
     */
    public int enterRoom(@NonNull final AVRoomMulti.Delegate delegate, @NonNull final AVRoomMulti.EnterRoomParam param,
                         @NonNull final LiveRoleProvider.Role role, @Nullable final RoomListListener listener)
            throws IllegalStateException
    {
        checkContextStarted();

        int ret;
        externalDelegate = delegate; // save the external delegates temporary

        if (roomState == RoomState.IDLE)
        {
            pendingTask = null;
            ret = doEnterRoom(delegate, param, role, listener);
        }
        else if (roomState == RoomState.EXITING)
        {
            // An exit is already in progress; this replaces any earlier queued entry, so only the
            // newest request enters once the exit completes.
            pendingTask = createEnterRoomTask(delegate, param, role, listener);
            ret = 0;
        }
        else if (roomState == RoomState.ENTERED)
        {
            // exitRoom clears externalDelegate, so the new delegate does not receive this exit's
            // onExitRoomComplete; the queued task sets the delegate again when it runs.
            if (exitRoom())
            {
                // 创建一个预定执行的任务, 在退出完成后进入
                pendingTask = createEnterRoomTask(delegate, param, role, listener);
                ret = 0;
            }
            else
            {
                // 退出失败, 进入失败
                ret = 1;
            }
        }
        else
        {
            // Reached for ENTERING: a second entry while one is still completing is refused with
            // 1.
            Logger3.error(TAG, "enterRoom: room is in bad state=" + roomState);
            ret = 1;
        }

        return ret;
    }

    @NonNull
    private Runnable createEnterRoomTask(@NonNull final AVRoomMulti.Delegate delegate,
                                         @NonNull final AVRoomMulti.EnterRoomParam param,
                                         @NonNull final LiveRoleProvider.Role role, @Nullable final RoomListListener listener)
    {
        // Captures the arguments so the entry can be replayed unchanged from onExitRoomComplete.
        return () -> doEnterRoom(delegate, param, role, listener);
    }

    private int doEnterRoom(@NonNull final AVRoomMulti.Delegate delegate,
                            @NonNull final AVRoomMulti.EnterRoomParam param, @NonNull final LiveRoleProvider.Role role,
                            @Nullable final RoomListListener listener)
    {
        externalDelegate = delegate; // save the external delegates temporary
        // The proxy, not the caller's delegate, is registered, so room state is updated before
        // each event is forwarded.
        int errCode = context.enterRoom(2, delegateProxy, param);

        // Role and listener are recorded only after the SDK accepts the call. On an immediate
        // failure the caller's delegate gets onEnterRoomComplete with the code directly, and the
        // delegate is then forgotten.
        if (errCode == 0)
        {
            roomState = RoomState.ENTERING;
            // 进房调用成功后才设置
            getStatistics().setRole(role);
            getRoomHelper().setListener(listener);
        }
        else if (externalDelegate != null)
        {
            externalDelegate.onEnterRoomComplete(errCode);
            externalDelegate = null;
        }

        return errCode;
    }

    @NonNull
    public RoomState getRoomState()
    {
        return roomState;
    }

    /**
     * Clears the delegate first, so the previous caller does not get this exit's callback. If the
     * SDK refuses to exit, the whole context is destroyed: roomState becomes IDLE, and the context
     * must be started again before the next entry.
     */
    public boolean exitRoom()
    {
        checkContextStarted();

        boolean ret;

        externalDelegate = null;

        ret = context.exitRoom() == 0;
        if (!ret)
        {
            destroyContext();
        }
        else
        {
            roomState = RoomState.EXITING;
        }

        return ret;
    }

    /**
     * Created on first use and kept until releaseRoomHelper or release; requires a started
     * context.
     */
    @NonNull
    public LiveVideoManager getRoomHelper()
    {
        checkContextStarted();

        if (roomHelper == null)
        {
            roomHelper = new LiveVideoManager(RadioContext.getInstance().getAppContext());
        }
        return roomHelper;
    }

    public void releaseRoomHelper()
    {
        if (roomHelper != null)
        {
            roomHelper.release();
            roomHelper = null;
        }
    }

    /**
     * Created on first use to hold the current role; unlike the room helper, it does not require a
     * started context.
     */
    @NonNull
    public RoleProviderHolder getStatistics()
    {
        if (statistics == null)
        {
            statistics = new RoleProviderHolder();
        }
        return statistics;
    }

    @NonNull
    public AVAtmosphereManager getAtmosphereManager()
    {
        if (atmosphereManager == null)
        {
            atmosphereManager = new AVAtmosphereManager();
        }
        return atmosphereManager;
    }

    /**
     * Returns the current manager, or null, without creating one.
     */
    @Nullable
    public AVAtmosphereManager peekAtmosphereManager()
    {
        return atmosphereManager;
    }

    /**
     * Builds a fresh configuration on every call; createContext then fills in the identifier.
     */
    private static AVContext.Config createConfig()
    {
        AVContext.Config cfg = new AVContext.Config();
        cfg.accountType = "YOUR_ACCOUNT_TYPE";
        cfg.appIdAt3rd = "YOUR_SDK_APP_ID";
        cfg.sdkAppId = 0; // YOUR_SDK_APP_ID
        return cfg;
    }

    /**
     * Result callback for startContextAsync: the result is 0 on success, otherwise an SDK code or
     * 1.
     */
    public interface OnCompleteCallback
    {
        enum Event
        {
            CONTEXT_STARTED
        }

        void onComplete(Event event, int result);
    }

    public enum ContextState
    {
        IDLE, // 无任何资源
        CREATED, // 已经创建, 但没有启动
        STARTED
    }

    public enum RoomState
    {
        IDLE, // 空闲
        ENTERING, // 进入中
        ENTERED, // 已经进入
        EXITING // 退出中
    }

    public interface EventCallback
    {
        /**
         * @param eventId 事件ID
         * @param result  事件调用结果
         */
        void onEvent(int eventId, int result);
    }

    public interface StateCallback
    {
        /**
         * @param newState 改变的后的状态
         * @param oldState 改变前的状态
         */
        void onStateChanged(boolean newState, int oldState);
    }

    public interface VideoViewsCallback
    {
        /**
         * @param state        变化状态
         * @param fastLoadFlag 快速加载标识
         */
        void onVideoViewsChanged(String[] identifiers, AVView[] videoViews, int state, int fastLoadFlag);
    }

    public interface ErrorCallback
    {
        /**
         * @param errType 错误类型
         * @param result  错误码
         */
        boolean onError(ErrorType errType, int result);
    }

    public enum ErrorType
    {
        ENTER_ROOM_FAILED,
        EXIT_ROOM_FAILED,
        ROOM_NOT_EXIST,
        USER_NOT_FOUND,
        ENABLE_CAMERA_FAILED,
        DISABLE_CAMERA_FAILED,
        SWITCH_CAMERA_FAILED,
        REQUEST_VIEW_LIST_FAILED
    }

    /**
     * Fixed descriptors for no camera, the front camera and the back camera, built once at class
     * load from what Camera reports.
     */
    public static final class CameraId
    {
        @NonNull
        public static final CameraId NONE;
        @NonNull
        public static CameraId FRONT;
        @NonNull
        public static CameraId BACK;

        private CameraId peer = null;

        private final String name;
        private final int ordinal;
        private final int orientation;
        private final boolean present;
        private final int cameraId;

        public int getCameraId()
        {
            return cameraId;
        }

        /**
         * Returns the id of the peer entry. In the static block a present camera's peer is itself,
         * a missing camera's peer is the camera that is present, and NONE's peer is NONE.
         */
        public int getPeerCameraId()
        {
            return peer.cameraId;
        }

        @Override
        public String toString()
        {
            return "CameraID{" +
                    "mName='" + name + '\'' +
                    ", mOrdinal=" + ordinal +
                    ", mOrientation=" + orientation +
                    ", mIsPresent=" + present +
                    ", mCameraId=" + cameraId +
                    '}';
        }

        /**
         * Checks NONE first, so -1 always maps to NONE, even when a missing FRONT or BACK also
         * carries -1. With only a front camera, 0 gives FRONT, and both 1 and -1 give NONE.
         */
        @NonNull
        public static CameraId fromCameraId(int cameraId)
        {
            CameraId cameraID = NONE.getCameraId() == cameraId ? NONE : (
                    FRONT.getCameraId() == cameraId ? FRONT : (
                            BACK.getCameraId() == cameraId ? BACK : NONE
                    )
            );
            return cameraID;
        }

        private CameraId(String name, int ordinal, int orientation, boolean present, int cameraId)
        {
            this.name = name;
            this.ordinal = ordinal;
            this.orientation = orientation;
            this.present = present;
            this.cameraId = cameraId;
        }

        static
        {
            // The camera count is read once. If several cameras share a facing, the orientation of
            // the last one found is kept.
            int number = Camera.getNumberOfCameras();

            boolean haveFront = false, haveBack = false;
            int frontOrientation = 0, backOrientation = 0;

            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            NONE = new CameraId("NONE_CAMERA", 0, 0, false, -1);
            NONE.peer = NONE;
            for (int i = 0; i < number; i++)
            {
                Camera.getCameraInfo(i, camInfo);
                if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                {
                    haveFront = true;
                    frontOrientation = camInfo.orientation;
                }
                else if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                {
                    haveBack = true;
                    backOrientation = camInfo.orientation;
                }
            }

            // Ids are assigned as 0 and 1 according to which facings exist, not from the loop
            // index i; with only a back camera, BACK gets id 0.
            if (haveFront && haveBack)
            {
                FRONT = new CameraId("FRONT_CAMERA", 1, frontOrientation, true, 0);
                FRONT.peer = FRONT;
                BACK = new CameraId("BACK_CAMERA", 2, backOrientation, true, 1);
                BACK.peer = BACK;
            }
            else if (haveFront)
            {
                FRONT = new CameraId("FRONT_CAMERA", 1, frontOrientation, true, 0);
                FRONT.peer = FRONT;
                BACK = new CameraId("BACK_CAMERA", 2, 0, false, -1);
                BACK.peer = FRONT;
            }
            else if (haveBack)
            {
                BACK = new CameraId("BACK_CAMERA", 2, backOrientation, true, 0);
                BACK.peer = BACK;
                FRONT = new CameraId("FRONT_CAMERA", 1, 0, false, -1);
                FRONT.peer = BACK;
            }
            else
            {
                // With no front or back camera, both names point to NONE, so fromCameraId returns
                // NONE for every id.
                FRONT = NONE;
                BACK = NONE;
            }
        }
    }

    /**
     * Registered with the SDK in place of the caller's delegate; each callback updates manager
     * state where needed and then forwards to externalDelegate if one is set.
     */
    final class DelegateProxy implements AVRoomMulti.Delegate
    {

        private DelegateProxy()
        {

        }

        @Override
        public void onEndpointsUpdateInfo(int i, String[] strings)
        {
            if (externalDelegate != null)
            {
                externalDelegate.onEndpointsUpdateInfo(i, strings);
            }
        }

        @Override
        public void onExitRoomComplete(int retCode)
        {
            Logger3.debug(TAG, "onExitRoomComplete() called with: " + "retCode = [" + AvErrorCodes.getErrorName(retCode) +
                    "]");
            // Set before the queued entry runs, because that entry sets ENTERING; setting IDLE
            // afterwards would overwrite it.
            roomState = RoomState.IDLE;

            if (externalDelegate != null)
            {
                externalDelegate.onExitRoomComplete(retCode);
            }
            // Listener and role are cleared before the pending task runs, because the new entry
            // sets its own role and listener on success and clearing them afterwards would wipe
            // those.
            getRoomHelper().setListener(null);

            // 清空角色
            getStatistics().clearRole();

            if (pendingTask != null)
            {
                pendingTask.run();
                pendingTask = null;
            }
        }

        @Override
        public void onEnterRoomComplete(int retCode)
        {
            Logger3.debug(TAG, "onEnterRoomComplete() called with: " + "retCode = [" + AvErrorCodes.getErrorName(retCode) +
                    "] externalDelegate=" + externalDelegate);
            // Set to ENTERED whatever retCode is; the forwarded code tells the caller whether the
            // entry actually succeeded.
            roomState = RoomState.ENTERED;

            if (externalDelegate != null)
            {
                externalDelegate.onEnterRoomComplete(retCode);
            }
        }

        @Override
        public void OnPrivilegeDiffNotify(int i)
        {
            Logger3.debug(TAG, "OnPrivilegeDiffNotify() called with: " + "i = [" + i + "]");
            if (externalDelegate != null)
            {
                externalDelegate.OnPrivilegeDiffNotify(i);
            }
        }

        @Override
        public void OnSemiAutoRecvCameraVideo(String[] strings)
        {
            Logger3.debug(TAG, "OnSemiAutoRecvCameraVideo() called with: " + "strings = " + Arrays.toString(strings));
            if (externalDelegate != null)
            {
                externalDelegate.OnSemiAutoRecvCameraVideo(strings);
            }
        }
    }

    /**
     * Checks only that a context exists, so a context that is CREATED but not started passes.
     */
    private void checkContextReady()
    {
        if (context == null)
        {
            throw new IllegalStateException("context is not ready");
        }
    }

    /**
     * Requires STARTED; a context that is only CREATED is rejected.
     */
    private void checkContextStarted()
    {
        if (!isStarted())
        {
            throw new IllegalStateException("context is not started");
        }
    }

}
