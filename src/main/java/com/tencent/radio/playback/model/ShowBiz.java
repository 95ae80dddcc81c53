/*
 * Caches a ShowInfo for each show and album pair, keyed by the two IDs joined with an underscore.
 * The filling constructor also records the creation time in milliseconds.
 */
package com.tencent.radio.playback.model;

import EVBEBEX.ShowInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ShowBiz {

    @Column(unique = true)
    public String primaryKey;   // showID_albumID

    public String showID;

    public ShowInfo showInfo;

    public String albumID;

    public long time;

    /**
     * Leaves every field at its default, so time is 0 until it is set.
     */
    public ShowBiz()
    {

    }

    public ShowBiz(String showID, String albumID, ShowInfo showInfo)
    {
        primaryKey = buildPrimaryKey(showID, albumID);
        this.showID = showID;
        this.showInfo = showInfo;
        this.albumID = albumID;
        this.time = System.currentTimeMillis();
    }

    public static String buildPrimaryKey(String showID, String albumID)
    {
        // Null parts become "null"; for example, showID "s1" with a null album gives "s1_null".
        return showID + "_" + albumID;
    }
}
