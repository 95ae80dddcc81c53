/*
 * Maps each playback kind to its Protocol.MediaId play-type string, which only code in this
 * package can read through getPlayType.
 */
package com.tencent.radio.mediasession.control;

public enum PlayType {
    /**
     * 播放节目，包括直播和点播.
     */
    SHOW(Protocol.MediaId.PLAY_SHOW),

    /**
     * 播放专辑
     */
    ALBUM(Protocol.MediaId.PLAY_ALBUM),

    /**
     * 播放电台
     */
    BROADCAST(Protocol.MediaId.PLAY_BROADCAST);

    private final String mPlayType;

    PlayType(String playType) {
        mPlayType = playType;
    }

    String getPlayType() {
        return mPlayType;
    }
}
