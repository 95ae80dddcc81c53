package com.tencent.radio.asmr.download;

import com.tencent.radio.asmr.download.AsmrPackData;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

/**
 * 缓存的助眠音包数据，按音包 id 存一份。
 */
@Table
public class AsmrPackDataBiz {

    @Column(unique = true)
    public String packId;

    public AsmrPackData asmrPackData;

    public AsmrPackDataBiz() {
    }

    public AsmrPackDataBiz(String packId, AsmrPackData asmrPackData) {
        this.packId = packId;
        this.asmrPackData = asmrPackData;
    }
}
