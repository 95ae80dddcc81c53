/*
 * Database row pairing an @Id string with a reward-info response, so the response can be stored
 * and looked up by that id.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.GetRewardInfoRsp;

import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

@Table
public class GetRewardInfoBiz implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    public String id;
    public GetRewardInfoRsp rsp;

    public GetRewardInfoBiz() {
    }

    public GetRewardInfoBiz(String id, GetRewardInfoRsp rsp) {
        this.id = id;
        this.rsp = rsp;
    }
}
