/*
 * Handles the fine location permission that the running player needs. requestLocationPermission
 * shows the player right away, asks the activity to show a rationale, or requests the permission
 * with request code 2. The activity must forward its permission result to onPermissionResult,
 * which uses that same code to choose between showing the player, the never-ask-again path and a
 * plain denial.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.radio.running.ui.RunningPlayerActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * RunningPermissionHelper : 运动权限处理
 */
public final class RunningPermissionHelper
{
    private static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    public static void requestLocationPermission(@NonNull RunningPlayerActivity activity) {
        if (PermissionChecker2.hasSelfPermissions(activity, locationPermissions)) {
            activity.showPlayerFragment();

        } else if (PermissionChecker2.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            activity.showLocationRationale(new PermissionCallback(activity));

        } else {
            // Request code 2 must match the case in onPermissionResult, or the result is ignored
            // there.
            ActivityCompat.requestPermissions(activity, locationPermissions, 2);
        }
    }

    public static void onPermissionResult(@NonNull RunningPlayerActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionChecker2.verifyPermissions(grantResults)) {
                    activity.showPlayerFragment();

                } else {
                    // After a denial, a false rationale check is treated as the user having chosen
                    // not to be asked again.
                    if (!PermissionChecker2.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                        activity.onLocationNeverAskAgain();
                    } else {
                        activity.onLocationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    static final class PermissionCallback implements PermissionRequest
    {
        /**
         * The weak reference keeps the pending rationale callback from holding the activity; both
         * actions do nothing once it is gone.
         */
        private final WeakReference<RunningPlayerActivity> activityRef;

        private PermissionCallback(@NonNull RunningPlayerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            RunningPlayerActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, locationPermissions, 2);
            }
        }

        @Override
        public void cancel() {
            RunningPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.onLocationPermissionDenied();
            }
        }
    }
}
