/*
 * Turns stored download records into ShowInfo objects. Every path ends in buildShowInfo, which
 * copies the show, lyric and advert fields and sets an album when one is known. createShowInfo
 * first checks that the audio file is present; when it is missing, it stops the record, shows a
 * delayed toast and returns null. Album data can come from an Album, an AlbumRecordEntity or an
 * AlbumRecordMeta, the last reduced to id, name and sort order. buildAlbumPairs pairs each usable
 * album record with a DownloadRecordGroup.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目详情的生成工厂
 */

public class ShowInfoBuilder {

    @Nullable
    public static ShowInfo createShowInfo(@NonNull ShowRecordEntity showRecordEntity, @Nullable Album album) {
        if (!showRecordEntity.isAudioAvailable()) {
            boolean multipleStorages = StorageSpaceManager.getInstance().hasMultipleStorages();
            boolean sdCardAudioPath = showRecordEntity.isSDCardAudioPath();
            // Missing audio stops the record unless there is a single storage and the path is on
            // the SD card; in that one case the build goes on.
            if (multipleStorages || !sdCardAudioPath) {
                DownloadManager2.getInstance().stopRecord(showRecordEntity, 207, null);
                // The toast is posted 500 ms later on the main thread, so this method returns null
                // before it appears.
                MainThreadUtils.postDelayedToMain(() -> ToastUtils.showInfoTip(RadioContext.getInstance().getContext(),
                        R.string.local_not_find_audio), 500L);
                return null;
            }
        }
        // Without an album argument, the album record is looked up by the entity's albumId; a
        // missing record yields a ShowInfo without an album.
        return album != null? buildShowInfo(showRecordEntity, album) : buildShowInfoFromDownloadInfo(showRecordEntity, DownloadManager2.getInstance().getAlbumRecord(showRecordEntity
                .albumId));
    }

    public static ShowInfo buildShowInfo(@NonNull ShowRecordEntity showRecordEntity, @Nullable Album album) {
        ShowInfo showInfo = new ShowInfo();
        showInfo.show = showRecordEntity.show;
        showInfo.lyric = showRecordEntity.lyric;

        // A null album leaves ShowInfo.album at its default.
        if (album != null) {
            showInfo.album = album;
        }

        showInfo.advertRight = showRecordEntity.advertRight;
        return showInfo;
    }

    public static ShowInfo buildShowInfoFromRecord(@NonNull ShowRecordEntity showRecordEntity, @Nullable AlbumRecordEntity albumRecordEntity) {
        return buildShowInfo(showRecordEntity, albumRecordEntity != null ? albumRecordEntity.album : null);
    }

    public static ShowInfo buildShowInfoFromDownloadInfo(@NonNull ShowRecordEntity showRecordEntity, @Nullable AlbumRecordMeta albumDownloadInfo) {
        Album album = null;
        if (albumDownloadInfo != null) {
            album = new Album();
            // Only id, name and sort method are carried over; other Album fields keep their
            // defaults.
            album.albumID = albumDownloadInfo.albumId;
            album.name = albumDownloadInfo.albumName;
            album.sortedMethod = albumDownloadInfo.sortedMethod;
        }
        return buildShowInfo(showRecordEntity, album);
    }

    // 批量构建
    public static ArrayList<ShowInfo> buildShowInfoList (@NonNull ArrayList<ShowRecordEntity> showRecordEntities, AlbumRecordEntity albumRecordEntity){
        // Every entity shares the same album record; a null albumRecordEntity gives entries with
        // no album.
        ArrayList<ShowInfo> showInfoArray = new ArrayList<>();
        for (ShowRecordEntity entity : showRecordEntities) {
            showInfoArray.add(buildShowInfoFromRecord(entity,albumRecordEntity));
        }
        return showInfoArray;
    }

    // 构建 节目合集 与 专辑 的键值对
    public static ArrayList<android.util.Pair<DownloadRecordGroup, Album>> buildAlbumPairs(final List<AlbumRecordEntity> albumRecordEntities) {
        // Null or empty input returns null rather than an empty list, while input where every
        // entry is skipped still returns an empty list.
        if (albumRecordEntities == null || albumRecordEntities.isEmpty()) {
            return null;
        }
        ArrayList<android.util.Pair<DownloadRecordGroup, Album>> arrayList = new ArrayList<>();
        for (AlbumRecordEntity albumRecordEntity : albumRecordEntities) {
            // Entries with no album object or no albumId are skipped.
            if (null == albumRecordEntity ||
                    null == albumRecordEntity.album ||
                    TextUtils.isEmpty(albumRecordEntity.albumId)) {
                continue;
            }
            DownloadRecordGroup group = new DownloadRecordGroup(albumRecordEntity);
            arrayList.add(new android.util.Pair<>(group, albumRecordEntity.album));
        }
        return arrayList;
    }
}
