/*
 * Drives the AV SDK camera for a live room: it binds a preview view to the owner's renderer
 * manager, serializes enable, disable and switch requests, and sends raw preview frames through a
 * beauty filter processor. Camera requests go through requestAction, which stores them in
 * queuedActions or deferredActions; applyPending starts one at a time and records it in
 * currentState until an SDK completion callback posts applyPending(true). The nested callback
 * classes hold a back reference that release() clears, so completions that arrive afterwards are
 * only logged. effectIndex, currentFilter, rendererStarted and beautyProcessor decide whether
 * FrameFilter rewrites frame data.
 */
package zalrenix;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.radio.R;
import com.tencent.radio.videolive.logic.AVContextManager;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls a camera for AVSDK.
 * 控制AVSDK的摄像头
 */
public class LiveCameraController extends CameraControllerBase {
    /**
     * Manager that supplies the renderer manager, the render surface binding and the quality
     * monitor; the enable completion also reaches it.
     */
    @NonNull
    private final LiveVideoManager owner;

    /**
     * Set through setIdentifier. enablePreview refuses to run while it is empty, and the enable
     * completion uses it as the renderer's video source id.
     */
    private String identifier;

    /**
     * Package-visible so the nested callbacks can mirror it and set its video source; null until
     * attach.
     */
    PreviewView renderer;
    private SurfaceView previewView;
    /**
     * Created in attach; release() nulls it, after which setRenderEffect and refreshRenderer do
     * nothing.
     */
    private ScreenRotateHelper renderController;

    /**
     * Camera used by enable and disable requests; a successful switch completion overwrites it
     * with the camera the SDK reports.
     */
    private AVContextManager.CameraId cameraType = AVContextManager.CameraId.FRONT;

    /**
     * Set to true by a successful enable completion, and passed to the state callback when an
     * enable or disable call fails synchronously.
     */
    private boolean cameraEnabled = false;

    /**
     * True after a positive effect index was chosen; clearPendingEffect resets it, and while it is
     * set setCurrentFilter keeps the processor engaged.
     */
    private boolean effectPending = false;

    /**
     * True while the frame filter is switched on; it makes enablePtuSdk and disablePtuSdk do their
     * work only once per transition.
     */
    private volatile boolean rendererStarted = false;

    /**
     * The four completion callbacks live as long as the controller and are reused for every SDK
     * call; release() detaches each of them from this controller.
     */
    @NonNull
    private final EnableCameraCallback enableCallback = new EnableCameraCallback(this);
    @NonNull
    private final DisableCameraCallback disableCallback = new DisableCameraCallback(this);
    @NonNull
    private final SwitchCameraCallback switchCallback = new SwitchCameraCallback(this);
    @NonNull
    private final PreviewChangeCallback previewChangeCallback = new PreviewChangeCallback(this);

    /**
     * Built lazily by getFilterItems and cached after that.
     */
    private List<FilterItem> filterItems;
    private FilterItem currentFilter;
    /**
     * -1 means no effect has been chosen yet; the first successful enable then applies
     * getDefaultEffectIndex().
     */
    private int effectIndex = -1;
    /**
     * Created once by enablePtuSdk and handed to the SDK's video control as its after-preview
     * listener.
     */
    AVVideoCtrl.AfterPreviewListener afterPreviewListener;
    /**
     * FrameFilter copies it into a local, so the null check and the calls that follow use one
     * reference even if release() nulls the field in between.
     */
    volatile FilterProcessByte beautyProcessor;

    /**
     * Action awaiting completion: 0 idle, 1 enable, 2 disable, 4 switch, the codes passed by
     * requestEnableCamera, requestDisableCamera and switchCamera.
     */
    private int currentState = 0;
    /**
     * Pending enable or disable request, combined by mergeAction; applyPending runs it before any
     * deferred switch.
     */
    private int queuedActions = 0;
    /**
     * Pending switch request held as bit 4; applyPending takes it only when no enable or disable
     * is queued.
     */
    private int deferredActions = 0;

