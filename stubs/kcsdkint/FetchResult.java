// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import zalrenix.DetailInfo;

/** Outcome of one king-card order check, as the SDK's checker, cache and listeners pass it around. */
public class FetchResult {
    public int code;
    public int errorCode;
    public int subErrorCode;
    public int subErrCode;
    public boolean success;
    public boolean isKingCard;
    public int category;
    public int state;
    public int count;
    public int cacheType;
    public int freeType;
    public int requestType;
    public int requestParamType;
    public String requestParamValue;
    public int networkCode;
    public int networkType;
    public long fetchTime;
    public long timestamp;
    public String phoneNumber;
    public String phoneNum;
    public String imsi;
    public String iccId;
    public String apn;
    public String apnName;
    public String otherData;
    public String queryToken;
    public String errorDetail;
    public DetailInfo detail;
    public DetailInfo detailInfo;
    public UnicomResult unicomResult;
    public PhoneResult phoneResult;
    public PhoneGetResult phoneGetResult;

    public FetchResult() { }

    /** An empty result: no error, nothing known yet. */
    public FetchResult(byte unused) { }

    public FetchResult(int errorCode) {
        this.code = errorCode;
        this.errorCode = errorCode;
    }

    public FetchResult(int errorCode, int subErrorCode) {
        this(errorCode);
        this.subErrorCode = subErrorCode;
        this.subErrCode = subErrorCode;
    }

    /** The carrier's answer about the card's product. */
    public static class UnicomResult {
        public int ret;
        public int product;
        public String stateTag;
    }

    /** How the phone number was obtained. */
    public static class PhoneResult {
        public int errorCode;
        public int subErrorCode;
        public int source;
        public int networkCode;
        public String ip;
        public String imsi;
    }

    public class PhoneGetResult {
        public int errCode;
        public int subErrCode;
        public int networkCode;
        public int detailSource;
        public String ipAddr;
        public String imsi;
    }
}
