/*
 * Backs one cell of a four-column picture grid. bindPicture shows an add-photo placeholder for the
 * special picId PIC_ID_PHOTO. Any other picture loads its three-in-a-row URL and shows the
 * selection frame when the poster helper already contains that picture. Clicking the placeholder
 * opens a single-photo picker with cropping. Clicking another picture makes it the helper's
 * current picture and hides the frame on the item that held the selection before. The helper
 * stores the picture together with its item model, which is how one cell can clear another cell's
 * frame.
 */
package zalrenix;

import EVBEBEX.Picture;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.photo.task.SelectPhotoTask;
import com.tencent.radio.poster.ui.PosterFragment;

/**
 * 图片列表子控件ViewModel
 */
public class PicGridItemViewModel extends BaseViewModel implements View.OnClickListener
{
    /**
     * The screen width, minus 45dp and 30dp of margins, is split into four columns and computed
     * once when the class loads. For example, on a screen 1080 pixels wide at density 3 this gives
     * (1080 - 135 - 90) / 4 = 213 pixels, because integer division drops the remainder.
     */
    private static final int ITEM_SIZE =
            (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(45.0F) - DisplayUtils.dpToPx(30.0F)) / 4;

    //图片
    public final ObservableField<String> pictureUrl = new ObservableField<>();
    //编辑效果
    public final ObservableInt editEffect = new ObservableInt(0);
    //Item大小
    public final ObservableInt itemSize = new ObservableInt(ITEM_SIZE);
    //选中框
    public final ObservableInt selectedVisibility = new ObservableInt(View.GONE);
    //默认
    public final ObservableInt defaultImageRes = new ObservableInt(R.drawable.radio_cover_default);
    //描述
    public final ObservableField<String> contentDescription = new ObservableField<>();

    private Picture pic;
    private PosterFragment fragment;

    public PicGridItemViewModel(@NonNull PosterFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
    }

    //设置picture, 显示图片
    public void bindPicture(Picture pic)
    {
        if (pic == null)
        {
            Logger3.debug("PicGridItemViewModel", "setData mPic is null");
            pictureUrl.set(null);
            selectedVisibility.set(View.GONE);
            return;
        }

        this.pic = pic;

        // The placeholder has no URL; it shows a themed add-picture drawable, never shows the
        // selection frame, and gets an accessibility description.
        if (ObjectUtils.equals((Object) pic.picId, (Object) "PIC_ID_PHOTO"))
        {
            pictureUrl.set(null);
            defaultImageRes.set(ThemeUtils.getSkinResourceId(fragment.getContext(), R.attr.skin_bg_addpin_1));
            selectedVisibility.set(View.GONE);
            contentDescription.set(RadioUtil.getString3(R.string.accessibility_recent_photo));
        }
        else
        {
            // Real pictures always reset the default drawable and clear the description, so a
            // recycled placeholder cell does not carry them over.
            final String url = RadioUtil.getPictureUrlByType(pic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
            pictureUrl.set(url);

            defaultImageRes.set(R.drawable.radio_cover_default);
            // The frame reflects whatever the helper holds at bind time, so a selection persists
            // as the grid scrolls.
            selectedVisibility.set(fragment.getPosterHelper().containsPicture(pic) ? View.VISIBLE : View.GONE);
            contentDescription.set(null);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (pic == null)
        {
            selectedVisibility.set(View.GONE);
        }
        else if (TextUtils.equals(pic.picId, "PIC_ID_PHOTO"))
        {
            openPhotoPicker();
        }
        else
        {
            Pair<Picture, PicGridItemViewModel> picturePair = fragment.getPosterHelper().getPicture();
            // Selection changes when no current selection exists or its picId differs.
            // Clicking the selected picture does nothing.
            if (picturePair == null || !TextUtils.equals(picturePair.first.picId, pic.picId))
            {
                // Only a non-null previous item model has its frame hidden; the new picture is
                // still selected when there was none before.
                if (picturePair != null && picturePair.second != null)
                {
                    picturePair.second.selectedVisibility.set(View.GONE);
                }
                selectedVisibility.set(View.VISIBLE);
                fragment.getPosterHelper().setPicture(pic, this);
            }
        }
    }

    private void openPhotoPicker()
    {
        Intent intent = new Intent();
        // The picker returns one photo with no filter, cropped to a fixed size of 720, and its
        // result comes back to the fragment with request code 1.
        intent.putExtra("SelectPhotoTask_input_need_filter", false);
        intent.putExtra("SelectPhotoTask_input_need_crop", true);
        intent.putExtra("SelectPhotoTask_input_max", 1);
        intent.putExtra("CROP_IMAGE_MIN_SIZE", 720);
        intent.putExtra("CROP_IMAGE_MAX_SIZE", 720);

        TaskActivityLauncher.startTaskForResult(fragment, SelectPhotoTask.class, intent, 1);

        // Opening the picker is reported as a poster-show event.
        PosterReporter.reportPosterShow();
    }
}
