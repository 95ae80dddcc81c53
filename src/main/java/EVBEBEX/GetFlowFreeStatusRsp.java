/*
 * Holds a response made of a CommonInfo, three int values and four Integer-keyed maps, and
 * converts it to and from the JCE tagged binary format through writeTo and readFrom. writeTo emits
 * tags 0 to 7 in ascending order and skips null references, while readFrom reads the same tags
 * back with every one optional. The static cache_ fields are shared by all instances and are
 * passed to JceInputStream as type templates. The static block at the end fills each map template
 * with one placeholder entry.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetFlowFreeStatusRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Shared template for tag 0; the decoder uses it to learn which JceStruct type to build.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * Map templates for tags 2, 4, 5 and 7. The decoder reads the key and value types from their
     * single placeholder entry, so each one needs the entry that the static block adds.
     */
    static Map<Integer, String> cache_proxykeyMap = new HashMap<>();

    static Map<Integer, Integer> cache_dwCardReqConfig;

    static Map<Integer, String> cache_dwChinaTelecomConfig;

    static Map<Integer, String> cache_proxykeyMapV6;

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * This int has no null case, so writeTo always emits it, and readFrom keeps the current value
     * when tag 1 is missing.
     */
    public int IsFree = 0;

    @Nullable
    public Map<Integer, String> proxykeyMap = null;

    public int iFreeFlowType = 0;

    @Nullable
    public Map<Integer, Integer> dwCardReqConfig = null;

    @Nullable
    public Map<Integer, String> dwChinaTelecomConfig = null;

    public int iVendorFromClientIp = 0;

    @Nullable
    public Map<Integer, String> proxykeyMapV6 = null;

    /**
     * Leaves every reference null and every int 0, so writeTo on a fresh instance emits only tags
     * 1, 3 and 6, each holding 0.
     */
    public GetFlowFreeStatusRsp() {

    }

    /**
     * Each longer constructor adds the next field in tag order, and fields left out keep their
     * defaults. For example, new GetFlowFreeStatusRsp(info, 1) later writes tag 0, tag 1 = 1, tag
     * 3 = 0 and tag 6 = 0, with no map tags.
     */
    public GetFlowFreeStatusRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap, int iFreeFlowType) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
        this.iFreeFlowType = iFreeFlowType;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap, int iFreeFlowType, Map<Integer, Integer> dwCardReqConfig) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
        this.iFreeFlowType = iFreeFlowType;
        this.dwCardReqConfig = dwCardReqConfig;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap, int iFreeFlowType, Map<Integer, Integer> dwCardReqConfig, Map<Integer, String> dwChinaTelecomConfig) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
        this.iFreeFlowType = iFreeFlowType;
        this.dwCardReqConfig = dwCardReqConfig;
        this.dwChinaTelecomConfig = dwChinaTelecomConfig;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap, int iFreeFlowType, Map<Integer, Integer> dwCardReqConfig, Map<Integer, String> dwChinaTelecomConfig, int iVendorFromClientIp) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
        this.iFreeFlowType = iFreeFlowType;
        this.dwCardReqConfig = dwCardReqConfig;
        this.dwChinaTelecomConfig = dwChinaTelecomConfig;
        this.iVendorFromClientIp = iVendorFromClientIp;
    }

    public GetFlowFreeStatusRsp(CommonInfo commonInfo, int IsFree, Map<Integer, String> proxykeyMap, int iFreeFlowType, Map<Integer, Integer> dwCardReqConfig, Map<Integer, String> dwChinaTelecomConfig, int iVendorFromClientIp, Map<Integer, String> proxykeyMapV6) {
        this.commonInfo = commonInfo;
        this.IsFree = IsFree;
        this.proxykeyMap = proxykeyMap;
        this.iFreeFlowType = iFreeFlowType;
        this.dwCardReqConfig = dwCardReqConfig;
        this.dwChinaTelecomConfig = dwChinaTelecomConfig;
        this.iVendorFromClientIp = iVendorFromClientIp;
        this.proxykeyMapV6 = proxykeyMapV6;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference is skipped, so on the wire an absent tag stands for null, while the
        // ints are written unconditionally. Tag numbers and field types must match the peer's
        // definition; renumbering any of them breaks decoding.
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.IsFree, 1);
        if (null != this.proxykeyMap) {
            _os.write(this.proxykeyMap, 2);
        }
        _os.write(this.iFreeFlowType, 3);
        if (null != this.dwCardReqConfig) {
            _os.write(this.dwCardReqConfig, 4);
        }
        if (null != this.dwChinaTelecomConfig) {
            _os.write(this.dwChinaTelecomConfig, 5);
        }
        _os.write(this.iVendorFromClientIp, 6);
        if (null != this.proxykeyMapV6) {
            _os.write(this.proxykeyMapV6, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in the same ascending tag order as writeTo. Passing false makes each tag optional,
        // so a missing tag does not throw. The raw Map casts rely on the templates for their
        // element types.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.IsFree = _is.read(this.IsFree, 1, false);
        this.proxykeyMap = (Map) _is.read(cache_proxykeyMap, 2, false);
        this.iFreeFlowType = _is.read(this.iFreeFlowType, 3, false);
        this.dwCardReqConfig = (Map) _is.read(cache_dwCardReqConfig, 4, false);
        this.dwChinaTelecomConfig = (Map) _is.read(cache_dwChinaTelecomConfig, 5, false);
        this.iVendorFromClientIp = _is.read(this.iVendorFromClientIp, 6, false);
        this.proxykeyMapV6 = (Map) _is.read(cache_proxykeyMapV6, 7, false);
    }

    static {
        // These placeholder entries only describe types to the decoder; writeTo never sends them.
        cache_proxykeyMap.put(0, "");
        cache_dwCardReqConfig = new HashMap<>();
        cache_dwCardReqConfig.put(0, 0);
        cache_dwChinaTelecomConfig = new HashMap<>();
        cache_dwChinaTelecomConfig.put(0, "");
        cache_proxykeyMapV6 = new HashMap<>();
        cache_proxykeyMapV6.put(0, "");
    }
}
