/*
 * Database record that keys a cached topic detail response by topic ID; the fragment stores each
 * usable network refresh here and reads it back at startup.
 */
package com.tencent.radio.topicdetail.model;

import EVBEBEX.GetTopicDetailRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class TopicDetailBiz
{
    @Column(id = true)
    public String topicID;

    public GetTopicDetailRsp getTopicDetailRsp;


    public TopicDetailBiz()
    {

    }

    public TopicDetailBiz(String topicID, GetTopicDetailRsp getTopicDetailRsp)
    {
        this.topicID = topicID;
        this.getTopicDetailRsp = getTopicDetailRsp;
    }
}
