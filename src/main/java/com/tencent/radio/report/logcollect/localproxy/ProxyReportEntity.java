/*
 * Builds a line-based report for one media proxy session: the outer entity records socket and
 * request events, and each download it spawns writes its own start, header, pause, resume and end
 * lines into the same report. DownloadReportEntity is an inner class whose newLine and addInfo
 * forward to the enclosing entity, so every download line lands in the parent's record in call
 * order. Download ids come from one static counter shared by all instances, and the play key data
 * is read once at construction. Calling toString renders the collected report and logs it.
 */
package com.tencent.radio.report.logcollect.localproxy;

import com.tencent.component.mediaproxy.ProxyKeyProvider;
import com.tencent.component.utils.LogUtil;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.keytransfer.RadioKeyData;
import com.tencent.component.report.BaseReportEntity;
import com.tencent.component.report.IReportEntity;

import java.util.concurrent.atomic.AtomicInteger;

public class ProxyReportEntity extends BaseReportEntity {
    /**
     * Shared by every ProxyReportEntity, so download ids stay distinct across sessions within the
     * process; it is initialized in the static block at the end of the class.
     */
    private static final AtomicInteger downloadSequence;
    private String mPlayId;
    private RadioKeyData mPlayVkeyData;
    private String mMediaRequestRange;

    public class DownloadReportEntity extends BaseReportEntity {
        public static final String KEY_CDN_IP = "cdn_ip";
        public static final int DEFAULT_RESILTCODE = 0;
        private String mDownloadId;
        private String mCdnIp;
        private String mHost;
        private String mApn;
        private int mNetworkType;
        private String mProxyRequestRange;
        private long mDownloadStartTime;
        private long mDownloadedSize;
        private long mDownloadSpeed;
        private long mIpSpeed;
        private long mIpScore;
        private int mResultCode;
        private boolean mIsPauseState;
        private String mContentRange;
        private long mContentLength;
        private String mContentType;
        private boolean mIsHttpHacked;
        private int mHttpCode;
        private String mExceptionMessage;

        /**
         * The numeric id is stored as a string because it is only ever written out as a report
         * field.
         */
        public DownloadReportEntity(String reportId, long downloadId) {
            super(reportId);
            this.mResultCode = 0;
            this.mIsPauseState = false;
            this.mDownloadId = String.valueOf(downloadId);
            Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
        }

        /**
         * Should come first for a download: it records the start time that calcDownloadSpeed
         * measures from, and writes a "ds" line with id, host, APN, CDN IP, network type, range,
         * IP speed and IP score in that order.
         */
        public void addDownloadStart(String cdnHost, String apn, String curCdnIp, int networkType, String mediaRequestRange,
                          long speed, long ipScore) {
            mHost = cdnHost;
            mApn = apn;
            mCdnIp = curCdnIp;
            mNetworkType = networkType;
            mProxyRequestRange = mediaRequestRange;
            mDownloadStartTime = System.currentTimeMillis();
            mIpSpeed = speed;
            mIpScore = ipScore;
            // putExtra is not overridden, so the CDN IP is stored on this download entity itself,
            // unlike the info lines, which go to the parent report.
            putCdnIp(curCdnIp);
            newLine().addInfo("ds")
                    .addInfo(mDownloadId).addInfo(mHost).addInfo(mApn).addInfo(mCdnIp).addInfo(String
                    .valueOf(mNetworkType)).addInfo(mProxyRequestRange).addInfo(String.valueOf(mIpSpeed)).addInfo
                    (String.valueOf(mIpScore));
        }

        /**
         * Writes a "dh" line; the hacked flag is read at this moment, so setIsHttpHacked must be
         * called earlier for the line to show "1".
         */
        public void addDownloadResponse(String contentRange, long contentLength, String responseType, int
                httpCode) {
            mContentRange = contentRange;
            mContentLength = contentLength;
            mContentType = responseType;
            mHttpCode = httpCode;
            newLine().addInfo("dh")
                    .addInfo(mDownloadId).addInfo(mContentRange).addInfo(String.valueOf(mContentLength)).addInfo
                    (mContentType).addInfo(String.valueOf(mHttpCode)).addInfo(mIsHttpHacked ? "1" : "0");
        }

        /**
         * Marks the download as paused so a later addDownloadResume writes one "dr" line; the
         * result code written is whatever setResultCode last set, 0 by default.
         */
        public void addDownloadPause(long downloadedSize) {
            mIsPauseState = true;
            mDownloadedSize = downloadedSize;
            mDownloadSpeed = calcDownloadSpeed();
            newLine().addInfo("dp")
                    .addInfo(mDownloadId).addInfo(String.valueOf(downloadedSize)).addInfo(String.valueOf
                    (mDownloadSpeed)).addInfo(String.valueOf(mResultCode));
        }

