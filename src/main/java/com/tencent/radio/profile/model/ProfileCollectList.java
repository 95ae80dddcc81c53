/*
 * Keeps one CollectData under a string id in a @Table-annotated class that has only public fields.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.CollectData;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ProfileCollectList
{
    public CollectData collectData;

    @Column(i = true)
    public String mId;
}
