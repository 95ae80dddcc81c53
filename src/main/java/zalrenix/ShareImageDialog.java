/*
 * Offers a take-photo or pick-from-album choice in an action sheet and launches the matching photo
 * task with crop settings. Either constructor builds the sheet without showing it; the public
 * showDialog() displays it from the fragment or activity, whichever was given. A choice starts
 * TakePhotoTask with request 161 or SelectPhotoTask with 162, and the static getters later pull
 * one image out of the result intent.
 */
package zalrenix;

import android.app.Activity;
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

public class ShareImageDialog {
    private ActionSheet dialog;
    /**
     * Exactly one of activity and fragment is set, by the constructor used; the other stays null
     * and decides the launch path.
     */
    private final Activity activity;
    private final RadioBaseFragment fragment;
    private final int cropWidth;
    private final int cropHeight;
    private final int cropFramePadding;
    private final boolean allowSpace;

    /**
     * Both constructors set it to true, and buildPhotoIntent copies it into all four crop and
     * filter flags.
     */
    private boolean needCropAndFilter;

    public ShareImageDialog(@NonNull RadioBaseFragment fragment, int cropWidth, int cropHeight, int cropFramePadding,
            boolean allowSpace) {
        this.activity = null;
        this.fragment = fragment;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.cropFramePadding = cropFramePadding;
        this.allowSpace = allowSpace;
        needCropAndFilter = true;
        showDialog(fragment.getActivity());
    }

    public ShareImageDialog(@NonNull Activity activity, int cropWidth, int cropHeight, int cropFramePadding,
            boolean allowSpace) {
        this.activity = activity;
        this.fragment = null;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.cropFramePadding = cropFramePadding;
        this.allowSpace = allowSpace;
        needCropAndFilter = true;
        showDialog(activity);
    }

    private void showDialog(@NonNull Context context) {
        // Built only once per instance; index 0 of the items means take photo and 1 means album,
        // matching getDialogItems.
        if (dialog == null) {
            dialog = new ActionSheet.Builder(context).items(getDialogItems(), 1)
                    .itemClickListener(view -> {
                            dialog.dismiss();
                            int selected = dialog.getSelectedIndex();
                            if (selected == 0) {
                                takePhoto();
                            } else if (selected == 1) {
                                selectPhoto();
                            }
                        }
                    ).bottomTitle(RadioUtil.getString3(R.string.cancel), view -> dialog.dismiss())
                    .build();
        }
    }

    /**
     * 显示拍照或相册选项框
     */
    public void showDialog() {
        // Clears any earlier choice; -1 matches neither branch of the item listener.
        dialog.setSelectedIndex(-1);
        if (fragment != null) {
            dialog.showInFragment(fragment);
        } else {
            // The activity must be an AppBaseActivity here, or this cast throws
            // ClassCastException.
            dialog.showInActivity((AppBaseActivity) activity);
        }
    }

    private static List<String> getDialogItems() {
        List<String> list = new ArrayList<>(2);
        list.add(RadioUtil.getString3(R.string.take_picture));
        list.add(RadioUtil.getString3(R.string.select_photo_from_album));
        return list;
    }

    private void takePhoto() {
        if (fragment != null) {
            // Request code 161 marks the take-photo task; its result carries the photo read by
            // getTakenPhoto.
            TaskActivityLauncher.startTaskForResult(fragment, TakePhotoTask.class, buildPhotoIntent(),
                    161);
        } else {
            TaskActivityLauncher.startTaskForResult(activity, TakePhotoTask.class, buildPhotoIntent(),
                    161);
        }
    }

    private void selectPhoto() {
        if (fragment != null) {
            // Request code 162 marks the album task, whose result list is read by
            // getSelectedPhoto.
            TaskActivityLauncher.startTaskForResult(fragment, SelectPhotoTask.class, buildPhotoIntent(),
                    162);
        } else {
            TaskActivityLauncher.startTaskForResult(activity, SelectPhotoTask.class, buildPhotoIntent(),
                    162);
        }
    }

    private Intent buildPhotoIntent() {
        Intent intent = new Intent();
        intent.putExtra("TakePhotoTask_input_need_crop", needCropAndFilter);
        intent.putExtra("TakePhotoTask_input_need_filter", needCropAndFilter);
        intent.putExtra("SelectPhotoTask_input_need_filter", needCropAndFilter);
        intent.putExtra("SelectPhotoTask_input_need_crop", needCropAndFilter);
        // At most one image may be picked, which is why getSelectedPhoto returns only the first.
        intent.putExtra("SelectPhotoTask_input_max", 1);
        // The crop size, frame padding and allowSpace flag are passed through unchanged for the
        // photo task.
        intent.putExtra("CROP_IMAGE_WIDTH", cropWidth);
        intent.putExtra("CROP_IMAGE_HEIGHT", cropHeight);
        intent.putExtra("IMAGE_CROP_FRAME_PADDING", cropFramePadding);
        intent.putExtra("IMAGE_SIZE_FIX_TO_RATIO", true);
        intent.putExtra("SCALE_ALLOW_SPACE", allowSpace);
        return intent;
    }

    /**
     * Returns null for a null intent or when the photo extra is absent.
     */
    public static LocalImageInfo getTakenPhoto(Intent intent) {
        return intent == null ? null :
                (LocalImageInfo) intent.getParcelableExtra("TakePhotoTask_output_photo");
    }

    public static LocalImageInfo getSelectedPhoto(Intent intent) {
        if (intent == null) {
            return null;
        }
        ArrayList<LocalImageInfo>  infos = intent.getParcelableArrayListExtra("SelectPhotoTask_output_images");
        // A missing or empty list gives null.
        if (infos == null || infos.size() <= 0) {
            return null;
        }
        return infos.get(0);
    }
}