        public void addDownloadResume() {
            // Without a prior pause this writes nothing, and a second resume after one pause is
            // also dropped.
            if (mIsPauseState) {
                mIsPauseState = false;
                newLine().addInfo("dr").addInfo(mDownloadId);
            }
        }

        /**
         * Leaves the paused flag as it is; the exception message written is null unless
         * setException was called first.
         */
        public void addDownloadStop(long downloadedSize) {
            mDownloadedSize = downloadedSize;
            mDownloadSpeed = calcDownloadSpeed();
            newLine().addInfo("de")
                    .addInfo(mDownloadId).addInfo(String.valueOf(downloadedSize)).addInfo(String.valueOf
                    (mDownloadSpeed)).addInfo(String.valueOf(mResultCode)).addInfo(mExceptionMessage);
        }

        public void setIsHttpHacked(boolean isHttpHacked) {
            mIsHttpHacked = isHttpHacked;
        }

        public void setResultCode(int code) {
            mResultCode = code;
        }

        public int getResultCode() {
            return mResultCode;
        }

        public void setException(String exception) {
            mExceptionMessage = exception;
        }

        @Override
        public IReportEntity newLine() {
            return ProxyReportEntity.this.newLine();
        }

        @Override
        public IReportEntity addInfo(String info) {
            return ProxyReportEntity.this.addInfo(info);
        }

        private void putCdnIp(String cdnIp) {
            putExtra(KEY_CDN_IP, cdnIp);
        }

        /**
         * Returns whole bytes per whole second since addDownloadStart, or 0 when a second or less
         * has passed or nothing was downloaded. Both divisions are integer: 5000 bytes after 2500
         * ms gives 2500 / 1000 = 2 seconds, so 5000 / 2 = 2500. Requiring more than 1000 ms keeps
         * the divisor at least 1.
         */
        private long calcDownloadSpeed() {
            long curTime = System.currentTimeMillis() - mDownloadStartTime;
            return curTime > 1000 && mDownloadedSize > 0 ? mDownloadedSize / (curTime / 1000) : 0;
        }
    }

    public static final String TAG = "ProxyReport";

    public static final String KEY_NONE_NETWORK = "ProxyReport_key_none_network";
    public static final String KEY_WEAK_NETWORK = "ProxyReport_key_weak_network";
    public static final String KEY_CACHE_SIZE = "ProxyReport_key_cache_size";
    public static final String KEY_CDN_IP = "ProxyReport_key_cdn_ip";
    public static final String KEY_URL_HOST = "ProxyReport_key_url_host";
    public static final String KEY_LAST_EXCEPTION = "ProxyReport_key_last_exception";
    public static final String KEY_IS_REQUEST_HACKED = "ProxyReport_key_is_request_hacked";
    public static final String KEY_IS_VKEY_EXPIRED = "ProxyReport_key_is_vkey_expired";

    public static final String EVENT_RECEIVE_SOCKET = "rs";

    public ProxyReportEntity(String ID) {
        super(ID);
        // Looked up once here; getPlayVKeyData returns this stored reference rather than asking
        // the provider again.
        mPlayVkeyData = ProxyKeyProvider.getInstance().getPlayKeyData();
        Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
    }

    public DownloadReportEntity createDownloadEntity() {
        // addAndGet(1) makes the first id 1; the int counter wraps to negative after
        // Integer.MAX_VALUE before the widening cast.
        return new DownloadReportEntity(getID(), (long) downloadSequence.addAndGet(1));
    }

    public void addReceiveSocket(String playId) {
        mPlayId = playId;
        newLine().addInfo(EVENT_RECEIVE_SOCKET).addInfo(mPlayId);
    }

    public void addAcceptRequest(String mediaRequestRange) {
        mMediaRequestRange = mediaRequestRange;
        newLine().addInfo("ar").addInfo(mMediaRequestRange);
    }

    @Override
    public IReportEntity newLine() {
        return super.newLine();
    }

    @Override
    public IReportEntity addInfo(String info) {
        return super.addInfo(info);
    }

    public RadioKeyData getPlayVKeyData() {
        return mPlayVkeyData;
    }

    /**
     * Every call logs the whole rendered report under TAG, so rendering it for any purpose also
     * produces log output.
     */
    @Override
    public String toString() {
        String result = super.toString();
        LogUtil.info(TAG, result);
        return result;
    }

    static {
        downloadSequence = new AtomicInteger(0);
    }
}
