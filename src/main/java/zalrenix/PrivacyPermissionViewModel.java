/*
 * Backs a privacy-permission settings screen with five switch rows (phone state, location,
 * microphone, camera and notifications) meant to mirror what the system grants. The constructor
 * titles each row and gives it a listener. refreshPermissions is the only code here that copies
 * the real system state into all five switches. When the user flips a switch to a state that
 * differs from the live grant, the listener opens the matching system settings page, because the
 * row only records the choice and does not grant or revoke anything. The notification state is
 * read through NotificationManager on API 24+, through AppOpsManager reflection on API 19 to 23,
 * and is assumed on below that.
 */
package zalrenix;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.PermissionChecker;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PrivacyPermissionViewModel extends FragmentViewModel
{
    /**
     * Field initializers run after super(fragment) returns and before the bind calls, and fragment
     * here names an inherited member, not the constructor parameter.
     */
    public final SettingItemViewModel phoneItem = new SettingItemViewModel(fragment);
    public final SettingItemViewModel locationItem = new SettingItemViewModel(fragment);
    public final SettingItemViewModel recordItem = new SettingItemViewModel(fragment);
    public final SettingItemViewModel cameraItem = new SettingItemViewModel(fragment);
    public final SettingItemViewModel notificationItem = new SettingItemViewModel(fragment);

    public PrivacyPermissionViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        bindPhoneItem();
        bindLocationItem();
        bindRecordItem();
        bindCameraItem();
        bindNotificationItem();
    }

    private void bindPhoneItem()
    {
        phoneItem.setTitle(RadioUtil.getString3(R.string.setting_privacy_permission_phone))
                .setItemEnabled(false).setClickable(true)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // The toggled value is stored first. The comparison below then uses the
                        // live grant, so moving the switch to the state already granted opens
                        // nothing.
                        phoneItem.setSwitchChecked(isChecked);
                        if (isChecked != hasPhonePermission())
                        {
                            // 开关与权限状态不一致，跳到系统的应用详情页面
                            getContext2().startActivity(RadioIntents.getAppDetailsSettingsIntent());
                        }
                    }
                });
        // On Android 10 and later the phone row is hidden, but it is still bound and still updated
        // by refreshPermissions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            phoneItem.visibility.set(View.GONE);
        }

    }

    private void bindLocationItem()
    {
        locationItem.setTitle(RadioUtil.getString3(R.string.setting_privacy_permission_location))
                .setItemEnabled(false).setClickable(true)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Same pattern as the phone row, checked against fine location.
                        locationItem.setSwitchChecked(isChecked);
                        if (isChecked != hasLocationPermission())
                        {
                            // 开关与权限状态不一致，跳到系统的应用详情页面
                            getContext2().startActivity(RadioIntents.getAppDetailsSettingsIntent());
                        }
                    }
                });
    }

    private void bindRecordItem()
    {
        recordItem.setTitle(RadioUtil.getString3(R.string.setting_privacy_permission_record))
                .setItemEnabled(false).setClickable(true)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Same pattern, checked against the microphone permission.
                        recordItem.setSwitchChecked(isChecked);
                        if (isChecked != hasRecordPermission())
                        {
                            // 开关与权限状态不一致，跳到系统的应用详情页面
                            getContext2().startActivity(RadioIntents.getAppDetailsSettingsIntent());
                        }
                    }
                });
    }

    private void bindCameraItem()
    {
        cameraItem.setTitle(RadioUtil.getString3(R.string.setting_privacy_permission_camera))
                .setItemEnabled(false).setClickable(true)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Same pattern, checked against the camera permission.
                        cameraItem.setSwitchChecked(isChecked);
                        if (isChecked != hasCameraPermission())
                        {
                            // 开关与权限状态不一致，跳到系统的应用详情页面
                            getContext2().startActivity(RadioIntents.getAppDetailsSettingsIntent());
                        }
                    }
                });
    }

    private void bindNotificationItem()
    {
        notificationItem.setTitle(RadioUtil.getString3(R.string.setting_privacy_permission_notification))
                .setItemEnabled(false).setClickable(true)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        // Unlike the other rows, this one compares against the notification check,
                        // not a runtime permission, and opens the notification settings rather
                        // than the app details page.
                        notificationItem.setSwitchChecked(isChecked);

                        if (isChecked != areNotificationsEnabled2())
                        {
                            // 开关与通知权限状态不一致，跳转到通知权限设置界面
                            openNotificationSettings(getContext2());
                        }
                    }
                });
    }

    public void refreshPermissions()
    {
        // These calls overwrite whatever the user last toggled with the actual system state.
        phoneItem.setSwitchChecked(hasPhonePermission());
        locationItem.setSwitchChecked(hasLocationPermission());
        recordItem.setSwitchChecked(hasRecordPermission());
        cameraItem.setSwitchChecked(hasCameraPermission());
        notificationItem.setSwitchChecked(areNotificationsEnabled2());
    }

    private boolean hasPhonePermission()
    {
        // PermissionChecker reports denied when the permission is missing and also when its
        // matching app op is switched off.
        return PermissionChecker.checkSelfPermission(getContext2(), Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED;
    }

    private boolean hasLocationPermission()
    {
        // Only the fine location permission is checked, so an app granted only coarse location
        // shows this switch as off.
        return PermissionChecker.checkSelfPermission(getContext2(), Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }

    private boolean hasRecordPermission()
    {
        return PermissionChecker.checkSelfPermission(getContext2(), Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED;
    }

    private boolean hasCameraPermission()
    {
        return PermissionChecker.checkSelfPermission(getContext2(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED;
    }

    public boolean areNotificationsEnabled2()
    {
        boolean hasnotification;
        // API 24+ has a direct query, so the reflection path below is reached only on API 19 to
        // 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            NotificationManager notificationManager = (NotificationManager) RadioContext.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            hasnotification = notificationManager.areNotificationsEnabled();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            AppOpsManager mAppOps = (AppOpsManager) RadioContext.getInstance().getAppContext().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = RadioContext.getInstance().getAppContext().getApplicationInfo();
            String pkg = RadioContext.getInstance().getAppContext().getPackageName();
            int uid = appInfo.uid;
            // Starting from true means any reflection failure below leaves notifications reported
            // as enabled.
            hasnotification = true;
            try
            {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Looks up AppOpsManager.checkOpNoThrow(int op, int uid, String package) and the
                // OP_POST_NOTIFICATION constant by reflection.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // OP_POST_NOTIFICATION is static, so the object passed to Field.get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                int mode =  (Integer)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                // A mode of 0 is AppOpsManager.MODE_ALLOWED, and any other mode counts as
                // notifications blocked.
                hasnotification = mode == 0;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // There is no check before KitKat, so notifications are always reported as enabled.
            hasnotification = true;
        }
        return hasnotification;
    }

    private void openNotificationSettings(Context context)
    {
        // With a null context nothing is opened and the switch keeps the value just toggled.
        if (context != null)
        {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // android 5.0-7.1
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            else
            {
                // 其他
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The oldest fallback opens the app details page for this package via a package:
                // URI.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            context.startActivity(intent);
        }
    }
}
