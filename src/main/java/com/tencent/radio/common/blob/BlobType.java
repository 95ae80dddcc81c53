/*
 * Declares the fixed set of keys that tell kinds of stored blob apart, a few marked deprecated but
 * still present; ordinals follow declaration order, so inserting or reordering constants changes
 * the ordinal of every later one.
 */
package com.tencent.radio.common.blob;

public enum BlobType
{
    WORD_PNG,
    DOWNLOAD_RECOMMEND_COOKIE,
    AV_LIVE_ROOM_INFO,
    GET_SOUND_EFFECT,
    @Deprecated
    CACHED_SOUND_EFFECT,
    CACHED_RECENT_USED_ATMOSPHERE_BGM,
    CACHED_RECENT_USED_SOUND_EFFECT,
    FREE_FLOW_CONFIG_JCE_STRUCT,
    RECOMMEND_PROGRAM,
    SPLASH_SCREENS,
    SPLASH_DISPLAY_TIMES,
    SPLASH_DISPLAYED_BANNER_ID_SETS,
    UGC_SCRIPT_TEMP,
    ANTHOLOGY_LIST,
    @Deprecated
    ADVERTISE_RESPONSE,
    GLOBAL_ADVERTISE_RESPONSE,
    ADVERTISE_CACHE_RECORD,
    LIVE_ROOM_24H_ALL_DAY_INFO,
    @Deprecated
    CAI_DAN_DATA,
    ASMR_PAGE_DATA,
    // 频道页tab数据
    DISCOVERY_CHANNEL_TAB_DATA,
    PLAY_ADVERTISE_RESPONSE,
    PAUSE_ADVERTISE_RESPONSE,
    NEW_CAI_DAN_DATA,
    // 青少年模式tab列表
    TEEN_MODE_CHANNEL_TAB_DATA
}
