/*
 * Keeps a downloaded region file current. Given a URL whose file name is the expected MD5, it
 * downloads the file into external storage and checks its MD5; on a match it stores the URL and
 * path in default preferences. cachedRegionUrl, seeded from the stored URL, makes repeat calls for
 * the same URL return early. The download callbacks other than the progress one clear it unless
 * verification passes, so a later call can start over.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;

import java.io.File;

public class RegionFileUpdater
{
    /**
     * null means not loaded yet; the next call re-reads the stored URL from preferences.
     */
    private static String cachedRegionUrl = null;

    public static void updateRegionFile(String fileUrl)
    {
        if(TextUtils.isEmpty(fileUrl))
        {
            return;
        }

        if(RegionFileUpdater.cachedRegionUrl == null)
        {
            RegionFileUpdater.cachedRegionUrl = getRegionFileUrl();
        }

        if(TextUtils.equals(RegionFileUpdater.cachedRegionUrl, fileUrl))
        {
            return;
        }

        // Set before the download starts, so another call with the same URL while it runs returns
        // early.
        RegionFileUpdater.cachedRegionUrl = fileUrl;

        // the file name (without extension) is the expected MD5 of the file
        final String fileName = extractFileName(fileUrl);
        if(TextUtils.isEmpty(fileName))
        {
            return;
        }

        // The file is saved under the external base path with its MD5 name and no extension.
        final String savePath = StorageUtils.getExternalBasePath(AppContext.getInstance().getApplication(), true) + File.separator + fileName;
        final String url = fileUrl;

        Downloader downloader = DownloaderFactory.createDownloader("file_downloader");
        if(downloader != null)
        {
            downloader.a(url, savePath, new Downloader.a()
            {
                @Override
                public void a(String s)
                {
                    RegionFileUpdater.cachedRegionUrl = null;
                }

                @Override
                public void a(String s, long l, float v)
                {

                }

                @Override
                public void a(String s, DownloadResult downloadResult)
                {
                    RegionFileUpdater.cachedRegionUrl = null;
                }

                @Override
                public void b(String s, DownloadResult downloadResult)
                {
                    // verifyFile deletes a saved file whose MD5 differs from its name, and the URL
                    // and path are persisted only after a match.
                    if(verifyFile(savePath, fileName))
                    {
                        LegacyLogger.info("ProvinceUpdateUtil", "Download region file succeed!");

                        RegionFileUpdater.setRegionFileUrl(url);
                        RegionFileUpdater.setRegionFilePath(savePath);
                    }
                    else
                    {
                        RegionFileUpdater.cachedRegionUrl = null;
                        LegacyLogger.debug("ProvinceUpdateUtil", "Verify region file fail!");
                    }
                }
            });
        }
    }

    private static boolean verifyFile(String destPath, String destFileMd5)
    {
        File destFile = new File(destPath);
        if(!destFile.exists())
        {
            return false;
        }

        String genFileMd5 = null;
        try
        {
            // If hashing throws, genFileMd5 stays null, never equals the non-empty name, and the
            // file is deleted.
            genFileMd5 = ImageValidator.getFileMd5(destFile);
        }
        catch(Exception e)
        {
            LegacyLogger.info("ProvinceUpdateUtil", "gen file md5 fail:" + destPath);
        }

        if(TextUtils.equals(genFileMd5, destFileMd5))
        {
            return true;
        }

        destFile.delete();
        return false;
    }

    private static String extractFileName(String url)
    {
        String fileName = null;
        try
        {
            // For a URL ending in /abc.json this yields abc; with no dot after the last slash, the
            // second substring throws and the text after the slash is returned.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            fileName = fileName.substring(0, fileName.indexOf("."));
        }
        catch(Exception e)
        {

        }

        return fileName;
    }

    public static String getRegionFilePath()
    {
        // Returns an empty string when nothing has been stored.
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().getString("key_region_file_path", "");
    }

    public static void setRegionFilePath(String value)
    {
        RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit().putString("key_region_file_path", value).apply();
    }

    public static String getRegionFileUrl()
    {
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().getString("key_region_file_url", "");
    }

    public static void setRegionFileUrl(String value)
    {
        RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit().putString("key_region_file_url", value).apply();
    }
}
