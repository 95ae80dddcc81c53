/*
 * Decides for each poster font whether it is ready and where its file lies, and passes every
 * download to the FontDownloader singleton. A font whose fontID is "9999" is the default font: it
 * is looked up through the configurable defaultFontUrl, not its own url, and is never unzipped.
 * Other fonts must have an extracted file on disk. The instance registers as a config listener
 * when it is first created, so a changed default url replaces the static field and starts a new
 * default download. Downloaded font ids are also kept as a comma-joined string in shared
 * preferences.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

/**
 * 字体下载管理者
 */

public class FontDownloadManager implements AppConfigManager.ConfigListener {
    private static final LazySingleton<FontDownloadManager, ObjectUtils.Null> instanceHolder = new LazySingleton<FontDownloadManager, ObjectUtils.Null>() {
        @Override
        protected FontDownloadManager create(ObjectUtils.Null n) {
            return new FontDownloadManager();
        }
    };

    /**
     * Read once when the class loads, with a built-in url as fallback. onConfigUpdated can replace
     * it later, so every method reads the field at call time.
     */
    public static String defaultFontUrl = RadioContext.getInstance().getConfigManager().getString("RadioConfig",
            "DefaultFontDownloadUrl", "https://static.example/fm/operation/font/lantinghei.zip");

    private FontResource currentFont;
    /**
     * Wall-clock millis of the last check made through refreshDefaultFont. The starting value 0
     * lets the first call through.
     */
    private long lastCheckTime = 0;

    private FontDownloadManager() {
        AppConfigManager appConfigManager = RadioContext.getInstance().getConfigManager();
        appConfigManager.addListener(this);
    }

    @Override
    public void onConfigUpdated(AppConfigManager appConfigManager) {
        String newUrl = RadioContext.getInstance().getConfigManager().getString(
                "RadioConfig", "DefaultFontDownloadUrl");
        // Empty values and an unchanged url are ignored, so a config refresh that keeps the same
        // url starts no download.
        if (!TextUtils.isEmpty(newUrl) && !TextUtils.equals(newUrl, defaultFontUrl)) {
            Logger.i("font.FontManager", "onConfigChange: default font has changed, old=" + defaultFontUrl + "|new=" + newUrl);
            defaultFontUrl = newUrl;
            downloadDefaultFontIfNeeded();
        }
    }

    public static FontDownloadManager getInstance() {
        return instanceHolder.get(ObjectUtils.a);
    }

    public void setCurrentFont(FontResource currentFont) {
        this.currentFont = currentFont;
    }

    public FontResource getCurrentFont() {
        return currentFont;
    }

    /**
     * Invalid means null data or an empty fontID or fontUrl. The default font counts as available
     * once its zip is cached. Other fonts need an extracted font file found on disk.
     */
    public boolean isFontAvailable(FontResource data) {
        boolean isAvailable;
        if (isInvalidFont(data)) {
            Logger.d("font.FontManager", "data is null");
            isAvailable = false;
        } else if (isDefaultFontResource(data)) {
            isAvailable = FontDownloader.getInstance().isCached(defaultFontUrl);
        } else {
            isAvailable = FontDownloader.getInstance().isFontReady(data);
        }
        return isAvailable;
    }

    /**
     * Unlike isFontAvailable, this only checks the cache for the resource's own fontUrl, even for
     * the default font.
     */
    public boolean isFontDownloaded(FontResource data) {
        boolean isDownloaded;
        if (isInvalidFont(data)) {
            Logger.d("font.FontManager", "data is null");
            isDownloaded = false;
        } else {
            isDownloaded = FontDownloader.getInstance().isCached(data.fontUrl);
        }
        return isDownloaded;
    }

    public boolean isDefaultFontDownloaded() {
        return FontDownloader.getInstance().isCached(defaultFontUrl);
    }

    public void downloadFont(FontResource fontResource, final FontDownloadListener listener) {
        if (fontResource == null) {
            Logger.w("font.FontManager", "downloadFont failed, data is null");
            return;
        }

        // 字体的下载、更新转发到 FontDownloader 执行
        final boolean unzipFont = !isDefaultFontResource(fontResource);
        FontDownloader.getInstance().downloadFontWithListener(fontResource, unzipFont, listener);

        Logger.d("font.FontManager", "execute downloadFont, fontName = " + fontResource.fontName +
                " fontID = " + fontResource.fontID + " fontUrl = " + fontResource.fontUrl);
    }

