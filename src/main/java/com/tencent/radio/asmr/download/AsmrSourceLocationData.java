package com.tencent.radio.asmr.download;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

/**
 * 用户摆放过的声源位置，按音包 id 存一份。
 */
@Table
public class AsmrSourceLocationData {

    @Column(unique = true)
    public String asmrSourceLocationId;

    public ArrayList<AsmrSourceLocation> asmrSourceLocations;

    public AsmrSourceLocationData() {
    }

    public AsmrSourceLocationData(String asmrSourceLocationId, ArrayList<AsmrSourceLocation> asmrSourceLocations) {
        this.asmrSourceLocationId = asmrSourceLocationId;
        this.asmrSourceLocations = asmrSourceLocations;
    }
}
