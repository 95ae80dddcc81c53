// Stand-in for the FeatureToggle SDK's QueryFeatureResp (Tencent, not served): the pull answer (tags 0-9).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryFeatureResp extends JceStruct {
    static ArrayList<FeatureResult> cache_data = new ArrayList<>();
    static ArrayList<Integer> cache_ids = new ArrayList<>();

    static {
        cache_data.add(new FeatureResult());
        cache_ids.add(0);
    }

    public int code;
    public String setName = "";
    public int nextTime;
    public long timestamp;
    public long serverTime;
    public String serverContext = "";
    public ArrayList<FeatureResult> data = new ArrayList<>();
    public ArrayList<Integer> preservedFeatures = new ArrayList<>();
    public ArrayList<Integer> deletedFeatures = new ArrayList<>();
    public boolean increment;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(code, 0);
        os.write(setName, 1);
        os.write(nextTime, 2);
        os.write(timestamp, 3);
        os.write(serverTime, 4);
        os.write(serverContext, 5);
        if (data != null) {
            os.write(data, 6);
        }
        if (preservedFeatures != null) {
            os.write(preservedFeatures, 7);
        }
        if (deletedFeatures != null) {
            os.write(deletedFeatures, 8);
        }
        os.write(increment, 9);
    }

    @Override
    public void readFrom(JceInputStream is) {
        code = is.read(code, 0, false);
        setName = is.readString(1, false);
        nextTime = is.read(nextTime, 2, false);
        timestamp = is.read(timestamp, 3, false);
        serverTime = is.read(serverTime, 4, false);
        serverContext = is.readString(5, false);
        data = is.read(cache_data, 6, false);
        preservedFeatures = is.read(cache_ids, 7, false);
        deletedFeatures = is.read(cache_ids, 8, false);
        increment = is.read(increment, 9, false);
    }
}
