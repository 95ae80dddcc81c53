/*
 * Runs one live room session, audio-only or video, for either the anchor or an audience member,
 * using the room helper from AVContextManager and the TIMAvManager record and stream requests.
 * onCreate reads an AVLiveParam from the arguments, and initForLive (held back until the view and
 * activity exist) builds the GL preview and camera or remote-preview controllers, then enters the
 * room. RoomDelegate.onEnterRoomComplete drives the rest: preview, audio, and for the anchor a
 * record request whose success starts an HLS stream, whose result in turn starts a periodic
 * room-info save. Failures from these steps go through the shared errorCallback. doExitLive sends
 * quality reports, releases the controllers and, for the anchor, stops recording, streaming and
 * the saver.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.DoModifyLiveShowRoomInfoReq;
import EVBEBEX.DoModifyLiveShowRoomInfoRsp;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.LiveMsgBackgroundPic;
import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.Picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.av.TIMAvManager;
import com.tencent.av.opengl.ui.GLRootView;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.WaveView;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.AVLiveParam;

import zalrenix.Logger;
import zalrenix.NetworkUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.UserBlobDBService;
import zalrenix.ArrayUtils;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.ReportFieldUtil;
import zalrenix.TimeCheckManager;
import zalrenix.PreviewView;
import zalrenix.LiveRoleProvider;
import zalrenix.CustomMessageDispatcher;
import zalrenix.ImMessageManager;
import zalrenix.LiveRoomManager;
import zalrenix.AudioController;
import zalrenix.LiveCameraController;
import zalrenix.LiveVideoManager;
import zalrenix.AvLivePreviewController;
import zalrenix.LiveReporter;
import zalrenix.LiveEventLogger;
import zalrenix.LiveQualityMonitor;
import zalrenix.AvLiveRequester;
import zalrenix.AvErrorCodes;
import zalrenix.RotationHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Receives LiveMsgBackgroundPic messages through onMessage once registered with ImMessageManager,
 * and may only be attached to an AVLiveActivity.
 */
public class AVLiveFragment extends RadioBaseFragment implements CustomMessageDispatcher.JceMessageProcessor<LiveMsgBackgroundPic>
{
    private static final String TAG = "AvLiveFragment";

    /**
     * The four controllers below come from liveVideoManager in initForLiveInternal and are all set
     * to null together in releaseController, so every use first checks for null.
     */
    @Nullable
    private LiveVideoManager liveVideoManager;
    @Nullable
    private LiveCameraController cameraController;
    @Nullable
    private AvLivePreviewController previewController;
    @Nullable
    private AudioController audioController;

    /**
     * Taken from the arguments, or a default instance when they are missing; setBackgroundImage,
     * onRoomInfoUpdated and StartStreamCallback write into it later.
     */
    private AVLiveParam liveParam;
    /**
     * Built lazily by getRoomInfo and then reused by every record and stream request.
     */
    private TIMAvManager.RoomInfo roomInfo;

    /**
     * Becomes true only when onEnterRoomComplete gets result 0, and is cleared by doExitLive and
     * onExitRoomComplete; it gates audio restarts and manager pause/resume.
     */
    private boolean roomJoined;
    /**
     * One-shot flags for the audience path, so the preview setup and chat refresh run at most once
     * for each fragment.
     */
    private boolean remotePreviewShown;
    private boolean remoteEndpointHandled;
    /**
     * Set when initForLive runs before the view or activity exists; onCreateView then finishes the
     * setup.
     */
    private boolean pendingInit;

    private RelativeLayout rootLayout;
    private AsyncImageView backgroundImage;
    private PreviewView previewView;
    private GLRootView glRootView;
    /**
     * Last chosen background URL, applied again each time the view is created.
     */
    private String backgroundUrl;

    /**
     * Created once and reused when it is registered again; unregisterAreaReceiver leaves the field
     * set.
     */
    private BroadcastReceiver areaTouchReceiver;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Fails fast on any other host activity.
        if (!(activity instanceof AVLiveActivity))
        {
            throw new IllegalStateException("AvLiveFragment can only used in AvLiveActivity");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The parcelable is read inside the condition, so liveParam is null here only when the key
        // is missing.
        if (arguments != null && (liveParam = arguments.getParcelable("KEY_LIVE_PARAM")) != null)
        {
            Logger.d(TAG, "onCreate withParam " + liveParam);
        }
        else
        {
            // A missing parameter ends the live abnormally, but a default AVLiveParam is still
            // created so that later code reading liveParam does not dereference null.
            LiveRoomManager.getInstance().stopLiveAbnormally(RadioUtil.getString(R.string.boot_param_invalid), true);
            liveParam = new AVLiveParam();
        }

        // Only audio-only lives take their first background from the parameter; video lives wait
        // for a room info or message update.
        if (liveParam.isAudioLive())
        {
            backgroundUrl = liveParam.audioLiveBackgroundImageUrl;
        }

        // The matching unregister happens only in doExitLive, not in onDestroy.
        ImMessageManager.getInstance().registerCustomProcessor(LiveMsgBackgroundPic.class, this);
        registerAreaReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated layout is kept across view recreations; onDestroyView removes it from its
        // parent so the next onCreateView can return the same instance.
        if (rootLayout == null)
        {
            rootLayout = (RelativeLayout) LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.radio_av_live_video_view, container, false);
            backgroundImage = (AsyncImageView) rootLayout.findViewById(R.id.av_live_background);
            setupBackgroundView();
        }

        // The view is loaded with null and then with the stored URL; since setBackgroundImage
        // copies only non-empty URLs into liveParam, the null call leaves the parameter unchanged.
        setBackgroundImage(null);
        setBackgroundImage(backgroundUrl);

        // Completes an initForLive call that came before the view existed.
        if (pendingInit)
        {
            initForLiveInternal();
        }

