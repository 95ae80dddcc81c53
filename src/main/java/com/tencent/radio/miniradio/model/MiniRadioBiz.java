/*
 * Database row for one mini radio, keyed by its radio id, holding the radio with its scenes,
 * current scene id, position, cookie and timestamp.
 */
package com.tencent.radio.miniradio.model;

import EVBEBEX.MiniRadio;
import EVBEBEX.Scene;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table
public class MiniRadioBiz
{
    @Column(id = true)
    public int mId;
    public MiniRadio miniRadio;
    public ArrayList<Scene> scenes;
    public int currentSceneId;
    public int position;
    public String cookie = "";
    public long timeStamp;

    public MiniRadioBiz(MiniRadio radio)
    {
        // Reads radio.radioID, so radio must be non-null; the row's key always equals that radio
        // id.
        mId = radio.radioID;
        miniRadio = radio;
    }

    public MiniRadioBiz()
    {
    }
}
