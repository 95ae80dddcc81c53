/*
 * Abstract base binding that holds seven views of the album header and a bindable
 * DownloadHeaderViewModel, which a subclass sets through the abstract setModel. The constructor
 * stores each view argument in its field, in order, and binds nothing itself.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TotalAlbumHeaderRootLayoutBinding extends ViewDataBinding {

    protected TotalAlbumHeaderRootLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView titleText
            , ImageView backImage
            , ImageView coverImage
            , RelativeLayout totalAlbumHeaderOperationLayout
            , ImageView totalAlbumHeaderOperationImg
            , TextView totalAlbumHeaderSubTitle) {
        // localFieldCount is passed on unchanged, so the subclass sets the number of observable
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backImage = backImage;
        this.coverImage = coverImage;
        this.operationLayout = totalAlbumHeaderOperationLayout;
        // The operation image and subtitle parameters are stored under the names deleteImage and
        // subtitleText.
        this.deleteImage = totalAlbumHeaderOperationImg;
        this.subtitleText = totalAlbumHeaderSubTitle;
    }

    /**
     * Stays null until a subclass's setModel assigns it.
     */
    @Nullable
    @Bindable
    protected DownloadHeaderViewModel model;
    /**
     * Each view field is final, so the same view is kept for the life of the binding.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout operationLayout;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final TextView subtitleText;


    public abstract void setModel(@Nullable DownloadHeaderViewModel model);

}
