/*
 * Abstract base for the lyric detail binding: it holds the background image and lyric views plus a
 * bindable view-model field that the subclass fills and applies.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.player.viewmodel.LyricDetailViewModel;
import com.tencent.radio.player.widget.PlayerLyricView;

public abstract class LyricDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AsyncImageView backgroundImage;
    @NonNull
    public final PlayerLyricView lyricView;
    // variables
    @Bindable
    protected LyricDetailViewModel viewModel;
    /**
     * The local field count is passed straight to ViewDataBinding and must equal the number of
     * observable slots the subclass registers.
     */
    protected LyricDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AsyncImageView backgroundImage, PlayerLyricView lyricView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.lyricView = lyricView;
    }
}