    public void refreshDefaultFont() {
        // Allows at most one check per 60 seconds. With lastCheckTime at 100000 ms, a call at
        // 130000 ms does nothing and a call at 160001 ms checks again.
        if (System.currentTimeMillis() - lastCheckTime > 60 * 1000) {
            lastCheckTime = System.currentTimeMillis();
            downloadDefaultFontIfNeeded();
        }
    }

    public String getDefaultFontPath() {
        return isDefaultFontDownloaded() ? FontDownloader.getInstance().getCachedPath(defaultFontUrl) : null;
    }

    /**
     * Returns null for invalid data. The default font resolves to the cached path of
     * defaultFontUrl. Other fonts resolve to their extracted file, which is an empty string when
     * none is found.
     */
    public String getFontPath(FontResource data) {
        if (isInvalidFont(data)) {
            return null;
        }
        return isDefaultFontResource(data)
                ? FontDownloader.getInstance().getCachedPath(defaultFontUrl)
                : FontDownloader.getInstance().getFontFilePath(data);
    }

    public boolean hasDownloadingFont() {
        return FontDownloader.getInstance().hasDownloadingFonts();
    }

    public void saveDownloadedFontId(FontResource data) {
        final SharedPreferences sp = RadioContext.getInstance().getPreferenceManager().getPreferences();
        // Ids are appended without a duplicate check, so saving the same id twice stores it twice.
        // data must be non-null because its fontID is read directly.
        String downloadedFontId = sp.getString("KEY_DOWNLOADED_FONT_ID", "");
        if (TextUtils.isEmpty(downloadedFontId)) {
            downloadedFontId = data.fontID;
        } else {
            downloadedFontId = downloadedFontId + "," + data.fontID;
        }

        sp.edit().putString("KEY_DOWNLOADED_FONT_ID", downloadedFontId).apply();
    }

    public boolean isFontIdDownloaded(String fontID) {
        boolean downloaded = false;
        if (!TextUtils.isEmpty(fontID)) {
            String downloadedFontID = RadioContext.getInstance().getPreferenceManager().getPreferences()
                    .getString("KEY_DOWNLOADED_FONT_ID", "");
            if (!TextUtils.isEmpty(downloadedFontID)) {
                // Wrapping both sides in commas matches whole entries only. With "12,345" stored,
                // "34" becomes ",34," and is not found in ",12,345,", while "345" is found.
                downloaded = ("," + downloadedFontID + ",").contains("," + fontID + ",");
            }
        }
        return downloaded;
    }

    /**
     * Takes the plain download path, so no listener hears the outcome and the url is not recorded
     * as in progress.
     */
    public void downloadDefaultFontIfNeeded() {
        FontDownloader fontDownloader = FontDownloader.getInstance();
        if (fontDownloader.isCached(defaultFontUrl)) {
            Logger.d("font.FontManager", "downloadDefaultFontIfNeeded default is downloaded");
            return;
        }

        Logger.d("font.FontManager", "downloadDefaultFontIfNeeded download Font");
        fontDownloader.downloadFont(createDefaultFontResource());
    }

    private boolean isDefaultFontResource(FontResource fontResource) {
        // "9999" is the id that createDefaultFontResource gives the default font. There is no null
        // check, so the argument must be non-null.
        return TextUtils.equals(fontResource.fontID, "9999");
    }

    private static boolean isInvalidFont(FontResource data) {
        return data == null
                || TextUtils.isEmpty(data.fontID)
                || TextUtils.isEmpty(data.fontUrl);
    }

    private static FontResource createDefaultFontResource() {
        FontResource out_defaultFontResource = new FontResource();
        out_defaultFontResource.fontID = "9999";
        out_defaultFontResource.fontName = RadioUtil.getString(R.string.poster_default_font);
        out_defaultFontResource.fontUrl = defaultFontUrl;
        return out_defaultFontResource;
    }

    public interface FontDownloadListener {
        void onFailed(@Nullable FontResource fontResource);

        void onSucceeded(FontResource fontResource);

        void onProgress(FontResource fontResource, long totalLength, float progress);
    }
}
