/*
 * Holds a message's offline push options and converts them to and from the core library's
 * OfflinePushInfo. The options are an on/off flag, a description, extension bytes, the Android
 * title, sound and notify mode, and the APNs sound and badge. fromOfflinePushInfo reads a valid
 * info, decoding its byte arrays as UTF-8. toOfflinePushInfo builds a new info and encodes the
 * strings back to UTF-8. Both directions store push and badge inverted, with enabled as 0 and
 * disabled as 1.
 */
package com.tencent;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.imcore.APNsInfo;
import com.tencent.imcore.AndroidOfflinePushInfo;
import com.tencent.imcore.OfflinePushInfo;

/**
 * 离线推送设置
 */
public class TIMMessageOfflinePushSettings {


    /**
     * 设置推送开关
     *
     * @param pushEnabled true 推送，false 不推送
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    private boolean pushEnabled = true;        ///< 是否允许推送

    /**
     * Created at construction and never reassigned, so getAndroidSettings and the conversions
     * never see null.
     */
    private AndroidSettings androidSettings = new AndroidSettings();           ///< Android 相关设置

    /**
     * Android 推送设置
     */
    public static class AndroidSettings {
        private String title = "";      ///< 标题
        private Uri sound;              ///< 铃声
        private NotifyMode notifyMode = NotifyMode.Normal;  ///< 通知模式

        /**
         * 设置推送标题
         *
         * @param title 推送标题
         */
        public void setTitle(String title) {
            // A null or empty title is ignored and the previous value, initially empty, is kept.
            if (!TextUtils.isEmpty(title))
                this.title = title;
        }

        /**
         * 设置推送铃声
         *
         * @param sound 铃声 uri
         */
        public void setSound(Uri sound) {
            this.sound = sound;
        }

        /**
         * 设置推送通知栏模式
         *
         * @param mode 通知栏模式
         */
        public void setNotifyMode(NotifyMode mode) {
            // A null mode is ignored, which keeps notifyMode non-null for the getValue call in
            // toOfflinePushInfo.
            if (mode != null)
                this.notifyMode = mode;
        }

        public String getTitle2() {
            return title;
        }

        public Uri getSound2() {
            return sound;
        }

        public NotifyMode getNotifyMode2() {
            return notifyMode;
        }
    }

    /**
     * 推送通知栏模式
     */
    public enum NotifyMode {
        Normal(0),      ///< 正常通知栏
        Custom(1),      ///< 自定义通知栏
        ;

        private int value = 0;

        NotifyMode(int value) {
            this.value = value;
        }
        /**
         * Searches the constants linearly by code. An unknown code such as 7 falls back to Normal
         * instead of failing.
         */
        static NotifyMode convertFrom(long v) {

            NotifyMode[] modes = NotifyMode.values();

            for (NotifyMode mode : modes) {
                if (mode.getValue() == v) {
                    return mode;
                }
            }

            return Normal;
        }

        final int getValue() {
            return this.value;
        }
    }

    public static class ApnsSettings {

        public static String NO_SOUND = "push.no_sound";

        private String sound = ""; ///< 推送声音
        private boolean badgeEnabled = true; ///< 是否开启角标

        public void setBadgeEnabled(boolean badgeEnabled) {
            this.badgeEnabled = badgeEnabled;
        }

        public void setSound(String sound) {
            // A null or empty sound is ignored, so getSound3 never returns null.
            if (!TextUtils.isEmpty(sound))
                this.sound = sound;
        }

        public String getSound3() {
            return this.sound;
        }
    }

    private ApnsSettings apnsSettings = new ApnsSettings();     ///< iOS 设置

    /**
     * setExt and getExt pass the same array reference through, so the caller and these settings
     * share it.
     */
    private byte[] ext;             ///< 外部扩展，自定义参数

    private String desc;            ///< 描述

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public byte[] getExt() { return ext; }

    public boolean isPushEnabled() { return pushEnabled; }

    public void setEnabled(boolean enabled) { setPushEnabled(enabled); }

