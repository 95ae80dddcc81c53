/*
 * Drives a photo-picking flow and hands the chosen images on as the task result. onParseIntent
 * reads the limit, crop and selection options. onInitTask then opens either the in-app album or
 * the system picker. onResultOk routes each returned request code, optionally through the crop
 * screen, and ends in returnResult or forwardTask(null). Cancelled results also go to
 * forwardTask(null). The selected list, limit and crop flags are saved and restored across
 * recreation. Images picked from the system without storage-read permission are copied into a
 * cache file on an I/O thread first, then added back on the main thread.
 */
package com.tencent.radio.photo.task;

import android.Manifest;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import com.tencent.component.app.task.UITaskActivity;
import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.photo.localphoto.LocalAlbumActivity;
import com.tencent.radio.photo.localphoto.RadioPhotoCropActivity;

import zalrenix.AppContext;
import zalrenix.DigestUtils;
import zalrenix.FileCacheManager;
import zalrenix.FileUtils2;
import zalrenix.IoUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.MediaStoreUtils;
import zalrenix.MediaUriUtils;
import zalrenix.RadioContext;
import zalrenix.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 选择相册图片任务:
 * 输入参数为:INPUT_MAX，INPUT_NEED_CROP，INPUT_INSIST_SELECTION，INPUT_IMAGES
 * 返回参数为:OUTPUT_IMAGES，如果经过裁剪，则是裁剪后的图片输出，否则返回原图
 */
public class SelectPhotoTask extends UITaskActivity {

    private static final String TAG = "SelectPhotoTask";

    /**
     * The request codes 1, 2 and 4 only need to differ, so onResultOk can tell which screen
     * returned.
     */
    private static final int REQUEST_IMAGES_FROM_LOCAL = 1;  //选择本地图片

    private static final int REQUEST_MOBILE_OPEN = 2;  // 跳转系统图库

    private static final int REQUEST_IMAGES_FOR_CROP = 4;  //裁剪图片

    //输入参数
    public static final String INPUT_IMAGES = "SelectPhotoTask_input_images";  //ArrayList<LocalImageInfo>
    public static final String INPUT_MAX = "SelectPhotoTask_input_max";   //int
    public static final String INPUT_NEED_FILTER = "SelectPhotoTask_input_need_filter";   //boolean
    public static final String INPUT_NEED_CROP = "SelectPhotoTask_input_need_crop";  //boolean
    public static final String INPUT_INSIST_SELECTION = "SelectPhotoTask_input_insist_selection";  //boolean
    public static final String JUMP_FROM_PHOTO_GUIDE = "SelectPhotoTask_from_photo_guide"; //boolean

    //输出参数
    public static final String OUTPUT_IMAGES = "SelectPhotoTask_output_images";  //ArrayList<LocalImageInfo>
    public static final String OUTPUT_RAW_IMAGES = "SelectPhotoTask_output_raw_images";  //ArrayList<String>
    public static final String SELECT_FROMSYSTEM = "SelectPhotoTask_selectFromSystem";

    //private 变量
    private int maxCount = -1;
    private ArrayList<LocalImageInfo> selectedImages;
    private BucketInfo selectedBucket;

    private boolean needCrop; //允许裁剪
    private boolean insistSelection = true; // 强行选择某个（默认是true）
    private boolean jumpFromPhotoGuide;

    private int maxCropSize;
    private int minCropSize;

    @Override
    public void onParseIntent(Intent intent) {
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (intent != null) {
            maxCount = intent.getIntExtra(INPUT_MAX, -1);
            insistSelection = intent.getBooleanExtra(INPUT_INSIST_SELECTION, true);
            jumpFromPhotoGuide = intent.getBooleanExtra((JUMP_FROM_PHOTO_GUIDE), false);
            // Cropping works on a single image, so any limit above 1 turns it off, whatever
            // INPUT_NEED_CROP says.
            if (maxCount > 1) {
                needCrop = false;
            } else {
                needCrop = intent.getBooleanExtra(INPUT_NEED_CROP, false);
            }
            if (needCrop) {
                // The crop bounds are only read when cropping is on. startCrop forwards the whole
                // original extras bundle, which carries these same keys on to the crop screen.
                minCropSize = intent.getIntExtra("CROP_IMAGE_MIN_SIZE", 0);
                maxCropSize = intent.getIntExtra("CROP_IMAGE_MAX_SIZE", 0);
            }
            setSelectedImages(intent.<LocalImageInfo>getParcelableArrayListExtra(INPUT_IMAGES));
        }
    }

