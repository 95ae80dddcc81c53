/*
 * Holds one button's data (report key-value map, type, item id, status, source info, an opaque
 * byte payload, a sub-item type and an Audio value) and converts it to and from JCE tags 0 to 7.
 * writeTo omits null references and always writes the two ints and the byte. readFrom reads every
 * tag back as optional and uses static samples to decode the map, the byte array and the Audio
 * struct.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class Button extends JceStruct {
    /**
     * 按钮表现需要特殊上报的数据 KV -> Value
     */
    @Nullable
    public Map<String, String> mapReportKV = null;
    /**
     * 按钮类型
     */
    public int iType = 0;
    /**
     * 按钮数据id
     */
    @Nullable
    public String strItemId = "";
    /**
     * 按钮状态
     */
    public int iStatus = 0;
    /**
     * 列表信息
     */
    @Nullable
    public String strSourceInfo = "";
    /**
     * 按钮数据透传
     */
    @Nullable
    public byte[] vecExtraInfo = null;

    /**
     * 子数据类型
     */
    public byte eItemType = 0;
    /**
     * 播放地址
     */
    @Nullable
    public Audio audioURL = null;

    /**
     * Leaves the map, byte array and Audio null, so writeTo on a fresh Button emits only tags 1,
     * 2, 3, 4 and 6.
     */
    public Button() {
    }

    /**
     * Each following constructor adds the next field in declaration order, and the fields it does
     * not take keep their defaults.
     */
    public Button(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public Button(Map<String, String> mapReportKV, int iType) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
    }

    public Button(Map<String, String> mapReportKV, int iType, String strItemId) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
    }

    public Button(Map<String, String> mapReportKV, int iType, String strItemId, int iStatus) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
        this.iStatus = iStatus;
    }

    public Button(Map<String, String> mapReportKV, int iType, String strItemId, int iStatus, String strSourceInfo) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
        this.iStatus = iStatus;
        this.strSourceInfo = strSourceInfo;
    }

    /**
     * The byte array is stored by reference, so changes the caller makes to it afterwards also
     * change what writeTo encodes at tag 5.
     */
    public Button(Map<String, String> mapReportKV, int iType, String strItemId, int iStatus, String strSourceInfo, byte[] vecExtraInfo) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
        this.iStatus = iStatus;
        this.strSourceInfo = strSourceInfo;
        this.vecExtraInfo = vecExtraInfo;
    }

    public Button(Map<String, String> mapReportKV, int iType, String strItemId, int iStatus, String strSourceInfo, byte[] vecExtraInfo, byte eItemType) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
        this.iStatus = iStatus;
        this.strSourceInfo = strSourceInfo;
        this.vecExtraInfo = vecExtraInfo;
        this.eItemType = eItemType;
    }

    public Button(Map<String, String> mapReportKV, int iType, String strItemId, int iStatus, String strSourceInfo, byte[] vecExtraInfo, byte eItemType, Audio audioURL) {
        this.mapReportKV = mapReportKV;
        this.iType = iType;
        this.strItemId = strItemId;
        this.iStatus = iStatus;
        this.strSourceInfo = strSourceInfo;
        this.vecExtraInfo = vecExtraInfo;
        this.eItemType = eItemType;
        this.audioURL = audioURL;
    }

    /**
     * Tags must match readFrom field for field. The byte eItemType at tag 6 is written
     * unconditionally, like the ints at tags 1 and 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mapReportKV) {
            _os.write(this.mapReportKV, 0);
        }
        _os.write(this.iType, 1);
        if (null != this.strItemId) {
            _os.write(this.strItemId, 2);
        }
        _os.write(this.iStatus, 3);
        if (null != this.strSourceInfo) {
            _os.write(this.strSourceInfo, 4);
        }
        if (null != this.vecExtraInfo) {
            _os.write(this.vecExtraInfo, 5);
        }
        _os.write(this.eItemType, 6);
        if (null != this.audioURL) {
            _os.write(this.audioURL, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample map's single entry tells the stream to decode tag 0 as String keys mapped to
        // String values.
        this.mapReportKV = (Map<String, String>) _is.read(cache_mapReportKV, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.strItemId = _is.readString(2, false);
        this.iStatus = _is.read(this.iStatus, 3, false);
        this.strSourceInfo = _is.readString(4, false);
        // The one-element byte array sample selects byte-array decoding for tag 5.
        this.vecExtraInfo = (byte[]) _is.read(cache_vecExtraInfo, 5, false);
        this.eItemType = _is.read(this.eItemType, 6, false);
        // When tag 7 is absent the read is optional, so audioURL does not keep the sample's value,
        // and the field can be left null.
        this.audioURL = (Audio) _is.read(cache_audioURL, 7, false);
    }

    static Map<String, String> cache_mapReportKV;


    static {
        // Static blocks run once at class initialization, so the map sample has its one entry
        // before any readFrom call.
        cache_mapReportKV = new HashMap<>();
        String key = "";
        String value = "";
        cache_mapReportKV.put(key, value);

    }

    static byte[] cache_vecExtraInfo;


    static {
        cache_vecExtraInfo = new byte[1];
        byte initial = 0;
        (cache_vecExtraInfo)[0] = initial;
    }

    static Audio cache_audioURL;


    static {
        // The Audio sample only names the struct type that readFrom decodes at tag 7.
        cache_audioURL = new Audio();
    }

    private static final long serialVersionUID = 0L;
}
