/*
 * Runs a camera capture as a task activity and returns the result as LocalImageInfo extras. It
 * reads filter and crop options from the launching intent, then hands the camera permission
 * request to CameraPermissionHelper. Once permission is granted, it starts a capture intent that
 * writes into a temp file from RadioFileProvider. When the capture returns (request 1), the file
 * goes to RadioPhotoCropActivity (request 4) if crop or filter was asked for, and otherwise is
 * returned directly. tmpPhotoPath links launch, result and crop, and it is saved and restored so
 * the flow survives process recreation; cancel, failure and denial end the task with a null
 * result.
 */
package com.tencent.radio.photo.task;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.app.task.UITaskActivity;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.os.RadioFileProvider;
import com.tencent.radio.photo.localphoto.RadioPhotoCropActivity;

import zalrenix.BannerTips;
import zalrenix.CameraPermissionHelper;
import zalrenix.PermissionDialogUtils;
import permissions.dispatcher.PermissionRequest;
import zalrenix.RadioUtil;
import kotlin.Unit;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class TakePhotoTask extends com.tencent.component.app.task.UITaskActivity {
    /**
     * Read as a boolean defaulting to true; when it is true, the photo goes through the crop
     * screen even if cropping was not requested.
     */
    public static final String INPUT_NEED_FILTER = "TakePhotoTask_input_need_filter";
    public static final String INPUT_NEED_CROP = "TakePhotoTask_input_need_crop";
    public static final String OUTPUT_PHOTO = "TakePhotoTask_output_photo";
    public static final String OUTPUT_ORIGIN_PHOTO = "TakePhotoTask_output_origin_photo";
    public static final String OUTPUT_PHOTO_PATH = "TakePhotoTask_output_photo_path";

    private boolean needFilter;
    private boolean needCrop;

    /**
     * Read only when needCrop is true and otherwise left at 0. They are not passed on explicitly:
     * startCrop copies all of the launching intent's extras, so the crop screen sees the original
     * CROP_IMAGE_ extras.
     */
    private int minCropSize;
    private int maxCropSize;

    /**
     * Absolute path of the camera output file. It stays null until the capture intent has been
     * started, and onResultOk uses that null to tell that no capture was launched.
     */
    private String tmpPhotoPath;

    @Override
    public void onParseIntent(Intent intent) {
        // With a null intent the flags keep their Java defaults (both false), not the extra
        // defaults, so the photo is neither filtered nor cropped.
        if (intent != null) {
            this.needFilter = intent.getBooleanExtra(INPUT_NEED_FILTER, true);
            this.needCrop = intent.getBooleanExtra(INPUT_NEED_CROP, false);

            if (this.needCrop) {
                this.minCropSize = intent.getIntExtra("CROP_IMAGE_MIN_SIZE", 0);
                this.maxCropSize = intent.getIntExtra("CROP_IMAGE_MAX_SIZE", 0);
            }
        }
    }

    @Override
    public void onInitTask() {
        // The permission outcome comes back through onRequestPermissionsResult, which forwards the
        // request code and grant results to the same helper.
        CameraPermissionHelper.requestCameraPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void takePhotoWithPermission() {
        launchCamera();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void onShowRationale(PermissionRequest request) {
        PermissionDialogUtils.showPermissionRationale(this, RadioUtil.getString3(R.string.radio_ugc_camera_can_not_use),
                Manifest.permission.CAMERA, request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onPermissionDenied() {
        PermissionDialogUtils.dismissDialog();
        // A one-time denial is handled like "never ask again", so the user is shown the never-ask
        // dialog in both cases.
        onNeverAskAgain();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onNeverAskAgain() {
        PermissionDialogUtils.showNeverAskDialog(this, RadioUtil.getString3(R.string.radio_ugc_camera_never_ask),
                () -> {
                    PermissionDialogUtils.dismissDialog();
                    startTask(null);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Save the states for process recreate.
     */
    @Override
    public void onSaveTaskState(Bundle outState) {
        super.onSaveTaskState(outState);
        outState.putBoolean("needFilter", this.needFilter);
        outState.putBoolean("needCrop", this.needCrop);
        outState.putString("tmpPhotoPath", this.tmpPhotoPath);
        // Crop sizes are saved only when cropping, mirroring onParseIntent; onRestoreTaskState
        // reads them back under the same condition.
        if (this.needCrop) {
            outState.putInt("minCropSize", this.minCropSize);
            outState.putInt("maxCropSize", this.maxCropSize);
        }
    }

    /**
     * Restore the states for process recreate.
     */
    @Override
    public void onRestoreTaskState(Bundle savedInstanceState) {
        super.onRestoreTaskState(savedInstanceState);
        // These defaults match the intent defaults in onParseIntent: filter true, crop false.
        this.needFilter = savedInstanceState.getBoolean("needFilter", true);
        this.needCrop = savedInstanceState.getBoolean("needCrop", false);
        this.tmpPhotoPath = savedInstanceState.getString("tmpPhotoPath");
        if (this.needCrop) {
            this.minCropSize = savedInstanceState.getInt("minCropSize", 0);
            this.maxCropSize = savedInstanceState.getInt("maxCropSize", 0);
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            // Request 1 is the camera result. A null tmpPhotoPath means launchCamera never
            // recorded a file, so the task is forwarded with null.
            case 1: {
                if (this.tmpPhotoPath != null) {
                    if (this.needCrop || this.needFilter) {
                        startCrop(this.tmpPhotoPath);
                    } else {
                        finishWithPhoto(tmpPhotoPath, null);
                    }
                } else {
                    forwardTask(null);
                }
                break;
            }
            // Request 4 is the crop result, and the cropped path arrives in key_out_image_uri. An
            // empty path produces no result call here.
            case 4: {
                String path = data.getStringExtra("key_out_image_uri");
                if (!TextUtils.isEmpty(path)) {
                    // Both paths are passed so the caller gets the cropped image as the main
                    // output and the capture as the original.
                    finishWithPhoto(this.tmpPhotoPath, path);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        // Any cancel, whether from the camera or the crop screen, ends the task with a null
        // result.
        forwardTask(null);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return true;
    }

    private void launchCamera() {
        Uri outUri;
        File outFile;

        // Cleared first so a failure below cannot leave a path from an earlier attempt for
        // onResultOk or the saved state.
        this.tmpPhotoPath = null;

        Intent intent;

        try {
            String tempFile;
            outFile = RadioFileProvider.createTempFile();
            if (outFile != null) {
                tempFile = outFile.getAbsolutePath();
                outUri = RadioFileProvider.getUriForFile(outFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT makes the camera write the full image to this content URI rather
                // than return only a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);

                // On API level 21 and below, the URI is also placed in ClipData with read and
                // write grant flags so the camera app is allowed to write to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    ClipData clipData = ClipData.newRawUri("", outUri);
                    intent.setClipData(clipData);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startForResultClearTop(intent, 1);
                // Recorded only after the start call returns, so if startForResultClearTop throws,
                // the path stays null and the catch ends the task.
                this.tmpPhotoPath = tempFile;
            } else {
                BannerTips.broadcastTip(2, R.string.fail_to_create_temp_path,
                        1000, null, null);
                this.startTask(null);
            }
        } catch (Exception e) {
            BannerTips.broadcastTip(2, R.string.fail_to_start_camera,
                    1000, null, null);
            this.startTask(null);
        }
    }

    private void startCrop(String image) {
        if (image != null) {
            Intent i = new Intent();
            i.setClass(this, RadioPhotoCropActivity.class);
            // Copying the launching extras carries the crop size and filter options to the crop
            // screen along with the input path.
            i.putExtras(getIntent().getExtras());
            i.putExtra("key_in_image_uri", image);
            startForResultClearTop(i, 4);
        }
    }

    private void finishWithPhoto(String photoPath, String cropPhotoPath) {
        // res prefers the cropped image and falls back to the capture, and OUTPUT_PHOTO_PATH
        // follows res; with a null cropPhotoPath, all three outputs derive from the capture.
        LocalImageInfo photo = photoPath == null ? null : LocalImageInfo.fromPath(photoPath);
        LocalImageInfo cropphoto = cropPhotoPath == null ? null : LocalImageInfo.fromPath(cropPhotoPath);
        LocalImageInfo res = cropphoto != null ? cropphoto : photo;
        Intent out = new Intent();
        out.putExtra(OUTPUT_PHOTO, res);
        out.putExtra(OUTPUT_ORIGIN_PHOTO, photo);
        out.putExtra(OUTPUT_PHOTO_PATH, res == null ? null : res.getPath());
        startTask(out);
    }
}
