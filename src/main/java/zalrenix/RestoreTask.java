/*
 * Restores saved download records and hands them to the callback, choosing the source from the
 * "local_download_scheme" preference: 1 reads the legacy ShowRecord and AlbumRecord tables, 2
 * loads from the current database through dbWriter, and anything else reads record files through
 * RecordFileManager. The table and file paths convert records to entities, give the callback
 * copies without album or show data, and write the full entities with dbWriter.saveAll. A
 * successful save sets the scheme to 2 and drops the old tables or deletes the files. An empty
 * file restore falls back to the table path, and empty tables fall back to the database path.
 */
package zalrenix;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.db.Db;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.download.record.BizRecordInfo;
import com.tencent.radio.download.record.RecordBaseInfo;
import com.tencent.radio.download.record.db.AlbumRecord;
import com.tencent.radio.download.record.db.ShowRecord;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RestoreTask extends BizResultHandler2 implements RecordFileManager.RestoreCallback{
    /**
     * Every call in this class passes false for album lists and true for show lists, and delivers
     * albums before shows.
     */
    public interface RestoreCallback{
        void saveAlbumRecords(ArrayList<AlbumRecordMeta> source, boolean sync);
        void saveShowRecords(ArrayList<ShowRecordMeta> source, boolean sync);
    }

    private RecordFileManager restoreFileLoader;
    private final RestoreCallback callback;
    /**
     * Saves converted entities and, on scheme 2, loads stored records with this object passed as
     * the receiver.
     */
    private final DownloadRecordDbManager dbWriter;

    public RestoreTask(@NonNull RestoreCallback callback,
                       DownloadRecordDbManager dbWriter) {
        restoreFileLoader = new RecordFileManager();
        this.callback = callback;
        this.dbWriter=dbWriter;
    }

    /**
     * start need restored task
     */
    public void start(){
        // A missing preference reads as 0 and so takes the file path.
        int scheme =
                AppRuntime.getInstance().getPreferenceManager().getPreferences().getInt("local_download_scheme",
                        0);
        Logger3.info("Local-RestoreTask", "start: scheme=" + scheme);

        switch (scheme) {
            case 1:
                restoreDbRecordPre4_0();
                break;
            case 2:
                restoreDbRecordPost4_0();
                break;
            default:
                restoreFromFile();
                break;
        }
    }

    private void restoreFromFile() {
        restoreFileLoader.restoreAsync(this);
    }

    private void restoreDbRecordPre4_0(){
        Logger3.debug("Local-RestoreTask","startRestoreDbRecordPre4_0()");
        // 恢复记录的原子任务全部在后台线程跑
        AppRuntime.getInstance().getBackgroundExecutor().submit(() -> {
            // Both tables are read in full before anything is written.
            Db db = AppRuntime.getInstance().getGuestDb();

            List<ShowRecord> showRecordList = db.findAll(new SelectBuilder(ShowRecord.class));
            List<AlbumRecord> albumRecordList =
                    db.findAll(new SelectBuilder(AlbumRecord.class));

            Logger3.debug("Local-RestoreTask",
                    "startRestoreDbRecordPre4_0: showRecordList:"
                            + showRecordList.size() +
                            " albumRecordList:"
                            + albumRecordList.size());

            // 过渡版本，表都为空时则直接进入后续恢复流程
            if (showRecordList.isEmpty() && albumRecordList.isEmpty()) {
                // Runs on this background thread and sets the scheme to 2 before loading.
                restoreDbRecordPost4_0();
            } else {

                ArrayList<AlbumRecordEntity> albumRecords =
                        new ArrayList<>(albumRecordList.size());
                ArrayList<ShowRecordEntity> showRecords =
                        new ArrayList<ShowRecordEntity>(showRecordList.size());
                ArrayList<AlbumRecordMeta> albumRecordsWithoutAlbum =
                        new ArrayList<>(albumRecordList.size());
                ArrayList<ShowRecordMeta> showRecordsWithoutShow =
                        new ArrayList<ShowRecordMeta>(showRecordList.size());

                // Records whose conversion returns null are logged and skipped, so the lists
                // passed on can be shorter than the tables; each kept album yields a full entity
                // for the database and an album-less copy for the callback.
                for (AlbumRecord albumRecordInfo : albumRecordList) {
                    if (albumRecordInfo == null) continue;
                    AlbumRecordEntity albumRecord = albumRecordInfo.toAlbumRecordEntity();
                    if (albumRecord == null) {
                        Logger3.warn("Local-RestoreTask",
                                "startRestoreDbRecordPre4_0: toAlbumRecordEntity failed" +
                                        " albumId:"+ albumRecordInfo.albumId +
                                        " albumName:"+ ResourceUtils.getAlbumName(albumRecordInfo.album));
                        continue;
                    }
                    albumRecords.add(albumRecord);

                    AlbumRecordMeta copy = albumRecord.copyWithoutAlbum();
                    albumRecordsWithoutAlbum.add(copy);
                }

                for (ShowRecord OldShowRecordInfo : showRecordList) {
                    if (OldShowRecordInfo == null) continue;

                    ShowRecordEntity showRecord = OldShowRecordInfo.toShowRecordEntity();
                    if (showRecord == null) {
                        Logger3.warn("Local-RestoreTask",
                                "startRestoreDbRecordPre4_0: toShowRecordEntity failed " +
                                        " showId:"+ OldShowRecordInfo.showId +
                                        " showName:"+ ResourceUtils.getShowTitle(OldShowRecordInfo.show));
                        continue;
                    }
                    showRecords.add(showRecord);

                    ShowRecordMeta showRecordWithoutShow = showRecord.cloneToMeta();
                    showRecordsWithoutShow.add(showRecordWithoutShow);
                }

                // The callback receives the stripped copies before saveAll reports, so in-memory
                // records do not wait for the database write.
                callback.saveAlbumRecords(albumRecordsWithoutAlbum, false);
                callback.saveShowRecords(showRecordsWithoutShow, true);

                dbWriter.saveAll(showRecords,
                        albumRecords, isSuccess -> {
                            if (isSuccess) {
                                Logger3.debug("Local-RestoreTask",
                                        "startRestoreDbRecordPre4_0: save to db success, drop old records");
                                // The scheme switches to 2 before the tables are dropped, so the
                                // next start takes the database path; on failure nothing changes
                                // and the next start reads the legacy tables again.
                                updateRecordSchemeType();
                                db.drop(new DropTableQuery(ShowRecord.class));
                                db.drop(new DropTableQuery(AlbumRecord.class));
                            } else {
                                Logger3.warn("Local-RestoreTask",
                                        "startRestoreDbRecordPre4_0: save to db failed");
                            }
                        });

            }
        });
    }

    private void restoreDbRecordPost4_0() {
        Logger3.info("Local-RestoreTask", "startRestoreDbRecordPost4_0");
        // The scheme is set before loading, so a later start comes straight here even if the loads
        // fail.
        updateRecordSchemeType();
        restoreAlbum();
    }

    private void restoreAlbum(){
        Logger3.info("Local-RestoreTask", "startRestoreAlbum:");
        dbWriter.loadAllAlbums(this);
    }

    private void restoreShow(){
        Logger3.info("Local-RestoreTask", "startRestoreShow");
        dbWriter.loadAllShows(this);
    }

    /**
     * The default of -1 makes a missing value get written too; the write is skipped only when the
     * value is already 2, and apply() stores it asynchronously.
     */
    private void updateRecordSchemeType() {
        SharedPreferences sharedPreferences =
                AppRuntime.getInstance().getPreferenceManager().getPreferences();
        int scheme =
                sharedPreferences.getInt("local_download_scheme",
                        -1);
        if (scheme != 2) {
            Logger3.info("Local-RestoreTask", "updateRecordSchemeType: to 2");

            sharedPreferences
                    .edit()
                    .putInt("local_download_scheme",
                            2).apply();
        }
    }

    @Override
    public void handleResult(BizResult bizResult) {
        // Result 9012 is handled as the album list and 9022 as the show list; other ids are
        // ignored.
        switch (bizResult.getId()) {
            case 9012:
                if (bizResult.getSucceed()) {
                    List<AlbumRecordMeta> list =
                            ((DBResult) bizResult).getDataList();
                    Logger3.info("Local-RestoreTask", "restore AlbumRecordEntity from db finish, size = " +
                            (list != null ? list.size() : 0));
                    callback.saveAlbumRecords((ArrayList<AlbumRecordMeta>) list, false);
                } else {
                    Logger3.warn("Local-RestoreTask", "restore AlbumRecordEntity from db error, " + bizResult.getResultMsg());
                }
                // Shows are loaded whether or not the album load succeeded.
                restoreShow();
                break;

            case 9022:
                if (bizResult.getSucceed()) {
                    List<ShowRecordMeta> list =
                            ((DBResult) bizResult).getDataList();
                    Logger3.info("Local-RestoreTask", "restore ShowRecordEntity from db finish, size = " +
                            (list != null ? list.size() : 0));
                    callback.saveShowRecords((ArrayList<ShowRecordMeta>) list, true);
                } else {
                    Logger3.warn("Local-RestoreTask", "restore ShowRecordEntity from db error, " + bizResult.getResultMsg());
                }
                break;
        }
    }

    @Override
    public void onRecordsRestored(ArrayList<BizRecordInfo> source) {
        Logger3.info("Local-RestoreTask", "restore from file finish, size = " + (source != null ? source.size() : 0));

        // A set keeps only one of any album records that are equal, and AlbumRecordMeta defines
        // equality by albumId alone, so several shows from one album yield one album record.
        Set<AlbumRecordMeta> albumRecordSet = new HashSet<>();
        ArrayList<ShowRecordMeta> showRecordsWithoutShow = new ArrayList<>();
        ArrayList<ShowRecordEntity> showRecords = new ArrayList<>();

        if (source != null && !source.isEmpty()) {
            for (RecordBaseInfo info : source) {
                // The instanceof test also skips null entries.
                if (info instanceof BizRecordInfo) {
                    BizRecordInfo record = (BizRecordInfo) info;
                    ShowRecordEntity showEntity = record.toShowRecordEntity();
                    if (showEntity == null) {
                        Logger3.warn("Local-RestoreTask", "onRestoreFile, record lost showInfo, recordId = " + info.getRecordId());
                        continue;
                    }

                    showRecords.add(showEntity);
                    showRecordsWithoutShow.add(showEntity.cloneToMeta());

                    // Each show builds an album record from its mShowData; for duplicate albums,
                    // the set keeps the first one added.
                    AlbumRecordEntity album = new AlbumRecordEntity(record.mShowData);
                    albumRecordSet.add(album);
                }
            }
        }

        // When the files yield nothing, the legacy table path is started and the files are cleared
        // at once, without waiting for it.
        if (albumRecordSet.isEmpty() && showRecords.isEmpty()) {
            restoreDbRecordPre4_0();
            restoreFileLoader.clearRecordFiles();
        } else {
            ArrayList<AlbumRecordMeta> albumRecords = new ArrayList<>(albumRecordSet);
            ArrayList<AlbumRecordMeta> albumRecordsWithoutAlbum = new ArrayList<>();
            // The cast holds because every set entry was built as an AlbumRecordEntity above.
            for (AlbumRecordMeta albumEntity : albumRecords) {
                AlbumRecordMeta copy =
                        ((AlbumRecordEntity) albumEntity).copyWithoutAlbum();
                albumRecordsWithoutAlbum.add(copy);
            }

            callback.saveAlbumRecords(albumRecordsWithoutAlbum, false);
            callback.saveShowRecords(showRecordsWithoutShow, true);

            // Files are deleted and the scheme set to 2 only after a successful save; on failure
            // the files remain for the next start.
            dbWriter.saveAll(showRecords,
                    albumRecords, isSuccess -> {
                if (isSuccess) {
                    Logger3.info("Local-RestoreTask", "onRestoreFileFinish: save to db success, delete file records");
                    updateRecordSchemeType();
                    restoreFileLoader.clearRecordFiles();
                } else {
                    // db save failed ignore
                    Logger3.info("Local-RestoreTask", "onRestoreFileFinish: save to db failed");
                }
            });
        }
    }
}
