/*
 * Starts UITaskActivity subclasses for a result from an Activity or an androidx Fragment, and lets
 * the started screen finish with OK or CANCELED. A ResultHost resolves to an Activity only when it
 * is itself an Activity or a Fragment; any other host, a detached fragment or a finishing Activity
 * makes the finish calls do nothing.
 */
package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.component.app.task.UITaskActivity;

/**
 * 启动{@link UITaskActivity}并返回结果的辅助类
 */
public class TaskActivityLauncher {

    public static void finishWithResult(ResultHost host, Intent result) {
        finishWithCode(Activity.RESULT_OK, host, result);
    }

    public static void cancelWithResult(ResultHost host, Intent result) {
        finishWithCode(Activity.RESULT_CANCELED, host, result);
    }

    /**
     * Returns whether the Activity was finished; both public wrappers discard this value.
     */
    private static boolean finishWithCode(int code, ResultHost host, Intent result) {
        Activity activity = resolveActivity(host);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.setResult(code, result);
        activity.finish();
        return true;
    }

    private static Activity resolveActivity(ResultHost host) {
        if (host == null) {
            return null;
        }
        Activity activity = null;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        }
        return activity;
    }

    public static void startTaskForResult(Activity host, Class<? extends UITaskActivity> t,
                                          Intent intent, int requestCode) {
        Intent i = buildTaskIntent(host, t, intent);
        host.startActivityForResult(i, requestCode);
    }

    /**
     * Nothing is started while the fragment has no Activity.
     */
    public static void startTaskForResult(Fragment host, Class<? extends UITaskActivity> t,
                                          Intent intent, int requestCode) {
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            Intent i = buildTaskIntent(activity, t, intent);
            // Started through the fragment so the result is delivered to the fragment rather than
            // only to its Activity.
            host.startActivityForResult(i, requestCode);
        }
    }

    public static Intent buildTaskIntent(Context host, Class<? extends UITaskActivity> t, Intent intent) {
        Intent i = new Intent(host, t);
        // With CLEAR_TOP, if the task activity is already in the current task, the activities
        // above it are finished instead of stacking a second instance.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (intent != null) {
            // Copies only the extras of the given Intent; its action, data and flags are not
            // carried over.
            i.putExtras(intent);
        }
        return i;
    }
}
