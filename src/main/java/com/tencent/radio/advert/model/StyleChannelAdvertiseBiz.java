/*
 * Pairs a channel id with its list of AdvertiseInfo entries as a @Table entity; both public fields
 * are mutable and may be null.
 */
package com.tencent.radio.advert.model;

import EVBEBEX.AdvertiseInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table
public class StyleChannelAdvertiseBiz {

    @Column(i = true)
    public String channelId;

    public ArrayList<AdvertiseInfo> advertiseList;
}
