/*
 * Encodes a request holding an optional CommonInfo, three strings and an int as JCE tags 0 to 4,
 * assigned in declaration order. writeTo leaves out a null CommonInfo and null strings, but always
 * writes cpuFreq. readFrom restores all five in the same tag order, with none required, so an
 * encoding with only some tags present still decodes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRoomIDReq extends JceStruct {
    public static final String WNS_COMMAND = "GetRoomID";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    @Nullable
    public String activityId = "";
    /**
     * Always written, even when 0, because a primitive has no null state that could mark it as
     * absent.
     */
    public int cpuFreq = 0;
    @Nullable
    public String cpuModel = "";

    public GetRoomIDReq() {
    }

    public GetRoomIDReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRoomIDReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetRoomIDReq(CommonInfo commonInfo, String uid, String activityId) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.activityId = activityId;
    }

    public GetRoomIDReq(CommonInfo commonInfo, String uid, String activityId, int cpuFreq) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.activityId = activityId;
        this.cpuFreq = cpuFreq;
    }

    public GetRoomIDReq(CommonInfo commonInfo, String uid, String activityId, int cpuFreq, String cpuModel) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.activityId = activityId;
        this.cpuFreq = cpuFreq;
        this.cpuModel = cpuModel;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 1);
        }
        if (this.activityId != null) {
            jceOutputStream.write(this.activityId, 2);
        }
        jceOutputStream.write(this.cpuFreq, 3);
        if (this.cpuModel != null) {
            jceOutputStream.write(this.cpuModel, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.uid = jceInputStream.readString(1, false);
        this.activityId = jceInputStream.readString(2, false);
        // The current cpuFreq serves as the fallback if tag 3 is missing, so a default instance
        // keeps 0.
        this.cpuFreq = jceInputStream.read(this.cpuFreq, 3, false);
        this.cpuModel = jceInputStream.readString(4, false);
    }
}
