/*
 * Marks the current program's local record as read when playback starts and as listened when
 * buffering occurs. Each path skips invalid programs and records already flagged, sets newFlag to
 * 3 or 4 and readEndTime to server time, and sends the change through
 * DownloadManager2.updateRecord with TaskParams type 201 carrying the old and new flags. The
 * remaining player callbacks do nothing.
 */
package zalrenix;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 标记已阅
 */
public class PlaybackRecordMarker implements PlayerListener {

    /**
     * 开始播放时标记当前节目的本地录音为已读
     */
    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // Only a switch to playing triggers marking; a switch to not playing is ignored.
        if (isPlaying) {
            IProgram curProgram = PlayControllerImpl.getInstance().getPlayProgram();
            if (curProgram == null || !curProgram.checkValid()) {
                return;
            }

            ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyById(curProgram.getID());
            if (record != null && !record.hasRead()) {
                TaskParams taskParams = new TaskParams(201, record, null);
                // The old flag is read before newFlag is overwritten, so the extras carry both
                // sides of the change.
                taskParams.extras.putInt("extra_update_record_old_flag", record.newFlag);
                taskParams.extras.putInt("extra_update_record_new_flag", 3);

                record.newFlag = 3;
                record.readEndTime = TimeCheckManager.getInstance().getServerTimeMillis();
                DownloadManager2.getInstance().updateRecord(record, taskParams, null, null);
            }
        }
    }

    @Override
    public void onProgramChanged(IProgram program) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onProgressChanged(int position, int duration) {

    }

    @Override
    public void onError(MediaPlayerErrorCode errorCode) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onSpeedChanged(float speed) {

    }

    @Override
    public void onPlayStarted() {

    }

    /**
     * 标记当前节目的本地录音为已听
     */
    @Override
    public void onBuffering() {
        IProgram curProgram = PlayControllerImpl.getInstance().getPlayProgram();
        if (curProgram == null || !curProgram.checkValid()) {
            return;
        }

        ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyById(curProgram.getID());
        // Unlike onPlayingChanged this runs on every buffering callback whatever the play state;
        // hasListen decides whether anything is written.
        if (record != null && !record.hasListen()) {
            TaskParams taskParams = new TaskParams(201, record, null);
            taskParams.extras.putInt("extra_update_record_old_flag", record.newFlag);
            taskParams.extras.putInt("extra_update_record_new_flag", 4);

            record.newFlag = 4;
            record.readEndTime = TimeCheckManager.getInstance().getServerTimeMillis();
            DownloadManager2.getInstance().updateRecord(record, taskParams, null, null);
        }
    }
}
