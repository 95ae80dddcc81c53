// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

/** Upload settings the host gives the upload service. */
public interface IUploadConfig {
    class UploadImageSize {
        public int width;
        public int height;
        public int quality;

        public UploadImageSize(int width, int height, int quality) {
            this.width = width;
            this.height = height;
            this.quality = quality;
        }
    }

    boolean enableBitmapNativeAlloc();
    int getAlbumMaxPhotoCount();
    int getAppId();
    int getAuthType();
    String getBackupIp1();
    String getBackupIp2();
    int getCompressToWebpFlag();
    int getConnectTimeout();
    int getCopyFileSizeThreshold();
    long getCurrentUin();
    int getDataTimeout();
    String getDescription();
    String getDeviceInfo();
    int getDoNotFragment();
    String getExifTagCode(String tag);
    int getGifUploadLimit(int networkCategory);
    int getMaxConcurrentNum();
    int getMaxNum();
    String getMaxSegmentSizeArray();
    String getMobileLogBackupIp();
    String getMobileLogUrl();
    String getOptimumIp1();
    String getOptimumIp2();
    String getOptimumIpMobileLog();
    String getOtherBakUrl();
    String getOtherHostUrl();
    String getOtherOptUrl();
    String getPhotoBakUrl();
    String getPhotoHostUrl();
    String getPhotoOptUrl();
    String getPhotoUrl1();
    String getPhotoUrl2();
    String getPhotoUrl3();
    float getPictureQuality(String type);
    String getQUA3();
    long getRecentRouteExpire();
    int getResendCount();
    int getTestServer();
    int getTimeoutRetryCount();
    String getDefaultPhotoHost();
    UploadImageSize getUploadImageSize(UploadImageSize size, int flag, AbstractUploadTask task);
    boolean isReleaseMode();
    String getUploadPort();
    int getVideoPartRetryCount();
    int getVideoFileRetryCount();
    int getVideoPartSize();
    int getVideoPartSizeFor2G();
    int getVideoPartSizeFor3G();
    int getVideoPartConcurrentCount();
    String getVideoOptUrl();
    String getVideoBakUrl();
    String getVideoHostUrl();
    int getWifiOperator();
}
