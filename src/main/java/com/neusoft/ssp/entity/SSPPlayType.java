/*
 * Int codes for the playback command: 0 play, 1 pause.
 */
package com.neusoft.ssp.entity;

public class SSPPlayType {
    /**
     * 播放
     */
    public static final int PLAY = 0;

    /**
     * 暂停
     */
    public static final int PAUSE = 1;
}
