/*
 * Static upload settings copied from an EventConfig by EventCon.init() and read by the upload
 * code; the cron period is delegated to EventCon.
 */
package com.tencent.qapmsdk.athena.eventcon.dispatch;

/**
 * 事件配置
 */

public class EventSettings {

    private static int batchSize = 3;
    private static boolean uploadWhenOnline = true;
    private static boolean uploadEnabled = true;
    private static String extraTag = null;

    public static void configure(EventConfig config) {
        if (config != null) {
            // A zero or negative batch size keeps the current value, so AthenaProxy's 0 leaves it
            // at 3. A null config leaves every setting unchanged.
            batchSize = config.getBatchSize() <= 0 ? EventSettings.batchSize : config.getBatchSize();
            uploadWhenOnline = config.isUploadWhenOnline();
            uploadEnabled = config.isUploadEnabled();
            extraTag = config.getExtraTag();
        }
    }

    public static int getBatchSize() {
        return batchSize;
    }

    public static boolean isUploadWhenOnline() {
        return uploadWhenOnline;
    }

    public static boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public static String getExtraTag() {
        return extraTag;
    }

    public static int getCronPeriod() {
        return EventCon.getInstance().getCronPeriod();
    }
}
