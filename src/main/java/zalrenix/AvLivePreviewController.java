/*
 * Shows a remote anchor's video stream in a PreviewView by requesting that anchor's view from the
 * AV room. Callers set a preview view and a non-empty identifier, call enable to wire up
 * rendering, then use startPlay and stopPlay to request the stream at the configured source type
 * or at source type 0. Requests are merged into one pending operation and applied on the main
 * thread, with at most one in flight. The view-list callback and failures post a recall, which
 * clears the in-flight operation and applies whatever is pending.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVView;
import com.tencent.radio.videolive.logic.AVContextManager;

import java.util.Arrays;

public class AvLivePreviewController extends CameraControllerBase {
    /**
     * Supplies the renderer manager, clears render surfaces on enable, and owns the message queue
     * that starts when a returned view has source type 1.
     */
    @NonNull private final LiveVideoManager host;
    @Nullable private PreviewView previewView;
    private String anchorId;
    /**
     * Source type requested by startPlay; stopPlay always requests 0 instead.
     */
    private int videoSrcType = 1;
    @Nullable private ScreenRotateHelper rotateHelper;
    /**
     * Created once and bound to this controller, so a listener set through setViewListCallback
     * applies to every later request.
     */
    private final RequestViewCallback viewListCallback = new RequestViewCallback(this);
    // 0：空闲；1：请求 videoSrcType 的画面；2：请求 videoSrcType 为 0 的画面
    private int currentOperation = 0;
    /**
     * Operation waiting to run, using the same codes as currentOperation; 0 means nothing is
     * pending.
     */
    private int pendingOperations = 0;
    /** True while a recall is posted and has not yet run, so only one is queued at a time. */
    private boolean recallPosted = false;
    @Nullable private AVContextManager.ErrorCallback errorListener;

    AvLivePreviewController(@NonNull LiveVideoManager host) {
        this.host = host;
    }

    public void setPreviewView(@NonNull PreviewView view) {
        previewView = view;
        rotateHelper = new ScreenRotateHelper(view, false);
    }

    /**
     * TextUtils.isEmpty also rejects null, so a null identifier throws too. The new values reach
     * the view only at the next enable or successful request.
     */
    public void setIdentifier(@NonNull String identifier, int srcType) {
        if (TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("identifier is empty");
        }
        anchorId = identifier;
        videoSrcType = srcType;
    }

    public void setViewListCallback(AVContextManager.VideoViewsCallback callback) {
        viewListCallback.setListener(callback);
    }

    public void setErrorListener(AVContextManager.ErrorCallback callback) {
        errorListener = callback;
    }

    /**
     * Returns false with no side effects until both a preview view and an identifier are set; once
     * enabled, later calls just return true.
     */
    public boolean enable() {
        if (!enabled) {
            if (previewView == null || TextUtils.isEmpty(anchorId)) {
                return false;
            }

            Logger3.info("AvLivePreviewController", "enable: init render");
            host.clearRenderSurface();
            previewView.setRenderManager(host.rendererMgr);
            previewView.setIdentifier(anchorId, videoSrcType);
            previewView.setLocal(false);
            previewView.setRenderEnabled(true);
            previewView.setVisibility(View.VISIBLE);
            enabled = true;
        }
        return true;
    }

    /**
     * Queues operation 1 only while paused is false, then sets paused to true, so a second call
     * before stopPlay queues nothing; stopPlay mirrors this with operation 2.
     */
    public boolean startPlay() {
        if (!enabled) {
            return false;
        } else if (!paused) {
            applyOperation(1);
            paused = true;
        }
        return true;
    }

    public boolean stopPlay() {
        if (!enabled) {
            return false;
        } else if (paused) {
            applyOperation(2);
            paused = false;
        }
        return true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    void release() {
        if (previewView != null) {
            previewView.release();
        }
        errorListener = null;
    }

    public void setRotation(int rotation) {
        if (rotateHelper != null) {
            // setRotation2 reapplies only when the angle differs from the last one set.
            rotateHelper.setRotation2(rotation);
        }
    }

    /**
     * Merges the operation into pending, then drops it if it equals the one already in flight; for
     * example, startPlay while operation 1 is running leaves pending at 0.
     */
    private void applyOperation(int operation) {
        addPendingOperation(operation);
        if (pendingOperations == currentOperation) {
            pendingOperations = 0;
        }
        scheduleApply(false);
    }

    private void scheduleApply(boolean recall) {
        if (recall) {
            // A recall is dropped while another recall is still queued, so repeated failures never
            // stack up posts.
            if (recallPosted) {
                return;
            }
            recallPosted = true;
        }
        MainThreadUtils.postToMain(() -> applyPendingOperation(recall));
    }

    private void applyPendingOperation(boolean recall) {
        if (recall) {
            recallPosted = false;
            // A recall means the in-flight request finished or failed, so it is cleared to let the
            // pending operation start.
            currentOperation = 0;
        }
        // A non-recall apply does nothing while a request is in flight, and the pending operation
        // waits for the next recall. If pending is 0, current also becomes 0 and no request is
        // made.
        if (currentOperation == 0) {
            currentOperation = pendingOperations;
            pendingOperations = 0;
            if (currentOperation == 1) {
                if (!tryStartPreview()) {
                    // On failure the helper has already posted a recall, so recallPosted makes
                    // this call return early unless that recall has already run.
                    scheduleApply(true);
                }
                return;
            }
            if (currentOperation == 2) {
                if (!tryStartDefaultPreview()) {
                    scheduleApply(true);
                }
            }
        }
    }

    /**
     * Equal operations combine to themselves, while opposite ones cancel because 1 & 2 is 0; a
     * start followed by a stop before applying leaves nothing pending.
     */
    private void addPendingOperation(int operation) {
        if (pendingOperations == 0) {
            pendingOperations = operation;
        } else {
            //这里&相同的操作
            pendingOperations &= operation;
        }
    }

    /**
     * On success the view switches to the configured source type; the stream result arrives later
     * through RequestViewCallback.
     */
    private boolean tryStartPreview() {
        if (requestVideoView(videoSrcType)) {
            previewView.setIdentifier(anchorId, videoSrcType);
            return true;
        }
        scheduleApply(true);
        return false;
    }

    private boolean tryStartDefaultPreview() {
        if (requestVideoView(0)) {
            previewView.setIdentifier(anchorId, 0);
            return true;
        }
        scheduleApply(true);
        return false;
    }

    /**
     * Returns true only when the request was accepted, with completion arriving through
     * viewListCallback. A missing room reports code 1 and posts a recall. A missing endpoint or a
     * nonzero return code reports the error and ends the reporter event without recalling here.
     */
    private boolean requestVideoView(int videoSrcType) {
        AVRoomMulti room = AVContextManager.getInstance().getRoom();
        if (room == null) {
            if (errorListener != null) {
                errorListener.onError(AVContextManager.ErrorType.REQUEST_VIEW_LIST_FAILED, 1);
            }
            scheduleApply(true);
            return false;
        }
        AVEndpoint endpoint = room.getEndpointById(anchorId);
        Logger3.info("AvLivePreviewController", "initVideoResources: anchorEndpointInfo=" + endpoint +
                " videoType=" + videoSrcType);
        // The event opened here is closed either by a synchronous failure below or in the
        // callback.
        LiveReporter.getInstance().onEventStart("live_request_live");
        if (endpoint != null) {
            String[] endpointList = {anchorId};
            AVView[] videoViews = new AVView[1];
            videoViews[0] = new AVView();
            videoViews[0].videoSrcType = videoSrcType;
            videoViews[0].viewSizeType = 1;
            int retCode = AVEndpoint.requestViewList(endpointList, videoViews,
                    1, viewListCallback);
            Logger3.info("AvLivePreviewController",
                    "initVideoResources: requestViewList with retCode = " + AvErrorCodes
                            .getErrorName(retCode));
            if (retCode != 0) {
                LiveReporter.getInstance().reportEventEnd("live_request_live", retCode, null);
                if (errorListener != null) {
                    errorListener.onError(AVContextManager.ErrorType.REQUEST_VIEW_LIST_FAILED, retCode);
                }
                return false;
            }
        } else {
            LiveReporter.getInstance().reportEventEnd("live_request_live", -1, "endPoint is null");
            if (errorListener != null) {
                errorListener.onError(AVContextManager.ErrorType.REQUEST_VIEW_LIST_FAILED, 1);
            }
            Logger3.info("AvLivePreviewController", "requestRemoteViewPreview: cannot find endpointInfo");
            return false;
        }
        return true;
    }

    /**
     * Passes view-list completion back to the controller first and then to the optional listener.
     */
    static final class RequestViewCallback extends AVEndpoint.RequestViewListCompleteCallback {
        @Nullable private AvLivePreviewController controller;
        @Nullable private AVContextManager.VideoViewsCallback listener;

        public RequestViewCallback(AvLivePreviewController controller) {
            this.controller = controller;
            listener = null;
        }

        public void setListener(@Nullable AVContextManager.VideoViewsCallback listener) {
            this.listener = listener;
        }

        @Override
        public void OnComplete(String[] identifierList, AVView[] videoViews, int count, int result) {
            if (controller == null) {
                return;
            }
            // Posting a recall first frees the in-flight slot whatever the result, so a queued
            // start or stop can go ahead.
            controller.scheduleApply(true);
            if (result == 0 && count > 0) {
                LiveReporter.getInstance().onEventEnd("live_request_live");
                // Message-queue evaluation starts only when the first returned view is the source
                // type 1 stream, not the default type 0.
                if (videoViews != null && videoViews.length > 0 && videoViews[0] != null
                        && videoViews[0].videoSrcType == 1) {
                    controller.host.getMessageQueue().startEvaluation();
                }
                Logger3.info("AvLivePreviewController", "requestViewList success");
            } else {
                if (controller.errorListener != null) {
                    controller.errorListener.onError(AVContextManager.ErrorType.REQUEST_VIEW_LIST_FAILED, result);
                }
                LiveReporter.getInstance().reportEventEnd("live_request_live", result,
                        "request list is =" + Arrays.toString(identifierList));
                Logger3.error("AvLivePreviewController",
                        "requestViewList failed with errCode=" + AvErrorCodes.getErrorName(result));
            }
            // The listener is notified on both success and failure, after the controller's own
            // handling.
            if (listener != null) {
                listener.onVideoViewsChanged(identifierList, videoViews, count, result);
            }
        }
    }
}
