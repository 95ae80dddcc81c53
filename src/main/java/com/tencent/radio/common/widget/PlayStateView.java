/*
 * Shows a play icon or a stop icon, depending on whether the play controller's current program
 * matches a target id. While the view is attached to a window, an anonymous listener is registered
 * with the shared PlayControllerImpl, and it is removed again on detach. Each program change makes
 * the listener call setTargetId again with the stored id. That call compares the id with either
 * the container id or the program id, chosen by type_, and swaps the image. setType and the image
 * setters only store values, so they take effect at the next setTargetId or program change.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.PlayControllerImpl;
import zalrenix.PlaybackListener;

public class PlayStateView extends ImageView {
    /**
     * When type_ is neither 0 nor 1, this keeps its previous value, so the shown image still
     * reflects the last real match.
     */
    private boolean selected_;
    private int playingImageRes_ = R.drawable.ic_playing_white23;
    private int stopImageRes_ = R.drawable.ic_play_white23;
    private String targetId_;
    private int type_;
    /**
     * Only onProgramChanged does any work; the other callbacks are left empty.
     */
    private PlaybackListener playStateListener_ = new PlaybackListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        public void onBuffering(boolean buffering) {

        }

        public void onProgress(float playPercentage) {

        }

        public void onSeek(int progressMs, int duration) {

        }

        @Override
        public void onProgramChanged(IProgram program) {
            refreshPlayState();
        }

        @Override
        public void onError(MediaPlayerErrorCode error) {

        }

        @Override
        public void onStateChanged(int state) {

        }
    };

    public PlayStateView(Context context) {
        super(context);
        resetImage();
    }

    public PlayStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetImage();
    }

    private void resetImage() {
        setImageResource(stopImageRes_);
    }

    public void setPlayImageResource(int res) {
        playingImageRes_ = res;
    }

    public void setStopImageResource(int res) {
        stopImageRes_ = res;
    }

    private void refreshPlayState() {
        // Reuses the stored id so that a program change recomputes the match without the caller
        // passing the id again.
        setTargetId(targetId_);
    }

    public void setTargetId(String targetId) {
        this.targetId_ = targetId;
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        // With no current program, both selected_ and the image stay as they were.
        if (program != null) {
            // type 0 matches the program's container, type 1 the program itself
            switch (type_) {
                case 0:
                    selected_ = TextUtils.equals(targetId, program.getContainerID());
                    break;
                case 1:
                    selected_ = TextUtils.equals(targetId, program.getID());
                    break;
                default:
                    break;
            }
            if (selected_) {
                setImageResource(playingImageRes_);
            } else {
                setImageResource(stopImageRes_);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isInEditMode is true in layout preview tools, so the shared controller is not touched
        // there.
        if (!isInEditMode()) {
            registerListener();
        }
    }

    private void registerListener() {
        PlayControllerImpl.getInstance().addListener(playStateListener_);
    }

    private void unregisterListener() {
        PlayControllerImpl.getInstance().removeListener(playStateListener_);
    }

    /**
     * Default 0 compares against the container id; the new type is only applied at the next
     * setTargetId or program change.
     */
    public void setType(int type) {
        this.type_ = type;
    }
}
