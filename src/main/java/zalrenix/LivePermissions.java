/*
 * Requests camera and microphone access before live video starts and sends the outcome to the
 * activity. requestLivePermissions acts at once if both permissions are already held, shows the
 * activity's rationale with a callback, or asks the system directly. The activity must forward the
 * system's answer to onPermissionsResult, which handles request code 0.
 */
package zalrenix;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.radio.videolive.ui.AVLiveActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * 申请直播所需的摄像头和录音权限
 */
public final class LivePermissions
{

    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    static final class PermissionCallback implements PermissionRequest
    {
        /**
         * A weak reference, so a rationale left on screen does not keep a finished activity alive.
         * Both callbacks do nothing if the activity has been collected.
         */
        private final WeakReference<AVLiveActivity> activityRef;

        private PermissionCallback(@NonNull final AVLiveActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed()
        {
            AVLiveActivity activity = activityRef.get();
            if (activity != null)
            {
                // Uses the same request code 0 as the direct request, so the answer reaches the
                // same branch of onPermissionsResult.
                ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 0);
            }
        }

        @Override
        public void cancel()
        {
            AVLiveActivity activity = activityRef.get();
            if (activity == null)
            {
                return;
            }

            // Declining the rationale takes the same onAutoLoginSucceed path as an ordinary denial
            // in onPermissionsResult.
            activity.onAutoLoginSucceed();
        }
    }

    /**
     * 申请直播所需的摄像头和录音权限
     */
    public static void requestLivePermissions(@NonNull final AVLiveActivity activity)
    {
        // Both permissions must be held. If either is missing, the request asks for both.
        if (PermissionChecker2.hasSelfPermissions((Context) activity, REQUIRED_PERMISSIONS))
        {
            activity.unregisterLoginReceiver();
        }
        else if (PermissionChecker2.shouldShowRequestPermissionRationale(activity, REQUIRED_PERMISSIONS))
        {
            activity.showAudioPermissionRationale(new PermissionCallback(activity));
        }
        else
        {
            ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 0);
        }
    }

    public static void onPermissionsResult(@NonNull final AVLiveActivity activity,
            int requestCode,
            int[] grantResults)
    {
        // Only request code 0 is handled; any other code is ignored.
        switch (requestCode)
        {
            case 0:
            {
                if (PermissionChecker2.verifyPermissions(grantResults))
                { //权限申请成功
                    activity.unregisterLoginReceiver();
                }
                else if (!PermissionChecker2.shouldShowRequestPermissionRationale(activity, REQUIRED_PERMISSIONS))
                { //权限拒绝，并选择了不再提示
                    activity.onAutoLoginFailed();
                }
                else
                {//权限拒绝
                    activity.onAutoLoginSucceed();
                }
            }
            break;
        }
    }
}
