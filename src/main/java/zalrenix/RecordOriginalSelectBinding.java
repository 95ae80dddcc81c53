/*
 * Abstract binding for a selectable label. It exposes a FrameLayout and a title TextView captured
 * at construction, plus two bindable inputs, text and click listener, whose setters a subclass
 * implements. RecordVoiceEffectBinding drives an instance through setText and setClickListener.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecordOriginalSelectBinding extends ViewDataBinding {
    @Bindable
    protected CharSequence text;
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleView;

    protected RecordOriginalSelectBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final TextView titleView, final FrameLayout frameLayout) {
        super(dataBindingComponent, view, n);
        this.titleView = titleView;
        this.frameLayout = frameLayout;
    }

    public abstract void setText(@Nullable final CharSequence p0);

    public abstract void setClickListener(@Nullable final View.OnClickListener p0);
}