    @Override
    public void onSaveTaskState(Bundle outState) {
        super.onSaveTaskState(outState);
        outState.putInt("maxCount", maxCount);
        outState.putBoolean("insistSelection", insistSelection);
        outState.putBoolean("jumpFromPhotoGuide", jumpFromPhotoGuide);
        outState.putParcelable("selectedBucket", selectedBucket);
        outState.putParcelableArrayList("selectedImages", selectedImages);
        outState.putBoolean("needCrop", needCrop);
        // Crop bounds are written only when needCrop is set, matching the conditional read in
        // onRestoreTaskState.
        if (needCrop) {
            outState.putInt("minCropSize", minCropSize);
            outState.putInt("maxCropSize", maxCropSize);
        }
    }

    @Override
    public void onRestoreTaskState(Bundle inState) {
        super.onRestoreTaskState(inState);
        maxCount = inState.getInt("maxCount");
        needCrop = inState.getBoolean("needCrop", false);
        jumpFromPhotoGuide = inState.getBoolean("jumpFromPhotoGuide", false);
        insistSelection = inState.getBoolean("insistSelection");
        selectedBucket = inState.getParcelable("selectedBucket");
        selectedImages = inState.getParcelableArrayList("selectedImages");
        if (needCrop) {
            minCropSize = inState.getInt("minCropSize", 0);
            maxCropSize = inState.getInt("maxCropSize", 0);
        }
    }

    @Override
    public void onInitTask() {
        boolean viaMedia;
        // The in-app album is used only when the "choose from system" setting is off, storage is
        // readable, read permission is granted, and a MediaStore image query returns a cursor.
        // Failing any one of these falls back to the system picker.
        if (AppContext.getInstance().getPreferenceProvider().getSettings().getBoolean("image_choose_from_system", false)) {
            viaMedia = false;
        } else if (!StorageUtils.isReadable(SelectPhotoTask.this)
                || PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
            viaMedia = false;
        } else {
            Cursor cursor = MediaStoreUtils.queryImages(SelectPhotoTask.this, null);
            // The cursor only proves the query works, so it is closed at once.
            if (cursor != null) {
                cursor.close();
                viaMedia = true;
            } else {
                viaMedia = false;
            }
        }
        if (viaMedia) {
            startLocalAlbum();
        } else {
            startSystemPicker();
        }
    }