    public boolean isEnabled() { return pushEnabled; }

    public AndroidSettings getAndroidSettings() {
        return androidSettings;
    }

    /**
     * 从离线推送结构打包离线推送设置对象
     *
     * @param info 离线推送结构
     * @return 推送设置对象
     */
    public static TIMMessageOfflinePushSettings fromOfflinePushInfo(OfflinePushInfo info) {

        TIMMessageOfflinePushSettings resultSettings = new TIMMessageOfflinePushSettings();

        // A null or invalid info yields default settings: push on, empty title, Normal mode and
        // badge on.
        if (info != null && info.getIsValid()) {
            try {
                // Only flag 0 enables push; any other value disables it.
                resultSettings.setPushEnabled(info.getFlag() == 0);
                // All the copies share one try. A decoding failure stops the later fields, while
                // the fields already copied keep their values.
                resultSettings.setDesc(new String(info.getDesc(), "utf-8"));
                resultSettings.setExt(info.getExt());

                // Android
                resultSettings.androidSettings.setTitle(new String(info.getAndroidInfo().getTitle(), "utf-8"));
                // Unlike the title, the sound has no emptiness check, so whatever Uri.parse
                // returns is stored.
                resultSettings.androidSettings.setSound(Uri.parse(new String(info.getAndroidInfo().getSound(), "utf-8")));
                resultSettings.androidSettings.setNotifyMode(NotifyMode.convertFrom(info.getAndroidInfo().getNotifyMode()));

                // iOS
                resultSettings.apnsSettings.setSound(new String(info.getApns().getSound(), "utf-8"));
                // Badge mode 0 means the badge is enabled, the inverse of the encoding in
                // toOfflinePushInfo.
                resultSettings.apnsSettings.setBadgeEnabled(info.getApns().getBadgeMode() == 0);
            } catch (Throwable e) {
                // Exceptions are only printed, and the partly filled settings are still returned.
                e.printStackTrace();
            }
        }

        return resultSettings;
    }

    /**
     * 将本推送设置对象打包为离线推送结构
     *
     * @return 离线推送结构
     */
    public OfflinePushInfo toOfflinePushInfo() {
        OfflinePushInfo pushInfo = new OfflinePushInfo();
        pushInfo.setIsValid(true);
        pushInfo.setFlag(pushEnabled ? 0 : 1);
        // A null or empty description is not written into the info.
        if (!TextUtils.isEmpty(desc)) {
            try {
                pushInfo.setDesc(desc.getBytes("utf-8"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (ext != null) {
            pushInfo.setExt(ext);
        }

        // Android
        if (this.androidSettings != null) {
            // The title and the sound are each written only when present.
            AndroidOfflinePushInfo info = new AndroidOfflinePushInfo();
            try {
                if (!TextUtils.isEmpty(this.androidSettings.getTitle2()))
                    info.setTitle(this.androidSettings.getTitle2().getBytes("utf-8"));
                if (this.androidSettings.getSound2() != null)
                    info.setSound(this.androidSettings.getSound2().toString().getBytes("utf-8"));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // This is outside the try, so the notify mode is written even if encoding the title or
            // sound threw.
            info.setNotifyMode(this.androidSettings.getNotifyMode2().getValue());

            pushInfo.setAndroidInfo(info);
        }

        // iOS
        if (this.apnsSettings != null) {
            APNsInfo info = new APNsInfo();

            // The sound is never null here, so the sound and badge are written on every call,
            // possibly with empty sound bytes.
            String soundStr = this.apnsSettings.getSound3();
            if (soundStr != null) {
                try {
                    info.setSound(soundStr.getBytes("utf-8"));
                    // The badge is skipped only if encoding the sound throws. Enabled becomes 0
                    // and disabled becomes 1.
                    info.setBadgeMode(this.apnsSettings.badgeEnabled ? 0 : 1);
                } catch (Throwable e){
                    e.printStackTrace();
                }
            }

            pushInfo.setApns(info);
        }

        return pushInfo;
    }
}
