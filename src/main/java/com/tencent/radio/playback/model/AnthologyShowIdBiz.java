/*
 * Stores which show sits at which position in an anthology as a table row; each string constant
 * names the column for the matching field.
 */
package com.tencent.radio.playback.model;

import com.tencent.component.db.annotation.Table;

@Table
public class AnthologyShowIdBiz {
    public static final String COLUME_NAME_ANTHOLOGY_ID = "anthologyId";
    public static final String COLUME_NAME_SHOW_ID = "showId";
    public static final String COLUME_NAME_INDEX = "index";
    public String anthologyId;

    public String showId;

    public int index;
}
