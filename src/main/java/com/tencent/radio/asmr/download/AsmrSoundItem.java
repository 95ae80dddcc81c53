/*
 * Holds one downloadable sound within an ASMR pack: its identity, playback URL, cover and size,
 * plus transient download state that the manager writes. fromAsmrItem builds an item from a server
 * show and gives it an id that joins the pack id and the show id. getItemStatus reads the
 * transient task and the cache path to report the item's state. equals and hashCode use only
 * soundItemId and packID.
 */
package com.tencent.radio.asmr.download;

import EVBEBEX.AsmrItem;
import EVBEBEX.Show;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.image.ImageChooseStrategy;

import zalrenix.RadioUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AsmrSoundItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * getItemStatus returns only STATE_NONE, STATE_DOWNLOADING or STATE_DOWNLOADED.
     */
    public static final int STATE_NONE = 0;//不分状态（用于在无法界定时）
    public static final int STATE_DOWNLOADING = 1;//正在下载
    public static final int STATE_DOWNLOADED = 2;//已经下载
    public static final int STATE_PLAYING = 3;//正在播放
    public static final int STATE_ADDED = 4;//已经添加

    public String packID = "";

    public String soundItemId = ""; // 下载的 唯一键: 本地用，为 packID+"_"+show_id

    public String showId = "";// show ID

    public String encryptionShowId = "";

    // 名称
    public String name = "";

    // 播放地址
    public String url = "";

    // 本地缓存路径
    public String cachePath = "";

    public String coverUrl = "";

    public String sourceInfo = "";

    public String dominantColor="";

    // 下载任务
    public transient AsmrSoundDownloadTask downloadTask;

    // 下载进度数据， download mgr 进行更新
    public transient int downloadProgress = 0;

    /**
     * Set from the audio size at creation and replaced by the server total while downloading.
     */
    public int totalSize = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemStatus {
    }

    /**
     * A running task takes precedence over a cache path. The item is STATE_NONE only when it has
     * no task and a null cachePath, and a null item is also STATE_NONE.
     */
    public static int getItemStatus(@Nullable AsmrSoundItem item) {
        if (item == null) {
            return STATE_NONE;
        } else {
            return (item.downloadTask != null) ? STATE_DOWNLOADING : ((item.cachePath != null) ? STATE_DOWNLOADED : STATE_NONE);
        }
    }

    @Nullable
    public static AsmrSoundItem fromAsmrItem(@Nullable AsmrItem from, @NonNull String packID) {
        // Returns null when the show or its owner is missing, so callers must handle a dropped
        // item.
        if (from == null || from.show == null || from.show.owner == null) {
            return null;
        } else {
            Show sourcePrgInfo = from.show;
            AsmrSoundItem item = new AsmrSoundItem();
            // For example, pack "p1" and show "s9" give "p1_s9".
            item.soundItemId = packID + "_" + sourcePrgInfo.showID;
            item.showId = sourcePrgInfo.showID;
            item.encryptionShowId = sourcePrgInfo.strMid;
            item.name = sourcePrgInfo.name;
            item.url = RadioUtil.getShowPlayUrl(sourcePrgInfo, (byte) 0);
            // Null here makes getItemStatus report STATE_NONE until a download finishes.
            item.cachePath = null;
            item.downloadTask = null;
            item.coverUrl = RadioUtil.getPictureUrlByType(sourcePrgInfo.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
            item.sourceInfo = sourcePrgInfo.sourceInfo;
            item.packID = packID;
            item.dominantColor = from.dominant_color;
            item.totalSize = RadioUtil.getAudioSize(sourcePrgInfo.audioURL, (byte) 0);
            return item;
        }
    }

    /**
     * Shallow copy: the clone shares the same task object and strings.
     */
    @Override
    public AsmrSoundItem clone() {
        try {
            return (AsmrSoundItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    /**
     * Only soundItemId and packID are compared, so items that differ in URL, path or progress are
     * still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof AsmrSoundItem) {
            AsmrSoundItem item = (AsmrSoundItem) o;
            return TextUtils.equals(soundItemId, item.soundItemId)
                    && TextUtils.equals(packID, item.packID);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A null soundItemId contributes 0; no other fields take part, which matches equals.
        int result = soundItemId != null ? soundItemId.hashCode() : 0;
        // packID is mixed into the hash only when it is non-null.
        if (packID != null) {
            result = 31 * result + packID.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "AsmrSoundItem{"
                + "packID='" + packID + '\''
                + ", soundItemId='" + soundItemId + '\''
                + ", showId='" + showId + '\''
                + ", encryptionShowId='" + encryptionShowId + '\''
                + ", name='" + name + '\''
                + ", url='" + url + '\''
                + ", coverUrl='" + coverUrl + '\''
                + ", cachePath='" + cachePath + '\''
                + ", downloadTask=" + downloadTask + '\''
                + ", downloadProgress ='" + downloadProgress + '\''
                + ", totalSize=" + totalSize
                + '}';
    }
}
