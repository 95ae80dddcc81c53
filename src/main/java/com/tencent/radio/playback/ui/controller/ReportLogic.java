/*
 * Turns player lifecycle callbacks into playback reports: session start, first buffer, stalls,
 * seeks, periodic real-play pings and session stop. The public on* callbacks update one shared
 * ReportLogicInspector, which holds every timestamp, counter and the PlayReportEntity log, and
 * most changes are followed by saveState so fillData can later restore them into a fresh instance.
 * A session begins when onProgramChanged calls regenerateReportId. reportPlayStart then sends the
 * start records and sets mReportStarted, and reportPlayStop consumes that flag, so one start
 * yields at most one stop. Show and broadcast programs take separate branches that fill different
 * DoReportV2Record fields.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.media.AudioManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.report.PlayReportEntity;
import com.tencent.component.report.ProxyReportEntity;
import com.tencent.radio.common.process.StateInspector;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.report.ReportRealPlayRequest;
import com.tencent.radio.setting.SettingPlayDurationFragment;

import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.ProcessUtils;
import zalrenix.DigestUtils;
import zalrenix.UrlUtils;
import zalrenix.AudioPlayerProxy;
import zalrenix.MediaServiceManager;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.TimeFormatUtils;
import zalrenix.DownloadManager2;
import zalrenix.MineRecentService;
import zalrenix.PlayErrorMapper;
import zalrenix.PlayControllerImpl;
import zalrenix.PlayReportBuilder;
import zalrenix.ReportRecordFactory2;
import zalrenix.BizReportManager;
import zalrenix.ReportFieldUtil;
import zalrenix.TimeCheckManager;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Each boolean callback below returns false on every path shown here.
 */
public class ReportLogic {

    /**
     * The program that was current before the latest onProgramChanged; it is the one stop-reported
     * when the program changes, and fillData reloads it from PlayControllerImpl after a restore.
     */
    private IProgram mProgram;
    /**
     * Holds all per-session reporting state; passing this lets restored data write mProgram back
     * into the owning ReportLogic.
     */
    private final ReportLogicInspector mInspector = new ReportLogicInspector(this);

    /**
     * A non-network string is treated as a local file path, and its length becomes the cache size.
     * File.length gives 0 for a missing file, which later lets reportFirstCacheEnd fall back to
     * the proxy's size. The processed URL is kept for host and channel extraction in later
     * reports.
     */
    public boolean onUrlReady(String str) {
        if (!UrlUtils.isNetworkUrl(str)) {
            File file = new File(str);
            this.mInspector.mPlayCacheSize = file.length();
            this.mInspector.mIsPlayLocalFile = true;
        }
        this.mInspector.mProcessedUrl = str;
        // A broadcast that is retrying keeps its session, so no second start is reported for the
        // retry. isBroadcastRetrying dereferences its argument, so a current program must exist
        // when the URL arrives.
        if (!isBroadcastRetrying(PlayControllerImpl.getInstance().getPlayProgram())) {
            reportPlayStart(str, false);
        }
        this.mInspector.saveState();
        return false;
    }

    /**
     * For the error codes matched by PlayErrorMapper.containsCode against 113 and 112, the file at
     * str is hashed and logged. Either way the session is then stop-reported and wiped.
     */
    public boolean onPlayError(MediaPlayerErrorCode mediaPlayerErrorCode, String str) {
        if (this.mProgram != null && PlayErrorMapper.containsCode(mediaPlayerErrorCode.errorCode, 113, 112)) {
            String id = this.mProgram.getID();
            File file = new File(str);
            int errorCode = mediaPlayerErrorCode.errorCode;
            // The id and code are copied into locals before the task is submitted, so the log
            // shows the values at error time. The MD5 of the whole file is computed on the shared
            // executor, not on the calling thread.
            RadioContext.getInstance().getExecutor().submit(() -> {
                if (file.exists()) {
                    Logger3.e("PlayController",
                            "Error " + errorCode + " for showID = " + id + " updated, file md5 = "
                            + DigestUtils.md5(file) + " ; file length = " + file.length());
                }
            });
        }
        // Passing null makes reportPlayStop take the error from PlayControllerImpl.getPlayError.
        // clearReportData must come after the stop, because the stop needs mReportPlayID and the
        // timing fields.
        reportPlayStop(PlayControllerImpl.getInstance().getPlayProgram(), null);
        clearReportData();
        return false;
    }

