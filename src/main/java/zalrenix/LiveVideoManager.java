/*
 * Owns the video pieces of a live room: the camera controller, the preview panel and the fake
 * video source. Each is created lazily by its getter, and the peek methods return it without
 * creating it. pause, resume and release act on whichever pieces exist, and release nulls them so
 * the next getter builds fresh ones. The render surface is bound to the shared renderer manager at
 * most once, until release resets the AV context and the surfaceBound flag.
 */
package zalrenix;

import android.content.Context;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.opengl.GraphicRendererMgr;
import com.tencent.radio.videolive.logic.AVContextManager;

/**
 * Manages the camera, preview and fake video of a live room.
 *
 * @see LiveCameraController
 */
public class LiveVideoManager {
    @NonNull
    final Context appContext;

    private LiveCameraController controller;
    private AvLivePreviewController previewPanel;
    private AudioController fakeVideoSource;

    private boolean cameraOn;
    private boolean fakeVideoOn;

    private LiveQualityMonitor handlerState = new LiveQualityMonitor();
    private RoomListListener listener;

    @NonNull
    final GraphicRendererMgr rendererMgr;
    private boolean surfaceBound = false;

    /**
     * Fails fast with IllegalStateException unless the AV context is already started; only the
     * application context is kept.
     */
    public LiveVideoManager(@NonNull Context context) {
        if (!AVContextManager.getInstance().isStarted()) {
            throw new IllegalStateException("AVContext is not ready, cannot create video view");
        }
        appContext = context.getApplicationContext();
        rendererMgr = GraphicRendererMgr.getInstance();
    }

    /**
     * Set options before enabling or disabling camera.
     *
     * @param enableCamera       Whether or not to enable camera.
     * @param enableFileAsCamera Whether or not fake video is on.
     */
    public void setOptions(boolean enableCamera, boolean enableFileAsCamera) {
        // Also resets the quality monitor, so new options start from a fresh evaluation state.
        cameraOn = enableCamera;
        fakeVideoOn = enableFileAsCamera;
        handlerState.reset();
    }

    public boolean isFakeVideoOn() {
        return fakeVideoOn;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    @NonNull
    public LiveCameraController getController() {
        // One controller per manager until release(); peekController returns it without creating
        // one.
        if (controller == null) {
            controller = new LiveCameraController(this);
        }
        return controller;
    }

    @Nullable
    public LiveCameraController peekController() {
        return controller;
    }

    @NonNull
    public AvLivePreviewController getPreviewPanel() {
        if (previewPanel == null) {
            previewPanel = new AvLivePreviewController(this);
        }
        return previewPanel;
    }

    @NonNull
    public AudioController getFakeVideoSource() {
        if (fakeVideoSource == null) {
            fakeVideoSource = new AudioController(this);
        }
        // Fake video writing is recomputed on every call. It needs both the config switch, which
        // defaults to true, and the fake video option from setOptions.
        fakeVideoSource.setWriteFakeVideo(isAudioLiveWriteFakeVideo() && isFakeVideoOn(),
                getFakeVideoFps());
        return fakeVideoSource;
    }

    private static boolean isAudioLiveWriteFakeVideo() {
        return AppContext.getInstance().getConfigManager().getBooleanConfig("RadioLiveRoom",
                "AudioLiveWriteFakeVideo", true);
    }

    private static int getFakeVideoFps() {
        int fps = AppContext.getInstance().getConfigManager().getIntConfig("RadioLiveRoom",
                "LiveFakeVideoFPS", 15);
        // Values outside 1 to 30 fall back to 15; for example, a configured 0 or 60 both give 15.
        if (fps <= 0 || fps > 30) {
            return 15;
        }
        return fps;
    }

    @Nullable
    public AudioController peekFakeVideoSource() {
        return fakeVideoSource;
    }

    @Nullable
    public RoomListListener getListener() {
        return listener;
    }

    public void setListener(@Nullable RoomListListener listener) {
        this.listener = listener;
    }

    public void pause() {
        if (controller != null) {
            controller.pause();
        }
        if (previewPanel != null) {
            previewPanel.startPlay();
        }
        if (fakeVideoSource != null) {
            fakeVideoSource.tryStartAudio();
        }
    }

    public void resume() {
        if (controller != null) {
            controller.resume();
        }
        if (previewPanel != null) {
            previewPanel.stopPlay();
        }
        if (fakeVideoSource != null) {
            fakeVideoSource.tryStopAudio();
        }
        // Stops the quality evaluation that a successful camera enable starts.
        getMessageQueue().stopEvaluation();
    }

    /**
     * Afterwards the getters create new pieces, and both options read false until setOptions is
     * called again.
     */
    public void release() {
        if (controller != null) {
            controller.release();
            controller = null;
        }
        if (previewPanel != null) {
            previewPanel.release();
            previewPanel = null;
        }
        if (fakeVideoSource != null) {
            fakeVideoSource.release();
            fakeVideoSource = null;
        }
        cameraOn = false;
        fakeVideoOn = false;
        handlerState.reset();
        listener = null;
        resetAvContext();
    }

    public LiveQualityMonitor getMessageQueue() {
        return handlerState;
    }

    void clearRenderSurface() {
        if (!surfaceBound) {
            AVContextManager.getInstance().bindRenderer(rendererMgr, null);
        }
    }

    void setRenderSurface(SurfaceHolder holder) {
        // Binds only the first time. A null holder leaves surfaceBound false, so a later non-null
        // holder can still bind.
        if (!surfaceBound) {
            AVContextManager.getInstance().bindRenderer(rendererMgr, holder);
            surfaceBound = holder != null;
        }
    }

    /**
     * Clearing the flag lets the next setRenderSurface bind again once the context is ensured
     * started.
     */
    private void resetAvContext() {
        AVContextManager.getInstance().ensureStarted();
        surfaceBound = false;
    }
}
