/*
 * Stateless helpers for download records. They check whether two local types are compatible, log
 * deleted show records, filter and sort album records by the downloaded count and last download
 * time of one local type, and merge the type 1 and type 2 specs of two album records. They also
 * recognize the "total_download_entry" album id, match records to a program by show id, and log
 * whether a downloaded audio file still matches its record. None of them change a record, except
 * mergeAlbumInfo, which writes into its destination.
 */
package com.tencent.radio.download.record;

import EVBEBEX.Show;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;

import zalrenix.AlbumRecordMeta;
import zalrenix.DateUtils2;
import zalrenix.DownloadRecordGroup;
import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.DownloadManager2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class RecordUtil {
    /**
     * Sorts the newest first. Example: with times 100 and 200, compare returns 1 for the 100
     * record, so the 200 record comes first. It compares explicitly instead of subtracting, which
     * avoids truncating a long difference to int. It assumes specFor returns non-null, which
     * getDownloadedSorted ensures before sorting.
     */
    static class FinishTimeComparator implements Serializable, Comparator<AlbumRecordMeta> {
        int localType;

        public FinishTimeComparator(int localType) {
            this.localType = localType;
        }

        @Override
        public int compare(AlbumRecordMeta lhs, AlbumRecordMeta rhs) {
            long lhsTime = lhs.specFor(localType).lastDownloadedTime;
            long rhsTime = rhs.specFor(localType).lastDownloadedTime;
            return lhsTime == rhsTime ? 0 : lhsTime < rhsTime ? 1 : -1;
        }

        private static final long serialVersionUID = 0L;
    }

    public static boolean isCompatibleType(int localType, int fromLocalType) {
        // Equal types always match, type 4 matches types 1 and 2 in either direction, and 1 and 2
        // do not match each other. Examples: (4, 2) is true, (1, 4) is true, (1, 2) is false, (3,
        // 4) is false.
        if (localType == fromLocalType) {
            return true;
        } else if (localType == 4) {
            return (fromLocalType == 1 || fromLocalType == 2);
        } else {
            return (fromLocalType == 4) && (localType == 1 || localType == 2);
        }
    }

    public static <T extends ShowRecordMeta> void logDeletedRecords(ArrayList<T> deletedRecords, String prefix, final String TAG){
        // One builder is reused and cleared after each record, so every record gets its own log
        // line. The show id and name are added only for a ShowRecordEntity whose show is set.
        StringBuilder log = new StringBuilder();
        for(T record: deletedRecords){
            Show show = null;
            log.append('[').append(prefix).append(']').append("ShowRecord, delete record ")
                    .append("id=").append(record.getRecordId())
                    .append(" size=").append(record.getSize());
            if (record instanceof ShowRecordEntity) {
                show = ((ShowRecordEntity) record).show;
            }
            if(show != null){
                log.append(" showId=").append(show.showID).append(" showName=").append(show.name);
            }
            Logger3.d(TAG, log.toString());
            log.setLength(0);
        }
    }

    @Nullable
    public static <T extends AlbumRecordMeta> ArrayList<T> getDownloadedSorted(List<T> records, int localType) {
        // Returns null for null or empty input but an empty list when no record has downloads.
        // Null records, records without a spec for the type, and records with a zero downloaded
        // count are dropped before sorting.
        if (records == null || records.isEmpty()) {
            return null;
        }

        ArrayList<T> downloadedAlbumList = new ArrayList<>();
        for (T albumRecordMeta : records) {
            if (albumRecordMeta != null) {
                AlbumUISpec spec = albumRecordMeta.specFor(localType);
                if (spec == null) {
                    continue;
                }
                if (spec.downloadedCount > 0) {
                    downloadedAlbumList.add(albumRecordMeta);
                }
            }
        }

        Collections.sort(downloadedAlbumList, new FinishTimeComparator(localType));
        return downloadedAlbumList;
    }

    /**
     *  合并 srcAlbumInfo 的localType到dstRecordMeta
     * @param dstRecordMeta 被合并的对象现在是dstRecordMeta
     */
    public static <T extends AlbumRecordMeta> void mergeAlbumInfo(T dstRecordMeta, T srcAlbumInfo) {
        // A null source leaves the destination untouched; the destination must be non-null, since
        // it is dereferenced. updateTime keeps the later of the two. For types 1 and 2, the
        // destination's mergeSpecs combines the source spec with the destination spec, and the
        // result replaces customSpec and subscribeSpec.
        if (srcAlbumInfo != null) {
            AlbumUISpec customMeta = srcAlbumInfo.specFor(1);
            AlbumUISpec subscribeMeta = srcAlbumInfo.specFor(2);
            AlbumUISpec customMetaDestination = dstRecordMeta.specFor(1);
            AlbumUISpec subscribeMetaDestination = dstRecordMeta.specFor(2);

            //更新updateTime
            if (dstRecordMeta.updateTime < srcAlbumInfo.updateTime){
                dstRecordMeta.updateTime = srcAlbumInfo.updateTime;
            }

            //保存custom
            AlbumUISpec saveCustom = dstRecordMeta.mergeSpecs(customMeta, customMetaDestination);
            //保存subscribe
            AlbumUISpec saveSubscribe = dstRecordMeta.mergeSpecs(subscribeMeta, subscribeMetaDestination);

            dstRecordMeta.customSpec = saveCustom;
            dstRecordMeta.subscribeSpec = saveSubscribe;
        }
    }

    public static boolean isTotalDownloadEntry(DownloadRecordGroup group) {
        // A group is the total-download entry only when its album id equals that exact literal; a
        // null group returns false.
        return group != null && "total_download_entry".equals(group.getAlbumId());
    }

    public static boolean isTotalDownloadEntryId(String albumId) {
        return albumId != null && "total_download_entry".equals(albumId);
    }

    public static boolean isSameShow(ShowRecordMeta record, @Nullable IProgram program) {
        // A null-safe wrapper, so a missing record or program means no match.
        if (record == null || program == null) {
            return false;
        }
        return isMatchingProgram(record, program);
    }

    public static boolean containsProgramRecord(List<ShowRecordMeta> records, IProgram currentProgram, ShowListLocal showListLocal) {
        if (RadioUtil.isCollectionEmpty(records)) {
            return false;
        }

        // It returns false unless the show list has a non-empty playing shadow; the shadow's
        // contents are not used to match. After that, one record with the current program's show
        // id is enough.
        if (showListLocal == null) {
            return false;
        }
        Shadow<IProgram> playingShadow = showListLocal.getPlayingShadow();
        if (playingShadow == null || playingShadow.size() == 0) {
            return false;
        }
        for (ShowRecordMeta showRecordMeta : records) {
            if (isMatchingProgram(showRecordMeta, currentProgram)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断节目信息和录音信息是否是同一个节目
     */
    private static boolean isMatchingProgram(ShowRecordMeta record, IProgram p) {
        // The program must also pass checkValid, and the ids are compared with TextUtils.equals.
        return record != null && p != null && p.checkValid() && TextUtils.equals(record.showId, p.getID());
    }

    /**
     * 下载声音audio等数据的错误日志打印
     */
    public static void checkPlayRecord(String showId) {
        // Only logs and stops at the first missing piece: the record, its audio path, or the file
        // on disk. After that, the file's modified time and then its length are each compared with
        // the record, logging info on a match and a warning on a mismatch.
        ShowRecordMeta recordMata = DownloadManager2.getInstance().getRecordCopyById(showId);
        if (null == recordMata) {
            Logger3.w("Local-RecordUtil", "printPlayRecordErrorLog, showRecord is null, showId = " + showId);
            return;
        }
        if (null == recordMata.getAudioPath()) {
            Logger3.w("Local-RecordUtil", "printPlayRecordErrorLog, mAudioPath is null, showId = " + showId);
            return;
        }
        File audioFile = new File(recordMata.getAudioPath());
        if (!audioFile.exists()) {
            Logger3.w("Local-RecordUtil", "printPlayRecordErrorLog, audioFile doesn't exist, showId = " + showId);
            return;
        }

        long fileLastModified = audioFile.lastModified();
        boolean isModifiedTimeEqual = (fileLastModified == recordMata.lastModified);
        if (isModifiedTimeEqual) {
            Logger3.i("Local-RecordUtil", "checkLastModified succeed, showId = " + showId + ", lastModified = " + DateUtils2.formatTime(fileLastModified));
        } else {
            Logger3.w("Local-RecordUtil", "checkLastModified fail, showId = " + showId + ", fileLastModified = " + DateUtils2.formatTime(fileLastModified) +
                    ", recordLastModified = " + DateUtils2.formatTime(recordMata.lastModified));
        }

        // The size check runs whatever the result of the modified-time check was.
        long audioFileSize = audioFile.length();
        boolean isFileSizeEqual = audioFileSize == recordMata.getSize();
        if (isFileSizeEqual) {
            Logger3.i("Local-RecordUtil", "checkFileSize succeed, showId = " + showId + ", size = " + audioFileSize);
        } else {
            Logger3.w("Local-RecordUtil", "checkFileSize fail, showId = " + showId + ", audioFileSize = " + audioFileSize +
                    ", recordAudioSize = " + recordMata.getSize());
        }
    }
}
