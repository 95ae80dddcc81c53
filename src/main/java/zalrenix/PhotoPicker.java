package zalrenix;

import android.app.Activity;
import android.content.Intent;

import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 选一张方形图片（头像、封面）：拍照或从相册选，裁成正方形；结果在 onActivityResult 里用 getPhotoPath 取
 */
public class PhotoPicker {
    private static final int CROP_SIZE = 640;
    private static final int REQUEST_TAKE_PHOTO = 161;
    private static final int REQUEST_SELECT_PHOTO = 162;

    private ShareImageDialog dialog;

    public void show(RadioBaseFragment fragment) {
        if (dialog == null) {
            dialog = new ShareImageDialog(fragment, CROP_SIZE, CROP_SIZE, 0, false);
        }
        dialog.showDialog();
    }

    /**
     * @return 拍到或选中的图片路径；不是本选择器的结果或没有选图时为 null
     */
    public String getPhotoPath(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        LocalImageInfo info;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            info = ShareImageDialog.getTakenPhoto(data);
        } else if (requestCode == REQUEST_SELECT_PHOTO) {
            info = ShareImageDialog.getSelectedPhoto(data);
        } else {
            return null;
        }
        return info != null ? info.getPath() : null;
    }
}
