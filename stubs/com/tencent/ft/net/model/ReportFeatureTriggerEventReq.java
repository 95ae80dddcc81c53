// Stand-in for the FeatureToggle SDK's ReportFeatureTriggerEventReq (Tencent, not served): product (tag 0) and trigger events (tag 1).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.ft.common.ToggleProfile;

import java.util.ArrayList;

public final class ReportFeatureTriggerEventReq extends JceStruct {
    static ArrayList<FeatureTriggerEvent> cache_events = new ArrayList<>();

    static {
        cache_events.add(new FeatureTriggerEvent());
    }

    public String productId = "";
    public ArrayList<FeatureTriggerEvent> events = new ArrayList<>();

    public ReportFeatureTriggerEventReq() {
    }

    public ReportFeatureTriggerEventReq(ArrayList<FeatureTriggerEvent> events, ToggleProfile profile) {
        this.events = events;
        this.productId = profile.getConfig().getProductId();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(productId, 0);
        if (events != null) {
            os.write(events, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        productId = is.readString(0, false);
        events = is.read(cache_events, 1, false);
    }
}