    /**
     * Told about enable, disable and switch failures, both synchronous and from completions;
     * cleared by release().
     */
    private AVContextManager.ErrorCallback errorCallback;

    LiveCameraController(@NonNull LiveVideoManager owner) {
        this.owner = owner;
    }

    /**
     * Setup controller with a renderer view.
     * 将控制器和渲染View绑定
     *
     * @param surfaceView Actual render view.
     * @param renderView  Render view.
     */
    public void attach(@NonNull SurfaceView surfaceView, @NonNull PreviewView renderView) {
        // Must be called before enablePreview. The rotation helper starts from the current
        // cameraType, so setCameraType has to come first; after this, only the preview-change
        // callback updates the rotation mode.
        previewView = surfaceView;
        renderer = renderView;
        renderController = new ScreenRotateHelper(renderView, true);
        renderController.setRotationMode(cameraType);
    }

    /**
     * Set the identifier of the user.
     * 设置usrId
     *
     * @param identifier id
     */
    public void setIdentifier(@NonNull String identifier) {
        // TextUtils.isEmpty also rejects null, which the annotation does not prevent at run time.
        if (TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("identifier empty");
        }
        this.identifier = identifier;
    }

    /**
     * Specify which camera to be used.
     * 设置摄像头类型
     *
     * @param cameraType {@link AVContextManager.CameraId} id.
     */
    public void setCameraType(AVContextManager.CameraId cameraType) {
        this.cameraType = cameraType;
    }

    /**
     * Set a callback to track the status of camera.
     * 获取摄像头状态回调
     *
     * @param callback Callback.
     */
    public void setEnableCallback(@NonNull AVContextManager.StateCallback callback) {
        // One listener serves both enable and disable completions; setCallback is ignored after
        // release().
        enableCallback.setCallback(callback);
        disableCallback.setCallback(callback);
    }

    public void setSwitchCallback(@Nullable AVContextManager.EventCallback callback) {
        switchCallback.setCallback(callback);
    }

