// Stand-in for the FeatureToggle SDK's FeatureTriggerEvent (Tencent, not served): one use of a toggle to report (tags 0-2).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeatureTriggerEvent extends JceStruct {
    public int featureId;
    public String featureName = "";
    public long triggerTime;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(featureId, 0);
        os.write(featureName, 1);
        os.write(triggerTime, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        featureId = is.read(featureId, 0, false);
        featureName = is.readString(1, false);
        triggerTime = is.read(triggerTime, 2, false);
    }
}
