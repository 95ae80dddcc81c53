package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.CustomEditText;
import com.tencent.radio.poster.ui.PosterAlphaSeekBar;

/**
 * Holds the views of radio_poster_lyric_display_layout for its binding PosterPanelBinding.
 */
public abstract class PosterBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView lyricText1;
    @NonNull
    public final TextView lyricText2;
    @NonNull
    public final TextView lyricText3;
    @NonNull
    public final TextView lyricText4;
    @NonNull
    public final PosterAlphaSeekBar posterAlphaSeekbar;
    @NonNull
    public final CustomEditText lyricEdit;
    @NonNull
    public final FrameLayout posterLyricDragLayout;
    @NonNull
    public final LinearLayout lyricLayout;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView posterPicMask;
    @Bindable
    protected PosterViewModel2 model;

    protected PosterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView descriptionText, TextView titleText, TextView lyricText1, TextView lyricText2,
            TextView lyricText3, TextView lyricText4, PosterAlphaSeekBar posterAlphaSeekbar,
            CustomEditText lyricEdit, FrameLayout posterLyricDragLayout, LinearLayout lyricLayout,
            AsyncImageView coverImage, RelativeLayout rootLayout, ImageView posterPicMask) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.lyricText1 = lyricText1;
        this.lyricText2 = lyricText2;
        this.lyricText3 = lyricText3;
        this.lyricText4 = lyricText4;
        this.posterAlphaSeekbar = posterAlphaSeekbar;
        this.lyricEdit = lyricEdit;
        this.posterLyricDragLayout = posterLyricDragLayout;
        this.lyricLayout = lyricLayout;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.posterPicMask = posterPicMask;
    }

    public abstract void setModel(@Nullable PosterViewModel2 model);

    @Nullable
    public PosterViewModel2 getModel() {
        return model;
    }

    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_poster_lyric_display_layout, root, attachToRoot);
    }

    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_poster_lyric_display_layout, null, false);
    }

    public static PosterBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
