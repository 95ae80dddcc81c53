/*
 * Checks that the app's own installed package file begins with an expected four-byte header,
 * reports problems to a statistics table, and shows a global dialog when the header differs.
 * scheduleCheck waits ten seconds on the main thread, then checkApkOnLegacyAndroid moves the work
 * onto the IO executor, where a config switch can turn it off. checkApkFileType gives each problem
 * a result code and reports it. Only a header mismatch makes it return false and leads to the
 * dialog.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * On Android 5.0 - 6.0 checks that the installed APK still starts with the ZIP file header,
 * reports the result and shows a dialog if it does not.
 */
public final class ApkFileTypeChecker
{
    /**
     * The first bytes read from the package file are compared against these as a whole array.
     */
    private static final byte ZIP_MAGIC[] = {0x50, 0x4B, 0x03, 0x04};

    private static boolean checkApkFileType()
    {
        Application application = RadioContext.getInstance().getApplication();

        // Result codes: 1 for an exception, 2 for an empty path, 3 for a header mismatch, 4 for
        // nothing read, 5 for a missing file, 6 for a name without the .apk suffix. Only code 3
        // clears isValid; the other codes are reported but still count as valid.
        boolean isValid = true;
        String errorApkFileType = null;
        String errorType = null;
        String resultMsg = null;
        FileInputStream fis = null;
        final byte[] apkFileMagic = new byte[ZIP_MAGIC.length];
        try {
            String apkPath = getApkSourceDir(application);
            if (TextUtils.isEmpty(apkPath)) {
                errorType = "2";
                Logger3.e("ApkFileTypeCheckUtil", "apkPath is null");
            } else if (!new File(apkPath).exists()) {
                errorType = "5";
                resultMsg = apkPath;
                Logger3.e("ApkFileTypeCheckUtil", "file is not exits");
            } else if (!apkPath.substring(apkPath.length() - 4, apkPath.length()).equalsIgnoreCase(".apk")) {
                errorType = "6";
                resultMsg = apkPath;
                Logger3.e("ApkFileTypeCheckUtil", "fileName is not apk");
            } else {
                fis = new FileInputStream(new File(apkPath));

                // One read may fill fewer than four bytes; the unfilled slots stay zero and are
                // still compared.
                int count = fis.read(apkFileMagic);
                if (count > 0) {
                    if (!(Arrays.equals(apkFileMagic, ZIP_MAGIC))) {
                        errorType = "3";
                        // The raw bytes are turned into a string with the platform charset for the
                        // report.
                        errorApkFileType = new String(apkFileMagic);
                        Logger3.e("ApkFileTypeCheckUtil", "errorApkFileType=" + errorApkFileType);
                        isValid = false;
                    }
                } else {
                    errorType = "4";
                    resultMsg = apkPath;
                    Logger3.e("ApkFileTypeCheckUtil", "fis.read() < 0");
                }
            }
        } catch (Exception e) {
            errorType = "1";
            resultMsg = DebugUtils.stackTraceToString(e);
            Logger3.e("ApkFileTypeCheckUtil", resultMsg);
        } finally {
            // Runs on every path, including when the stream was never opened.
            IoUtils.closeQuietly(fis);
        }

        // Every outcome other than a matching header is reported, including failures that still
        // return true.
        if (!TextUtils.isEmpty(errorType)) {
            reportResult(errorApkFileType, errorType, resultMsg);
        }

        return isValid;
    }

    /**
     * Return the filepath of our own APK
     *
     * @param context to use for operations
     * @return the path to our APK
     * @throws PackageManager.NameNotFoundException if the own package is not found
     */
    private static @Nullable String getApkSourceDir(@NonNull Context context) throws PackageManager.NameNotFoundException
    {
        String apkPath = null;

        // Throws NameNotFoundException if the app's own package is not found; the caller catches
        // it as code 1.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                apkPath = packageInfo.applicationInfo.sourceDir;
            }
        }
        return apkPath;
    }

    public static void scheduleCheck()
    {
        // Waits 10000 ms; the check itself then runs off the main thread.
        MainThreadUtils.postDelayedToMain(ApkFileTypeChecker::checkApkOnLegacyAndroid, 10000L);
    }

    public static void checkApkOnLegacyAndroid()
    {
        // Runs only on API 21 through 23; earlier levels and N or later return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT >= Build.VERSION_CODES
                .N) {
            return;
        }

        AppContext.getInstance().getIoExecutor().execute(() -> {
            // Config switch, false by default, that skips both the check and the report.
            boolean disable = RadioContext.getInstance().getConfig()
                    .getBoolean("RadioConfig", "DisableCheckApkFileType", false);
            if (disable) {
                return;
            }

            if (checkApkFileType()) {
                return;
            }

            // Reached only on a header mismatch; the dialog is started from the IO thread through
            // the application context.
            showErrorDialog();
        });
    }

    public static void reportResult(String errorApkFileType, String errorType, String resultMsg)
    {
        // Uses event id 301; flush is called right after each record is reported.
        DoReportV2Record record = buildReport("301", errorApkFileType, errorType, resultMsg);
        BizReportManager.getInstance().reportV2(record);
        BizReportManager.getInstance().flush();
    }

    @NonNull
    private static DoReportV2Record buildReport(String eventId, String errorApkFileType, String errorType,
            String resultMsg)
    {
        DoReportV2Record record = new DoReportV2Record();
        // The table name and source tag identify this check, and the map is created before the
        // four fields are added.
        record.dcTablename = "dc01173";
        record.sourceInfo = "extra_apk_check";
        record.dcFields = new HashMap<>();

        ReportFieldUtil.putField(record, "event_id", eventId);  //事件ID
        ReportFieldUtil.putField(record, "result_code", errorType);  //结果码
        ReportFieldUtil.putField(record, "result_msg", resultMsg);  //结果信息
        ReportFieldUtil.putField(record, "s0", errorApkFileType);  //备注信息

        return record;
    }

    private static void showErrorDialog()
    {
        // The contact text comes from config, with a built-in default when the key is absent.
        String msg = RadioUtil.getFormattedString(R.string.apk_file_type_dialog_msg, RadioContext.getInstance().getConfig()
                .getString("RadioConfig", "ContactInfo", "QQ:12345678\uff0c " + "邮箱：support@mail.example"));

        Intent dialogIntent = RadioIntents.getGlobalDialogIntent(32,
                RadioUtil.getString3(R.string.apk_file_type_dialog_title), msg);

        Application application = RadioContext.getInstance().getApplication();
        application.startActivity(dialogIntent);
    }
}