    /**
     * Only states 2 and 3 are logged; any other value is ignored.
     */
    public boolean onBufferingChanged(int i, @Nullable Object obj) {
        switch (i) {
            case 2:
                Logger3.d("PlayController", "start buffering...");
                break;
            case 3:
                Logger3.d("PlayController", "stop buffering!!!");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Real-play pings are driven by onPlayProgress, not by this callback.
     */
    public boolean onProgressUpdate(float f, long j) {
        return false;
    }

    /**
     * Steps run in a fixed order: set audio spec and play source, close the old session or mark a
     * retry, tag the play URL with the session id, then remember the new program. mProgram must
     * still be the old program when reportPlayStop runs.
     */
    public boolean onProgramChanged(IProgram iProgram, boolean z, boolean z2, IPlayController.PlaySource playSource, boolean z3) {
        // Broadcasts always get spec 2; a show derives it from its audio URL. An invalid show
        // leaves the previous spec in place.
        if (iProgram.type() == IProgram.Type.Broadcast) {
            this.mInspector.mAudioSpec = (byte) 2;
        } else {
            ProgramShow from = ProgramShow.from(iProgram);
            if (from != null && from.checkValid()) {
                this.mInspector.mAudioSpec = RadioUtil.getAudioSpec(from.getShowInfo().show.audioURL, false);
            }
        }
        // Stored as an ordinal so the inspector's saved state holds a plain int; getPlaySource
        // maps it back.
        this.mInspector.mPlaySource = playSource.ordinal();
        // A broadcast retry that already has an entity continues the current session. Any other
        // change, or a retry before any entity exists, starts a new session.
        if (!isBroadcastRetrying(iProgram) || this.mInspector.mReportEntity == null) {
            // With AUTO_RECOVERY no stop is reported for the old program, but regenerateReportId
            // still wipes its data and issues a new id.
            if (playSource != IPlayController.PlaySource.AUTO_RECOVERY) {
                // checkPlayFault reads mStartPlayTime and mInSecondCache, so it has to run before
                // regenerateReportId clears them.
                reportPlayStop(this.mProgram, checkPlayFault());
            }
            regenerateReportId();
        } else if (this.mInspector.mReportPlayID != null) {
            this.mInspector.mReportEntity.addRetryStart(PlayControllerImpl.getInstance().getPlayUrl());
        }
        if (UrlUtils.isNetworkUrl(PlayControllerImpl.getInstance().getPlayUrl()) && iProgram.type() != IProgram.Type.Broadcast) {
            PlayControllerImpl.getInstance().setPlayUrl(appendPlayId(PlayControllerImpl.getInstance().getPlayUrl(), this.mInspector.mReportPlayID));
        }
        this.mProgram = iProgram;
        return false;
    }

    public boolean onPlayPrepared() {
        return false;
    }

    /**
     * true triggers a start report with the cache flag and a cache size estimate. false reports
     * the first-buffer end, which happens once per session.
     */
    public boolean onCacheStateChanged(boolean z, boolean z2) {
        if (z) {
            reportPlayStart(this.mInspector.mProcessedUrl, true);
            String playUrl = PlayControllerImpl.getInstance().getPlayUrl();
            if (UrlUtils.isNetworkUrl(playUrl)) {
                float downloadProgress = MediaServiceManager.getInstance().getDownloadProgress2(playUrl);
                // The size is estimated as total size times download progress. A 2,000,000-byte
                // file at progress 0.25 gives 500,000.
                this.mInspector.mPlayCacheSize = Math.round(MediaServiceManager.getInstance().getDownloadFileTotalSize2(playUrl) * downloadProgress);
            }
            this.mInspector.saveState();
        } else {
            reportFirstCacheEnd();
        }
        return false;
    }

    /**
     * The restart is stop-reported with a checkPlayFault result, but only seek data is cleared, so
     * the session id and entity survive. Clearing mLastReportRealPlay makes the next progress tick
     * send a real-play ping at once.
     */
    public boolean onPlayRestart() {
        reportPlayStop(PlayControllerImpl.getInstance().getPlayProgram(), checkPlayFault());
        clearSeekData();
        return false;
    }

    /**
     * Same stop-and-wipe sequence as onPlayError, without the file diagnostics.
     */
    public boolean onPlayStopped(boolean z) {
        reportPlayStop(PlayControllerImpl.getInstance().getPlayProgram(), null);
        clearReportData();
        return false;
    }

    /**
     * Called on every progress tick; reportRealPlay throttles itself by interval.
     */
    public boolean onPlayProgress(int i, int i2, int i3, float f, boolean z) {
        reportRealPlay();
        return false;
    }

    /**
     * The flag is set even if reportSecondCacheStart returns early for a missing entity.
     * checkPlayFault and reportPlayStop read this flag.
     */
    public void onSecondCacheStart() {
        this.mInspector.mInSecondCache = true;
        reportSecondCacheStart();
        this.mInspector.saveState();
    }

    /**
     * A nonzero j is used as the measured stall cost; 0 makes reportSecondCacheEnd compute the
     * cost from its own start timestamp.
     */
    public void onSecondCacheEnd(long j) {
        this.mInspector.mInSecondCache = false;
        reportSecondCacheEnd(AudioPlayerProxy.getInstance().getCurrentPosition(), j);
        this.mInspector.saveState();
    }

    /**
     * i is the seek target, and z marks a manual seek. Targets outside the duration are dropped in
     * startSeek.
     */
    public boolean onSeekStart(int i, boolean z) {
        startSeek(i, z);
        this.mInspector.saveState();
        return false;
    }

    /**
     * Reports the elapsed seek time only if a matching startSeek recorded a start.
     */
    public boolean onSeekEnd() {
        reportSeekComplete();
        this.mInspector.saveState();
        return false;
    }

    public void onIdle() {
    }

    /**
     * Seek costs accumulate into an underscore-joined string with a running count. Costs of 120
     * and 340 ms give "120_340" and mSeekTimes 2. The string is sent as drag_stuck_times and the
     * count goes to the QA stop event.
     */
    private void appendSeekTime(long j) {
        if (this.mInspector.mSeekTimeBuilder == null) {
            this.mInspector.mSeekTimeBuilder = new StringBuilder();
        }
        if (this.mInspector.mSeekTimeBuilder.length() > 0) {
            this.mInspector.mSeekTimeBuilder.append("_");
        }
        this.mInspector.mSeekTimeBuilder.append(j);
        this.mInspector.mSeekTimes++;
    }

    /**
     * clearReportData runs first so no field of the previous session leaks into the new one. The
     * id is the wall-clock time in milliseconds, also used as the PlayReportEntity key. The
     * interval comes from config in seconds: the default 180 becomes 180000 ms.
     */
    private void regenerateReportId() {
        clearReportData();
        Logger3.d("PlayController", "Report ID regenerated!");
        this.mInspector.mReportPlayID = String.valueOf(System.currentTimeMillis());
        this.mInspector.mReportEntity = new PlayReportEntity(this.mInspector.mReportPlayID);
        this.mInspector.saveState();
        this.mInspector.mReportRealPlayInterval = RadioContext.getInstance().getConfigManager().getInt("RadioConfig", "ReportRealPlayInterval", 180) * 1000;
    }

    /**
     * Resets every per-session field. mReportStarted, mQAReporterEventSequence, mProcessedUrl, the
     * show/album/source fields and the real-play interval are left as they are. The sequence
     * therefore keeps rising across sessions, and mReportStarted is cleared only inside
     * reportPlayStop.
     */
    public void clearReportData() {
        Logger3.d("PlayController", "All report data cleared!");
        this.mInspector.mReportPlayID = null;
        this.mInspector.mSeekID = null;
        this.mInspector.mStartPlayTime = 0L;
        this.mInspector.mHasReportFirstCacheEnd = false;
        this.mInspector.mStartSecondCacheTime = 0L;
        this.mInspector.mInSecondCache = false;
        this.mInspector.mStartSeekTime = 0L;
        this.mInspector.mSeekTimeBuilder = null;
        this.mInspector.mSeekTimes = 0;
        this.mInspector.mFirstCacheTime = 0;
        this.mInspector.mPlayCacheSize = 0L;
        this.mInspector.mIsPlayLocalFile = false;
        this.mInspector.mPositionWhenStart = 0L;
        this.mInspector.mReportEntity = null;
        this.mInspector.mLastReportRealPlay = 0L;
        this.mInspector.saveState();
    }

    /**
     * Keeps the session id, entity and start time, so a restart continues the same report session.
     */
    private void clearSeekData() {
        this.mInspector.mSeekTimeBuilder = null;
        this.mInspector.mSeekTimes = 0;
        this.mInspector.mFirstCacheTime = 0;
        this.mInspector.mLastReportRealPlay = 0L;
        this.mInspector.saveState();
    }

    /**
     * Pings at most once per interval. With mLastReportRealPlay at 1,000,000 ms uptime and the
     * default 180000 ms interval, the next ping goes out after 1,180,000. The timestamp is set
     * before the request, so a failed request is not retried until the next interval.
     */
    private void reportRealPlay() {
        long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis - this.mInspector.mLastReportRealPlay > this.mInspector.mReportRealPlayInterval) {
            Logger3.v("PlayController", "reportRealPlay() now");
            // Type 1 stays for shows and for broadcasts whose ProgramBroadcast.from returns null.
            // A live broadcast sends 2 and any other broadcast sends 3.
            int i = 1;
            this.mInspector.mLastReportRealPlay = uptimeMillis;
            IProgram playProgram = PlayControllerImpl.getInstance().getPlayProgram();
            if (playProgram != null) {
                String broadcastId = null;
                String channelId = null;
                if (playProgram.type() == IProgram.Type.Broadcast) {
                    ProgramBroadcast from = ProgramBroadcast.from(playProgram);
                    if (from != null) {
                        BroadcastInfo broadcastInfo = from.getBroadcastInfo();
                        i = from.isLive() ? 2 : 3;
                        broadcastId = broadcastInfo == null ? null : broadcastInfo.broadcastId;
                        // The channel id is a path segment taken from the processed URL, not from
                        // the program.
                        channelId = RadioUtil.getPathSegment(this.mInspector.mProcessedUrl);
                    }
                }
                String containerID = playProgram.getContainerID();
                sendRealPlayRequest(i, playProgram.getID(), containerID, broadcastId, channelId);
            }
        }
    }

    /**
     * Needs a valid current program and an existing entity. In strict mode a missing entity
     * throws; otherwise the start is silently skipped and mReportStarted stays false. The start
     * time and position recorded here feed first-buffer timing, live spend time, recent records
     * and play_start_time.
     */
    private void reportPlayStart(String str, boolean z) {
        IProgram playProgram = PlayControllerImpl.getInstance().getPlayProgram();
        if (playProgram != null && playProgram.checkValid()) {
            Logger3.d("PlayController", "reportPlayStart()");
            if (this.mInspector.mReportEntity == null) {
                if (RadioAppDelegate.getInstance().getSessionConfig().isStrictMode()) {
                    throw new NullPointerException("mInspector.mReportEntity is null!");
                }
            } else {
                this.mInspector.mReportEntity.addPlayStart(playProgram.getID(), str);
                boolean isNetworkUrl = UrlUtils.isNetworkUrl(str);
                String containerID = playProgram.getContainerID();
                String id = playProgram.getID();
                this.mInspector.mStartPlayTime = SystemClock.uptimeMillis();
                this.mInspector.mPositionWhenStart = AudioPlayerProxy.getInstance().getCurrentPosition();
                int deviceType = getPlayDeviceType();
                int duration = AudioPlayerProxy.getInstance().getDuration();
                this.mInspector.mDuration = duration;
                this.mInspector.mPlayDeviceType = deviceType;
                DoReportV2Record doReportV2Record = null;
                if (playProgram.type() == IProgram.Type.Broadcast) {
                    ProgramBroadcast from = ProgramBroadcast.from(playProgram);
                    if (from != null) {
                        BroadcastShow broadcastShow = from.getBroadcastShow();
                        BroadcastInfo broadcastInfo = from.getBroadcastInfo();
                        int sourceType = getBroadcastSourceType(from);
                        // Without both show and info no V2 record is built. The QA start below is
                        // still sent, using whatever show, album and source values remain from
                        // earlier.
                        if (broadcastShow != null && broadcastInfo != null) {
                            String host = null;
                            if (!TextUtils.isEmpty(this.mInspector.mProcessedUrl)) {
                                try {
                                    host = Uri.parse(this.mInspector.mProcessedUrl).getHost();
                                } catch (Exception e) {
                                    // an unparsable url is reported without host
                                }
                            }
                            doReportV2Record = buildBroadcastStartRecord(this.mInspector.mReportPlayID, broadcastShow.albumId, broadcastInfo.broadcastId, broadcastShow.showId, host, null, RadioUtil.getPathSegment(this.mInspector.mProcessedUrl), String.valueOf(sourceType), broadcastShow.sourceInfo);
                            this.mInspector.mShowID = broadcastShow.showId;
                            this.mInspector.mAlbumID = broadcastShow.albumId;
                            this.mInspector.mSourceInfo = broadcastShow.sourceInfo;
                            // Audio type is 1 for a live broadcast, 2 for any other broadcast and
                            // 0 for shows; it goes into the PlayReportBuilder context.
                            this.mInspector.mAudioType = from.isLive() ? 1 : 2;
                        }
                    }
                } else {
                    String local_category_code = getLocal_category_code(id);
                    // program_type is 1 for a network URL and 2 for a local path. The local
                    // category code is non-null only for downloaded files.
                    doReportV2Record = buildShowStartRecord(this.mInspector.mReportPlayID, 0, containerID, id, isNetworkUrl ? 1 : 2, playProgram.getSourceInfo(), local_category_code, z);
                    this.mInspector.mShowID = playProgram.getID();
                    this.mInspector.mAlbumID = playProgram.getContainerID();
                    this.mInspector.mSourceInfo = playProgram.getSourceInfo();
                    this.mInspector.mAudioType = 0;
                }
                // init sets the session context that later PlayReportBuilder calls in this session
                // rely on. The sequence number is post-incremented, so each QA event gets the next
                // value.
                PlayReportBuilder.getInstance().init(this.mInspector.mReportPlayID, duration, deviceType, this.mInspector.mAudioType, this.mInspector.mSourceInfo, this.mInspector.mAlbumID, this.mInspector.mShowID).reportPlayStart(this.mInspector.mQAReporterEventSequence++, 0L, null, 0);
                // Flushed at once so the start record is sent without waiting for a batch.
                if (doReportV2Record != null) {
                    BizReportManager.getInstance().reportV2(doReportV2Record);
                    BizReportManager.getInstance().flush();
                }
                // Set only after an entity was present; reportPlayStop checks it before doing
                // anything.
                this.mInspector.mReportStarted = true;
            }
        }
    }

    /**
     * Runs once per session and only after a start time exists. Starting at 50,000 ms uptime and
     * ending at 50,800 gives a first cache time of 800.
     */
    private void reportFirstCacheEnd() {
        if (!this.mInspector.mHasReportFirstCacheEnd && this.mInspector.mStartPlayTime > 0L) {
            if (this.mInspector.mReportEntity == null) {
                if (RadioAppDelegate.getInstance().getSessionConfig().isStrictMode()) {
                    throw new NullPointerException("mInspector.mReportEntity is null!");
                }
                return;
            }
            this.mInspector.mFirstCacheTime = (int) (SystemClock.uptimeMillis() - this.mInspector.mStartPlayTime);
            // One holder is shared by getPlayReportDetail and the cache-size fallback, so both use
            // the same proxy entity.
            ProxyEntityHolder proxyEntityHolder = new ProxyEntityHolder();
            PlayReportDetail playReportDetail = getPlayReportDetail(proxyEntityHolder);
            // The fallback applies only while the size is still 0, for example a missing local
            // file or a cache start that was never reported.
            if (this.mInspector.mPlayCacheSize == 0L) {
                ProxyReportEntity reportEntity = proxyEntityHolder.getReportEntity();
                if (reportEntity != null) {
                    this.mInspector.mPlayCacheSize = reportEntity.getPlayCacheSize();
                }
            }
            PlayReportBuilder.getInstance().reportPlayFirstBuffer(this.mInspector.mQAReporterEventSequence++, 0L, null, this.mInspector.mFirstCacheTime, this.mInspector.mPlayCacheSize, playReportDetail);
            this.mInspector.mHasReportFirstCacheEnd = true;
            Logger3.v("PlayController", "reportFirstCacheEnd() cache time = " + this.mInspector.mFirstCacheTime + ", cache size = " + this.mInspector.mPlayCacheSize);
            this.mInspector.mReportEntity.addFirstCacheEnd();
            this.mInspector.saveState();
        }
    }

    /**
     * Derives host and CDN IP from the current program. Broadcasts use the processed URL's host,
     * local shows use "local", and network shows use the proxy entity only when its id equals the
     * session id. Proxy data from another session is therefore ignored.
     */
    @NonNull
    private PlayReportDetail getPlayReportDetail(ProxyEntityHolder proxyEntityHolder) {
        PlayReportDetail playReportDetail = new PlayReportDetail();
        IProgram playProgram = PlayControllerImpl.getInstance().getPlayProgram();
        if (playProgram != null) {
            if (playProgram.type() == IProgram.Type.Broadcast) {
                playReportDetail.host = TextUtils.isEmpty(this.mInspector.mProcessedUrl) ? null : Uri.parse(this.mInspector.mProcessedUrl).getHost();
            } else if (this.mInspector.mIsPlayLocalFile) {
                playReportDetail.host = "local";
            } else {
                ProxyReportEntity reportEntity = proxyEntityHolder.getReportEntity();
                if (reportEntity != null && TextUtils.equals(reportEntity.getID(), this.mInspector.mReportPlayID)) {
                    playReportDetail.cdnIp = reportEntity.getExtra("ProxyReport_key_cdn_ip");
                    playReportDetail.host = reportEntity.getExtra("ProxyReport_key_url_host");
                }
            }
        }
        return playReportDetail;
    }

    /**
     * Classifies why playback is ending, based on how long it has been stalled or playing. Within
     * the tolerance window the result is code 3014. Past it, the proxy's download error is
     * returned if there is one, otherwise null. With neither a stall nor active playback the
     * result is always null.
     */
    private PlayError checkPlayFault() {
        PlayError playError = null;
        boolean outOfFaultTolerance = true;
        long startPlayTime = this.mInspector.mStartPlayTime;
        boolean inSecondCache = this.mInspector.mInSecondCache;
        // Playback counts as active only when the play state equals 4 and a start was recorded.
        boolean playing = PlayControllerImpl.getInstance().getPlayState((String) null) == 4 && startPlayTime > 0L;
        int faultToleranceTime = RadioContext.getInstance().getConfigManager().getInt("RadioPlay", "PlayFaultToleranceTime", 180000);
        if (inSecondCache) {
            long uptimeMillis = SystemClock.uptimeMillis() - this.mInspector.mStartSecondCacheTime;
            // With the default tolerance of 180000 ms, elapsed time shorter than 180000 ms sets
            // outOfFaultTolerance false.
            if (uptimeMillis < faultToleranceTime) {
                outOfFaultTolerance = false;
            }
        } else if (playing) {
            // Playing for 60,000 ms with the default tolerance gives 3014. Playing for 200,000 ms
            // returns the proxy's download error, or null without one.
            long uptimeMillis2 = SystemClock.uptimeMillis() - startPlayTime;
            if (uptimeMillis2 < faultToleranceTime) {
                outOfFaultTolerance = false;
            }
        } else {
            // Neither flag is set here, so the block below is skipped and null is returned.
            outOfFaultTolerance = false;
        }
        if (inSecondCache || playing) {
            // The proxy entity is fetched for both branches but read only when past the tolerance.
            ProxyReportEntity reportEntity2 = MediaServiceManager.getInstance().getReportEntity2();
            if (outOfFaultTolerance) {
                if (reportEntity2 != null) {
                    ErrorInfo errorInfo = reportEntity2.getDownloadError();
                    if (errorInfo != null) {
                        playError = new PlayError(PlayErrorMapper.toPlayErrorCode(errorInfo.errorCode), errorInfo.extraInfo);
                        Logger3.i("PlayController", "play stop out of faultToleranceTime, " + playError.toString());
                    } else {
                        playError = null;
                    }
                }
            } else {
                playError = new PlayError(3014, "change program in faultToleranceTime");
                Logger3.i("PlayController", "play stop in faultToleranceTime! " + playError.toString());
            }
        }
        return playError;
    }

    /**
     * Requires a started report, a program and a session id. mReportStarted is cleared first, so
     * repeated stop calls for one start do nothing, even when the missing-entity branch returns
     * early. Player metrics are read before any other work. The method closes an open stall,
     * builds the V2 and QA stop records, logs a duration record, saves state and updates recent
     * history.
     */
    public void reportPlayStop(IProgram iProgram, PlayError playError) {
        if (this.mInspector.mReportStarted && iProgram != null && this.mInspector.mReportPlayID != null) {
            this.mInspector.mReportStarted = false;
            int spendTime = AudioPlayerProxy.getInstance().getPlaySpendTime();
            int position = AudioPlayerProxy.getInstance().getCurrentPosition();
            int duration = AudioPlayerProxy.getInstance().getDuration();
            int firstPlayTime = AudioPlayerProxy.getInstance().getFirstPlayTime();
            if (this.mInspector.mReportEntity == null) {
                if (RadioAppDelegate.getInstance().getSessionConfig().isStrictMode()) {
                    throw new NullPointerException("mInspector.mReportEntity is null!");
                }
                return;
            }
            // Writes the stop marker and, for broadcasts, the network state into the entity's log
            // before the log is read into the detail below.
            this.mInspector.mReportEntity.addPlayStop();
            addNetworkState(iProgram);
            String containerID = iProgram.getContainerID();
            String id = iProgram.getID();
            // An open stall is closed with a cost computed from its timestamp, so its buffer event
            // is sent before the stop.
            if (this.mInspector.mInSecondCache) {
                reportSecondCacheEnd(AudioPlayerProxy.getInstance().getCurrentPosition(), 0L);
            }
            // A null argument falls back to the controller's last recorded play error.
            if (playError == null) {
                playError = PlayControllerImpl.getInstance().getPlayError();
            }
            // With no error the code text is null, the message is empty and the numeric code is 0.
            String errorCodeText = playError != null ? String.valueOf(playError.errorCode) : null;
            String errorMessage = playError != null ? playError.toString() : "";
            String secondCacheTime = AudioPlayerProxy.getInstance().getSecondCacheTime();
            String seekTime = this.mInspector.mSeekTimeBuilder != null ? this.mInspector.mSeekTimeBuilder.toString() : "";
            DoReportV2Record doReportV2Record = null;
            int errorCode = playError != null ? playError.errorCode : 0;
            int deviceType = getPlayDeviceType();
            if (iProgram.type() == IProgram.Type.Broadcast) {
                ProgramBroadcast from = ProgramBroadcast.from(iProgram);
                if (from != null) {
                    BroadcastShow broadcastShow = from.getBroadcastShow();
                    BroadcastInfo broadcastInfo = from.getBroadcastInfo();
                    int sourceType = getBroadcastSourceType(from);
                    if (broadcastShow != null && broadcastInfo != null) {
                        if (from.isLive()) {
                            // For a live broadcast, spend time is the uptime elapsed since the
                            // start: a start at 10,000 and a stop at 70,000 give 60,000, whatever
                            // the player reports.
                            spendTime = (int) (SystemClock.uptimeMillis() - this.mInspector.mStartPlayTime);
                        }
                        PlayReportDetail playReportDetail = buildBroadcastStopDetail(TextUtils.isEmpty(this.mInspector.mProcessedUrl) ? null : Uri.parse(this.mInspector.mProcessedUrl).getHost(), this.mInspector);
                        String channelId = RadioUtil.getPathSegment(this.mInspector.mProcessedUrl);
                        // Retry and switch-source counts are sent as 0, and free_net_ip is null.
                        doReportV2Record = buildBroadcastStopRecord(this.mInspector.mReportPlayID, errorCode, errorMessage, broadcastShow.albumId, broadcastInfo.broadcastId, broadcastShow.showId, spendTime, this.mInspector.mFirstCacheTime, firstPlayTime, secondCacheTime, seekTime, null, duration, 0, 0, channelId, deviceType, String.valueOf(sourceType), broadcastShow.sourceInfo, playReportDetail);
                        PlayReportBuilder.getInstance().setTotalTime(duration).reportStopWithInfo(this.mInspector.mQAReporterEventSequence++, errorCode, errorMessage, spendTime, position, broadcastInfo.broadcastId, channelId, playReportDetail);
                    }
                }
            } else {
                String local_category_code = getLocal_category_code(id);
                // The config value defaults to 1, which includes the full play and download logs
                // in the detail.
                boolean needDetailLog = RadioContext.getInstance().getConfigManager().getInt("RadioConfig", "ReportNeedDetailLog", 1) == 1;
                PlayReportDetail playReportDetail = buildShowStopDetail(this.mInspector.mPlayCacheSize, this.mInspector.mIsPlayLocalFile, needDetailLog, this.mInspector);
                doReportV2Record = buildShowStopRecord(this.mInspector.mReportPlayID, errorCode, errorMessage, containerID, id, spendTime, this.mInspector.mFirstCacheTime, firstPlayTime, secondCacheTime, seekTime, "", duration, this.mInspector.mPositionWhenStart, iProgram.getSourceInfo(), deviceType, position, playReportDetail, local_category_code);
                PlayReportBuilder.getInstance().setTotalTime(duration).reportStop(this.mInspector.mQAReporterEventSequence++, errorCode, errorMessage, spendTime, position, this.mInspector.mSeekTimes, playReportDetail);
            }
            // The record is null when spend time is negative or broadcast data is missing. The QA
            // stop inside each branch has already been sent by then.
            if (doReportV2Record != null) {
                BizReportManager.getInstance().reportV2(doReportV2Record);
                BizReportManager.getInstance().flush();
                Logger3.d("PlayController", "reportPlayStop() + reportPlayID=" + this.mInspector.mReportPlayID + " error=" + errorCode);
            }
            // The stall flag passed here is true whenever the player reports any second-cache
            // time.
            SettingPlayDurationFragment.addRecord(this.mInspector.mReportPlayID, id, iProgram.getPlayName(), spendTime, position, !TextUtils.isEmpty(secondCacheTime), errorCodeText, errorMessage);
            Logger3.v("PlayController", "reportPlayStop() spend time:" + TimeFormatUtils.formatDuration(spendTime / 1000) + "; first cache time:" + this.mInspector.mFirstCacheTime + " ; first play time:" + firstPlayTime + " ; deviceType:" + deviceType + " ; second cache time:" + secondCacheTime + " ; seek time:" + seekTime + " ; duration:" + duration);
            this.mInspector.saveState();
            // History is updated after state is saved, using the start time still held for this
            // session.
            addRecentRecord(iProgram);
        }
    }

    /**
     * Saves a live broadcast with elapsed uptime as play time, or a show with the player's spend
     * time. Non-live broadcasts, other program types and a missing service save nothing.
     */
    private void addRecentRecord(IProgram iProgram) {
        MineRecentService mineRecentService = RadioContext.getInstance().getService(MineRecentService.class);
        if (mineRecentService != null) {
            if (iProgram.type() == IProgram.Type.Broadcast) {
                ProgramBroadcast from = ProgramBroadcast.from(iProgram);
                if (from != null) {
                    BroadcastInfo broadcastInfo = from.getBroadcastInfo();
                    if (broadcastInfo != null && from.isLive()) {
                        int playTime = (int) (SystemClock.uptimeMillis() - this.mInspector.mStartPlayTime);
                        mineRecentService.saveRecentBroadcast(broadcastInfo.broadcastId, broadcastInfo, this.mInspector.mStartPlayTime, playTime, true);
                    }
                }
            } else if (iProgram.type() == IProgram.Type.Show) {
                ProgramShow from = ProgramShow.from(iProgram);
                if (from != null) {
                    ShowInfo showInfo = from.getShowInfo();
                    if (showInfo != null) {
                        int spendTime = AudioPlayerProxy.getInstance().getPlaySpendTime();
                        mineRecentService.saveRecentShow(showInfo, this.mInspector.mStartPlayTime, spendTime, true);
                    }
                }
            }
        }
    }

    /**
     * Only local playback gets a code: download category 1 maps to "2", category 2 to "3", and
     * anything else or a missing record to null. The code is the third argument of
     * ReportRecordFactory2.buildRecord.
     */
    @Nullable
    private String getLocal_category_code(String str) {
        if (!this.mInspector.mIsPlayLocalFile) {
            return null;
        }
        ShowRecordMeta recordCopyById = DownloadManager2.getInstance().getRecordCopyById(str);
        if (recordCopyById == null) {
            return null;
        }
        int category = recordCopyById.getCategory();
        if (category == 1) {
            return "2";
        }
        if (category == 2) {
            return "3";
        }
        return null;
    }

    /**
     * Callers must have checked mReportEntity. Only broadcasts log network state. If
     * ProgramBroadcast.from returns null, getIpSpeedList logs and a null list is passed on.
     */
    private void addNetworkState(IProgram iProgram) {
        if (iProgram.type() == IProgram.Type.Broadcast) {
            this.mInspector.mReportEntity.addNetworkState(getNetworkTypeCode(), getIpSpeedList(ProgramBroadcast.from(iProgram)));
        }
    }

    /**
     * The start timestamp is set only when an entity exists; otherwise reportSecondCacheEnd later
     * logs a data error instead of reporting.
     */
    private void reportSecondCacheStart() {
        if (this.mInspector.mReportEntity == null) {
            if (RadioAppDelegate.getInstance().getSessionConfig().isStrictMode()) {
                throw new NullPointerException("mInspector.mReportEntity is null!");
            }
            return;
        }
        this.mInspector.mStartSecondCacheTime = SystemClock.uptimeMillis();
        this.mInspector.mReportEntity.addBufferStart();
    }

    /**
     * i is the playback position sent with the buffer event. Without a recorded start only an
     * error is logged. Resetting mStartSecondCacheTime afterwards means a second end call logs
     * instead of reporting twice.
     */
    private void reportSecondCacheEnd(int i, long j) {
        if (this.mInspector.mStartSecondCacheTime <= 0L) {
            Logger3.e("PlayController", "reportSecondCacheEnd data error. mStartSecondCacheTime=" + this.mInspector.mStartSecondCacheTime);
        } else if (this.mInspector.mReportEntity == null) {
            if (RadioAppDelegate.getInstance().getSessionConfig().isStrictMode()) {
                throw new NullPointerException("mInspector.mReportEntity is null!");
            }
        } else {
            long uptimeMillis;
            // Example: a stall starting at 30,000 ms uptime and ending at 180,000 measures 150,000
            // and is reported as 120000.
            if (j == 0L) {
                uptimeMillis = SystemClock.uptimeMillis() - this.mInspector.mStartSecondCacheTime;
            } else {
                uptimeMillis = j;
            }
            // the reported cost is capped at two minutes
            if (uptimeMillis > 120000L) {
                uptimeMillis = 120000L;
            }
            PlayReportBuilder.getInstance().reportBufferOccur(this.mInspector.mQAReporterEventSequence++, 0L, null, uptimeMillis, i, getPlayReportDetail(new ProxyEntityHolder()));
            this.mInspector.mStartSecondCacheTime = 0L;
            this.mInspector.mReportEntity.addBufferStop();
            Logger3.w("PlayController", "reportSecondCacheEnd timeCost = " + uptimeMillis);
        }
    }

    /**
     * Targets below 0 or above the duration are ignored: with a 300000 duration, 310000 leaves
     * mStartSeekTime at 0, so reportSeekComplete logs a data error. The seek id is the wall-clock
     * time.
     */
    private void startSeek(int i, boolean z) {
        int duration = PlayControllerImpl.getInstance().getDuration();
        if (i >= 0 && i <= duration) {
            this.mInspector.mSeekID = String.valueOf(System.currentTimeMillis());
            this.mInspector.mStartSeekTime = SystemClock.uptimeMillis();
            this.mInspector.mIsSeekManual = z;
            this.mInspector.mSeekCurPos = AudioPlayerProxy.getInstance().getCurrentPosition();
            this.mInspector.mSeekTargetPos = i;
        }
    }

    /**
     * Each completed seek is appended to the seek-time list and sent as its own QA event. The
     * start time and id are then reset, so a duplicate end call only logs.
     */
    private void reportSeekComplete() {
        if (this.mInspector.mStartSeekTime > 0L) {
            long uptimeMillis = SystemClock.uptimeMillis() - this.mInspector.mStartSeekTime;
            appendSeekTime(uptimeMillis);
            PlayReportBuilder.getInstance().reportSeek(this.mInspector.mQAReporterEventSequence++, 0L, null, uptimeMillis, AudioPlayerProxy.getInstance().getCurrentPosition(), this.mInspector.mIsSeekManual, this.mInspector.mSeekCurPos, this.mInspector.mSeekTargetPos);
            this.mInspector.mStartSeekTime = 0L;
            this.mInspector.mSeekID = null;
            return;
        }
        Logger3.w("PlayController", "reportSeekComplete data error. mStartSeekTime=" + this.mInspector.mStartSeekTime);
    }

    /**
     * Cases: a null URL returns "". A URL without "?" gets "?play_id=<id>". A URL with "=" after
     * its "?" gets "&play_id=<id>", so "a?x=1" becomes "a?x=1&play_id=7". A URL with "?" but no
     * "=" after it, such as "a?", is returned unchanged.
     */
    private String appendPlayId(String str, String str2) {
        String str3 = "play_id=" + str2;
        StringBuilder stringBuilder = new StringBuilder();
        if (str != null) {
            stringBuilder.append(str);
            int indexOf = str.indexOf("?");
            if (indexOf >= 0) {
                if (str.indexOf("=", indexOf) > 0) {
                    stringBuilder.append("&").append(str3);
                }
            } else {
                stringBuilder.append("?").append(str3);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Sends the ping with the app's foreground state at send time. Failures are only logged, and
     * nothing retries them.
     */
    private void sendRealPlayRequest(int i, String str, String str2, String str3, String str4) {
        ReportRealPlayRequest request = new ReportRealPlayRequest(i, str, str2, str3, str4, ProcessUtils.isAppForeground(RadioContext.getInstance().getContext()));
        new RequestTask(5002, request, null).setPriority(RequestTask.PRIORITY_NORMAL).execute((task, result) -> {
            if (!result.getSucceed()) {
                Logger3.e("PlayController", "reportRealPlay() failed! msg = " + result.getResultMsg() + " ; code = " + result.getResultCode());
            }
        });
    }

    /**
     * Builds the start record with record type "1" and item type "2", keyed by show id. str5, the
     * local category code, goes to ReportRecordFactory2.buildRecord. The network type is read at
     * build time.
     */
    public DoReportV2Record buildShowStartRecord(String str, int i, String str2, String str3, int i2, String str4, String str5, boolean z) {
        DoReportV2Record buildRecord = ReportRecordFactory2.buildRecord("1", null, str5);
        buildRecord.sourceInfo = str4;
        ReportFieldUtil.putItemType(buildRecord, "2", str3);
        ReportFieldUtil.putField(buildRecord, "op_result", String.valueOf(i));
        ReportFieldUtil.putField(buildRecord, "session_id", str);
        ReportFieldUtil.putField(buildRecord, "album_id", str2);
        ReportFieldUtil.putField(buildRecord, "show_id", str3);
        ReportFieldUtil.putField(buildRecord, "program_type", String.valueOf(i2));
        ReportFieldUtil.putField(buildRecord, "network_type", getNetworkTypeCode());
        return buildRecord;
    }

    /**
     * A negative spend time yields null, so no stop record is sent. error_code_detail joins the
     * message with the detail's errorDetail, and the detail fields are written only when a detail
     * is given.
     */
    public DoReportV2Record buildShowStopRecord(String str, int i, String str2, String str3, String str4, long j, int i2, int i3, String str5, String str6, String str7, int i4, long j2, String str8, int i5, int i6, PlayReportDetail playReportDetail, String str9) {
        if (j < 0L) {
            return null;
        }
        DoReportV2Record buildRecord = ReportRecordFactory2.buildRecord("7", null, str9);
        buildRecord.sourceInfo = str8;
        ReportFieldUtil.putItemType(buildRecord, "2", str4);
        ReportFieldUtil.putField(buildRecord, "op_result", String.valueOf(i));
        ReportFieldUtil.putField(buildRecord, "album_id", str3);
        ReportFieldUtil.putField(buildRecord, "show_id", str4);
        ReportFieldUtil.putField(buildRecord, "spend", String.valueOf(j));
        ReportFieldUtil.putField(buildRecord, "first_cache_time", String.valueOf(i2));
        ReportFieldUtil.putField(buildRecord, "first_play_delay", String.valueOf(i3));
        ReportFieldUtil.putField(buildRecord, "second_stuck_times", str5);
        ReportFieldUtil.putField(buildRecord, "drag_stuck_times", str6);
        ReportFieldUtil.putField(buildRecord, "free_net_ip", str7);
        ReportFieldUtil.putField(buildRecord, "duration", String.valueOf(i4));
        ReportFieldUtil.putField(buildRecord, "session_id", str);
        ReportFieldUtil.putField(buildRecord, "play_start_time", String.valueOf(j2));
        ReportFieldUtil.putField(buildRecord, "listen_scene", String.valueOf(i5));
        ReportFieldUtil.putField(buildRecord, "error_code_detail", str2 + (playReportDetail == null ? "" : playReportDetail.errorDetail));
        ReportFieldUtil.putField(buildRecord, "network_type", getNetworkTypeCode());
        ReportFieldUtil.putField(buildRecord, "play_end_timestamp", String.valueOf(i6));
        String cacheSize = "";
        String cdnIp = "";
        String host = "";
        if (playReportDetail != null) {
            ReportFieldUtil.putField(buildRecord, "play_log", playReportDetail.playLog);
            ReportFieldUtil.putField(buildRecord, "down_log", playReportDetail.downLog);
            ReportFieldUtil.putField(buildRecord, "cdn_ip", playReportDetail.cdnIp);
            ReportFieldUtil.putField(buildRecord, "host", playReportDetail.host);
            ReportFieldUtil.putField(buildRecord, "play_cache_size", playReportDetail.playCacheSize);
            cacheSize = playReportDetail.playCacheSize;
            cdnIp = playReportDetail.cdnIp;
            host = playReportDetail.host;
        }
        Logger3.v("PlayController", "reportPlayStop() playStopTimestamp = " + i6 + " \n cacheSize = " + cacheSize + " \n cdnIp = " + cdnIp + " \n host = " + host + " \n showId = " + str4 + " \n sourceInfo = " + str8);
        return buildRecord;
    }

    /**
     * Reading a log also calls clearLines, so the next stop report in this process starts from an
     * empty log. When the proxy entity belongs to this session, it supplies the CDN IP and host,
     * replaces a size of 0 or less, and provides the download error text. Local playback keeps
     * host "local" in both places it is set.
     */
    @NonNull
    private PlayReportDetail buildShowStopDetail(long j, boolean z, boolean z2, ReportLogicInspector reportLogicInspector) {
        PlayReportDetail playReportDetail = new PlayReportDetail();
        if (reportLogicInspector.mReportEntity != null) {
            if (z2) {
                playReportDetail.playLog = ReportFieldUtil.sanitize(reportLogicInspector.mReportEntity.toString());
            }
            reportLogicInspector.mReportEntity.clearLines();
        }
        if (z) {
            playReportDetail.host = "local";
        }
        ProxyReportEntity reportEntity2 = MediaServiceManager.getInstance().getReportEntity2();
        if (reportEntity2 != null && TextUtils.equals(reportEntity2.getID(), reportLogicInspector.mReportPlayID)) {
            if (z2) {
                playReportDetail.downLog = ReportFieldUtil.sanitize(reportEntity2.toString());
            }
            reportEntity2.clearLines();
            playReportDetail.cdnIp = reportEntity2.getExtra("ProxyReport_key_cdn_ip");
            playReportDetail.host = z ? "local" : reportEntity2.getExtra("ProxyReport_key_url_host");
            if (j <= 0L) {
                j = reportEntity2.getPlayCacheSize();
            }
            ErrorInfo downloadError = reportEntity2.getDownloadError();
            playReportDetail.errorDetail = downloadError != null ? downloadError.toString() : "";
        }
        playReportDetail.playCacheSize = String.valueOf(j);
        return playReportDetail;
    }

    /**
     * Broadcast stop detail carries only the host and, when config allows, the entity's play log.
     * The log is cleared after reading, as in buildShowStopDetail.
     */
    @NonNull
    private PlayReportDetail buildBroadcastStopDetail(String str, ReportLogicInspector reportLogicInspector) {
        boolean needDetailLog = true;
        PlayReportDetail playReportDetail = new PlayReportDetail();
        playReportDetail.host = str;
        if (RadioContext.getInstance().getConfigManager().getInt("RadioConfig", "ReportNeedDetailLog", 1) != 1) {
            needDetailLog = false;
        }
        if (reportLogicInspector.mReportEntity != null) {
            if (needDetailLog) {
                playReportDetail.playLog = ReportFieldUtil.sanitize(reportLogicInspector.mReportEntity.toString());
            }
            reportLogicInspector.mReportEntity.clearLines();
        }
        return playReportDetail;
    }

    /**
     * Builds a start record with record type "1" and item type "5", keyed by broadcast id. str8,
     * the source type, goes to ReportRecordFactory2.buildRecord, and str7 holds the channel path
     * segment.
     */
    public DoReportV2Record buildBroadcastStartRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        DoReportV2Record buildRecord = ReportRecordFactory2.buildRecord("1", null, str8);
        buildRecord.sourceInfo = str9;
        ReportFieldUtil.putItemType(buildRecord, "5", str3);
        ReportFieldUtil.putField(buildRecord, "session_id", str);
        ReportFieldUtil.putField(buildRecord, "album_id", str2);
        ReportFieldUtil.putField(buildRecord, "broadcast_id", str3);
        ReportFieldUtil.putField(buildRecord, "broadcast_show_id", str4);
        ReportFieldUtil.putField(buildRecord, "host", str5);
        ReportFieldUtil.putField(buildRecord, "free_net_ip", str6);
        ReportFieldUtil.putField(buildRecord, "broadcast_living_id", str7);
        return buildRecord;
    }

    /**
     * A negative spend time yields null. The end timestamp comes from TimeCheckManager's server
     * time, not from the device clock.
     */
    public DoReportV2Record buildBroadcastStopRecord(String str, int i, String str2, String str3, String str4, String str5, long j, int i2, int i3, String str6, String str7, String str8, int i4, int i5, int i6, String str9, int i7, String str10, String str11, PlayReportDetail playReportDetail) {
        if (j < 0L) {
            return null;
        }
        DoReportV2Record buildRecord = ReportRecordFactory2.buildRecord("7", null, str10);
        buildRecord.sourceInfo = str11;
        ReportFieldUtil.putItemType(buildRecord, "5", str4);
        ReportFieldUtil.putField(buildRecord, "op_result", String.valueOf(i));
        ReportFieldUtil.putField(buildRecord, "album_id", str3);
        ReportFieldUtil.putField(buildRecord, "broadcast_id", str4);
        ReportFieldUtil.putField(buildRecord, "broadcast_show_id", str5);
        ReportFieldUtil.putField(buildRecord, "spend", String.valueOf(j));
        ReportFieldUtil.putField(buildRecord, "first_cache_time", String.valueOf(i2));
        ReportFieldUtil.putField(buildRecord, "first_play_delay", String.valueOf(i3));
        ReportFieldUtil.putField(buildRecord, "second_stuck_times", str6);
        ReportFieldUtil.putField(buildRecord, "drag_stuck_times", str7);
        ReportFieldUtil.putField(buildRecord, "free_net_ip", str8);
        ReportFieldUtil.putField(buildRecord, "duration", String.valueOf(i4));
        ReportFieldUtil.putField(buildRecord, "session_id", str);
        ReportFieldUtil.putField(buildRecord, "broadcast_retry_cnt", String.valueOf(i5));
        ReportFieldUtil.putField(buildRecord, "broadcast_switch_source_cnt", String.valueOf(i6));
        ReportFieldUtil.putField(buildRecord, "broadcast_living_id", str9);
        ReportFieldUtil.putField(buildRecord, "listen_scene", String.valueOf(i7));
        ReportFieldUtil.putField(buildRecord, "error_code_detail", str2);
        ReportFieldUtil.putField(buildRecord, "network_type", getNetworkTypeCode());
        ReportFieldUtil.putField(buildRecord, "play_end_timestamp", String.valueOf(TimeCheckManager.getInstance().getServerTimeMillis()));
        if (playReportDetail != null) {
            ReportFieldUtil.putField(buildRecord, "host", playReportDetail.host);
            ReportFieldUtil.putField(buildRecord, "play_log", playReportDetail.playLog);
        }
        Logger3.v("PlayController", "reportPlayStop() broadcastID = " + str4 + " \n broadcastShowID = " + str5 + " \n channelID = " + str9 + " \n sourceInfo = " + str11);
        return buildRecord;
    }

    /**
     * Maps the network type to a report code that parallels getNetworkTypeName. Any value not
     * listed falls back to "2", the same code as type 2.
     */
    private static String getNetworkTypeCode() {
        switch (NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext())) {
            case -2:
                return "0";
            case 0:
                return "1";
            case 2:
                return "2";
            case 3:
                return "3";
            case 4:
                return "4";
            default:
                return "2";
        }
    }

    /**
     * Same mapping as getNetworkTypeCode, returned as readable names; unlisted types also read
     * "2G".
     */
    public static String getNetworkTypeName() {
        switch (NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext())) {
            case -2:
                return "UNKNOWN";
            case 0:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                return "2G";
        }
    }

    /**
     * Demand broadcasts use the demand IP list and all others the live list; a null program
     * returns null.
     */
    private static ArrayList<IpSpeedStruct> getIpSpeedList(ProgramBroadcast programBroadcast) {
        if (programBroadcast == null) {
            Logger3.d("PlayController", "getIpSpeedList programBroadcast is null");
            return null;
        } else if (programBroadcast.isDemand()) {
            return PlayControllerImpl.getInstance().getPlayLogic().getBroadcastPlayLogic().getDemandIpList();
        } else {
            return PlayControllerImpl.getInstance().getPlayLogic().getBroadcastPlayLogic().getLiveIpList();
        }
    }

    /**
     * True only for a live broadcast with a positive live retry count, or a demand broadcast with
     * a positive demand retry count. The argument is cast directly, so a Broadcast-typed program
     * must be a ProgramBroadcast.
     */
    private static boolean isBroadcastRetrying(IProgram iProgram) {
        if (iProgram.type() == IProgram.Type.Broadcast) {
            ProgramBroadcast programBroadcast = (ProgramBroadcast) iProgram;
            BroadcastPlayLogic broadcastLogic = PlayControllerImpl.getInstance().getPlayLogic().getBroadcastPlayLogic();
            if ((!programBroadcast.isLive() || broadcastLogic.getLiveRetryCount() <= 0) && (!programBroadcast.isDemand() || broadcastLogic.getDemandRetryCount() <= 0)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Checked in priority order: RadioUtil headset check gives 4, A2DP gives 3, AudioManager wired
     * headset gives 1, and anything else, including a missing AudioManager, gives 2.
     */
    private static int getPlayDeviceType() {
        AudioManager audioManager = (AudioManager) RadioContext.getInstance().getContext().getSystemService("audio");
        if (RadioUtil.isHeadsetConnected()) {
            return 4;
        }
        if (RadioUtil.isA2dpConnected()) {
            return 3;
        }
        if (audioManager == null || !audioManager.isWiredHeadsetOn()) {
            return 2;
        }
        return 1;
    }

    /**
     * Non-live broadcasts give 3. Live ones are checked in order: living room 2, local column 5,
     * recommend column 4, otherwise 1.
     */
    private static int getBroadcastSourceType(@NonNull ProgramBroadcast programBroadcast) {
        return programBroadcast.isLive() ? programBroadcast.isLivingRoom() ? 2 : programBroadcast.isLivingFromLocalColumn() ? 5 : programBroadcast.isLivingFromRecommendColumn() ? 4 : 1 : 3;
    }

    /**
     * One holder is created per report. A null result is not cached, so each later call fetches
     * again.
     */
    static class ProxyEntityHolder {
        private ProxyReportEntity reportEntity;

        public ProxyReportEntity getReportEntity() {
            // fetched lazily and reused for the rest of one report
            if (reportEntity == null) {
                reportEntity = MediaServiceManager.getInstance().getReportEntity2();
            }
            return reportEntity;
        }
    }

    /**
     * Carries the optional detail strings for one stop or buffer report. All fields start as null,
     * and errorDetail is set only by buildShowStopDetail.
     */
    public static class PlayReportDetail {
        public String playLog;
        public String downLog;
        public String cdnIp;
        public String host;
        public String playCacheSize;
        String errorDetail;

        PlayReportDetail() {
        }
    }

    /**
     * Persisted snapshot of one report session, saved through StateInspector.saveState and copied
     * back in fillData. mReportLogic is transient, so the owner link is not part of the saved
     * state and comes from the constructor instead.
     */
    static class ReportLogicInspector extends StateInspector {
        private static final long serialVersionUID = 0L;
        private String mAlbumID;
        private byte mAudioSpec;
        private int mAudioType;
        private long mDuration;
        private int mFirstCacheTime;
        private boolean mHasReportFirstCacheEnd;
        private boolean mInSecondCache;
        private boolean mIsPlayLocalFile;
        private boolean mIsSeekManual;
        private long mLastReportRealPlay;
        private long mPlayCacheSize;
        private int mPlayDeviceType;
        @Nullable
        private int mPlaySource;
        private long mPositionWhenStart;
        private String mProcessedUrl;
        private int mQAReporterEventSequence;
        private PlayReportEntity mReportEntity;
        private String mReportPlayID;
        /**
         * volatile, unlike the other fields; it is set by regenerateReportId and copied by
         * fillData.
         */
        volatile int mReportRealPlayInterval;
        private long mSeekCurPos;
        private String mSeekID;
        private long mSeekTargetPos;
        private StringBuilder mSeekTimeBuilder;
        private int mSeekTimes;
        private String mShowID;
        private String mSourceInfo;
        private long mStartPlayTime;
        private long mStartSecondCacheTime;
        private long mStartSeekTime;
        /**
         * True between a successful reportPlayStart and the next reportPlayStop; clearReportData
         * leaves it alone.
         */
        private boolean mReportStarted = false;
        private transient ReportLogic mReportLogic;

        /**
         * Registers the new inspector with StateInspector through register(true).
         */
        public ReportLogicInspector(@NonNull ReportLogic reportLogic) {
            mReportLogic = reportLogic;
            register(true);
        }

        /**
         * Depends on PlaySource's declaration order matching the one used when the ordinal was
         * stored.
         */
        public IPlayController.PlaySource getPlaySource() {
            return IPlayController.PlaySource.values()[mPlaySource];
        }

        /**
         * Arguments that are not a ReportLogicInspector are ignored. The entity and seek builder
         * are shared by reference with the source, not copied.
         */
        @Override
        public void fillData(@NotNull Object o) {
            if (o instanceof ReportLogicInspector) {
                ReportLogicInspector inspector = (ReportLogicInspector) o;
                mAudioSpec = inspector.mAudioSpec;
                mReportPlayID = inspector.mReportPlayID;
                mSeekID = inspector.mSeekID;
                mStartPlayTime = inspector.mStartPlayTime;
                mHasReportFirstCacheEnd = inspector.mHasReportFirstCacheEnd;
                mStartSecondCacheTime = inspector.mStartSecondCacheTime;
                mInSecondCache = inspector.mInSecondCache;
                mStartSeekTime = inspector.mStartSeekTime;
                mPositionWhenStart = inspector.mPositionWhenStart;
                mReportStarted = inspector.mReportStarted;
                mIsPlayLocalFile = inspector.mIsPlayLocalFile;
                mSeekTimeBuilder = inspector.mSeekTimeBuilder;
                mSeekTimes = inspector.mSeekTimes;
                mFirstCacheTime = inspector.mFirstCacheTime;
                mPlayCacheSize = inspector.mPlayCacheSize;
                mProcessedUrl = inspector.mProcessedUrl;
                mReportEntity = inspector.mReportEntity;
                mReportRealPlayInterval = inspector.mReportRealPlayInterval;
                mLastReportRealPlay = inspector.mLastReportRealPlay;
                mQAReporterEventSequence = inspector.mQAReporterEventSequence;
                mIsSeekManual = inspector.mIsSeekManual;
                mSeekCurPos = inspector.mSeekCurPos;
                mSeekTargetPos = inspector.mSeekTargetPos;
                mDuration = inspector.mDuration;
                mPlayDeviceType = inspector.mPlayDeviceType;
                mAudioType = inspector.mAudioType;
                mSourceInfo = inspector.mSourceInfo;
                mShowID = inspector.mShowID;
                mAlbumID = inspector.mAlbumID;
                mPlaySource = inspector.mPlaySource;
                // The builder context is rebuilt after restoring, so QA events sent after a
                // restore carry the restored session id and show data. The owner's mProgram is
                // taken from the controller, because it is not part of the copied fields.
                PlayReportBuilder.getInstance().init(mReportPlayID, mDuration, mPlayDeviceType, mAudioType, mSourceInfo, mAlbumID, mShowID);
                mReportLogic.mProgram = PlayControllerImpl.getInstance().getPlayProgram();
            }
        }

        /**
         * Fixed key under which this inspector's state is stored and looked up.
         */
        @Override
        @NotNull
        public String getKey() {
            return "KEY_REPORT_LOGIC";
        }
    }
}
