/*
 * Gives album detail fragments one non-cancelable progress dialog, created on first use and
 * reused.
 */
package com.tencent.radio.albumdetail.ui;

import android.app.AlertDialog;

import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.DialogUtils;

public class BaseAlbumDetailFragment extends RadioBaseFragment
{
    private AlertDialog progressDialog;

    protected final void showProgressDialog(CharSequence message)
    {
        if (!isAlive())
        {
            return;
        }
        // A dialog already showing keeps its current message; a new message shows only on the next
        // display.
        if ((progressDialog == null) || (!progressDialog.isShowing()))
        {
            if (progressDialog == null)
            {
                progressDialog = DialogUtils.createProgressDialog(getActivity());
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    protected final void dismissProgressDialog()
    {
        if (isAlive())
        {
            DialogUtils.dismissDialog(progressDialog);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Dismissed here without the isAlive check, so the dialog never outlives the fragment.
        DialogUtils.dismissDialog(progressDialog);
    }
}
