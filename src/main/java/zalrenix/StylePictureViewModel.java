/*
 * Inflates the picture-left, text-right layout on construction and binds it to a
 * PictureTextItemViewModel. bindCollection then converts an AlbumCollection and feeds it into that
 * child view model, whose fields drive the bound views.
 */
package zalrenix;

import EVBEBEX.AlbumCollection;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 左侧图片 右侧文字
 */
public class StylePictureViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final PictureTextItemViewModel pictureVm;

    public StylePictureViewModel(@NonNull RadioBaseFragment fragment, ViewGroup parent)
    {
        super(fragment);
        pictureVm = new PictureTextItemViewModel(this.fragment);
        // The layout is inflated with attachToParent set to false, so parent supplies only layout
        // parameters. Pending bindings are executed at once so that the views reflect pictureVm
        // right away.
        PictureLeftTextRightBinding view = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()),
                R.layout.radio_style_picture_left_text_right_layout, parent, false);
        view.setViewModel(pictureVm);
        ViewBindingHelper.setup(view);
        view.executePendingBindings();
    }

    public void bindCollection(@NonNull AlbumCollection collection)
    {
        pictureVm.setData(AlbumCollectionConverter.convert(collection));
    }
}
