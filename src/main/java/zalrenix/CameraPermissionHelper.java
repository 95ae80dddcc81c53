/*
 * Gates photo-taking in a TakePhotoTask on the camera permission. requestCameraPermission takes
 * the photo at once, or hands the task a PermissionCallback for a rationale, or asks the system
 * with request code 3. The task's permission result must then be passed to
 * onRequestPermissionsResult. It takes the photo, or reports never-ask-again or a plain denial.
 */
package zalrenix;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.radio.photo.task.TakePhotoTask;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public final class CameraPermissionHelper
{

    private final static String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };


    public static void requestCameraPermission(@NonNull TakePhotoTask task)
    {
        if (PermissionChecker2.hasPermissions(task, CAMERA_PERMISSIONS))
        {
            task.takePhotoWithPermission();
        }
        else if (PermissionChecker2.shouldShowRationale(task, CAMERA_PERMISSIONS))
        {
            task.onShowRationale(new PermissionCallback(task));
        }
        else
        {
            // Request code 3 is the only code onRequestPermissionsResult acts on, so the two must
            // change together. The task is passed as the Activity that receives the result.
            ActivityCompat.requestPermissions(task, CAMERA_PERMISSIONS, 3);
        }
    }


    public static void onRequestPermissionsResult(@NonNull TakePhotoTask task, int requestCode, int[] grantResults)
    {
        switch (requestCode)
        {
            case 3:
                // A refusal where the rationale check is now false is reported as never-ask-again.
                // A refusal where it is still true is reported as a plain denial.
                if (PermissionChecker2.isAllGranted(grantResults))
                {
                    task.takePhotoWithPermission();
                }
                else if (!PermissionChecker2.shouldShowRationale(task, CAMERA_PERMISSIONS))
                {
                    task.onNeverAskAgain();
                }
                else
                {
                    task.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    static final class PermissionCallback implements PermissionRequest
    {

        /**
         * Held weakly so a rationale dialog that outlives the task does not keep it alive. Once
         * the task is gone, proceed and cancel do nothing.
         */
        private final WeakReference<TakePhotoTask> taskRef;


        private PermissionCallback(@NonNull TakePhotoTask task)
        {
            taskRef = new WeakReference<>(task);
        }


        @Override
        public void proceed()
        {
            TakePhotoTask task = taskRef.get();
            if (task != null)
            {
                ActivityCompat.requestPermissions(task, CAMERA_PERMISSIONS, 3);
            }
        }


        @Override
        public void cancel()
        {
            TakePhotoTask task = taskRef.get();
            if (task != null)
            {
                task.onPermissionDenied();
            }
        }
    }
}
