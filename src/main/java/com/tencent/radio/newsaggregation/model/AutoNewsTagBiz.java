/*
 * Storable record pairing an issue id with its fetched auto-news tag response.
 */
package com.tencent.radio.newsaggregation.model;

import EVBEBEX.GetAutoNewsTagRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class AutoNewsTagBiz
{
    /**
     * Marked as the id column, so issue id keys the record.
     */
    @Column(id = true)
    public String issueId;
    public GetAutoNewsTagRsp getAutoNewsTagRsp;
}
