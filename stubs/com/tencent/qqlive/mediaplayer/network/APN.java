// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.network;

/** Access point kinds the player's network detector tells apart. */
public enum APN {
    UN_DETECT, NO_NETWORK, WIFI, LTE, CMWAP, CMNET, UNIWAP, UNINET, WAP3G, NET3G, CTWAP, CTNET, UNKNOW_WAP, UNKNOWN
}
