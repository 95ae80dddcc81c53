/*
 * An activity with a hidden navigation bar that only shows one warning dialog about a download
 * record. The dialog is picked by the int extra "dialog_type" of the launching intent, and the
 * record comes in the serializable extra "ShowRecord". Each intent, from onCreate or onNewIntent,
 * goes through getComponentClassName, which swaps the shown dialog through the DialogManager.
 * createDialog builds the dialog, onDialogPrepared makes the activity its dismiss listener, and
 * dismissing the dialog finishes the activity.
 */
package com.tencent.radio.download.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import zalrenix.DialogManager;
import zalrenix.DownloadManager2;

public class GlobalRecordWarnActivityDialog extends RadioBaseActivity implements DialogInterface.OnDismissListener {

    public final static int DIALOG_NONE = 0;
    public final static int DIALOG_RECORD_AUDIO_MISS = 1;
    public final static int DIALOG_RECORD_DELETE = 2;
    public final static String EXTRA_DIALOG_ID = "dialog_type";
    public final static String BIZRECORDINFO = "ShowRecord";
    /**
     * The dialog currently shown; it stays DIALOG_NONE until an intent carries a type.
     */
    private int dialogType = 0;
    private ShowRecordMeta recordMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigateBar().setVisible(false);
        Intent intent = getIntent();
        getComponentClassName(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empty here; subclasses can override it to react to the current type on every resume.
        onDialogIdChanged(dialogType);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the launching
        // one.
        setIntent(intent);
        getComponentClassName(intent);
    }

    @Override
    public int myPageRank() {
        return 0;
    }

    private void getComponentClassName(Intent intent) {
        if (intent != null) {
            int newType = intent.getIntExtra(EXTRA_DIALOG_ID, DIALOG_NONE);
            // recordMeta is replaced on every intent, including one without a dialog type.
            recordMeta = (ShowRecordMeta) intent.getSerializableExtra(BIZRECORDINFO);
            if (newType == DIALOG_NONE) {
                // An intent without a type finishes the activity only if no dialog is showing;
                // otherwise the current dialog stays up.
                if (dialogType == DIALOG_NONE) {
                    finish();
                }
            } else {
                if (dialogType != newType) {
                    if (dialogType != DIALOG_NONE) {
                        // The old dialog's dismiss listener is cleared before dismissing it, so
                        // the dismiss does not call onDismiss and finish the activity. Example:
                        // type 1 is showing and an intent with type 2 arrives; dialog 1 is
                        // dismissed quietly and dialog 2 is shown.
                        final Dialog dialog = dialogManager.getDialog(dialogType);
                        if (null != dialog) {
                            dialog.setOnDismissListener(null);
                        }
                        dialogManager.dismissDialog(dialogType);
                    }
                }
                dialogType = newType;
                // showDialog is called even when the type is unchanged, passing all the intent's
                // extras as args.
                dialogManager.showDialog(dialogType, intent.getExtras());
            }
        }
    }

    protected Dialog createDialog(int dialogId, Bundle args) {
        Dialog dialog = null;
        switch (dialogId) {
            case DIALOG_RECORD_AUDIO_MISS:
                dialog = unregisterLoginReceiver();
                break;
            case DIALOG_RECORD_DELETE:
                // This case falls through into default, which only breaks, so the result is
                // unchanged.
                dialog = onAutoLoginSucceed();
            default:
                break;
        }
        return dialog;
    }

    private Dialog unregisterLoginReceiver() {
        // The positive button, labeled cancel, only closes the dialog. The negative button,
        // labeled delete, stops the record with code 207.
        final RadioAlertDialog dialog = new RadioAlertDialog(this);
        dialog.setCustomMessage(R.string.check_sd_warn_info);
        dialog.setPositiveButton(R.string.cancel, null);
        // The record is captured when the dialog is built, so a later intent that replaces
        // recordMeta does not change what this dialog deletes.
        final ShowRecordMeta recordMetaTemp = recordMeta;
        dialog.setNegativeButton(R.string.delete, (View view) -> {
            if (recordMetaTemp != null) {
                DownloadManager2.getInstance().stopRecord(recordMetaTemp, 207, null);
            }
        });
        return dialog;
    }

    private Dialog onAutoLoginSucceed() {
        // This dialog has only a middle cancel button and takes no action on the record.
        final RadioAlertDialog dialog = new RadioAlertDialog(this);
        dialog.setCustomMessage(R.string.check_audio_has_deleted);
        dialog.setMiddleButton(R.string.cancel, null);
        return dialog;
    }

    protected void onDialogPrepared(int dialogId, Dialog dialog, Bundle args) {
        // Runs on every prepare, so it restores the listener that getComponentClassName cleared
        // when this dialog is shown again.
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    protected void onDialogIdChanged(int newDialogId) {
    }

    /**
     * Built during construction, before onCreate, so it is ready when the first intent is handled.
     * It sends creation and preparation back to this activity.
     */
    private final DialogManager dialogManager = new DialogManager(this) {
        @Override
        public Dialog onCreateDialog(Activity activity, int dialogId, Bundle args) {
            return GlobalRecordWarnActivityDialog.this.createDialog(dialogId, args);
        }

        @Override
        public void onPrepareDialog(Activity activity, int dialogId, Dialog dialog, Bundle args) {
            super.onPrepareDialog(activity, dialogId, dialog, args);
            GlobalRecordWarnActivityDialog.this.onDialogPrepared(dialogId, dialog, args);
        }
    };
}
