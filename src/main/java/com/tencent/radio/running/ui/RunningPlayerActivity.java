/*
 * Hosts RunningPlayerFragment behind a fine-location permission, with the checks declared through
 * PermissionsDispatcher annotations. On a fresh create RunningPermissionHelper requests the
 * permission, and permission results are forwarded to it. When the permission is granted,
 * showPlayerFragment starts the fragment with the launching intent's extras. Both denial and
 * never-ask-again show a dialog whose callback finishes the activity. Static helpers build
 * new-task intents that carry an album id, a restore-by-service flag or a whole RunningAlbumInfo.
 */
package com.tencent.radio.running.ui;

import EVBEBEX.RunningAlbumInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioFragmentActivity;

import zalrenix.AppServiceManager;
import zalrenix.PermissionDialogUtils;
import permissions.dispatcher.PermissionRequest;
import zalrenix.RadioUtil;
import zalrenix.RunningPermissionHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RunningPlayerActivity extends RadioFragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMinibarVisibility(false);
        // The request is skipped when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            RunningPermissionHelper.requestLocationPermission(this);
        }
    }

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void showPlayerFragment() {
        Intent intent = getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;
        startFragment(RunningPlayerFragment.class, bundle);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        // Answers true for every permission, replacing the platform's own answer.
        return true;
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    public void showLocationRationale(PermissionRequest request) {
        String msg = RadioUtil.getString3(R.string.running_require_fine_location_permission_tip);
        PermissionDialogUtils.showRationaleDialog(this, msg, Manifest.permission.ACCESS_FINE_LOCATION, request);
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationPermissionDenied() {
        // A plain denial is handled the same way as never-ask-again, ending in the closing dialog.
        onLocationNeverAskAgain();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        String msg = RadioUtil.getString3(R.string.running_require_fine_location_permission_never_ask);
        PermissionDialogUtils.showNeverAskAgainDialog(this, msg, () -> {
            finish();
            return null;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the request code and grant results after the base class has handled
        // them.
        RunningPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }


    public static void startPlayerActivity(@NonNull Context context, String albumId) {
        Intent intent = new Intent(context, RunningPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PARAM_RUNNING_ALBUM_ID", albumId);
        context.startActivity(intent);

    }

    public static void startPlayerActivity(@NonNull Context context, String albumId, boolean byService) {
        Intent intent = new Intent(context, RunningPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PARAM_RUNNING_ALBUM_ID", albumId);
        // RunningPlayerFragment reads this flag; when it is true, the fragment skips the timer,
        // does not stop playback and does not auto-start the show.
        intent.putExtra("PARAM_RUNNING_RESTORE_BY_SERVICE", byService);
        context.startActivity(intent);
    }

    public static void startPlayerActivity(@NonNull Fragment fragment, RunningAlbumInfo albumInfo) {
        Intent intent = new Intent(fragment.getActivity(), RunningPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fragment reads this extra back with getSerializable under the same key.
        intent.putExtra("PARAM_RUNNING_ALBUM", albumInfo);
        fragment.startActivity(intent);
    }

    /**
     * If a current step-counter service has an album id, the player is reopened with the restore
     * flag set. A service without an id is stopped, and with no service nothing happens.
     */
    public static void brightPlayerActivityToFront(@NonNull Context context) {
        AppServiceManager.StepCounterService service = AppServiceManager.getInstance().getCurrent();
        if (service != null) {
            String albumId = service.getAlbumId();
            if (!TextUtils.isEmpty(albumId)) {
                startPlayerActivity(context, albumId, true);
            } else {
                service.stop();
            }
        }
    }

}
