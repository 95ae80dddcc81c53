/*
 * Declares the binding type for a player control layout. It holds final references to its play
 * button, time and title text, lyric line, seek bar and two layouts, plus one bindable model slot
 * whose setter a concrete subclass supplies.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding2 extends ViewDataBinding {

    /**
     * This is the single bindable slot; the setter below accepts null, which can be used to clear
     * it.
     */
    @Bindable
    protected MarkingTimeViewModel playerViewModel;

    @NonNull
    public final android.widget.ImageButton playButton;
    @NonNull
    public final android.widget.TextView currentTimeView;
    @NonNull
    public final android.widget.TextView totalTimeView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.tencent.lyric.widget.LyricViewSingleLine lyricView;
    @NonNull
    public final com.tencent.radio.common.widget.CustomSeekBar seekBar;
    @NonNull
    public final android.widget.LinearLayout audioLayout;
    @NonNull
    public final android.widget.LinearLayout timeLayout;

    /**
     * Stores each view as given, in parameter order. localFieldCount is forwarded so that the base
     * class can size its observer slots.
     */
    protected PlayerControlBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton playButton
        , android.widget.TextView currentTimeView
        , android.widget.TextView totalTimeView
        , android.widget.TextView titleView
        , com.tencent.lyric.widget.LyricViewSingleLine lyricView
        , com.tencent.radio.common.widget.CustomSeekBar seekBar
        , android.widget.LinearLayout audioLayout
        , android.widget.LinearLayout timeLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.titleView = titleView;
        this.lyricView = lyricView;
        this.seekBar = seekBar;
        this.audioLayout = audioLayout;
        this.timeLayout = timeLayout;
    }
    /**
     * The setter is abstract, so the logic that stores the model and refreshes the views lives in
     * a subclass.
     */
    public abstract void setPlayerViewModel(@Nullable MarkingTimeViewModel playerViewModel);

}
