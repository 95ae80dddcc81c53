/*
 * Database row caching a balance response for a user, with uid as the unique column.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.GetBalanceRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class BalanceBiz {
    @Column(unique = true)
    public String uid;
    public GetBalanceRsp rsp;
}
