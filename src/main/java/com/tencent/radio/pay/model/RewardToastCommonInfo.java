/*
 * Database row holding the CommonInfo of one user, with uid as the unique column. It is
 * Serializable, so it can also be passed in serialized form.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.CommonInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.io.Serializable;

@Table
public class RewardToastCommonInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @Column(unique = true)
    public String uid;
    public CommonInfo commonInfo;

    public RewardToastCommonInfo() {
    }

    public RewardToastCommonInfo(String uid, CommonInfo commonInfo) {
        this.uid = uid;
        this.commonInfo = commonInfo;
    }
}
