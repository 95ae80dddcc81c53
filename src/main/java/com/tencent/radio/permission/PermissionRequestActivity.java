/*
 * An activity that asks for the runtime permissions returned by PermissionUtils.getPermissionList
 * and then moves on to the main screen. onStart resets the walk, validates the list and issues one
 * request for all permissions with request code 2. That result starts checkPermissions2, which
 * walks the list by index. For each permission not yet granted, it shows a settings dialog when a
 * rationale should be shown; otherwise it requests that single permission with code 1, whose
 * result advances the index or shows the dialog. Once the index passes the end,
 * finishWithPermissions marks permissions passed, opens the main intent and finishes; an empty
 * list or a blank entry leads there too.
 */
package com.tencent.radio.permission;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.RadioUtil;
import zalrenix.RadioContext;
import zalrenix.CancelClickListeners;
import zalrenix.DeviceUtils;
import zalrenix.Logger;
import zalrenix.MainIntents;
import zalrenix.PermissionUtils;
import zalrenix.SettingClickListeners;

import java.util.ArrayList;

public class PermissionRequestActivity extends RadioBaseActivity
{
    private final static String TAG = "PermissionRequestActivity";

    /**
     * Permissions to request, reloaded on every onStart.
     */
    private ArrayList<String> mPermissionList;
    /**
     * Position in mPermissionList of the permission being checked.
     */
    private int index = 0;

    /**
     * Cached dialog. showPermissionDialog reuses it while the index matches dialogIndex.
     */
    private Dialog dialog;
    /**
     * Index the cached dialog was built for. -1 means none, and onStart resets it so a fresh
     * dialog is built after returning.
     */
    private int dialogIndex = -1;
    /**
     * True while the code-2 request is pending, so a repeated onStart does not issue a second one.
     * It is cleared when that result arrives.
     */
    private boolean requesting;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        getNavigateBar().setVisible(false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Logger.i(TAG, "onStart");
        // Runs on every start, for example when coming back from system settings, so the walk
        // restarts from index 0.
        mPermissionList = PermissionUtils.getPermissionList();
        index = 0;
        dialogIndex = -1;
        if (checkPermissionValid2())
        {
            requestMultiplePermissions();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (dialog != null)
        {
            // Closes a dialog still on screen when the activity goes away.
            dialog.dismiss();
        }
    }

    /**
     * An empty list or any null or empty entry finishes at once and returns false. Nothing is
     * requested, and the flow still continues to the main screen as passed.
     */
    private boolean checkPermissionValid2()
    {
        // every requested permission must be non-empty
        if (!RadioUtil.isEmpty(mPermissionList))
        {
            for (String permission : mPermissionList)
            {
                if (TextUtils.isEmpty(permission))
                {
                    Logger.i(TAG, "checkPermissionValid(), unknown permission : " + permission + ", finish.");
                    finishWithPermissions();
                    return false;
                }
            }
        }
        else
        {
            Logger.i(TAG, "checkPermissionValid(), mPermissionList is empty.");
            finishWithPermissions();
            return false;
        }
        return true;
    }

    private void requestMultiplePermissions()
    {
        // Skipped while an earlier batch request is pending. Otherwise any dialog on screen is
        // dismissed before the system prompt.
        if(!requesting){
            if(dialog != null)
            {
                dialog.dismiss();
            }
            requesting = true;
            Logger.i(TAG, "requestMultiplePermissions");
            // request code 2: all permissions at once
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 2);
        }
    }

    private void showPermissionDialog()
    {
        // A new dialog is built only when none exists or it belongs to another index. For example,
        // a dialog built at index 1 is rebuilt when the index is 2.
        if (this.dialog == null || this.dialogIndex != index)
        {
            Dialog dialog = createPermissionDialog(mPermissionList.get(index));
            dialog.setCanceledOnTouchOutside(false);
            this.dialog = dialog;
            this.dialogIndex = index;
        }
        this.dialog.show();
    }

    private boolean shouldShowRationale(String permission)
    {
        return ActivityCompat.shouldShowRequestPermissionRationale(PermissionRequestActivity.this, permission);
    }

