// Stand-in for the FeatureToggle SDK's TimeLimit (Tencent, not served): a time window of a toggle (tags 0, 1).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TimeLimit extends JceStruct {
    public String startTime = "";
    public String endTime = "";

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(startTime, 0);
        os.write(endTime, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        startTime = is.readString(0, false);
        endTime = is.readString(1, false);
    }
}