    @Override
    public void onResultOk(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_IMAGES_FROM_LOCAL:
                // A null result ends the task with no output.
                if (data == null) {
                    forwardTask(null);
                } else {
                    ArrayList<LocalImageInfo> images = data.getParcelableArrayListExtra(OUTPUT_IMAGES);
                    setSelectedImages(images);
                    // The album screen can ask to switch to the system picker; its own selection
                    // has already been stored above.
                    boolean ifOpenSystem = data.getBooleanExtra(SELECT_FROMSYSTEM, false);
                    if (ifOpenSystem) {
                        startSystemPicker();
                    } else {
                        // Crops only when exactly one image came back. Otherwise the list is
                        // returned as is, which includes a null list.
                        if (needCrop && images != null && images.size() == 1) {
                            startCrop(images.get(0).getPath());
                        } else {
                            returnResult();
                        }
                    }
                }

                break;
            case REQUEST_IMAGES_FOR_CROP:
                String imgPath = data.getStringExtra("key_out_image_uri");
                if (selectedImages != null && selectedImages.size() > 0 && selectedImages.get(0) != null && !TextUtils.isEmpty(imgPath)) {
                    // Swaps the first image for the cropped file when LocalImageInfo.fromPath
                    // accepts the path. If it returns null, the original first image is kept.
                    selectedImages.set(0, LocalImageInfo.fromPath(imgPath) != null ? LocalImageInfo.fromPath(imgPath) : selectedImages.get(0));
                }
                returnResult();
                break;
            case REQUEST_MOBILE_OPEN:
                if (data == null) {
                    forwardTask(null);
                    return;
                }
                if (selectedImages == null) {
                    selectedImages = new ArrayList<LocalImageInfo>();
                }
                Uri uri = data.getData();
                // With read permission the URI is resolved to a file path directly. Without it,
                // the content is copied into app-private cache through the content resolver.
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                    addImageFromUri(uri);
                } else {
                    copyUriToLocal(uri);  // 没有SD卡读取权限则将图片文件复制到app cache目录中
                }
                break;
        }
    }

    private void addImageFromUri(Uri uri) {
        String path = MediaUriUtils.getPathFromUri(this, uri);
        LocalImageInfo info = null;
        if (path != null) {
            boolean notFound = true;
            // Skips a path already in the selection. info then stays null, so addImageInfo only
            // re-runs the finishing step on the current list.
            for (LocalImageInfo s : selectedImages) {
                if (s.getPath().equals(path)) {
                    notFound = false;
                    break;
                }
            }
            if (notFound) {
                info = LocalImageInfo.create(path);
            }
        }
        addImageInfo(info);
    }

    private void copyUriToLocal(Uri uri) {
        final Application application = getApplication();
        // The background job holds the activity weakly, so a pending copy does not keep a finished
        // task alive. Results are dropped if the task is gone or finishing.
        final WeakReference<SelectPhotoTask> reference = new WeakReference<>(this);
        RadioContext.getInstance().getIoExecutor().submit(
                () -> {
                    LocalImageInfo info = null;
                    InputStream is = null;
                    try {
                        is = application.getContentResolver().openInputStream(uri);
                        // The cache file name is the MD5 of the URI string, so picking the same
                        // URI again reuses the same cache entry.
                        final String tmpFile = DigestUtils.md5(uri.toString());
                        final File toFile = FileCacheManager.getDefaultTmpCache(application).getFile(tmpFile, true);
                        if (toFile != null) {
                            FileUtils2.copyStreamToFile(is, toFile, true);
                            info = new LocalImageInfo(toFile.getAbsolutePath());
                        } else {
                            Logger3.warn(TAG, "copyAndAddLocalImage, but file is null, fileName = " + tmpFile);
                        }
                    } catch (FileNotFoundException | LocalImageInfo.InvalidImageException e) {
                        Logger3.warn(TAG, "copyAndAddLocalImage: ", e);
                    } finally {
                        IoUtils.closeQuietly(is);
                    }
                    if (null != info) {
                        // addImageInfo() 需要在MainThread调用
                        final LocalImageInfo finalInfo = info;
                        MainThreadUtils.runOnMain(() -> {
                            SelectPhotoTask task = reference.get();
                            if (task != null && !task.isFinishing()) {
                                task.addImageInfo(finalInfo);
                            }
                        });
                    } else {
                        // Even on failure, addImageInfo(null) is posted so the flow still ends.
                        // With an empty list, it forwards null.
                        MainThreadUtils.runOnMain(() -> {
                            SelectPhotoTask task = reference.get();
                            if (task != null && !task.isFinishing()) {
                                task.addImageInfo(null);
                            }
                        });
                    }
                });
    }

    private void addImageInfo(LocalImageInfo localImageInfo) {
        if (localImageInfo != null) {
            selectedImages.add(localImageInfo);
        }
        // 超过上限时移除最早选择的图片
        if (maxCount > 0 && selectedImages.size() > maxCount) {
            selectedImages.remove(0);
        }
        // Finishes the pick: one image with crop on goes to the crop screen, any other non-empty
        // list is returned, and an empty list forwards null.
        if (selectedImages.size() > 0) {
            if (needCrop && selectedImages.size() == 1) {
                startCrop(selectedImages.get(0).getPath());
            } else {
                returnResult();
            }
        } else {
            forwardTask(null);
        }
    }


    @Override
    public void onResultCanceled(int requestCode, Intent data) {
        forwardTask(null);
    }

    protected void startSystemPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        try {
            startActivityForResult(intent, REQUEST_MOBILE_OPEN);
        } catch (ActivityNotFoundException activityNotFoundException) {
            //处理找不到APP的case

            forwardTask(null);
        }
    }

    protected void setSelectedImages(ArrayList<LocalImageInfo> selectedImages) {
        this.selectedImages = selectedImages;
    }

    protected void startLocalAlbum() {
        Intent intent = new Intent();
        intent.putExtra(INPUT_MAX, maxCount);
        intent.putExtra(INPUT_INSIST_SELECTION, insistSelection);
        intent.putExtra(JUMP_FROM_PHOTO_GUIDE, jumpFromPhotoGuide);
        intent.putExtra(INPUT_IMAGES, selectedImages == null ? 0 : selectedImages.size());
        intent.putParcelableArrayListExtra(INPUT_IMAGES, selectedImages);
        startClassForResult(LocalAlbumActivity.class, REQUEST_IMAGES_FROM_LOCAL, intent);
    }

    /**
     * OUTPUT_IMAGES is always set, even to a null list. OUTPUT_RAW_IMAGES is added only for a
     * non-empty selection and skips null entries. For example, two images give two path strings.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(OUTPUT_IMAGES, selectedImages);
        if (selectedImages != null && !selectedImages.isEmpty()) {
            ArrayList<String> selectedRawImages = new ArrayList<>();
            for (LocalImageInfo localImageInfo : selectedImages) {
                if (localImageInfo != null) {
                    selectedRawImages.add(localImageInfo.getPath());
                }
            }
            intent.putStringArrayListExtra(OUTPUT_RAW_IMAGES, selectedRawImages);
        }
        this.startTask(intent);
    }

    private void startCrop(String imagePath) {
        // A null path starts nothing, and no crop result follows.
        if (imagePath != null) {
            Intent intent = new Intent();
            intent.setClass(this, RadioPhotoCropActivity.class);
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("key_in_image_uri", imagePath);
            startForResultClearTop(intent, REQUEST_IMAGES_FOR_CROP);
        }
    }
}
