/*
 * Drives a playback panel for one show. It exposes observable title, progress, position and
 * play-state fields and keeps a single-line lyric view in step with the player. It registers with
 * PlayControllerImpl as a player listener, and each player-state callback acts only when the
 * player's current program matches the bound show. setData and setViewWidth re-render from
 * ShowInfo and request the lyric, which comes back through handleResult and is parsed and handed
 * to the lyric controller. bindLyricView must run before player callbacks, lyric results or
 * release touch the controller.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.lyric.widget.LyricViewSingleLine;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomSeekBar;
import com.tencent.radio.playback.model.program.IProgram;

public class MarkingTimeViewModel extends BaseActivityViewModel implements CustomSeekBar.OnProgressChangeListener, PlayerStateListener {

    /**
     * Base left offset in pixels for the position marker. The marker's margin is this value plus
     * the progress share of viewWidth.
     */
    private static final int defaultMarginLeft = RadioUtil.getDimensionPixelSize2(R.dimen.marking_time_default_margin_left);

    /**
     * Width in pixels used to place the marker. It stays 0 until setViewWidth is called, so until
     * then the marker sits at defaultMarginLeft.
     */
    private int viewWidth;
    public final ObservableFloat progressRatio = new ObservableFloat();
    /**
     * Set from the speedKbS argument of onSpeedChanged.
     */
    public final ObservableFloat bufferRatio = new ObservableFloat();
    /**
     * Playback position in whole seconds.
     */
    public final ObservableInt positionSeconds = new ObservableInt();
    public final ObservableInt duration = new ObservableInt();
    public final ObservableField<String> showName = new ObservableField<>();
    public final ObservableField<String> showSubtitle = new ObservableField<>();
    public final ObservableBoolean playing = new ObservableBoolean();
    public final ObservableInt marginLeft = new ObservableInt(defaultMarginLeft);

    private ShowInfo showInfo;
    private PlayPositionListener positionListener;

    private LyricDetailController lyricController;
    private LyricViewSingleLine lyricView;

    /**
     * Last progress value at which trySeek resynced the lyric; -1 means no resync yet. If the same
     * progress value repeats, the lyric is stopped instead.
     */
    private int lastSeekPosition = -1;

    public interface PlayPositionListener {
        void onPositionChanged(int positionSeconds);
    }


    public MarkingTimeViewModel(@NonNull AppBaseActivity activity) {
        super(activity);
        // Registers so that the player callbacks below are delivered to this instance.
        PlayControllerImpl.getInstance().addListener(this);
    }

    public void bindLyricView(LyricViewSingleLine view) {
        lyricView = view;
        // Hidden until a lyric result arrives, which then makes it VISIBLE or GONE.
        lyricView.setVisibility(View.INVISIBLE);

        lyricController = new LyricDetailController(view);
        lyricController.setScrollEnabled(false);
        lyricController.setDragEnabled(false);
        lyricController.setHighlightEnabled(false);
        lyricController.setTranslationEnabled(false);
        // The lyric controller takes its playback time from the shared position tracker.
        lyricController.setPositionProvider(() -> PlaybackPositionTracker.getInstance().getCurrentPosition());
    }

    public void release() {
        // Throws if bindLyricView was never called, because lyricController is still null.
        lyricController.stop();
    }

    public void setViewWidth(int width) {
        viewWidth = width;
        // Re-renders so the marker offset uses the new width. If the stored show fails
        // RadioUtil.hasShow, the fields are reset instead.
        renderShowInfo(showInfo);
    }

    public void setData(ShowInfo info) {
        showInfo = info;
        // A null info is stored but not rendered, so the previously shown fields remain.
        if (info != null) {
            renderShowInfo(showInfo);
            Logger3.info("MarkingTimeViewModel", "setData render, showName = " + RadioUtil.getShowName(info));
        }
    }

    public void setPositionListener(PlayPositionListener listener) {
        positionListener = listener;
    }

    private void renderShowInfo(ShowInfo info) {
        if (!RadioUtil.hasShow(info)) {
            resetState();
            return;
        }

        showName.set(RadioUtil.getShowName(info));
        showSubtitle.set(RadioUtil.getShowAlbumName(info));
        duration.set(info.show.duration);
        reportShowInfo(info);
        // Live progress and play state are read only when the player is on this show; otherwise
        // only the title, subtitle and duration are set.
        if (isCurrentShowPlaying()) {
            playing.set(AudioPlayerProxy.getInstance().isPlaying());
            int duration = PlayControllerImpl.getInstance().getDuration();
            int position = (int) PlayControllerImpl.getInstance().getCurrentPosition();
            // Example: duration 200000 and position 50000 give progress 0.25, and position / 1000
            // gives 50 seconds. A non-positive duration gives 0 and avoids a division by zero.
            float progress = duration <= 0 ? 0.0f : position * 1.0f / duration;
            updateProgress(progress, position / 1000);
        }
    }

    private void updateProgress(float progress, int position) {
        progressRatio.set(progress);
        positionSeconds.set(position);
        // Example: viewWidth 600 at progress 0.25 gives a margin of 150 plus defaultMarginLeft.
        marginLeft.set((int) (viewWidth * progress + defaultMarginLeft));
    }

    private void reportShowInfo(ShowInfo info) {
        // Requests this show's lyric with this view model as the receiver, so the answer comes
        // back through handleResult. Nothing is requested when the service is unavailable.
        AnchorFollowService svr = RadioContext.getInstance().getServiceInstance(PlayerInfoService.class);
        if (svr != null) {
            svr.getLyric2(null, RadioUtil.getShowId(info), RadioUtil.getShowLyricStatus(info),
                    RadioUtil.getShowAlbumSourceInfo(info), this);
        }
    }

    /**
     * Returns true when the lyric controller was repositioned or started, and false when there is
     * no controller or the throttle skipped the call. Negative positions are clamped to 0.
     */
    private boolean trySeek(int position, boolean throttle) {
        if (lyricController == null) {
            return false;
        }
        if (position < 0) {
            position = 0;
        }
        // when throttled, only resync the lyric once it drifts more than 300 ms
        if (throttle && Math.abs(lyricController.getCurrentTime() - position) <= 300) {
            return false;
        }
        // For any play state other than 1, the lyric is only moved with seek(position, false).
        // With state 1, a stopped controller is started at the position and a running one seeks
        // with true.
        if (PlayControllerImpl.getInstance().getPlayState(null) != 1) {
            lyricController.seek(position, false);
            return true;
        }
        if (!lyricController.isRunning()) {
            lyricController.start(position);
            return true;
        }
        lyricController.seek(position, true);
        return true;
    }

    private void resetState() {
        duration.set(0);
        showName.set(null);
        showSubtitle.set(null);
        // Also puts the marker back at defaultMarginLeft.
        updateProgress(0f, 0);
    }

    public void onClickPlay(View view) {
        if (showInfo == null) {
            Logger3.info("MarkingTimeViewModel", "onClickPlay fail, currentShow is null");
            return;
        }
        // Playback resumes by running the action held by AudioPlayManager. playing is set to true
        // right away, before any player callback arrives.
        Runnable r = AudioPlayManager.getInstance().getPendingAction();
        if (r != null) {
            r.run();
            playing.set(true);
        } else {
            BannerTips.showInfoTip(getContext(), R.string.show_info_invalid);
            Logger3.warn("MarkingTimeViewModel", "onClickPlay fail, pending runnable is null");
        }
    }

    public void onClickPause(View view) {
        if (isCurrentShowPlaying()) {
            PlayControllerImpl.getInstance().pause(false);
            playing.set(false);
        }
    }

    public void onClickJump(View view) {
        // Passes the current position in whole seconds to the listener; does nothing when no
        // listener is set.
        if (positionListener != null) {
            positionListener.onPositionChanged(positionSeconds.get());
        }
    }


    @Override
    public void onBuffering() {
        if (isCurrentShowPlaying()) {
            playing.set(true);
            // Resyncs the lyric without the 300 ms throttle.
            trySeek((int) PlayControllerImpl.getInstance().getCurrentPosition(), false);
        }
    }

    @Override
    public void onStart4() {
        if (isCurrentShowPlaying()) {
            playing.set(false);
            lyricController.stop();
        }
    }

    @Override
    public void onCompletion() {
        if (isCurrentShowPlaying()) {
            playing.set(true);
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        if (isCurrentShowPlaying()) {
            playing.set(false);
            // Pins the marker at the end, with ratio 1.0 and the show's duration as the position.
            updateProgress(1.0f, duration.get());
            lyricController.stop();
        }
    }

    @Override
    public void onProgressChanged(int progress, int allDur) {
        if (isCurrentShowPlaying()) {
            // Example: progress 30000 with allDur 120000 gives ratio 0.25 and position 30. An
            // allDur of 0 gives ratio 0.
            float ratio = allDur == 0 ? 0.0f : progress * 1.0f / allDur;
            updateProgress(ratio, progress / 1000);

            // A progress value equal to the last resync point stops the lyric instead of seeking
            // again.
            if (lastSeekPosition == progress) {
                lyricController.stop();
            } else {
                // The throttled seek skips drifts of 300 ms or less. lastSeekPosition changes only
                // when a resync actually happened.
                if (trySeek(progress, true)) {
                    lastSeekPosition = progress;
                }
            }
        }
    }

    @Override
    public void onSpeedChanged(float speedKbS) {
        if (isCurrentShowPlaying()) {
            bufferRatio.set(speedKbS);
        }
    }


    @Override
    public void onProgramChanged(IProgram program) {
        if (isCurrentShowPlaying()) {
            playing.set(true);
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode error) {
        if (isCurrentShowPlaying()) {
            playing.set(false);
            lyricController.stop();
        }
    }

    @Override
    public void onStateChanged(int stateCode) {
    }

    private boolean isCurrentShowPlaying() {
        IProgram playingProgram = PlayControllerImpl.getInstance().getPlayProgram();
        return RadioUtil.isSameProgramId(RadioUtil.getShowId(showInfo), playingProgram);
    }

    @Override
    public void onProgressChanged(CustomSeekBar seekBar, float percent, boolean fromTouch) {
        // Touch drags only update the display; the actual seek waits for onStopTrackingTouch.
        // Example: percent 0.5 with show duration 300 shows position 150 here.
        if (fromTouch) {
            int toPosition = (int) (percent * RadioUtil.getShowDuration(showInfo));
            updateProgress(percent, toPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(CustomSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CustomSeekBar seekBar) {
        if (isCurrentShowPlaying()) {
            // The fraction times the show duration, times 1000, goes to the player and the lyric.
            // Example: 0.5 with duration 300 seeks to 150000.
            int toPosition = (int) (seekBar.getProgress() * RadioUtil.getShowDuration(showInfo) * 1000.0F);
            PlayControllerImpl.getInstance().seekTo(toPosition, true);
            trySeek(toPosition, false);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        switch (result.getId()) {
            // Results with id 7024 are read as lyric data below; every result is then passed on to
            // the superclass as well.
            case 7024:
                handleLyricResult(result);
                break;
        }
        super.handleResult(result);
    }

    private void handleLyricResult(BizResult data) {
        String lyric = data.getString("KEY_LYRIC");
        String qLyric = data.getString("KEY_QLYRIC");
        String transLyric = data.getString("KEY_TRANS_LYRIC");

        // Each of the three texts is parsed on its own, with only the qLyric one parsed with the
        // flag set. setLyric receives the qLyric pack first.
        Lyric lyricPack = LyricParser.parse(lyric, false);
        Lyric qLyricPack = LyricParser.parse(qLyric, true);
        Lyric transLyricPack = LyricParser.parse(transLyric, false);

        lyricController.setLyric(qLyricPack, lyricPack, transLyricPack);
        // A translation alone does not count as having a lyric.
        boolean hasLyric = lyricPack != null || qLyricPack != null;
        if (hasLyric) {
            if (!isCurrentShowPlaying()) {
                lyricController.showAt(0);
            } else {
                int currentPosition = (int) PlayControllerImpl.getInstance().getCurrentPosition();
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                // Same rule as trySeek: if the play state is not 1 or the controller is already
                // running, the lyric is only shown at the position; otherwise it is started there.
                if (PlayControllerImpl.getInstance().getPlayState(null) != 1
                        || lyricController.isRunning()) {
                    lyricController.showAt(currentPosition);
                } else {
                    lyricController.start(currentPosition);
                }
            }
            lyricView.setVisibility(View.VISIBLE);
        } else {
            // Clears the controller, including any translation set above, and removes the view
            // from layout with GONE.
            lyricController.setLyric(null, null, null);
            lyricView.setVisibility(View.GONE);
        }
    }
}
