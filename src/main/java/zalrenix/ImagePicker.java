/*
 * Lets the user of a fragment pick one photo through an action sheet, either by taking a picture
 * or by choosing one from the album, and later extracts the file path from the activity result.
 * show() stores the fragment and opens the sheet. The chosen item launches TakePhotoTask with
 * request code 1 or SelectPhotoTask with request code 2, and both ask for a 640-pixel crop. The
 * caller passes its activity-result arguments to getPhotoPath, which chooses how to read the
 * result from the request code. Launches go through the activity field when it is non-null and
 * through the fragment otherwise.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.photo.task.SelectPhotoTask;
import com.tencent.radio.photo.task.TakePhotoTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */

public class ImagePicker {
    private ActionSheetDialog actionSheet;

    private RadioBaseFragment fragment;

    private AppBaseActivity activity;


    public void show(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
        // The fragment is stored before this check. No sheet is shown if the fragment has no
        // activity, is not added, is being removed or is detached.
        if (fragment.getActivity() == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached()) {
            return;
        }

        showActionSheet(fragment.getContext());
    }


    /**
     * Returns null for an unknown request code, for a null Intent, or when the task put no image
     * into the result. resultCode is not examined.
     */
    public String getPhotoPath(int requestCode, int resultCode, Intent data) {
        String path = null;
        // 1: 拍照，2: 从相册选择
        switch (requestCode) {
            case 1:
                path = getTakenPhotoPath(data);
                break;

            case 2:
                path = getSelectedPhotoPath(data);
                break;

            default:
                break;
        }

        return path;
    }


    private void showActionSheet(@NonNull Context context) {
        // The sheet is built once and reused by later show() calls. Its listeners read the
        // actionSheet field when they run, so they see the built instance.
        if (actionSheet == null) {
            actionSheet = new ActionSheetDialog.ActionSheetBuilder(context)
                    .items(getOptions(), 1)
                    .itemClickListener((v) -> {
                        actionSheet.dismiss();
                        // Index 0 is the take-picture option and index 1 is the album option,
                        // matching the order in which getOptions adds them.
                        int selectedIndex = actionSheet.getSelectedIndex();
                        switch (selectedIndex) {
                            case 0:
                                takePhoto();
                                break;

                            case 1:
                                selectPhoto();
                                break;

                            default:
                                break;
                        }
                    })
                    .bottomTitle(ResourceUtils.getString(R.string.cancel), v -> actionSheet.dismiss())
                    .build();
        }

        // Resetting the selection to -1 before each show means the click listener's switch falls
        // to default until an item is actually chosen.
        actionSheet.setSelectedIndex(-1);
        if (activity != null) {
            actionSheet.showInActivity(activity);
        } else {
            actionSheet.showInFragment(fragment);
        }
    }


    private static List<String> getOptions() {
        List<String> options = new ArrayList<>(2);
        options.add(ResourceUtils.getString(R.string.take_picture));
        options.add(ResourceUtils.getString(R.string.select_photo_from_album));

        return options;
    }


    private void takePhoto() {
        // Request code 1 must match case 1 in getPhotoPath. The extras ask for no filter and a
        // crop whose minimum and maximum size are both 640.
        Intent data = new Intent();
        data.putExtra("TakePhotoTask_input_need_filter", false);
        data.putExtra("TakePhotoTask_input_need_crop", true);
        data.putExtra("CROP_IMAGE_MIN_SIZE", 640);
        data.putExtra("CROP_IMAGE_MAX_SIZE", 640);

        if (activity != null) {
            TaskActivityLauncher.startTaskForResult(activity, TakePhotoTask.class, data, 1);
        } else {
            TaskActivityLauncher.startTaskForResult(fragment, TakePhotoTask.class, data, 1);
        }
    }


    private void selectPhoto() {
        // Works like takePhoto, but limits the selection to one image and uses request code 2,
        // which getPhotoPath routes to getSelectedPhotoPath.
        Intent data = new Intent();
        data.putExtra("SelectPhotoTask_input_need_filter", false);
        data.putExtra("SelectPhotoTask_input_need_crop", true);
        data.putExtra("SelectPhotoTask_input_max", 1);
        data.putExtra("CROP_IMAGE_MIN_SIZE", 640);
        data.putExtra("CROP_IMAGE_MAX_SIZE", 640);

        if (activity != null) {
            TaskActivityLauncher.startTaskForResult(activity, SelectPhotoTask.class, data, 2);
        } else {
            TaskActivityLauncher.startTaskForResult(fragment, SelectPhotoTask.class, data, 2);
        }
    }


    private static String getTakenPhotoPath(Intent data) {
        LocalImageInfo image = (data == null) ? null :
                (LocalImageInfo) data.getParcelableExtra("TakePhotoTask_output_photo");

        return image != null ? image.getPath() : null;
    }

    private static String getSelectedPhotoPath(Intent data) {
        ArrayList<LocalImageInfo> images = null;
        if (data != null) {
            // Only the first image is used. A missing or empty list, or a null first entry, yields
            // null.
            images = data.getParcelableArrayListExtra("SelectPhotoTask_output_images");
            if (images == null || images.size() <= 0) {
                return null;
            }

            LocalImageInfo localImage = images.get(0);
            return localImage != null ? localImage.getPath() : null;
        }

        return null;
    }
}
