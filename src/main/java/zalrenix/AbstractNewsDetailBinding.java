/*
 * Base for a news item binding. It keeps the title, duration, count and time texts, the cover
 * AsyncImageView, the container and a tags LinearLayout, which the subclass finds in the inflated
 * view tree and passes in. The subclass's setData stores the item model in mData and schedules a
 * rebind that copies the model's observable strings into these views.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AbstractNewsDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout tagsLayout;
        /**
         * Item model read on each rebind. Null is accepted and binds null texts and a null cover
         * url.
         */
        @Bindable
        protected NewsAggregationShowItemViewModel mData;

    /**
     * localFieldCount is how many observables the subclass can register for change tracking. The
     * subclass supplies the views from its own slot order.
     */
    protected AbstractNewsDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView durationText
        , AsyncImageView coverImage
        , RelativeLayout containerLayout
        , TextView countText
        , TextView timeText
        , LinearLayout tagsLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.durationText = durationText;
        this.coverImage = coverImage;
        this.containerLayout = containerLayout;
        this.countText = countText;
        this.timeText = timeText;
        this.tagsLayout = tagsLayout;
    }
    public abstract void setData(@Nullable NewsAggregationShowItemViewModel data);

}