        return rootLayout;
    }

    private void setupBackgroundView()
    {
        // Decoding is sized to the full screen, and a black placeholder shows until a URL loads.
        backgroundImage.getDisplayOptions().setSize(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
        backgroundImage.setImageResource(R.drawable.bg_wordless_black);
    }

    /**
     * Called only from onEnterRoomComplete in audio-only mode; the wave fills the root layout and
     * is added last, so it sits above the views already there.
     */
    private void addWaveView()
    {
        WaveView waveView = new WaveView(getContext());
        waveView.setWaveHeight(DisplayUtils.dpToPx(40.0f));
        waveView.setWaveHorizonPercent(0.4f);
        waveView.setPeriodLength(DisplayUtils.dpToPx(400.0f));
        waveView.setWaveDistance(DisplayUtils.dpToPx(80.0f));
        // Two speeds are passed, 200 dp and 260 dp per the float array.
        waveView.setWaveMoveSpeed(new float[]{DisplayUtils.dpToPx(200.0f), DisplayUtils.dpToPx(260.0f)});
        waveView.setWaveColor(RadioUtil.getColor(R.color.radio_color_white_a10p));
        waveView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(waveView);
    }

    /**
     * Called from onCreate; the filter listens for the live-area touch broadcast on the local
     * broadcast manager.
     */
    private void registerAreaReceiver()
    {
        if (areaTouchReceiver == null)
        {
            areaTouchReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // Only anchor video sessions have a camera controller, so touches in other
                    // modes do nothing.
                    if (cameraController != null)
                    {
                        cameraController.autoFocus2();
                    }
                }
            };
        }
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(areaTouchReceiver,
                new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_live_area_touched"));
    }

    private void unregisterAreaReceiver()
    {
        if (areaTouchReceiver != null)
        {
            RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(areaTouchReceiver);
        }
    }

    public void showBlurBackground()
    {
        // Shows the blurred drawable over the video area and then drops all controllers, which
        // stops further preview use.
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setImageResource(R.drawable.bg_blur_wordlessvague);
        releaseController();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaching the kept rootLayout lets the next onCreateView attach it to a new container; a
        // failed removal is logged, not thrown.
        removeFromParent(rootLayout);
    }

    private void removeFromParent(@Nullable View view)
    {
        if (view != null)
        {
            ViewParent parent = view.getParent();
            if (parent != null)
            {
                try
                {
                    ((ViewGroup) parent).removeView(view);
                }
                catch (Exception e)
                {
                    Logger.e(TAG, "removeViewFromParent: failed view=" + view, e);
                }
            }
        }
    }

    private void setBackgroundImage(String url)
    {
        // Loads even a null URL into the view; the parameter is only updated for non-empty URLs,
        // so the last real image stays recorded.
        if (backgroundImage != null)
        {
            backgroundImage.loadImage(url);
        }
        if (!TextUtils.isEmpty(url))
        {
            liveParam.audioLiveBackgroundImageUrl = url;
        }

        Logger.i(TAG, "setBackgroundImage: imageView null?=" + (backgroundImage == null) + " url=" + url);
    }

    public void changeLiveBackground(String imagePath)
    {
        // Background changes apply only to audio-only lives; the upload result arrives in
        // onBizResultReceived under id 33005.
        if (liveParam.isAudioLive())
        {
            BannerTips.showTip(getContext(), 0, R.string.upload_now, 1000);
            uploadBackgroundImage(imagePath);
            LiveEventLogger.logBeginWithMsg("changeBackground", imagePath);
        }
        else
        {
            Logger.e(TAG, "onChangeLiveBackground: but live mode is not audio only; path=" + imagePath);
        }
    }

    private void uploadBackgroundImage(String imagePath)
    {
        // The service lookup can return null, in which case nothing is uploaded and only an error
        // is logged.
        AvLiveRequester requester = RadioContext.getInstance().findService(AvLiveRequester.class);
        if (requester != null)
        {
            requester.uploadCoverImage(imagePath, this);
        }
        else
        {
            Logger.e(TAG, "uploadBackgroundImage: get AVLiveService failed; path=" + imagePath);
        }
    }

    public void initForLive()
    {
        Logger.i(TAG, "initForLive");
        // Initialization needs both the inflated layout and the activity; otherwise it is deferred
        // through pendingInit.
        if (rootLayout == null || getActivity() == null)
        {
            pendingInit = true;
            return;
        }

        initForLiveInternal();
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        super.onVisibilityChanged(visible);
        // Retries audio each time the fragment becomes visible again after joining the room.
        if (visible && roomJoined && audioController != null)
        {
            audioController.tryStartAudio();
        }
    }

    private void initForLiveInternal()
    {
        // Clears pendingInit first so onCreateView does not run the setup a second time.
        LiveEventLogger.logOneShot("initForLiveInternal", true, null);
        pendingInit = false;
        liveVideoManager = AVContextManager.getInstance().getRoomHelper();
        boolean isAudioLive = liveParam.isAudioLive();
        boolean isAnchor = liveParam.isAnchor();
        // Options are set before any controller is fetched from the room helper; the helper is
        // used without a null check.
        liveVideoManager.setOptions(isAnchor, isAudioLive);

        // The audio controller is fetched in every mode, while the video views below exist only
        // for video lives.
        audioController = liveVideoManager.getFakeVideoSource();
        if (!isAudioLive)
        {
            // The GL root view hosts previewView, which draws the anchor's own camera or the
            // remote anchor picture.
            glRootView = createGLRootView(rootLayout);
            previewView = new PreviewView(getContext().getApplicationContext(), isAnchor);
            glRootView.setContentPane(previewView);

            if (isAnchor)
            {
                cameraController = liveVideoManager.getController();
                // The anchor gets a 1x1 SurfaceView for the camera, while the visible picture is
                // drawn through previewView.
                SurfaceView cameraPreview = createPreviewSurface(rootLayout);
                cameraController.attach(cameraPreview, previewView);
                cameraController.setCameraType(liveParam.getCameraId());
            }
            else
            {
                previewController = liveVideoManager.getPreviewPanel();
                previewController.setPreviewView(previewView);
            }
        }

        // Callbacks are attached before entering the room so camera and preview errors from then
        // on reach errorCallback.
        initCallbacks();

        enterRoom();
    }

    private void initCallbacks()
    {
        if (cameraController != null)
        {
            cameraController.setErrorCallback(errorCallback);
            cameraController.setEnableCallback(new AVContextManager.StateCallback()
            {
                @Override
                public void onStateChanged(boolean enable, int errorCode)
                {
                    // cameraErrorReported is shared with the ENABLE_CAMERA_FAILED branch of
                    // errorCallback: the first state change with code 0 ends the open-camera event
                    // and starts recording, and the flag is set even on a nonzero code, so later
                    // state changes are ignored.
                    if (!cameraErrorReported)
                    {
                        if (errorCode == 0)
                        {
                            LiveReporter.getInstance().onEventEnd("live_open_camera");
                            startRecord();
                        }
                        cameraErrorReported = true;
                    }
                    Logger.d(TAG, "initCallbacks() called with: ");
                }
            });
            cameraController.setSwitchCallback(new AVContextManager.EventCallback()
            {
                @Override
                public void onEvent(int eventId, int item)
                {
                    Logger.d(TAG, "switchCameraComplete called with: item = [" + item + "]");
                }
            });
        }
        if (previewController != null)
        {
            previewController.setErrorListener(errorCallback);
            // The view-list callback is set to a no-op lambda.
            previewController.setViewListCallback((endPoints, views, totalCount, validCount) -> {});
        }
    }

    /**
     * 接收背景图片消息
     */
    @Override
    public void onMessage(@NonNull LiveMsgBackgroundPic msg)
    {
        // A pushed background is applied before joining, or at any time in audio-only mode; in
        // joined video mode it is ignored, since initVideoPreview hides the background image.
        if (!roomJoined || liveParam.isAudioLive())
        {
            updateBackgroundPicture(msg.cover);
        }
    }

    @Override
    public void onStop2()
    {

    }

    public void onRoomInfoUpdated(@NonNull LiveShowRoomInfo info)
    {
        // Only stream types 1 and 2 overwrite the parameter; any other value leaves the previous
        // type in place.
        if (info.streamType == 2 || info.streamType == 1)
        {
            liveParam.streamType = info.streamType;
        }
        // The background is updated from every room info, whatever the stream type.
        updateBackgroundPicture(info.backgroundPic);
    }

    private void updateBackgroundPicture(Picture backgroundPic)
    {
        // Chooses the full-screen variant of the picture and keeps it in backgroundUrl for later
        // view recreations.
        backgroundUrl = RadioUtil.getPictureUrlByType(backgroundPic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
        setBackgroundImage(backgroundUrl);
    }

    private GLRootView createGLRootView(RelativeLayout rootView)
    {
        GLRootView glRootView = new GLRootView(RadioContext.getInstance().getAppContext());
        // Marked as a media overlay and inserted at child index 0, ahead of the views inflated
        // from the layout.
        glRootView.setZOrderMediaOverlay(true);
        rootView.addView(glRootView, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return glRootView;
    }

    private SurfaceView createPreviewSurface(ViewGroup parent)
    {
        SurfaceView surfaceView = new SurfaceView(getContext().getApplicationContext());
        // A 1x1 pixel size keeps the camera surface out of sight while still letting it be
        // created.
        parent.addView(surfaceView, new ViewGroup.LayoutParams(1, 1));
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new SurfaceCallback());
        // The surface-create timing event started here is ended by SurfaceCallback on the first
        // surfaceCreated.
        LiveReporter.getInstance().onEventStart("live_surface_create");
        return surfaceView;
    }

    @Override
    public void onDestroy()
    {
        // Releases the controllers, stops the room-info saver and unregisters the receiver;
        // leaving the room itself is done only through exitLive.
        super.onDestroy();
        releaseController();
        MainThreadUtils.removeFromMain(roomInfoUpdater);
        unregisterAreaReceiver();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (cameraController != null)
        {
            // Both controllers get the current display rotation each time the fragment resumes.
            cameraController.setRenderEffect(RotationHelper.getRotation(getContext()));
        }
        if (previewController != null)
        {
            previewController.setRotation(RotationHelper.getRotation(getContext()));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The GL view is resumed only in video mode; the manager call is made only once the room
        // has been joined.
        if (!liveParam.isAudioLive() && glRootView != null)
        {
            glRootView.onResume();
        }
        if (roomJoined && liveVideoManager != null)
        {
            liveVideoManager.pause();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Mirrors onStart: pauses the GL view in video mode and, when joined, calls resume on the
        // manager.
        if (!liveParam.isAudioLive() && glRootView != null)
        {
            glRootView.onPause();
        }
        if (roomJoined && liveVideoManager != null)
        {
            liveVideoManager.resume();
        }
    }

    /**
     * Calls resume before release on the manager, and clears all controller references together,
     * so a second call does nothing.
     */
    private void releaseController()
    {
        if (liveVideoManager != null)
        {
            liveVideoManager.resume();
            liveVideoManager.release();
            liveVideoManager = null;
            cameraController = null;
            previewController = null;
            audioController = null;
        }
    }

    private void initVideoPreview()
    {
        // In audio-only mode nothing happens; otherwise the preview starts and the background
        // image is cleared and hidden so the video shows.
        if (!liveParam.isAudioLive())
        {
            if (liveParam.isAnchor())
            {
                initAnchorSelfPreview();
            }
            else
            {
                initRemoteViewPreview();
            }
            backgroundImage.setImageResource(0);
            backgroundImage.loadImage(null);
            backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The camera counts as opened only when enablePreview and then pause both return true; any
     * other outcome, including a null controller, reports ENABLE_CAMERA_FAILED with error 1.
     */
    private void initAnchorSelfPreview()
    {
        // 打开摄像头
        boolean enableCameraSuccessful = false;
        if (cameraController != null)
        {
            cameraController.setIdentifier(liveParam.userId);
            LiveReporter.getInstance().onEventStart("live_open_camera");
            // Starts the open-camera timing event, which the enable callback in initCallbacks ends
            // on success.
            boolean enablePreview = cameraController.enablePreview();
            if (enablePreview)
            {
                if (cameraController.pause())
                {
                    enableCameraSuccessful = true;
                }
                else
                {
                    Logger.e(TAG, "initAnchorSelfPreview: start camera preview failed");
                }
            }
            else
            {
                Logger.e(TAG, "initAnchorSelfPreview: enable camera preview failed");
            }
        }
        else
        {
            Logger.e(TAG, "initAnchorSelfPreview: cameraPreviewController = null");
        }
        if (!enableCameraSuccessful)
        {
            // With cameraErrorReported still false, this first failure ends the live via
            // onLiveFail; later failures go to stopLiveAbnormally.
            errorCallback.onError(AVContextManager.ErrorType.ENABLE_CAMERA_FAILED, 1);
            BannerTips.broadcastTip(1, "enable camera failed", 1000, null, null);
        }
    }

    private void initRemoteViewPreview()
    {
        if (previewController != null)
        {
            // 请求画面
            previewController.setIdentifier(liveParam.anchorId, 1);
            previewController.enable();
            previewController.startPlay();
        }
        else
        {
            Logger.e(TAG, "initRemoteViewPreview: videoPreviewController=null");
        }
    }

    public void exitLive(boolean requestCallback)
    {
        // requestCallback decides whether an exit request is sent to AVContextManager; false only
        // tears down local state.
        doExitLive(requestCallback);
    }

    private void enterRoom()
    {
        // The role, auth bits and audio category all follow isAnchor, so the anchor and the
        // audience enter with different settings.
        LiveRoleProvider.Role role = getRole();
        AVRoomMulti.EnterRoomParam enterRoomParam = new AVRoomMulti.EnterRoomParam();
        enterRoomParam.appRoomId = liveParam.roomId;
        enterRoomParam.authBits = getAuthBits();
        enterRoomParam.avControlRole = role.getRoleName();
        enterRoomParam.audioCategory = getAudioCategory();
        enterRoomParam.videoRecvMode = 1;
        enterRoomParam.autoCreateRoom = true;
        LiveReporter.getInstance().onEventStart("live_enter_live_room");
        // The result of entering arrives later in roomDelegate.onEnterRoomComplete; a nonzero
        // return here means the request failed at once and goes to errorCallback.
        int code = AVContextManager.getInstance().enterRoom(roomDelegate, enterRoomParam, role, null);
        if (code != 0)
        {
            errorCallback.onError(AVContextManager.ErrorType.ENTER_ROOM_FAILED, code);
        }
    }

    private long getAuthBits()
    {
        // 255 for the anchor and 171 for the audience.
        return liveParam.isAnchor() ? 255L : 171L;
    }

    private LiveRoleProvider.Role getRole()
    {
        return liveParam.isAnchor() ?
                AVContextManager.getInstance().getStatistics().getRoleProvider().getHighRole() :
                AVContextManager.getInstance().getStatistics().getRoleProvider().getAudienceRole();
    }

    private int getAudioCategory()
    {
        // Category 1 for the anchor, 2 for the audience.
        return liveParam.isAnchor() ? 1 : 2;
    }

    private void doExitLive(boolean requestCallback)
    {
        // Runs when the room is joined or a manager is still held, so a manager left after a
        // failed join still gets its reports sent.
        if (roomJoined || liveVideoManager != null)
        {
            LiveReporter.getInstance().onEventStart("live_exit_live_room");
            if (liveVideoManager != null)
            {
                LiveQualityMonitor monitor = liveVideoManager.getMessageQueue();
                // Evaluation is stopped before the counts are read, so the reported numbers are
                // final.
                monitor.stopEvaluation();
                int stuckCount = monitor.getStuckCount();
                DoReportV2Record record = LiveReporter.getInstance().buildRecord("live_fps_report", 0L, null);
                // The stuck count is sent in the time_cost field of a live_fps_report record.
                ReportFieldUtil.putField(record, "time_cost", String.valueOf(stuckCount));
                LiveReporter.getInstance().sendReport(record);
                Logger.v("AvLive.Report", "stuckCount=" + stuckCount);
                if (!liveParam.isAnchor())
                {
                    // For the audience the average quality pair is reported as two records: first
                    // as the audio point, second as the video point.
                    Pair<Integer, Integer> avgQuality = monitor.getAvgQuality();
                    if (avgQuality != null)
                    {

                        int audioPoint = avgQuality.first;
                        record = LiveReporter.getInstance().buildRecord("live_audio_point_report", 0L, null);
                        ReportFieldUtil.putField(record, "time_cost", String.valueOf(audioPoint));
                        LiveReporter.getInstance().sendReport(record);
                        int videoPoint = avgQuality.second;
                        record = LiveReporter.getInstance().buildRecord("live_video_point_report", 0L, null);
                        ReportFieldUtil.putField(record, "time_cost", String.valueOf(videoPoint));
                        LiveReporter.getInstance().sendReport(record);
                        Logger.v("AvLive.Report", "audioPoint=" + audioPoint + " videoPoint=" + videoPoint);
                    }
                }
            }

            // Controllers are released here only when joined; without a join the manager stays
            // held after the reports.
            if (roomJoined)
            {
                if (requestCallback)
                {
                    AVContextManager.getInstance().exitRoom();
                }
                releaseController();
                if (liveParam.isAnchor())
                {
                    // Only the anchor started recording, streaming and the room-info saver, so
                    // only the anchor stops them.
                    stopRecord();
                    stopStream();
                    stopRoomInfoUpdater();
                }
                roomJoined = false;
            }

            AVAtmosphereManager am = AVContextManager.getInstance().peekAtmosphereManager();
            if (am != null)
            {
                am.stop();
            }

            // This is the only place the background message processor is unregistered.
            ImMessageManager.getInstance().unregisterCustomProcessor(LiveMsgBackgroundPic.class);

            LiveReporter.getInstance().onEventEnd("live_exit_live_room");
        }
    }

    private void refreshRoomInfo()
    {
        // Runs the saver at once; it then schedules itself again on the main thread.
        roomInfoUpdater.run();
    }

    /**
     * While the fragment is alive it saves the current room info every 5000 ms as the
     * AV_LIVE_ROOM_INFO blob, with roomID from the parameter, duration set to server time, and
     * cameraType 1 for the back camera or 0 otherwise.
     */
    private final Runnable roomInfoUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            LiveShowRoomInfo roomInfo = LiveRoomManager.getInstance().getRoomInfo();
            if (roomInfo != null && liveParam != null)
            {
                roomInfo.roomID = String.valueOf(liveParam.roomId);
                roomInfo.duration = TimeCheckManager.getInstance().getServerTimeMillis();
                if (cameraController != null)
                {
                    roomInfo.cameraType = cameraController.getCameraType() == AVContextManager.CameraId.BACK ? 1 : 0;
                }

                UserBlobDBService service = RadioContext.getInstance().findService(UserBlobDBService.class);
                if (service != null)
                {
                    service.saveBlob(BlobType.AV_LIVE_ROOM_INFO, roomInfo);
                }
            }
            // Rescheduling stops once isAlive is false; stopRoomInfoUpdater and onDestroy also
            // remove pending runs.
            if (isAlive())
            {
                MainThreadUtils.postDelayedToMain(this, 5000L);
            }
        }
    };

    private void stopRoomInfoUpdater()
    {
        // Cancels pending runs and deletes the saved blob, so no stale room info remains after the
        // anchor exits.
        MainThreadUtils.removeFromMain(roomInfoUpdater);
        UserBlobDBService service = RadioContext.getInstance().findService(UserBlobDBService.class);
        if (service != null)
        {
            service.deleteBlob(BlobType.AV_LIVE_ROOM_INFO);
        }
    }

    /**
     * Called from the camera enable callback for video anchors, or straight after entering for
     * audio anchors; on success startStream runs, so recording always comes before streaming.
     */
    private void startRecord()
    {
        Logger.i(TAG, "startRecord: start");
        LiveReporter.getInstance().onEventStart("live_start_record");

        TIMAvManager manager = TIMAvManager.getInstance();
        TIMAvManager.RoomInfo roomInfo = getRoomInfo();
        TIMAvManager.RecordParam recordParam = manager.new RecordParam();
        recordParam.setFilename(liveParam.recordFileName);
        manager.requestMultiVideoRecorderStart(roomInfo, recordParam, new TIMCallBack()
        {
            @Override
            public void onError(int errCode, String desc)
            {
                // Error 30000415 is handled exactly like onSuccess, so the stream is still
                // started.
                if (errCode == 30000415)
                {
                    onSuccess();
                }
                else
                {
                    LiveReporter.getInstance().reportEventEnd("live_start_record", errCode, desc);
                    // Any other error reports the record failure and notifies the room manager
                    // that entering AV failed.
                    LiveRoomManager.getInstance().notifyEnterAvFail("request startRecord failed errCode=" + errCode + " desc=" + desc);
                    Logger.i(TAG, "onError: requestViewRecordFailed errCode=" + errCode + " desc=" + desc);
                }
            }

            @Override
            public void onSuccess()
            {
                Logger.i(TAG, "startRecord onSuccess");
                LiveReporter.getInstance().onEventEnd("live_start_record");
                startStream();
            }
        });
    }

    private void stopRecord()
    {
        LiveReporter.getInstance().onEventStart("live_stop_record");
        // Uses the cached room info, so it targets the same room as startRecord even after the
        // controllers are released.
        TIMAvManager.getInstance().requestMultiVideoRecorderStop(getRoomInfo(), false, new StopRecordCallback());
    }

    private void startStream()
    {
        Logger.i(TAG, "startStream: start");
        LiveReporter.getInstance().onEventStart("live_start_h5_stream");
        TIMAvManager manager = TIMAvManager.getInstance();
        TIMAvManager.RoomInfo roomInfo = getRoomInfo();
        TIMAvManager.StreamParam param = manager.new StreamParam();
        // String.valueOf turns a null title into the text "null" instead of throwing.
        param.setChannelName(String.valueOf(liveParam.liveTitle));
        param.setEncode(TIMAvManager.StreamEncode.HLS);
        // The callback holds the fragment only weakly, so a late reply does not keep a destroyed
        // fragment alive.
        manager.requestMultiVideoStreamerStart(roomInfo, param, new StartStreamCallback(this));
    }

    private void stopStream()
    {
        LiveReporter.getInstance().onEventStart("live_stop_h5_stream");
        TIMAvManager manager = TIMAvManager.getInstance();
        TIMAvManager.RoomInfo roomInfo = getRoomInfo();
        // Stops the single channel whose id StartStreamCallback stored in the parameter.
        List<Long> channelIds = Collections.singletonList(liveParam.multiVideoStreamChannelId);
        manager.requestMultiVideoStreamerStop(roomInfo, channelIds, false, stopStreamCallback);
    }

    private TIMAvManager.RoomInfo getRoomInfo()
    {
        // Built on first use with roomId as both room id and relation id; later changes to
        // liveParam.roomId are not picked up.
        if (roomInfo == null)
        {
            TIMAvManager manager = TIMAvManager.getInstance();
            TIMAvManager.RoomInfo roomInfo = manager.new RoomInfo();
            roomInfo.setRoomId(liveParam.roomId);
            roomInfo.setRelationId(liveParam.roomId);
            this.roomInfo = roomInfo;
        }
        return this.roomInfo;
    }

    private RoomDelegate roomDelegate = new RoomDelegate();
    private StopStreamCallback stopStreamCallback = new StopStreamCallback();
    /**
     * Central failure handler for entering, exiting, camera and view-list errors; it returns false
     * only for types it does not act on.
     */
    private AVContextManager.ErrorCallback errorCallback = new AVContextManager.ErrorCallback()
    {
        @Override
        public boolean onError(AVContextManager.ErrorType type, int error)
    {
        boolean handled = true;

        String errorMsg = AvErrorCodes.getErrorName(error);

        LiveEventLogger.logOneShot("errorHandler", false, errorMsg);

        switch (type)
        {
            case ENTER_ROOM_FAILED:
                // Error 1003 is passed to onEnterRoomComplete as result 0, so the joined path runs
                // as if entry had succeeded.
                if (error == 1003)
                {
                    roomDelegate.onEnterRoomComplete(0);
                    Logger.w(TAG, "alreadyInRoom");
                }
                else
                {
                    LiveRoomManager.getInstance().onLiveFail("enter room failed err=" + errorMsg);
                    LiveReporter.getInstance().reportEventEnd("live_enter_live_room", error, null);
                }
                break;
            case ROOM_NOT_EXIST:
                break;
            case EXIT_ROOM_FAILED:
                // Error 1005 ends the live abnormally with a fixed message; other exit errors go
                // to onLiveFail.
                if (error == 1005)
                {
                    LiveRoomManager.getInstance().stopLiveAbnormally("网络超时", true);
                }
                else
                {
                    LiveRoomManager.getInstance().onLiveFail("exit room failed err=" + errorMsg);
                }
                break;
            case ENABLE_CAMERA_FAILED:

                // The first camera failure reports the open-camera event and ends the live with
                // onLiveFail; once the flag is set, by this branch or the enable callback,
                // failures stop the live abnormally.
                if (!cameraErrorReported)
                {
                    LiveReporter.getInstance().reportEventEnd("live_open_camera", error, errorMsg);
                    LiveRoomManager.getInstance().onLiveFail("enable camera failed err=" + errorMsg);
                    cameraErrorReported = true;
                }
                else
                {
                    LiveRoomManager.getInstance().stopLiveAbnormally("enableCameraFailed", true);
                    Logger.e(TAG, "enableCameraFailed err=" + AvErrorCodes.getErrorName(error) + " msg=" + errorMsg);
                }

                break;
            case REQUEST_VIEW_LIST_FAILED:
                // A failed view-list request always ends the live abnormally with a localized
                // message.
                String radioString = RadioUtil.getString(R.string.av_live_request_video_failed);
                LiveRoomManager.getInstance().stopLiveAbnormally(radioString, true);
                break;
            default:
                Logger.d(TAG, "onError type=" + type + " error=" + error);
                handled = false;
                break;
        }

        return handled;
    }
    };

    /**
     * Shared by the enable callback and errorCallback so the open-camera outcome is reported only
     * once.
     */
    private boolean cameraErrorReported = false;

    @Override
    public void onBizResultReceived(BizResult bizResult)
    {
        // Id 33005 carries the image upload result and 33007 the room-info change result.
        switch (bizResult.getId())
        {
            case 33005:
                if (bizResult.getSucceed())
                {
                    String retImageUrl = bizResult.getString("KEY_IMAGE_URL");
                    // Only a success with a non-empty image URL goes on to the server change;
                    // every other outcome falls through to the failure tip below.
                    if (!TextUtils.isEmpty(retImageUrl))
                    {
                        changeBackgroundOnServer(retImageUrl);
                        LiveEventLogger.logEnd("changeBackground");
                        break;
                    }
                }

                int resultCode = bizResult.getResultCode();
                String radioString = RadioUtil.getString(R.string.av_live_change_background_pic_failed);
                // The range check matches only a result code of exactly -100, which switches the
                // tip to the auth-expired text.
                if (resultCode >= -100 && resultCode <= -100)
                {
                    radioString = RadioUtil.getString(R.string.radio_profile_auth_expired);
                }
                BannerTips.showTip(getContext(), 2, radioString, 2000);
                Logger.e(TAG, "onBusinessResultImpl: upload image failed msg=" + bizResult.getResultMsg());
                LiveEventLogger.logEndFailure("changeBackground", bizResult.getResultMsg());
                break;
            case 33007:
                if (bizResult.getSucceed())
                {
                    // Success needs a non-null response; a null one falls through to the failure
                    // tip.
                    DoModifyLiveShowRoomInfoRsp rsp = (DoModifyLiveShowRoomInfoRsp) bizResult.getData();
                    if (rsp != null)
                    {
                        LiveShowRoomInfo roomInfo = rsp.liveShowRoomInfo;
                        BannerTips.showTip(getContext(), 0, R.string.av_live_change_background_pic_success, 1000);
                        break;
                    }
                }
                BannerTips.showTip(getContext(), 2, R.string.av_live_change_background_pic_failed, 1000);
                Logger.e(TAG, "onBusinessResultImpl: modify room info; msg=" + bizResult.getResultMsg());
                break;

            default:
                break;
        }
    }

    @SuppressLint("UseSparseArrays")
    private void changeBackgroundOnServer(@NonNull String imageUrl)
    {
        AvLiveRequester requester = RadioContext.getInstance().findService(AvLiveRequester.class);
        if (requester != null)
        {
            DoModifyLiveShowRoomInfoReq req = new DoModifyLiveShowRoomInfoReq();
            req.type = 2;
            req.roomID = String.valueOf(liveParam.roomId);
            req.roomInfoData = new HashMap<>();
            req.roomInfoData.put(3, String.valueOf(imageUrl));
            requester.modifyLiveShowRoomInfo(req, this);
        }
        else
        {
            Logger.e(TAG, "changeLiveBackground: get AVLiveService failed");
        }
        // Logs whether the request went out, using the requester lookup as the result.
        LiveEventLogger.logOneShot("changeBackgroundToServer", requester != null, imageUrl);
    }

    public AVLiveParam getLiveParam()
    {
        return liveParam;
    }

    /**
     * Handles the start-stream reply through a weak fragment reference; if the fragment has been
     * collected the reply is dropped.
     */
    static class StartStreamCallback implements TIMValueCallBack<TIMAvManager.StreamRes>
    {
        private WeakReference<AVLiveFragment> fragmentRef;

        public StartStreamCallback(@NonNull AVLiveFragment fragment)
        {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(int errCode, String desc)
        {
            String s = "request startStreamfailed errCode=" + errCode + " desc=" + desc;
            Logger.i(TAG, "startStream failed " + s);
            // Error 40000415 is treated as a reply with no data, which succeeds only if the
            // parameter already holds a stream URL.
            if (errCode == 40000415)
            {
                handleStreamResult(null);
            }
            else
            {
                LiveReporter.getInstance().reportEventEnd("live_start_h5_stream", errCode, desc);
                LiveRoomManager.getInstance().notifyEnterAvFail(s);
            }
        }

        @Override
        public void onSuccess(TIMAvManager.StreamRes streamRes)
        {
            handleStreamResult(streamRes);
        }

        public void handleStreamResult(TIMAvManager.StreamRes streamRes)
        {
            // Takes the first entry that is non-null, has encode 1 and has a non-empty URL, and
            // stores the channel id even when no such entry exists.
            AVLiveFragment fragment = fragmentRef.get();
            if (fragment != null)
            {
                AVLiveParam liveParam = fragment.getLiveParam();
                Log.i(TAG, "startStream Success");
                if (streamRes != null)
                {
                    List<TIMAvManager.LiveUrl> liveUrls = streamRes.getUrls();
                    for (TIMAvManager.LiveUrl liveUrl : liveUrls)
                    {
                        if (liveUrl != null && liveUrl.getEncode() == 1)
                        {
                            if (!TextUtils.isEmpty(liveUrl.getUrl()))
                            {
                                Log.i(TAG, "startStream Success: found HLS Stream=\n" + liveUrl.getUrl());
                                liveParam.multiVideoStreamUrl = liveUrl.getUrl();
                                break;
                            }
                        }
                    }
                    long chnlId = streamRes.getChnlId();
                    liveParam.multiVideoStreamChannelId = chnlId;
                }
                // Success depends on the stored URL, not on this reply, so an earlier URL also
                // counts.
                if (!TextUtils.isEmpty(liveParam.multiVideoStreamUrl))
                {
                    // 更新URL到直播信息
                    LiveRoomManager.getInstance().setTitle(liveParam.multiVideoStreamUrl);
                    if (liveParam.isAnchor())
                    {
                        // For the anchor, a found stream URL starts the periodic room-info saver.
                        fragment.refreshRoomInfo();
                    }
                    LiveReporter.getInstance().onEventEnd("live_start_h5_stream");
                    LiveRoomManager.getInstance().notifyEnterAvSuccess();
                }
                else
                {
                    // Without a URL the stream event is reported as failed with code -1 and
                    // entering AV is marked failed.
                    LiveReporter.getInstance().reportEventEnd("live_start_h5_stream", -1, "request success, but no hls stream found");
                    LiveRoomManager.getInstance().notifyEnterAvFail("cannot get stream url");
                }
            }
        }
    }

    /**
     * Ends the surface-create timing event on the first surfaceCreated only; later recreations are
     * ignored.
     */
    static class SurfaceCallback implements SurfaceHolder.Callback
    {
        private boolean firstSurfaceCreate = true;

        private SurfaceCallback()
        {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder)
        {
            if (firstSurfaceCreate)
            {
                firstSurfaceCreate = false;
                LiveReporter.getInstance().onEventEnd("live_surface_create");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
        {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder)
        {

        }
    }

    /**
     * Ends the stop-stream timing event on success or reports it with the error code on failure.
     */
    public static class StopStreamCallback implements TIMCallBack
    {
        @Override
        public void onError(int code, String s)
        {
            LiveReporter.getInstance().reportEventEnd("live_stop_h5_stream", code, s);
            Log.d(TAG, "stopStream onError() called with: errorCode = [" + code + "], msg = [" + s + "]");
        }

        @Override
        public void onSuccess()
        {
            LiveReporter.getInstance().onEventEnd("live_stop_h5_stream");
        }
    }

    /**
     * Ends or fails the stop-record timing event; the returned strings are only logged.
     */
    static class StopRecordCallback implements TIMValueCallBack<List<String>>
    {
        public StopRecordCallback()
        {
        }

        @Override
        public void onSuccess(List<String> strings)
        {
            handleStopRecordResult(strings);
        }

        @Override
        public void onError(int errCode, String desc)
        {
            LiveReporter.getInstance().reportEventEnd("live_stop_record", errCode, desc);
            Logger.d(TAG, "stopRecord onError() called with: errorCode = [" + errCode + "], msg = [" + desc + "]");
        }

        public void handleStopRecordResult(List<String> strings)
        {
            LiveReporter.getInstance().onEventEnd("live_stop_record");
            Logger.d(TAG, "stopRecord onSuccess() called with: strings = [" + strings + "]");
        }
    }

    /**
     * An inner class so its callbacks read and change this fragment's flags and parameter
     * directly.
     */
    public final class RoomDelegate implements AVRoomMulti.Delegate
    {
        private RoomDelegate()
        {
        }

        @Override
        public void OnPrivilegeDiffNotify(int i)
        {
            Logger.d(TAG, "OnPrivilegeDiffNotify() called with: i = [" + i + "]");
        }

        @Override
        public void onEndpointsUpdateInfo(int eventId, String[] updateList)
        {
            // Only event ids 1, 3 and 4 are handled; every other id is ignored.
            switch (eventId)
            {
                case 1:
                    handleEndpointJoined(updateList);
                    break;
                case 3:
                    handleRemoteVideoReady(updateList);
                    break;
                case 4:
                    handleCameraRestart(updateList);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onExitRoomComplete(int result)
        {
            // Clears roomJoined for any result; a nonzero result is also passed to errorCallback
            // as EXIT_ROOM_FAILED.
            roomJoined = false;
            Logger.d(TAG, "onExitRoomComplete() called with: i = [" + AvErrorCodes.getErrorName(result) + "]");
            if (result != 0)
            {
                errorCallback.onError(AVContextManager.ErrorType.EXIT_ROOM_FAILED, result);
            }
        }

        @Override
        public void onEnterRoomComplete(int result)
        {
            Logger.d(TAG, "onEnterRoomComplete() called with: i = [" + AvErrorCodes.getErrorName(result) + "]");
            // On success the room is joined, but setup only continues if the room manager still
            // reports this roomId as current.
            if (result == 0)
            {
                LiveReporter.getInstance().onEventEnd("live_enter_live_room");
                roomJoined = true;
                if (LiveRoomManager.getInstance().isSameRoom(String.valueOf(liveParam.roomId)))
                {
                    // Video anchors open the camera, and the enable callback then starts
                    // recording; audio anchors start recording right away; both refresh the chat.
                    if (liveParam.isAnchor())
                    {
                        if (!liveParam.isAudioLive())
                        {
                            Logger.i(TAG, "onEnterRoomComplete: anchor init video resources");
                            initVideoPreview();
                        }
                        else
                        {
                            Logger.i(TAG, "onEnterRoomComplete: audience");
                            startRecord();
                        }
                        LiveRoomManager.getInstance().refreshChatFragment();
                    }
                    else
                    {
                        // The audience reports success here, while the anchor's success is
                        // reported later from the stream result.
                        LiveRoomManager.getInstance().notifyEnterAvSuccess();
                    }
                    if (liveParam.isAudioLive())
                    {
                        addWaveView();
                    }
                    if (audioController != null)
                    {
                        // Audio is started and then retried once after 3000 ms; the retry checks
                        // for null because the controller may have been released in between.
                        audioController.startAudio();
                        MainThreadUtils.postDelayedToMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (audioController != null)
                                {
                                    audioController.tryStartAudio();
                                }
                            }
                        }, 3000L);
                    }
                }
                else
                {
                    Logger.i(TAG, "onEnterRoomComplete: enterRoomSuccess but live is stopped... exitAvLive now");
                    // The live ended while entering, so the room is left again with an exit
                    // request.
                    doExitLive(true);
                }
            }
            else
            {
                BannerTips.broadcastTip(2, "enterRoomFailed", 1000, null, null);
                // A failed entry shows a tip, goes through errorCallback, and is also reported to
                // the room manager.
                errorCallback.onError(AVContextManager.ErrorType.ENTER_ROOM_FAILED, result);
                LiveRoomManager.getInstance().notifyEnterAvFail("enter room failed");
            }
        }

        @Override
        public void OnSemiAutoRecvCameraVideo(String[] strings)
        {

        }

        private void handleEndpointJoined(String[] updateList)
        {
            // Only for the audience, only once, and only when the anchor's id is in the update
            // list.
            if (!liveParam.isAnchor() && !remoteEndpointHandled && ArrayUtils.contains(updateList, liveParam.anchorId))
            {
                // 只有收到主播的进入通知，才能够重新查看聊天列表
                remoteEndpointHandled = true;
                LiveRoomManager.getInstance().refreshChatFragment();
            }
        }

        private void handleCameraRestart(String[] updateList)
        {
            // For the anchor only, while resumed and living, when the anchor's id is in the update
            // list.
            if (liveParam.isAnchor() && isResumed() && LiveRoomManager.getInstance().isLiving()
                    && ArrayUtils.contains(updateList, liveParam.anchorId))
            {
                MainThreadUtils.postDelayedToMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // After 1500 ms every condition is checked again, along with network state
                        // and the camera not being paused, before the camera is restarted.
                        if (NetworkUtils2.isNetworkConnected(getContext())
                                && cameraController != null && isResumed() && !cameraController.isPaused() && LiveRoomManager.getInstance().isLiving())
                        {
                            cameraController.start();
                        }
                    }
                }, 1500L);
            }
        }

        private void handleRemoteVideoReady(String[] updateList)
        {
            // 预览主播的视频画面
            if (!liveParam.isAnchor() && !liveParam.isAudioLive() && !remotePreviewShown
                    && ArrayUtils.contains(updateList, liveParam.anchorId))
            {
                if (!liveParam.isAudioLive())
                {
                    initVideoPreview();
                }
                remotePreviewShown = true;
            }
        }
    }
}
