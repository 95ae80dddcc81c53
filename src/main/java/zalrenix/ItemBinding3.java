package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_video_chat_music_info_panel_layout as the live chat room holds it; its implementation
 * extends MusicInfoPanelBinding.
 */
public abstract class ItemBinding3 extends ViewDataBinding {

    protected ItemBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AvMusicInfoPanelViewModel viewModel);
}
