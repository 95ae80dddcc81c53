/*
 * Gates the start of recording on the RECORD_AUDIO permission for a RecordActivity.
 * requestRecordPermission starts at once if the permission is granted, and asks the activity to
 * show a rationale when the platform suggests one. Otherwise it requests the permission with
 * request code 1. onPermissionResult must be fed from the activity's permission callback; for code
 * 1 it starts recording, reports a permanent denial, or reports a plain denial.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.radio.ugc.record.ui.RecordActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public final class RecordPermissionHelper
{
    private static final String[] permissions = {
            "android.permission.RECORD_AUDIO"
    };

    public static void requestRecordPermission(@NonNull RecordActivity activity)
    {
        if (PermissionChecker2.hasPermissions((Context) activity, permissions))
        {
            activity.startRecord();
        }
        else if (PermissionChecker2.shouldShowRationale(activity, permissions))
        {
            // The rationale receives a callback whose proceed repeats the request with the same
            // code 1, so the answer still arrives through onPermissionResult.
            activity.showRecordRationale(new PermissionCallback(activity));
        }
        else
        {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    public static void onPermissionResult(@NonNull RecordActivity activity, int requestCode, int[] grantedResults)
    {
        switch (requestCode)
       {
           case 1:
               if (PermissionChecker2.verifyResults(grantedResults))
               {
                   activity.startRecord();
               }
               else if (!PermissionChecker2.shouldShowRationale(activity, permissions))
               {
                   // After a denial, having no rationale to show means the user chose not to be
                   // asked again.
                   activity.onRecordPermissionNeverAskAgain();
               }
               else
               {
                   activity.onRecordPermissionDenied();
               }
               break;
       }
    }

    static final class PermissionCallback implements PermissionRequest
    {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; both
         * callbacks do nothing once it has been collected.
         */
        private final WeakReference<RecordActivity> activityRef;

        private PermissionCallback(@NonNull RecordActivity activity)
        {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed()
        {
            RecordActivity activity = activityRef.get();
            if (activity != null)
            {
                ActivityCompat.requestPermissions(activity, RecordPermissionHelper.permissions, 1);
            }
        }

        @Override
        public void cancel()
        {
            RecordActivity activity = activityRef.get();
            if (activity != null)
            {
                activity.onRecordPermissionDenied();
            }
        }
    }
}