    public void setErrorCallback(AVContextManager.ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /**
     * Disable is queued before enable. From idle the disable runs at once and becomes currentState
     * 2; the enable then lands in queuedActions as 1 and waits until the disable completion posts
     * applyPending(true), which starts it.
     */
    public void start() {
        requestDisableCamera();
        requestEnableCamera();
    }

    /**
     * Reached when the effect index is set to 0. With a real filter selected, only the processor's
     * effect type drops to 0; with the original filter, the whole frame filter is switched off. It
     * returns true in every case.
     */
    private boolean clearPendingEffect() {
        if (effectPending) {
            effectPending = false;
            if (hasEffectFilter()) {
                if (beautyProcessor != null) {
                    beautyProcessor.applyFilterTypeSync(0);
                }
            } else {
                disablePtuSdk();
            }
        }
        return true;
    }

    public boolean isEffectPending() {
        return effectPending;
    }

    /**
     * Negative indexes are rejected with false, and repeating the current index is a no-op that
     * returns true. A positive index switches the frame filter on and applies synchronously, while
     * 0 goes through clearPendingEffect. For example, the first successful enable completion calls
     * this with 3 while effectIndex is still -1.
     */
    public boolean setEffectIndex(int effectIndex) {
        if (effectIndex < 0) {
            return false;
        }
        if (this.effectIndex == effectIndex) {
            return true;
        }
        this.effectIndex = effectIndex;
        if (effectIndex > 0) {
            effectPending = true;
            enablePtuSdk();
            if (beautyProcessor != null) {
                beautyProcessor.applyFilterTypeSync(effectIndex);
            }
        } else {
            clearPendingEffect();
        }
        return true;
    }

    /**
     * Items are compared by reference, so selecting the same object again does nothing. A non-zero
     * filterId or a pending effect keeps the processor running with the item's flag, filter id and
     * effect index; otherwise the frame filter is switched off.
     */
    public void setCurrentFilter(@NonNull FilterItem filterItem) {
        if (this.currentFilter == filterItem) {
            return;
        }
        this.currentFilter = filterItem;
        if (hasEffectFilter() || isEffectPending()) {
            enablePtuSdk();
            beautyProcessor.processImage(filterItem.flagId, filterItem.filterId, filterItem.effectIndex);
        } else {
            disablePtuSdk();
        }
    }

    public int getEffectIndex() {
        return effectIndex;
    }

    public FilterItem getCurrentFilter() {
        return currentFilter;
    }

    public boolean hasEffectFilter() {
        // filterId 0 belongs to the first entry built by getFilterItems, the one with the
        // cameftOrigin flag, so that entry counts as no effect.
        return currentFilter != null && getCurrentFilter().filterId != 0;
    }

    private static int getDefaultEffectIndex() {
        return 3;
    }

    /**
     * Enable the PTU frame filter.
     * 启用PTUsdk
     */
    @SuppressFBWarnings
    private boolean enablePtuSdk() {
        // Only the first call after the flag was cleared does any work. The processor is created
        // once and kept across disable and enable; it starts at 640 by 480 with the current effect
        // index, and FrameFilter resizes it when real frames differ. On each such transition the
        // listener is registered again with the SDK's video control.
        if (!rendererStarted) {
            rendererStarted = true;
            if (beautyProcessor == null) {
                beautyProcessor = new FilterProcessByte();
                beautyProcessor.setSizeSync(640, 480);
                PtuConfig.filterIndex = -1;
                beautyProcessor.applyFilterType(effectIndex);
            }
            if (afterPreviewListener == null) {
                afterPreviewListener = new FrameFilter();
            }
            AVContextManager.getInstance().getVideoCtrl().setAfterPreviewListener(afterPreviewListener);
        }
        return true;
    }

    private void disablePtuSdk() {
        // The processor and the SDK listener stay installed. This only resets the processor to
        // filter type 0 and the cameftOrigin flag, so FrameFilter still passes frames through it
        // while the controller is enabled.
        if (rendererStarted) {
            rendererStarted = false;
            Logger3.warn("AvLiveCameraController", "disablePtuSdk: ");
            if (beautyProcessor != null) {
                beautyProcessor.applyFilterTypeSync(0);
                beautyProcessor.processImage("cameftOrigin", 0, 0);
            }
        }
    }

    /**
     * @return true if the operation succeeded
     */
    public boolean toggleTorch() {
        // The camera and its parameters both come from the SDK's video control. The current mode
        // is read from the camera through isTorchOn, then the opposite mode is written back. A
        // missing camera gives false, and runtime exceptions from the camera API are logged and
        // also give false.
        try {
            Camera camera = (Camera)AVContextManager.getInstance().getVideoCtrl().getCamera();
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = (Camera.Parameters)AVContextManager.getInstance().getVideoCtrl().getCameraPara();
            if (isTorchOn()) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            return true;
        } catch (RuntimeException e) {
            Logger3.error("AvLiveCameraController", "toggleTorchMode: failed with exception", e);
            return false;
        }
    }

    public boolean isTorchOn() {
        // A missing camera or any runtime exception reads as off.
        boolean result = false;
        try {
            Camera camera = (Camera)AVContextManager.getInstance().getVideoCtrl().getCamera();
            if (camera != null) {
                result = TextUtils.equals(camera.getParameters().getFlashMode(), Camera.Parameters.FLASH_MODE_TORCH);
            }
        } catch (RuntimeException e) {
            //ignored
        }
        return result;
    }

    /**
     * Start render camera.
     * 打开renderer
     */
    public boolean enablePreview() {
        boolean result;
        // Once enabled, later calls return true without repeating the setup. attach and
        // setIdentifier are preconditions: without them this logs and returns false, and enabled
        // stays false so a later call can retry.
        if (enabled) {
            result = true;
        } else {
            if (previewView == null || renderer == null || TextUtils.isEmpty(identifier)) {
                Logger3.info("AvLiveCameraController", "enable: param incomplete");
                result = false;
            } else {
                // setup render
                renderer.setRenderer(owner.rendererMgr);
                // Binding goes through the owner, which only binds while no surface is bound yet.
                owner.setRenderSurface(previewView.getHolder());
                // The renderer's self id is the identifier with "_1" appended; for example "u42"
                // becomes "u42_1".
                owner.rendererMgr.setSelfId(identifier + "_1");
                enablePtuSdk();
                Logger3.info("AvLiveCameraController", "enable: setup render");

                result = true;
                // The preview-change callback keeps mirroring and rotation in step with whichever
                // camera the SDK reports.
                AVContextManager.getInstance().getVideoCtrl().setCameraPreviewChangeCallback(previewChangeCallback);

                enabled = true;
            }
        }
        return result;
    }

    public boolean pause() {
        boolean result;
        // Returns false until enablePreview has succeeded; a repeated call in the same state sends
        // no request and still returns true.
        if (!enabled) {
            result = false;
        } else {
            if (!paused) {
                requestEnableCamera();
                paused = true;
            }
            result = true;
        }
        return result;
    }

    public boolean resume() {
        boolean result;
        // Same guard as pause: false before enablePreview, and no request when the paused flag is
        // already clear.
        if (!enabled) {
            result = false;
        } else {
            if (paused) {
                requestDisableCamera();
                paused = false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return cameraEnabled;
    }

    /**
     * Passes a rotation state to the render controller.
     *
     * @param state rotation state
     */
    public void setRenderEffect(int state) {
        // Stores the rotation state in the helper; this does nothing before attach or after
        // release().
        if (renderController != null) {
            renderController.setRotation2(state);
        }
    }

    /**
     * Called from the preview-change callback after the rotation mode has been updated.
     */
    private void refreshRenderer() {
        if (renderController != null) {
            renderController.applyRotation();
        }
    }

    public AVContextManager.CameraId getCameraType() {
        return cameraType;
    }

    /**
     * Always returns true because the switch is only queued; the outcome arrives through the
     * switch callback or the error callback.
     */
    public boolean switchCamera() {
        requestAction(4);
        return true;
    }

    private void requestEnableCamera() {
        requestAction(1);
    }

    private void requestDisableCamera() {
        requestAction(2);
    }

    /**
     * Toggles between FRONT and BACK; any other cameraType leaves NONE, makes no SDK call and
     * fails with result 1. When the SDK accepts the request (0), the outcome comes later through
     * switchCallback. Otherwise the failure is reported here to the reporter, the event callback
     * and the error callback, because no completion will follow, and the false return makes
     * applyPending move on by itself.
     */
    private boolean doSwitchCamera() {
        LiveReporter.getInstance().onEventStart("live_switch_camera");
        int result = 1;
        boolean success = false;
        AVContextManager.CameraId switched = AVContextManager.CameraId.NONE;
        if (cameraType == AVContextManager.CameraId.FRONT) {
            switched = AVContextManager.CameraId.BACK;
        } else {
            if (cameraType == AVContextManager.CameraId.BACK) {
                switched = AVContextManager.CameraId.FRONT;
            }
        }
        int id = switched.getCameraId();
        if (switched != AVContextManager.CameraId.NONE) {
            AVVideoCtrl videoCtrl = AVContextManager.getInstance().getVideoCtrl();
            if (videoCtrl != null) {
                result = videoCtrl.switchCamera(id, switchCallback);
                success = (result == 0);
            }
        }

        if (!success) {
            LiveReporter.getInstance().reportEventEnd("live_switch_camera", result, null);
            AVContextManager.EventCallback callback = switchCallback.callback;
            if (callback != null) {
                callback.onEvent(id, result);
            }

            if (errorCallback != null) {
                errorCallback.onError(AVContextManager.ErrorType.SWITCH_CAMERA_FAILED, result);
            }
        }
        return success;
    }

    /**
     * Asks the SDK to turn the current camera on. Codes 0 and 1003 are not reported to listeners
     * here. Any code other than 0 returns false, so applyPending schedules the next action instead
     * of waiting for enableCallback.
     */
    private boolean doEnableCamera() {
        int result = AVContextManager.getInstance().getVideoCtrl().enableCamera(cameraType.getCameraId(), true, enableCallback);
        Logger3.info("AvLiveCameraController", "enableCamera: retCode=" + AvErrorCodes.getErrorName(result));
        if (result != 0 && result != 1003) {
            if (enableCallback.callback != null) {
                enableCallback.callback.onStateChanged(cameraEnabled, result);
            }
            if (errorCallback != null) {
                errorCallback.onError(AVContextManager.ErrorType.ENABLE_CAMERA_FAILED, result);
            }
        }
        return result == 0;
    }

    /**
     * Same contract as doEnableCamera, except that the camera is turned off and disableCallback
     * receives the completion.
     */
    private boolean doDisableCamera() {
        int result = AVContextManager.getInstance().getVideoCtrl().enableCamera(cameraType.getCameraId(), false, disableCallback);
        Logger3.info("AvLiveCameraController", "disableCamera: retCode=" + AvErrorCodes.getErrorName(result));
        if (result != 0 && result != 1003) {
            if (disableCallback.callback != null) {
                disableCallback.callback.onStateChanged(cameraEnabled, result);
            }
            if (errorCallback != null) {
                errorCallback.onError(AVContextManager.ErrorType.DISABLE_CAMERA_FAILED, result);
            }
        }
        return result == 0;
    }

    /**
     * A missing camera is not treated as an error: this only logs and still returns true. A
     * runtime exception from the camera means the mode was rejected, and the result is false.
     */
    private boolean setFocusMode2(String focusMode) {
        boolean result;
        try {
            Camera camera = (Camera)AVContextManager.getInstance().getVideoCtrl().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(focusMode);
                camera.setParameters(parameters);
            }
            Logger3.debug("AvLiveCameraController", "setFocusMode(" + focusMode + ")");
            result = true;
        } catch (RuntimeException e) {
            Logger3.info("AvLiveCameraController", "setFocusMode: failed", e);
            result = false;
        }
        return result;
    }

    @Nullable
    private String getFocusMode2() {
        if (AVContextManager.getInstance().isStarted()) {
            Camera camera = (Camera)AVContextManager.getInstance().getVideoCtrl().getCamera();
            if (camera != null) {
                return camera.getParameters().getFocusMode();
            }
        }
        return null;
    }

    /**
     * The mode is read back after setting it because the camera may keep another mode. Only when
     * it really is auto does the one-shot focus run, and its result goes to the event logger.
     * Runtime exceptions are logged and swallowed.
     */
    public void autoFocus2() {
        try {
            if (!Camera.Parameters.FOCUS_MODE_AUTO.equals(getFocusMode2())) {
                setFocusMode2(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (Camera.Parameters.FOCUS_MODE_AUTO.equals(getFocusMode2())) {
                Camera camera = (Camera)AVContextManager.getInstance().getVideoCtrl().getCamera();
                camera.autoFocus((success, camera1) -> LiveEventLogger.logOneShot("cameraFocus", success, Camera.Parameters.FOCUS_MODE_AUTO));
            } else {
                Logger3.info("AvLiveCameraController", "autoFocus: Camera does't support auto focus");
            }
        } catch (RuntimeException e) {
            Logger3.error("AvLiveCameraController", "autoFocus: failed with exception", e);
        }
    }

    /**
     * A switch request (4) toggles its bit in deferredActions, so two switches requested before
     * either runs cancel out. Enable and disable requests go through mergeAction. While one of
     * those is in progress, a queued request equal to it is dropped; for example, asking to enable
     * during an enable leaves nothing queued. applyPending(false) then starts work only if the
     * controller is idle.
     */
    private void requestAction(int action) {
        if (currentState == 4 || currentState == 0) {
            if (action == 4) {
                deferredActions ^= action;
            } else {
                mergeAction(action);
            }
        } else if (action == 4) {
            deferredActions ^= action;
        } else {
            mergeAction(action);
            // drop a queued action that repeats the one in progress
            if (queuedActions == currentState) {
                queuedActions = 0;
            }
        }
        applyPending(false);
    }

    /**
     * An empty slot simply takes the action. A second request is ANDed in, so repeating an action
     * keeps it (1 & 1 = 1), while enable followed by disable gives 1 & 2 = 0 and leaves nothing
     * queued.
     */
    private void mergeAction(int action) {
        if (queuedActions == 0) {
            queuedActions = action;
        } else {
            queuedActions = queuedActions & action;
        }
    }

    /**
     * Defers applyPending(true) through MainThreadUtils.postToMain; passing true clears
     * currentState so the next pending action can start.
     */
    private void postApply(boolean doApply) {
        MainThreadUtils.postToMain(() -> applyPending(doApply));
    }

    /**
     * doApply true means the action in currentState has finished. When idle, this takes
     * queuedActions first and deferredActions second, clearing whichever it took; if both are
     * empty, currentState stays 0. After a synchronous failure it posts applyPending(true),
     * because no SDK completion will arrive to clear the state.
     */
    private void applyPending(boolean doApply) {
        if (doApply) {
            currentState = 0;
        }
        if (currentState == 0) {
            if (queuedActions != 0) {
                currentState = queuedActions;
                queuedActions = 0;
            } else {
                currentState = deferredActions;
                deferredActions = 0;
            }
            boolean needApply = false;
            switch (currentState) {
                case 1:
                    if (!doEnableCamera()) {
                        needApply = true;
                    }
                    break;
                case 2:
                    if (!doDisableCamera()) {
                        needApply = true;
                    }
                    break;
                case 4:
                    if (!doSwitchCamera()) {
                        needApply = true;
                    }
                    break;
            }
            if (needApply) {
                postApply(true);
            }
        }
    }

    @Override
    void release() {
        if (renderer != null) {
            renderer.release();
        }
        previewChangeCallback.release();
        enableCallback.release();
        disableCallback.release();
        switchCallback.release();

        renderController = null;
        errorCallback = null;

        disablePtuSdk();
        currentFilter = null;
        afterPreviewListener = null;
        if (beautyProcessor != null) {
            beautyProcessor.releaseSync();
            beautyProcessor = null;
        }
    }

    public List<FilterItem> getFilterItems() {
        if (filterItems == null) {
            // Entries are built from parallel arrays indexed by position. The string array
            // resource sets the count, so it must not have more entries than the five that each
            // array holds.
            String[] textArray = RadioUtil.getStringArray2(R.array.av_live_filter_name);
            int[] imageIds = new int[]{R.drawable.av_live_filter_original,
                    R.drawable.av_live_filter_shendai, R.drawable.av_live_filter_zhizi,
                    R.drawable.av_live_filter_guigushi, R.drawable.av_live_filter_mohu};
            String[] flagIds = new String[]{"cameftOrigin",
                    "cameftShengdai", "cameftZhizi",
                    "cameftGhost", "cameftMohu"};
            int[] filterIds = new int[]{0, 245, 270, 282, 283};
            int[] effectIndexes = new int[]{0, 0, 0, 0, 0};

            List<FilterItem> filterItems = new ArrayList<>(textArray.length);
            FilterItem item;
            for (int i = 0; i < textArray.length; ++i) {
                item = new FilterItem();
                item.index = i;
                item.imageId = imageIds[i];
                item.text = textArray[i];
                item.flagId = flagIds[i];
                item.filterId = filterIds[i];
                item.effectIndex = effectIndexes[i];
                filterItems.add(item);
            }
            this.filterItems = filterItems;
        }
        return filterItems;
    }

    /**
     * A selectable preview filter.
     */
    public static final class FilterItem {
        public int imageId;
        public String text;
        public int index;
        /**
         * setCurrentFilter passes these three values to the processor.
         */
        String flagId;
        int filterId;
        int effectIndex;

        FilterItem() {
        }

        @Override
        public String toString() {
            return "FilterItem{"
                    + "imageId=" + imageId
                    + ", filterText='" + text + '\''
                    + ", filterIndex=" + index
                    + ", flagId='" + flagId + '\''
                    + ", filterId=" + filterId
                    + ", effectIndex=" + effectIndex
                    + '}';
        }
    }

    /**
     * The SDK calls this with the new camera id. It mirrors the preview for the front camera,
     * updates the rotation mode and reapplies rotation; after release() it only logs.
     */
    static class PreviewChangeCallback extends AVVideoCtrl.CameraPreviewChangeCallback {
        private LiveCameraController controller;

        public PreviewChangeCallback(LiveCameraController controller) {
            this.controller = controller;
        }

        public void release() {
            controller = null;
        }

        @Override
        public void onCameraPreviewChangeCallback(int i) {
            if (controller != null && controller.renderer != null) {
                AVContextManager.CameraId cameraId = AVContextManager.CameraId.fromCameraId(i);
                controller.renderer.setMirror(cameraId == AVContextManager.CameraId.FRONT);
                if (controller.renderController != null) {
                    controller.renderController.setRotationMode(cameraId);
                }
                controller.refreshRenderer();
            }
            Logger3.debug("AvLiveCameraController", "onCameraPreviewChangeCallback() called with: i = [" + i + "]");
        }
    }

    /**
     * Receives the outcome of a switch started by doSwitchCamera: i is the camera id and i1 the
     * result code.
     */
    static final class SwitchCameraCallback extends AVVideoCtrl.SwitchCameraCompleteCallback {
        private LiveCameraController controller;
        AVContextManager.EventCallback callback;

        public SwitchCameraCallback(LiveCameraController controller) {
            this.controller = controller;
        }

        public void release() {
            controller = null;
            callback = null;
        }

        /**
         * Ignored once released, so a released controller cannot gain a listener; the enable and
         * disable callbacks follow the same rule.
         */
        public void setCallback(AVContextManager.EventCallback callback) {
            if (controller != null) {
                this.callback = callback;
            }
        }

        @Override
        public void onComplete(int i, int i1) {
            if (controller == null) {
                Logger3.error("AvLiveCameraController", "switchCamera complete while controller is released");
            } else {
                if (i1 == 0) {
                    LiveReporter.getInstance().onEventEnd("live_switch_camera");
                    final AVContextManager.CameraId cameraId = AVContextManager.CameraId.fromCameraId(i);
                    // Later enable and disable calls use the camera the SDK switched to.
                    controller.cameraType = cameraId;
                }
                // Advances the queue whether or not the switch succeeded, before any listener
                // runs.
                controller.postApply(true);
                if (i1 != 0) {
                    LiveReporter.getInstance().reportEventEnd("live_switch_camera", i1, AvErrorCodes.getErrorName(i1));
                    if (controller.errorCallback != null) {
                        controller.errorCallback.onError(AVContextManager.ErrorType.SWITCH_CAMERA_FAILED, i1);
                    }
                }
                if (callback != null) {
                    callback.onEvent(i, i1);
                }
            }
        }
    }

    static final class DisableCameraCallback extends AVVideoCtrl.EnableCameraCompleteCallback {
        private LiveCameraController controller;
        AVContextManager.StateCallback callback;

        public DisableCameraCallback(LiveCameraController controller) {
            this.controller = controller;
        }

        public void release() {
            controller = null;
            callback = null;
        }

        public void setCallback(AVContextManager.StateCallback callback) {
            if (controller != null) {
                this.callback = callback;
            }
        }

        /**
         * Like the enable completion, this always posts applyPending(true) so a queued action can
         * follow. It then reports a non-zero reason to the error callback and forwards the raw
         * result to the state callback.
         */
        @Override
        public void onComplete(boolean succ, int reason) {
            if (controller == null) {
                Logger3.error("AvLiveCameraController", "disable camera complete while controller is released");
            } else {
                if (!succ && reason == 0) {
                    controller.cameraEnabled = false;
                }
                controller.postApply(true);
                if (reason != 0) {
                    if (controller.errorCallback != null) {
                        controller.errorCallback.onError(AVContextManager.ErrorType.DISABLE_CAMERA_FAILED, reason);
                    }
                }
                if (callback != null) {
                    callback.onStateChanged(succ, reason);
                }
                Logger3.info("AvLiveCameraController", "disable camera onComplete: retCode=" + AvErrorCodes.getErrorName(reason));
            }
        }
    }

    static final class EnableCameraCallback extends AVVideoCtrl.EnableCameraCompleteCallback {
        AVContextManager.StateCallback callback;
        private LiveCameraController controller;

        public EnableCameraCallback(LiveCameraController controller) {
            this.controller = controller;
        }

        public void release() {
            controller = null;
            callback = null;
        }

        public void setCallback(AVContextManager.StateCallback callback) {
            if (controller != null) {
                this.callback = callback;
            }
        }

        @Override
        public void onComplete(boolean succ, int reason) {
            if (controller == null) {
                Logger3.error("AvLiveCameraController", "enable camera complete while controller is released");
            } else {
                if (succ) {
                    if (reason == 0) {
                        if (controller.renderer != null) {
                            controller.renderer.setVideoSource(controller.identifier, 1);
                        }
                        controller.cameraEnabled = true;
                        controller.owner.getMessageQueue().startEvaluation();
                        if (controller.getEffectIndex() < 0) {
                            controller.setEffectIndex(getDefaultEffectIndex());
                        }
                    }
                }
                // Frees the queue on every completion, successful or not.
                controller.postApply(true);
                if (reason != 0) {
                    if (controller.errorCallback != null) {
                        controller.errorCallback.onError(AVContextManager.ErrorType.ENABLE_CAMERA_FAILED, reason);
                    }
                }
                if (callback != null) {
                    callback.onStateChanged(succ, reason);
                }
                Logger3.info("AvLiveCameraController", "enable camera onComplete: enabled=" + succ
                        + " retCode=" + AvErrorCodes.getErrorName(reason));
            }
        }
    }

    /**
     * Rewrites each preview frame in place while the controller is enabled and a processor exists.
     * The processor size is updated only when the frame size changes; for example, a first 1280 by
     * 720 frame replaces the initial 640 by 480. The frame's data is replaced with the processor's
     * NV21 output.
     */
    class FrameFilter implements AVVideoCtrl.AfterPreviewListener {
        private int lastWidth = 0;
        private int lastHeight = 0;

        @Override
        public void onFrameReceive(AVVideoCtrl.VideoFrame videoFrame) {
            final FilterProcessByte processor = beautyProcessor;
            if (processor != null && enabled) {
                if (videoFrame.width != lastWidth || videoFrame.height != lastHeight) {
                    lastWidth = videoFrame.width;
                    lastHeight = videoFrame.height;
                    processor.setSizeOnGlThread(lastWidth, lastHeight);
                }
                videoFrame.data = processor.renderNv21(videoFrame.data);
                videoFrame.videoFormat = 100;
            }
        }
    }
}