    /**
     * Permissions not listed in the switch get an empty message.
     */
    private String getPermissionMessage(String permission)
    {
        String message = "";
        switch (permission)
        {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE://STORAGE
                message = RadioUtil.getString(R.string.permission_request_message_storage);
                break;
            case Manifest.permission.READ_PHONE_STATE://PHONE
                // A separate text is chosen for devices matched by the DeviceUtils check.
                if (DeviceUtils.isVivo())
                {
                    //特别处理VIVO手机的读设备信息(Phone)权限的描述文案
                    message = RadioUtil.getString(R.string.permission_request_read_phone_state_for_vivo);
                }
                else
                {
                    message = RadioUtil.getString(R.string.permission_request_read_phone_state);
                }
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION://LOCATION
                message = RadioUtil.getString(R.string.permission_request_access_fine_location);
                break;
            case Manifest.permission.RECORD_AUDIO://microphone
                message = RadioUtil.getString(R.string.permission_request_record_audio);
                break;
            case Manifest.permission.CAMERA:
                message = RadioUtil.getString(R.string.permission_request_camera);
                break;
        }
        return message;
    }

    private Dialog createPermissionDialog(String permission)
    {
        // The message comes from getPermissionMessage. The positive button opens settings through
        // a listener built with this activity, and the negative one cancels.
        RadioAlertDialog dialog = new RadioAlertDialog(this)
                .setCustomMessage(getPermissionMessage(permission))
                .setPositiveButton(R.string.go_setting, SettingClickListeners.createOpenSettingListener(this))
                .setNegativeButton(R.string.cancel, CancelClickListeners.createCancelListener());
        // Not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        return dialog;
    }

    private void onOpenSettingClick(View v)
    {
        Logger.i(TAG, "Dialog click ok. Open setting.");
        openAppSettings();
    }

    /**
     * Cancel finishes every activity through RadioContext, so the flow ends without marking
     * permissions passed.
     */
    private static void onCancelClickInternal(View v)
    {
        Logger.i(TAG, "Dialog click cancel. ");
        RadioContext.getInstance().finishAll();
    }

    private void openAppSettings()
    {
        // Opens this app's details page in system settings. The "package:" URI selects the app,
        // and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        settingsIntent.setData(uri);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Code 1 carries single-permission results and code 2 the batch result. Other codes are
        // ignored.
        switch (requestCode)
        {
            case 1:
            {
                Logger.e(TAG, "REQ_CODE_SINGLE_PERMISSION");
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Logger.i(TAG, "onRequestPermissionsResult, request permission succeed.");
                    // Even after a granted result, PermissionUtils.isGranted is checked for the
                    // current index before moving on.
                    if (index < mPermissionList.size() && PermissionUtils.isGranted(mPermissionList.get(index)))
                    {
                        nextPermission();
                    }
                    else
                    {
                        Logger.w(TAG, "onRequestPermissionsResult, request permission succeed, but do not have permission. Show dialog.");
                        showPermissionDialog();
                    }
                }
                else
                {
                    Logger.i(TAG, "onRequestPermissionsResult, request permission failed. Show dialog.");
                    showPermissionDialog();
                }
            }
            break;
            case 2:
            {
                Logger.e(TAG, "REQ_CODE_MULTI_PERMISSION");
                // After the batch, the walk starts at the current index, which is 0 after onStart.
                // requesting is cleared only after that call.
                checkPermissions2();
                requesting = false;
            }
            break;
        }
    }

    /**
     * Advances one step and re-checks. With three permissions already granted, the index goes 0,
     * 1, 2, 3, and then the flow finishes.
     */
    private void nextPermission()
    {
        index++;
        checkPermissions2();
    }

    private void checkPermissions2()
    {
        Logger.v(TAG, "checkPermissions position = " + index);
        if (index < mPermissionList.size())
        {
            if (!PermissionUtils.isGranted(mPermissionList.get(index)))
            {
                String permission = mPermissionList.get(index);
                if (shouldShowRationale(permission))
                {
                    Logger.i(TAG, "checkPermissions(), should show permission Rationale of " + permission);
                    showPermissionDialog();
                }
                else
                {
                    Logger.i(TAG, "checkPermissions(), requestPermissions : " + permission);
                    // request code 1: a single permission
                    ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                }
            }
            else
            {
                Logger.i(TAG, "checkPermissions(), check next permission.");
                nextPermission();
            }
        }
        else
        {
            Logger.i(TAG, "checkPermissions(), has checked all permissions, finish.");
            finishWithPermissions();
        }
    }

    /**
     * Also reached when the list is invalid, so the main screen opens in every non-cancel path.
     */
    private void finishWithPermissions()
    {
        PermissionUtils.setPermissionPassed(true);
        startActivity(MainIntents.getMainIntent(this));
        finish();
    }

    /**
     * Static entry points to the private click handlers, taking the same View argument.
     */
    public static void onCancelClick(View v)
    {
        onCancelClickInternal(v);
    }

    public static void dispatchOpenSettingClick(PermissionRequestActivity activity, View v)
    {
        activity.onOpenSettingClick(v);
    }
}
