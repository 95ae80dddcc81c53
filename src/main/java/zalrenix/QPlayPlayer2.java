/*
 * Drives one shared network renderer as a music player. A single PlaybackState holds either a
 * track queue or one track; device commands run as PriorityTaskExecutor background tasks through
 * AvTransport, VolumeControl2 and QPlayService. Remote state arrives two ways, as QPlayController
 * subscription notices and as SyncWatchdog polls, and both feed updatePlayState, which turns input
 * codes into local states and drives ProgressHelper. ProgressHelper ticks update the position and
 * signal track completion. Transport errors, failed polls and collisions with another controller
 * all go through disconnectDevice, which drops the device and reports it on the main thread.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class QPlayPlayer2 implements MusicPlayer {
    private static volatile QPlayPlayer2 instance;

    /**
     * Double-checked locking: once the instance exists, the read outside the lock skips
     * synchronization, and the second check inside the lock keeps two racing threads from both
     * constructing one; volatile makes the finished object visible to readers that never lock.
     */
    public static MusicPlayer getInstance() {
        if (instance == null) {
            synchronized (QPlayPlayer2.class) {
                if (instance == null) {
                    instance = new QPlayPlayer2();
                }
            }
        }
        return instance;
    }

    /**
     * Mutable state shared by the public commands, background tasks, watchdog and callbacks; only
     * its counter and the lists are concurrent types, and no lock guards the other fields.
     */
    private PlaybackState playState = new PlaybackState();
    /**
     * Counts consecutive empty transport states seen before playback has started;
     * checkRequestRetry resets it while started and gives up at three.
     */
    private AtomicInteger failCount = new AtomicInteger();

    private final ProgressHelper.Listener progressListener = new ProgressHelper.Listener() {
        @Override
        public void onProgress(int percent, long progress) {
            // Without a known duration, ticks are ignored and the stored position stays as it was.
            if (playState.duration <= 0) {
                Logger5.warn("QPlayPlayer", "duration <= 0 at mOnPlayerStateChangeListener.onProgressChange()");
                return;
            }
            // Reaching or passing the duration counts as completion, and the position is not
            // stored; onPlayComplete then sets it to 0.
            if (progress >= playState.duration) {
                Logger5.warn("QPlayPlayer", "current > duration at mOnPlayerStateChangeListener.onProgressChange()");
                onPlayComplete();
                return;
            }
            // The stored position is an int, so a larger progress value is clamped instead of
            // wrapping to a negative number on the cast.
            if (progress > Integer.MAX_VALUE) {
                Logger5.warn("QPlayPlayer", "onProgressChange(): entity.current > Integer.MAX_VALUE, progress maybe incorrect");
                playState.position = Integer.MAX_VALUE;
            } else {
                playState.position = (int) progress;
            }
            // A 100 percent tick also completes the track, but only after its position has been
            // stored.
            if (percent == 100) {
                onPlayComplete();
            }
        }

        @Override
        public void onFinished() {
        }
    };

    private QPlayController.StatusListener deviceStatusListener = new QPlayController.StatusListener() {
        @Override
        public void onStatusChanged(QPlayController.StatusInfo info) {
            if (info == null) {
                return;
            }
            Logger5.info("QPlayPlayer", "qplay:subscribe notify->status:" + info.statusText);
            // Notices are dropped until a queue or a single track has been set; updatePlayState
            // rejects the same case.
            if (playState.queue == null && playState.currentTrack == null) {
                return;
            }
            // Maps subscription codes to updatePlayState inputs: 1 becomes 0 (play), 0 becomes 3
            // (stop), 2 stays 2 (pause); any other code is ignored.
            if (info.state == 1) {
                updatePlayState(0);
            } else if (info.state == 0) {
                updatePlayState(3);
            } else if (info.state == 2) {
                updatePlayState(2);
            }
        }
    };

    private TimeoutTask.TimeoutListener pollingCallback = new TimeoutTask.TimeoutListener() {
    };

    /**
     * Only completion listeners are kept as a list; it is copy-on-write so onPlayComplete can
     * iterate while another thread adds one. The other callbacks are single slots that their
     * setters replace.
     */
    private List<ReadyListener> completionListeners = new CopyOnWriteArrayList<>();
    private ConfirmListener errorListener;
    private FilterListener stateListener;
    private CompletionListener seekCompleteListener;
    private PreparedListener preparedListener;
    private VolumeListener playStateListener;
    private ErrorListener disconnectListener;
    private ProgressListener volumeListener;
    private ReleaseListener queueEmptyListener;

    /**
     * Created once in the private constructor; device is the only collaborator that changes,
     * through setDevice and disconnectDevice.
     */
    private AvTransport protocol;
    private VolumeControl2 volumeControl;
    private QPlayService playlistSync;
    private SyncWatchdog watchdog;
    private DmrDevice device;
    private ProgressHelper progressMonitor;

    static class PlaybackState {
        TrackMetaDataEntity currentTrack;
        List<TrackMetaDataEntity> queue;
        /**
         * Snapshot of the queue taken at each playlist push; isQueueUnchanged compares titles
         * against it to skip pushing an identical queue.
         */
        List<TrackMetaDataEntity> queueBackup;
        /**
         * 1-based position in queue, so 1 is the first element; -1 makes getCurrentQueueTrack
         * return null.
         */
        int queueIndex;
        int duration;
        long sessionId = -1L;
        String uri = "";
        /**
         * Local state read by isPlaying (1 or 5), isPaused (2) and isLoading (3); onStop sets 4
         * and a first play sets 1, while -1 means nothing has happened yet.
         */
        int state = -1;
        int position = -1;
        String statusText = "";
        /**
         * True after onPlayStart or onResume, false after pause, stop or disconnect; it gates
         * position syncing, the collision checks and the empty-state retry count.
         */
        boolean started = false;
        /**
         * Set on the first transition into playing; together with state 4 it makes
         * shouldIgnoreState drop play, resume and pause codes.
         */
        boolean prepared = false;
        AtomicInteger counter = new AtomicInteger();

        private PlaybackState() {
        }
    }

    /**
     * Polls the renderer and keeps the local playback state in sync with it.
     */
    class SyncWatchdog extends TimeoutTask {
        private AtomicInteger samePositionCount = new AtomicInteger();
        private long lastPosition = 0L;
        /**
         * Starts at 0, so the first poll that is not stuck always forces a sync; after that
         * syncFromRemote forces one at most every 9000 ms.
         */
        private long lastSyncTime = 0L;

        private SyncWatchdog() {
        }

        @Override
        protected boolean isReady() {
            if (device == null) {
                onStop();
                return false;
            }
            String remoteStatus = getRemoteStatusText();
            boolean requestFail;
            if (device != null && device.isQPlay()) {
                requestFail = !syncFromRemote(remoteStatus);
            } else {
                // For non-QPlay renderers an empty state only fails the poll once
                // checkRequestRetry has counted three of them; before that it is applied and maps
                // to stop.
                requestFail = TextUtils.isEmpty(remoteStatus) && checkRequestRetry();
            }
            if (!requestFail) {
                applyStatusText(remoteStatus);
                return true;
            }
            return false;
        }

        private boolean checkRequestRetry() {
            // While started, every empty state resets the count, so it never reaches the limit.
            // Before start, three empty polls count 1, 2 and 3, and the third stops playback and
            // reports error 4.
            if (playState.started) {
                failCount.set(0);
            } else {
                failCount.incrementAndGet();
            }
            if (failCount.get() >= 3) {
                onNullRequestState();
                return true;
            }
            return false;
        }

        private boolean syncFromRemote(String remoteStatus) {
            // A null position reply counts as a failed send and disconnects with code 1. While
            // playing, handlePositionInfo must confirm that the device still plays our track,
            // otherwise the poll fails. A position that is not stuck updates the local clock right
            // away when the helper is still at 0, and anyway once 9000 ms have passed since the
            // last forced sync.
            AvTransport.PositionInfo positionInfo = getRemoteStatus();
            if (handleNullResponse(positionInfo)) {
                return false;
            }
            if (!playState.started || device == null || handlePositionInfo(positionInfo)) {
                long position = TimeFormatter.parseDuration(positionInfo.relTime);
                if (!isPositionStuck(position)) {
                    // Seeds the local clock the first time the device reports a position above
                    // zero.
                    if (progressMonitor.getProgress() == 0L && position > 0) {
                        syncPosition(position);
                    }
                    if (System.currentTimeMillis() - this.lastSyncTime >= 9000L) {
                        this.lastSyncTime = System.currentTimeMillis();
                        syncPosition(position);
                    }
                }
                return true;
            }
            return false;
        }

        private void applyStatusText(String statusText) {
            // Empty text or STOPPED maps to stop (3), PLAYING to play (0) and PAUSED_PLAYBACK to
            // pause (2); any other text leaves the state unchanged.
            if (!TextUtils.isEmpty(statusText) && !TextUtils.equals(statusText, "STOPPED")) {
                if (TextUtils.equals(statusText, "PLAYING")) {
                    updatePlayState(0);
                } else if (TextUtils.equals(statusText, "PAUSED_PLAYBACK")) {
                    updatePlayState(2);
                }
            } else {
                updatePlayState(3);
            }
        }

        private boolean handlePositionInfo(AvTransport.PositionInfo info) {
            // Returns true only when the device's track has the same title as the current queue
            // track. A title found elsewhere in the queue while playing past position 0 means the
            // device has moved on, so completion fires. A title missing from the queue while
            // playing is treated as another controller taking over.
            if (!checkDeviceMismatch()) {
                return false;
            }
            TrackMetaDataEntity trackMetaDataEntity = parseTrackEntity(info);
            if (!isCurrentTrack(trackMetaDataEntity)) {
                if (indexOfTrack(trackMetaDataEntity) == -1) {
                    if (playState.started) {
                        onDeviceCollision();
                    }
                } else if (playState.started && playState.position > 0) {
                    onPlayComplete();
                }
            } else {
                return true;
            }
            return false;
        }

        private boolean checkDeviceMismatch() {
            if (playState.started) {
                ResultInfo mediaInfo = getRemoteInfo();
                if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.message) && !TextUtils.equals(mediaInfo.message, playState.uri)) {
                    onDeviceCollision();
                    return false;
                }
            }
            return true;
        }

        /**
         * Matches by title only, so with duplicate titles the first occurrence wins.
         */
        private int indexOfTrack(TrackMetaDataEntity trackMetaDataEntity) {
            if (trackMetaDataEntity == null) {
                return -1;
            }
            List<TrackMetaDataEntity> queue = playState.queue;
            // A queueIndex past the end marks the queue as stale, and every lookup then reports
            // not found.
            if (queue == null || playState.queueIndex > queue.size()) {
                return -1;
            }
            for (int i = 0; i < queue.size(); i++) {
                if (TextUtils.equals(queue.get(i).title, trackMetaDataEntity.title)) {
                    return i;
                }
            }
            return -1;
        }

        private TrackMetaDataEntity getCurrentQueueTrack() {
            if (playState.queueIndex == -1) {
                return null;
            }
            if (playState.queue == null || playState.queue.size() < playState.queueIndex) {
                return null;
            }
            try {
                // queueIndex is 1-based, so index 1 reads element 0; an index of 0 would ask for
                // element -1, which the catch turns into null.
                return playState.queue.get(playState.queueIndex - 1);
            } catch (Exception e) {
                return null;
            }
        }

        private boolean isCurrentTrack(TrackMetaDataEntity trackMetaDataEntity) {
            TrackMetaDataEntity current = getCurrentQueueTrack();
            if (current == null || trackMetaDataEntity == null) {
                return false;
            }
            return TextUtils.equals(trackMetaDataEntity.title, current.title);
        }

        // The position counts as stuck once the same value has been reported again twice in a row.
        private boolean isPositionStuck(long position) {
            if (position != this.lastPosition) {
                this.samePositionCount.set(0);
                this.lastPosition = position;
            } else {
                this.samePositionCount.incrementAndGet();
                this.lastPosition = position;
                if (this.samePositionCount.get() == 2) {
                    this.samePositionCount.set(0);
                    return true;
                }
            }
            return false;
        }

        private void onDeviceCollision() {
            Logger5.info("QPlayPlayer", "QPlay control device collision.");
            // Code 2 tells the disconnect listener that another controller took the device.
            disconnectDevice(2);
        }

        private void onNullRequestState() {
            Logger5.info("QPlayPlayer", "QPlay request state is null.");
            // Stops local playback before reporting error 4 to the confirm listener.
            onStop();
            notifyError(4, "request state is null.");
        }
    }

    private QPlayPlayer2() {
        this.protocol = new AvTransportController();
        this.volumeControl = new RenderingControlImpl();
        this.playlistSync = new QPlayClient();
        this.progressMonitor = new ProgressHelper();
        progressMonitor.setListener(progressListener);
        this.watchdog = new SyncWatchdog();
        this.watchdog.setListener(pollingCallback);
        this.playState.sessionId = System.currentTimeMillis();
        this.playState.uri = "qplay://" + this.playState.sessionId;

        // Any transport event, whatever its type or error code, disconnects the device with code
        // 1; the stack of a new Exception is logged to show where it came from.
        this.protocol.setListener(new EventSource.EventListener() {
            @Override
            public void onChanged(String type, int ec) {
                Logger5.info("QPlayPlayer", "action:" + type + ",error code:"
                        + ec + ",isQplay:" + (device != null ? device.isQPlay() : false), new Exception());
                disconnectDevice(1);
            }
        });
    }

    public void setSingleTrack(TrackMetaDataEntity entity) {
        // Switches to single-track mode; the queue is nulled so startPlayback and the notice
        // checks see only currentTrack.
        playState.currentTrack = entity;
        if (playState.queue != null) {
            playState.queue.clear();
            playState.queue = null;
        }
    }

    @Override
    public void setPlaylist(List<TrackMetaDataEntity> list, int index) {
        if (list == null) {
            return;
        }
        // index is 1-based; 0 and -1 both select the first track. With no device, or a QPlay
        // device, the whole list is copied into the queue. Otherwise a single track is used, and
        // only when the list has at least index entries.
        if (index == 0 || index == -1) {
            index = 1;
        }
        if (device == null || device.isQPlay()) {
            // Queue mode clears any single track so the two modes never hold data together.
            playState.currentTrack = null;
            if (playState.queue == null) {
                playState.queue = new CopyOnWriteArrayList<>();
            }
            playState.queueIndex = index;
            playState.queue.clear();
            // Elements are copied into the player's own list, so later changes to the caller's
            // list do not reach the queue.
            playState.queue.addAll(list);
            return;
        }
        // For example, index 3 needs at least three entries and plays list.get(2); a shorter list
        // leaves the state untouched.
        if (list.size() >= index) {
            if (playState.queue != null) {
                playState.queue.clear();
            }
            setSingleTrack(list.get(index - 1));
        }
    }

    @Override
    public void addTracks(final List<TrackMetaDataEntity> list, final int index) {
        // Only QPlay devices whose id contains "QrobotQ" accept added tracks. The background step
        // stores the tracks and pushes nothing when the queue then matches the backup made at the
        // last push.
        if (!device.isQPlay() || !device.getDeviceId().contains("QrobotQ")) {
            return;
        }
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                // Runs on the background executor, so the queue is replaced off the caller's
                // thread.
                setPlaylist(list, index);
                if (isQueueUnchanged()) {
                    return null;
                }
                syncPlaylistToDevice();
                // After a push, the device is told to jump to the requested 1-based index.
                protocol.seekTrack(device, index);
                return null;
            }
        });
    }

    @Override
    public void release() {
        playState.statusText = "";
        playState.counter.set(0);
        playState.state = 4;
        playState.started = false;
        playState.prepared = false;
        if (progressMonitor != null) {
            progressMonitor.reset();
        }
        if (failCount != null) {
            failCount.set(0);
        }
        updateProgress(0);
        startPlayback();
        notifyStopped();
    }

    @Override
    public void play() {
        pauseRemote();
    }

    @Override
    public void pause() {
        resumeRemote();
    }

    @Override
    public void seekTo(int position) {
        // The local clock moves first so readers see the target at once; the device seek follows
        // in the background.
        updateProgress(position);
        seekRemote(position);
    }

    @Override
    public void next() {
        onStop();
        updateProgress(0);
        releaseRemote();
    }

    @Override
    public void previous() {
        releaseRemote();

        this.completionListeners.clear();
        this.errorListener = null;
        this.seekCompleteListener = null;
        this.preparedListener = null;
    }

    @Override
    public boolean isPlaying() {
        // State 5 (resumed) counts as playing just as 1 (first play) does.
        return playState.state == 1 || playState.state == 5;
    }

    @Override
    public boolean isPaused() {
        return playState.state == 2;
    }

    @Override
    public boolean isLoading() {
        return playState.state == 3;
    }

    @Override
    public void setSpeed(float percent) {
        // percent is a 0 to 1 fraction; values above 1 are only logged, and setRemoteVolume turns
        // 0.35 into 35.
        if (percent > 1) {
            Logger5.warn("QPlayPlayer", "Illegal setQPlayVolume(float) percent, percent <= 1.0f, percent:" + percent);
        } else {
            setRemoteVolume(percent);
        }
    }

    @Override
    public int getDuration() {
        int position;
        if (playState.state == 4 && playState.position > 0) {
            updatePlayState(1);
            position = 0;
        } else {
            position = playState.position;
        }
        return position;
    }

    @Override
    public int getPosition() {
        return playState.duration;
    }

    @Override
    public void setDevice(DmrDevice newDevice) {
        QPlayController client = QPlayControllerImpl.getInstance();
        if (isDeviceChanged(newDevice)) {
            if (newDevice != null) {
                if (this.device != null) {
                    client.unsubscribeDevice(this.device);
                } else {
                    client.addListener(deviceStatusListener);
                }
                this.device = newDevice;
                client.subscribeDevice(this.device);
            } else {
                client.removeListener(deviceStatusListener);
                client.unsubscribeDevice(this.device);
                this.device = null;
            }
        }
    }

    @Override
    public DmrDevice getDevice() {
        return device;
    }

    @Override
    public boolean isConnected() {
        return device != null;
    }

    @Override
    public void reset() {
        // Code 3 marks a local reset for the disconnect listener; the queue-end listener fires
        // even when no device was set.
        disconnectDevice(3);
        notifyQueueEnd();
    }

    @Override
    public void setReadyListener(ReadyListener listener) {
        if (listener == null) {
            Logger5.warn("QPlayPlayer", "addOnCompletionListener() listener can not be null!");
            return;
        }
        if (completionListeners != null) {
            this.completionListeners.add(listener);
        }
    }

    @Override
    public void setConfirmListener(ConfirmListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setFilterListener(FilterListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setPreparedListener(PreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setVolumeListener(VolumeListener listener) {
        this.playStateListener = listener;
    }

    @Override
    public void setErrorListener(ErrorListener listener) {
        this.disconnectListener = listener;
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        this.volumeListener = listener;
    }

    @Override
    public void setReleaseListener(ReleaseListener listener) {
        this.queueEmptyListener = listener;
    }

    private void notifyPrepared() {
        if (this.preparedListener != null) {
            this.preparedListener.onPrepared(QPlayPlayer2.this);
        } else {
            Logger5.warn("QPlayPlayer", "current prepared listener can not be null.");
        }
    }

    private void notifySeekComplete() {
        if (this.seekCompleteListener != null) {
            this.seekCompleteListener.onCompletion(QPlayPlayer2.this);
        } else {
            Logger5.warn("QPlayPlayer", "current seek complete listener can not be null.");
        }
    }

    private void notifyError(int arg1, String arg2) {
        if (this.errorListener != null) {
            this.errorListener.onConfirm(QPlayPlayer2.this, arg1, arg2);
        }
    }

    private void notifyStopped() {
        if (this.stateListener != null) {
            this.stateListener.onFilter(this, 3);
        }
    }

    private void onPlayComplete() {
        Logger5.info("QPlayPlayer", "qplay->notify play complete");
        // The position is reset before listeners run; an exception from one listener ends the
        // loop, so later listeners miss that completion.
        playState.position = 0;
        try {
            for (ReadyListener listener : this.completionListeners) {
                listener.onReady(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyDeviceDisconnect(final String deviceId, final int errorCode) {
        // Posted to the main thread; the listener field is read when the task runs, not when the
        // disconnect happens.
        MainThreadTask.runOnMainThread(new MainThreadTask() {
            @Override
            public void doWork() {
                if (disconnectListener != null) {
                    disconnectListener.onError(deviceId, errorCode);
                }
            }
        });
    }

    private void notifyVolumeChanged(final int percent) {
        MainThreadTask.runOnMainThread(new MainThreadTask() {
            @Override
            public void doWork() {
                if (volumeListener != null) {
                    volumeListener.onProgress(percent);
                }
            }
        });
    }

    private void updatePlayState(int state) {
        // Shared transition for subscription and polling. Input codes are 0 play, 1 resume, 2
        // pause and 3 stop. Nothing happens until a queue or a single track exists.
        if (playState == null || (playState.queue == null && playState.currentTrack == null)) {
            return;
        }
        // For example, stopped (4) plus code 0 is a first play and ends in 1 with prepared set,
        // while paused (2) plus code 0 ends in 5, and so does the initial -1.
        boolean isFirstPlay = (playState.state == 4 || playState.state == 3) && state == 0;
        if (shouldIgnoreState(isFirstPlay, state)) {
            return;
        }
        handlePlayState(state);
        if (state == 0) {
            if (isFirstPlay) {
                playState.state = 1;
                playState.prepared = true;
                Logger5.info("QPlayPlayer", "qplay state:playing");
            } else {
                playState.state = 5;
                Logger5.info("QPlayPlayer", "qplay state:resume");
            }
        }
        // The listener receives the resulting local state (such as 5), not the input code (0);
        // exceptions it throws are printed and swallowed.
        try {
            if (playStateListener != null) {
                playStateListener.onVolume(playState.state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlePlayState(int state) {
        // Case 0 has no break and falls into case 1, so a play code also resumes the progress
        // clock, retriggers polling and signals seek completion after prepared. The poll delay is
        // 6000 ms while playing or for unknown codes and 3000 ms after pause or stop; it is
        // applied after the switch.
        long delay = 6000L;
        switch (state) {
            case 0:
                notifyPrepared();
                onPlayStart(playState.duration);
            case 1:
                onResume();
                notifySeekComplete();
                break;
            case 2:
                Logger5.info("QPlayPlayer", "qplay state:pause");
                onPause();
                delay = 3000L;
                break;
            case 3:
                Logger5.info("QPlayPlayer", "qplay state:stop");
                onStop();
                updateProgress(0);
                delay = 3000L;
                break;
            default:
                Logger5.warn("QPlayPlayer", String.format("entity.state == %s NOT handled, mOnPlayerStateChangeListener.onPlayStateChange()", state));
                break;
        }
        if (this.watchdog != null) {
            this.watchdog.setDelay(delay);
        }
    }

    private boolean shouldIgnoreState(boolean isFirstPlay, int state) {
        // Drops repeated or stale transitions: play, resume or pause after a prepared track has
        // stopped; code 0 while already resumed (5) outside a first play; pause while paused; stop
        // while stopped. For example, state 5 with code 0 is ignored, but state 1 with code 0 is
        // not.
        return playState.prepared && playState.state == 4 && (state == 0 || state == 1 || state == 2)
                || !isFirstPlay && playState.state == 5 && state == 0
                || playState.state == 2 && state == 2
                || playState.state == 4 && state == 3;
    }

    private boolean isDeviceChanged(DmrDevice other) {
        // null to null is no change; otherwise DmrDevice.equals decides.
        if (this.device == null) {
            return other != null;
        }
        return !this.device.equals(other);
    }

    /**
     * Points the transport at the session uri, then sends the whole queue as JSON in the
     * serviceType of a ServiceInfo2 keyed by sessionId. When the reply's value differs from the
     * queue size, the uri is set again. The backup is taken before sending, so isQueueUnchanged
     * compares against what was pushed.
     */
    private void syncPlaylistToDevice() {
        if (playState.queue == null) {
            playState.queue = new CopyOnWriteArrayList<>();
        }
        // Nothing is pushed when queueIndex points past the queue, for example index 5 on a
        // three-track queue.
        if (playState.queue.size() < playState.queueIndex) {
            return;
        }
        if (this.protocol == null) {
            return;
        }
        // Progress callbacks 1 and 2, posted to the main thread, bracket the push.
        notifyVolumeChanged(1);
        copyQueueBackup();
        String trackJson = TrackMetaDataJson.toJson(playState.queue);
        ServiceInfo2 serviceInfo = new ServiceInfo2();
        serviceInfo.serviceId = String.valueOf(playState.sessionId);
        serviceInfo.majorVersion = -1;
        serviceInfo.minorVersion = -1;
        serviceInfo.serviceType = trackJson;
        this.protocol.setUri(device, playState.uri, null);
        StatusCode response = this.playlistSync.setTracksInfo(device, serviceInfo);
        if (response != null && response.value != playState.queue.size()) {
            this.protocol.setUri(device, playState.uri, null);
        }
        notifyVolumeChanged(2);
    }

    private void playSingleTrack() {
        if (this.protocol == null || this.watchdog == null) {
            return;
        }
        // Non-QPlay path: drops any queue and sets position to -1 before setting the transport uri
        // to the track's first URI with metadata built from the same track.
        playState.queue = null;
        playState.position = -1;
        String uri = playState.currentTrack.trackURIs[0];
        String metaData = getTrackUri();
        this.protocol.setUri(device, uri, metaData);
    }

    /**
     * QPlay devices first jump to the 1-based track index; every device then gets play.
     */
    private void sendPlayIndex(int index) {
        if (device != null) {
            if (device.isQPlay()) {
                protocol.seekTrack(device, index);
            }
            protocol.play(device);
        }
    }

    private void startPlayback() {
        // Without a device nothing is sent. Non-QPlay devices play currentTrack as a single item
        // at index 1, and QPlay devices push the queue and play queueIndex. After the play
        // command, the track's duration text becomes the duration and polling starts.
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                return doStart();
            }

            public Void doStart() {
                TrackMetaDataEntity trackEntity;
                if (device == null) {
                    return null;
                } else if (!device.isQPlay()) {
                    if (playState.currentTrack == null) {
                        return null;
                    }
                    notifyVolumeChanged(1);
                    trackEntity = playState.currentTrack;
                    playState.queueIndex = 1;
                    playSingleTrack();
                    notifyVolumeChanged(2);
                } else {
                    // An index past the queue, or no queue at all, ends the task before anything
                    // is sent.
                    if (playState.queue == null || playState.queueIndex > playState.queue.size()) {
                        return null;
                    }
                    trackEntity = playState.queue.get(playState.queueIndex - 1);
                    syncPlaylistToDevice();
                }
                if (trackEntity != null) {
                    Logger5.info("QPlayPlayer", "QPlay:start play title:" + trackEntity.title);
                    sendPlayIndex(playState.queueIndex);
                    // The duration comes from the track's metadata text, not from the device.
                    long timeMilliSecond = TimeFormatter.parseDuration(trackEntity.duration);
                    setDuration((int) timeMilliSecond);
                    watchdog.trigger();
                }
                return null;
            }

        });
    }

    private void pauseRemote() {
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                if (QPlayPlayer2.this.protocol != null) {
                    QPlayPlayer2.this.protocol.pause(device);
                }
                return null;
            }
        });
    }

    private void resumeRemote() {
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                if (QPlayPlayer2.this.protocol != null) {
                    QPlayPlayer2.this.protocol.play(device);
                }
                return null;
            }
        });
    }

    private void releaseRemote() {
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                if (QPlayPlayer2.this.protocol != null && device != null) {
                    QPlayPlayer2.this.protocol.stop(device);
                }
                return null;
            }
        });
    }

    private void seekRemote(final int position) {
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                return doSeek();
            }

            public Void doSeek() {
                notifyVolumeChanged(1);
                // TimeFormatter.format turns the position into the transport's time string. After
                // seekTime, local progress resumes, and the seek-complete and state 3 callbacks
                // fire without checking any device reply.
                String timeFormat = TimeFormatter.format(position, 0);
                protocol.seekTime(device, timeFormat);
                onResume();
                notifySeekComplete();
                notifyStopped();
                notifyVolumeChanged(2);
                return null;
            }
        });
    }

    private void setRemoteVolume(final float percent) {
        PriorityTaskExecutor.getInstance().execute(new PriorityTaskExecutor.PriorityRunnable() {
            @Override
            public Object doInBackground() {
                return doSetVolume();
            }

            public Void doSetVolume() {
                if (volumeControl != null) {
                    // The cast truncates, so 0.999 becomes 99.
                    volumeControl.setVolume(device, (int) (percent * 100));
                }
                return null;
            }
        });
    }

    private void onPlayStart(int arg) {
        // Starts the progress clock with the new duration and retriggers polling.
        playState.state = 1;
        playState.started = true;
        setDuration(arg);
        this.progressMonitor.start();
        this.watchdog.trigger();
    }

    private void onResume() {
        playState.state = 1;
        playState.started = true;
        this.progressMonitor.resume();
        this.watchdog.trigger();
    }

    private void onPause() {
        // Clearing started stops position syncing and collision checks while paused.
        playState.state = 2;
        playState.started = false;
        this.progressMonitor.pause();
    }

    private void onStop() {
        // Also clears started and resets the progress clock through resetPlayState.
        playState.state = 4;
        resetPlayState();
    }

    private void resetPlayState() {
        playState.started = false;
        this.progressMonitor.reset();
    }

    private void copyQueueBackup() {
        // The backup is replaced in place, or created on first use, only when a queue exists.
        if (playState.queue != null) {
            if (playState.queueBackup == null) {
                playState.queueBackup = new CopyOnWriteArrayList<>();
            } else {
                playState.queueBackup.clear();
            }
            playState.queueBackup.addAll(playState.queue);
        }
    }

    private void updateProgress(int position) {
        // Moves both the stored position and the ProgressHelper; a positive position while playing
        // (1 or 5) also restarts the clock, while 0 leaves it as it is.
        playState.position = position;
        this.progressMonitor.setProgress(position);
        if (position > 0 && isPlaying()) {
            this.progressMonitor.resume();
        }
    }

    private void setDuration(int arg) {
        playState.duration = arg;
        this.progressMonitor.setDuration(arg);
    }

    private void disconnectDevice(int errorCode) {
        // Does nothing when no device is set, so repeated failures report once. Codes seen here
        // are 1 for transport or send failure, 2 for a collision and 3 for a reset. The id is
        // captured before device is cleared; exceptions are printed and skip the remaining steps.
        if (device != null) {
            try {
                Logger5.debug("QPlayPlayer", "device disconnect", new Exception("disconnect type:" + errorCode));
                QPlayController controller = QPlayControllerImpl.getInstance();
                controller.unsubscribeDevice(device);
                controller.removeListener(deviceStatusListener);
                DeviceManager.getInstance().removeDevice(device);
                String udn = device.getDeviceId();
                device = null;
                notifyDeviceDisconnect(udn, errorCode);
                resetPlayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isQueueUnchanged() {
        // Missing or empty lists count as changed, so the first push always happens; titles are
        // then compared pairwise, so backup [A, B] matches queue [A, B] but not [B, A].
        if (playState.queue == null || playState.queue.isEmpty() || playState.queueBackup == null || playState.queueBackup.isEmpty()) {
            return false;
        }
        if (playState.queueBackup.size() != playState.queue.size()) {
            return false;
        }
        for (int i = 0; i < playState.queueBackup.size(); i++) {
            TrackMetaDataEntity entity = playState.queueBackup.get(i);
            TrackMetaDataEntity item = playState.queue.get(i);
            if (!TextUtils.equals(entity.title, item.title)) {
                return false;
            }
        }
        return true;
    }

    private void notifyQueueEnd() {
        if (this.queueEmptyListener != null) {
            this.queueEmptyListener.onRelease();
        }
    }

    private AvTransport.PositionInfo getRemoteStatus() {
        // Returns null without a protocol, which the poll treats as a failed send.
        return protocol == null ? null : protocol.getPositionInfo(device);
    }

    private String getTrackUri() {
        if (protocol == null || playState == null) {
            return "";
        }
        return protocol.buildMetadata(playState.currentTrack);
    }

    private ResultInfo getRemoteInfo() {
        return protocol == null ? null : protocol.getMediaInfo(device);
    }

    private String getRemoteStatusText() {
        // An empty string without a protocol maps to stop in applyStatusText, and to a failure
        // count for non-QPlay devices.
        return protocol == null ? "" : protocol.getTransportState(device);
    }

    private boolean handleNullResponse(Object remoteStatus) {
        // Any null reply counts as a failed send and disconnects with code 1.
        if (remoteStatus == null) {
            onSendFailed();
            return true;
        }
        return false;
    }

    private void syncPosition(long position) {
        // Only forward jumps, or backward drifts of more than 10000 while playing, overwrite local
        // progress. For example, local 30000 against device 25000 changes nothing, while local
        // 30000 against device 15000 resets the position to 15000.
        if (playState.started && (position > playState.position || playState.position - position > 10000L)) {
            updateProgress((int) position);
        }
    }

    private void onSendFailed() {
        Logger5.info("QPlayPlayer", "QPlay send message fail,socket disconnect.");
        disconnectDevice(1);
    }

    private TrackMetaDataEntity parseTrackEntity(AvTransport.PositionInfo positionInfo) {
        // Reads the metadata as JSON first and falls back to the XML parser when that returns
        // null.
        TrackMetaDataEntity result = TrackMetaDataJson.parseTrack(positionInfo.trackMetaData);
        if (result == null) {
            result = TrackMetaDataXmlParser.parseTrack(positionInfo.trackMetaData);
        }
        return result;
    }

}
