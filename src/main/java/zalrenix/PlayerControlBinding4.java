/*
 * Declares the binding for a player control panel. It holds four image buttons, a play button, two
 * text views and a seek bar, all passed in by the constructor and exposed as final fields. It also
 * holds a bindable ProgressPresenterBase, set through the abstract setViewModel. It extends
 * PlayControlPanelBinding rather than ViewDataBinding directly.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.AsyncAudioButton;
import com.tencent.radio.common.widget.CustomSeekBar;

public abstract class PlayerControlBinding4 extends PlayControlPanelBinding {
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final AsyncAudioButton playButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final CustomSeekBar seekBar;
    /**
     * Stored by the subclass's setViewModel and read by the subclass when it binds the views
     * above.
     */
    @Bindable
    protected ProgressPresenterBase viewModel;

    protected PlayerControlBinding4(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
            ImageView favoriteButton, AsyncAudioButton playButton, ImageView nextButton, TextView titleText,
            TextView subtitleText, ImageView moreButton, ImageView shareButton, CustomSeekBar seekBar) {
        // localFieldCount is passed through unchanged; the subclass sizes it to the observable
        // slots it watches.
        super(dataBindingComponent, view, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(@Nullable ProgressPresenterBase viewModel);
}
