/*
 * Base activity for tasks that read their input, start other activities and react to their
 * results. The final onCreate sets a black window background. It then either passes the saved
 * Bundle to onRestoreTaskState or, on first creation, calls onParseIntent and then onInitTask.
 * onSaveInstanceState feeds onSaveTaskState, so whatever is saved there comes back through
 * onRestoreTaskState. Results from started activities are routed by result code to onResultOk or
 * onResultCanceled. The lifecycle methods are final, so subclasses extend behaviour only through
 * these hooks.
 */
package com.tencent.component.app.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import zalrenix.TaskActivityLauncher;
import zalrenix.UITask;

/**
 * Generic UI action activity used to launch action fragments.
 */
public abstract class UITaskActivity extends FragmentActivity implements UITask {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set default background color
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));

        // parse task state from saved state or intent
        if (savedInstanceState != null) {
            // After recreation, onParseIntent and onInitTask are skipped, so the subclass must
            // rebuild from the Bundle whatever those two would have set up.
            onRestoreTaskState(savedInstanceState);
        } else {
            Intent intent = getIntent();
            onParseIntent(intent);

            onInitTask();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so subclass keys go into the same Bundle that later reaches
        // onRestoreTaskState through onCreate.
        onSaveTaskState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onUserLeaveHint() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchActivityResult(requestCode, resultCode, data);
    }

    private void dispatchActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK and RESULT_CANCELED are dispatched; any other code, such as
        // RESULT_FIRST_USER or above, is dropped without a callback.
        switch (resultCode) {
            case RESULT_OK:
                onResultOk(requestCode, data);
                break;
            case RESULT_CANCELED:
                onResultCanceled(requestCode, data);
                break;
        }

    }

    protected void onRestoreTaskState(Bundle savedInstanceState) {}

    protected void onSaveTaskState(Bundle state) {}

    protected abstract void onParseIntent(Intent intent);

    /**
     * Called when there is no saved instance.
     */
    protected abstract void onInitTask();

    /**
     * Called when activity finished with result code RESULT_OK.
     */
    protected abstract void onResultOk(int requestCode, Intent data);

    /**
     * Called when activity finished with result RESULT_CANCELED.
     */
    protected abstract void onResultCanceled(int requestCode, Intent data);

    /**
     * Passes this activity and the intent to TaskActivityLauncher.finishWithResult; forwardTask
     * below uses cancelWithResult instead.
     */
    protected final void startTask(Intent intent) {
        TaskActivityLauncher.finishWithResult(this, intent);
    }

    protected final void forwardTask(Intent intent) {
        TaskActivityLauncher.cancelWithResult(this, intent);
    }

    protected final void startClassForResult(Class<? extends Activity> cls, final int requestCode, Intent extras) {
        Intent intent = new Intent(this, cls);
        // With FLAG_ACTIVITY_CLEAR_TOP, if cls already runs in the task, the activities above it
        // are finished instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }

        startActivityForResult(intent, requestCode);
    }

    protected final void startForResultClearTop(Intent intent, int requestCode) {
        // A null intent starts nothing, so no result callback follows.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, requestCode);
        }
    }
}
