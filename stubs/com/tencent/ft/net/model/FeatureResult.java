// Stand-in for the FeatureToggle SDK's FeatureResult (Tencent, not served): one toggle's result (tags 0-6); parcelled as its JCE bytes.
package com.tencent.ft.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FeatureResult extends JceStruct implements Parcelable {
    static ArrayList<TimeLimit> cache_timeLimits = new ArrayList<>();

    static {
        cache_timeLimits.add(new TimeLimit());
    }

    public int id;
    public String name = "";
    public String result = "";
    public boolean isAbtFirst;
    public int timeLimitType = 1;
    public ArrayList<TimeLimit> timeLimits = new ArrayList<>();
    public int refreshType;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(id, 0);
        os.write(name, 1);
        os.write(result, 2);
        os.write(isAbtFirst, 3);
        os.write(timeLimitType, 4);
        if (timeLimits != null) {
            os.write(timeLimits, 5);
        }
        os.write(refreshType, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.read(id, 0, false);
        name = is.readString(1, false);
        result = is.readString(2, false);
        isAbtFirst = is.read(isAbtFirst, 3, false);
        timeLimitType = is.read(timeLimitType, 4, false);
        timeLimits = is.read(cache_timeLimits, 5, false);
        refreshType = is.read(refreshType, 6, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(toByteArray());
    }

    public static final Creator<FeatureResult> CREATOR = new Creator<FeatureResult>() {
        @Override
        public FeatureResult createFromParcel(Parcel in) {
            FeatureResult r = new FeatureResult();
            r.readFrom(new JceInputStream(in.createByteArray()));
            return r;
        }

        @Override
        public FeatureResult[] newArray(int size) {
            return new FeatureResult[size];
        }
    };
}
