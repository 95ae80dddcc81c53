/*
 * Declares the views of a script row as public final fields, along with the @Bindable item that a
 * subclass binds into them. Subclasses locate the views and pass them in through the constructor.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.textview.ExtendTextView;

/**
 * Base for a script row bound to a RecordScriptItemViewModel: cover, title, subtitle, category, play
 * count, description and play button.
 */
public  abstract class ScriptItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryView;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final ExtendTextView descriptionView;
    @NonNull
    public final Button playButton;
    @NonNull
    public final TextView playCountView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout secondLineLayout;
    @NonNull
    public final TextView titleView;

    @Bindable
    protected RecordScriptItemViewModel item;

    /**
     * Parameters are matched by position, so a subclass must pass each view in this order.
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
     * registers.
     */
    protected ScriptItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView categoryView
        , AsyncImageView coverImage
        , ExtendTextView descriptionView
        , Button playButton
        , TextView playCountView
        , TextView subtitleView
        , LinearLayout secondLineLayout
        , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.categoryView = categoryView;
        this.coverImage = coverImage;
        this.descriptionView = descriptionView;
        this.playButton = playButton;
        this.playCountView = playCountView;
        this.subtitleView = subtitleView;
        this.secondLineLayout = secondLineLayout;
        this.titleView = titleView;
    }
    /**
     * ScriptDetailBinding's override stores the model in item, sets its item bit 0x80 and notifies
     * variable id 24.
     */
    public abstract void setItem(@Nullable RecordScriptItemViewModel item);

}
