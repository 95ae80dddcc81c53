package com.tencent.radio.advert.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.Logger3;

/**
 * Headless bridge between AppAdvertiseDownloadManager.install and the system installer. It hands
 * "APK_SOURCE_PATH_URI" to the installer and, once the installer returns, runs
 * "ON_INSTALL_SUCCESS_CALLBACK" if "APK_PACKAGE_NAME" is now installed, otherwise
 * "ON_INSTALL_CANCEL_CALLBACK", then finishes.
 */
public class AppInstallBridgeActivity extends RadioBaseActivity
{
    private static final String TAG = "AppInstallBridgeActivity";
    private static final int REQUEST_INSTALL = 1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A recreated instance is already waiting for the installer's result.
        if (savedInstanceState != null)
        {
            return;
        }
        Uri apkUri = getIntent().getParcelableExtra("APK_SOURCE_PATH_URI");
        if (apkUri == null)
        {
            Logger3.error(TAG, "no apk uri");
            finishWith(false);
            return;
        }
        Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        try
        {
            startActivityForResult(install, REQUEST_INSTALL);
        }
        catch (ActivityNotFoundException e)
        {
            Logger3.error(TAG, "no installer", e);
            finishWith(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INSTALL)
        {
            // The package itself is checked, as installers do not all report a result code.
            finishWith(isInstalled(getIntent().getStringExtra("APK_PACKAGE_NAME")));
        }
    }

    private boolean isInstalled(String packageName)
    {
        if (packageName == null)
        {
            return false;
        }
        try
        {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    private void finishWith(boolean installed)
    {
        Logger3.info(TAG, "install finished, installed=" + installed);
        Object callback = getIntent().getSerializableExtra(installed ? "ON_INSTALL_SUCCESS_CALLBACK" : "ON_INSTALL_CANCEL_CALLBACK");
        if (callback instanceof Runnable)
        {
            ((Runnable) callback).run();
        }
        finish();
    }
}
