/*
 * Database row keyed by a string id, pairing a ShowInfo with an integer state.
 */
package com.tencent.radio.miniradio.model;

import EVBEBEX.ShowInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class SceneState {
    @Column(id = true)
    public String mId;
    public ShowInfo show;
    public int state;
}
