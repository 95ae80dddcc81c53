package com.tencent.radio.playback.model.program;

import EVBEBEX.OutShare;

import com.tencent.radio.common.image.ImageChooseStrategy;

import java.io.Serializable;

/**
 * One playable item: a show of an album (ProgramShow) or a show of a broadcast (ProgramBroadcast).
 * Serializable, because it is passed in intents and stored in the play list.
 */
public interface IProgram extends Serializable {

    enum Type {
        Show,
        Broadcast
    }

    Type type();

    String getID();

    boolean checkValid();

    String getPlayName();

    String getArtistName();

    String getContainerID();

    String getContainerName();

    String getContainerSourceInfo();

    String getSourceInfo();

    String getUrl();

    long getDuration();

    String getCoverUrl(ImageChooseStrategy.ImageType type);

    OutShare getShareInfo();

    long getShowSize();

    boolean isCollected();

    void setCollected(boolean isCollected);

    int getCollectNum();

    long getPlayNum();

    boolean isDownloadForbidden();

    boolean isPlaybackForbidden();

    boolean isShareForbidden();
}
