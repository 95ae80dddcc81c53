/*
 * Keeps, per album, a set of strings in finishedProgram; albumID is unique, so each album has one
 * row.
 */
package com.tencent.radio.playback.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.HashSet;

@Table
public class PlayRecord {
    @Column(unique = true)
    public String albumID;

    public HashSet<String> finishedProgram;

}
