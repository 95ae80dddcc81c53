/*
 * Formats device facts as display strings for AiSeeH5Manager's payload and log: CPU frequency,
 * memory and storage sizes through Formatter.formatFileSize, the login type, and whether external
 * storage is mounted.
 */
package zalrenix;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

public final class DeviceInfoUtils {
   public static String getCpuInfo(@NonNull Context context) {
      // The max frequency is multiplied by 1024 before formatting, and the raw value follows in
      // parentheses, giving "<formatted>(<raw>)".
      return Formatter.formatFileSize(context, 1024L * (long)CpuInfo.getMaxFrequency()) + "(" + CpuInfo.getMaxFrequency() + ")";
   }

   public static String getExternalStorageInfo(@NonNull Context context) {
      return Formatter.formatFileSize(context, StorageUtils.getExternalAvailableSize()) + "/" + Formatter.formatFileSize(context, StorageUtils.getExternalTotalSize());
   }

   public static String getInternalStorageInfo(@NonNull Context context) {
      return Formatter.formatFileSize(context, StorageUtils.getDataAvailableSize()) + "/" + Formatter.formatFileSize(context, StorageUtils.getDataTotalSize());
   }

   public static String getLoginType() {
      // Gives "Unknow" when logged out; otherwise "QQ" for a QQ account and "WeiXin" for any other
      // logged-in account.
      String loginType = "Unknow";
      if(AppRuntime.getInstance().getAccountContext().isLoggedIn()) {
         loginType = AppRuntime.getInstance().getAccountContext().isQQAccount()?"QQ":"WeiXin";
      }

      return loginType;
   }

   public static String getMemoryInfo(@NonNull Context context) {
      return Formatter.formatFileSize(context, MemoryUtils.totalMemory2(context)) + "(" + MemoryUtils.totalMemory2(context) + ")";
   }

   public static String hasExternalStorage() {
      // Only the exact "mounted" state counts; read-only or absent storage gives the second text.
      return "mounted".equals(Environment.getExternalStorageState())?"有！":"没有！";
   }
}
