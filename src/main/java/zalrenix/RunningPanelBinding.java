/*
 * Declares the binding surface for a running-card header panel. It holds view references for time
 * and distance sections, an action button, a loading view, a paged recycler and several labels,
 * plus one bindable RunningCardHeaderViewModel set through the abstract setModel. It contains no
 * binding logic: a subclass maps the views and applies the model's values.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.DINCondensedTextView;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.running.widget.RecyclerViewPager;

public abstract class RunningPanelBinding extends ViewDataBinding {

    /**
     * In the subclass, this view receives the model's distanceText, and totalDisText receives
     * durationText.
     */
    @NonNull
    public final DINCondensedTextView timeTipsText;

    @NonNull
    public final RelativeLayout totalTimeLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RelativeLayout totalDisLayout;
    @NonNull
    public final RecyclerViewPager recyclerPager;
    @NonNull
    public final TextView runningTimeTips;
    @NonNull
    public final TextView totalTimeTips;
    @NonNull
    public final LinearLayout topPanelContainer;
    @NonNull
    public final TextView totalDisTips;
    @NonNull
    public final DINCondensedTextView totalDisText;
    @NonNull
    public final RelativeLayout runningTimeLayout;
    /**
     * The last value given to setModel. The other fields are view references fixed at
     * construction.
     */
    @Bindable
    protected RunningCardHeaderViewModel model;
    /**
     * Filled from the constructor parameter loading2.
     */
    @NonNull
    public final FrameLoading loadingView;


    /**
     * The parameter order differs from the field order, with loading2 in fourth place, so callers
     * must pass the views in exactly this sequence.
     */
    protected RunningPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, DINCondensedTextView timeTipsText,
                                  RelativeLayout totalTimeLayout, Button actionButton, FrameLoading loading2,
                                  RelativeLayout totalDisLayout, RecyclerViewPager recyclerPager, TextView runningTimeTips, TextView totalTimeTips,
                                  LinearLayout topPanelContainer, TextView totalDisTips, DINCondensedTextView totalDisText, RelativeLayout runningTimeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.timeTipsText = timeTipsText;
        this.totalTimeLayout = totalTimeLayout;
        this.actionButton = actionButton;
        this.loadingView = loading2;
        this.totalDisLayout = totalDisLayout;
        this.recyclerPager = recyclerPager;
        this.runningTimeTips = runningTimeTips;
        this.totalTimeTips = totalTimeTips;
        this.topPanelContainer = topPanelContainer;
        this.totalDisTips = totalDisTips;
        this.totalDisText = totalDisText;
        this.runningTimeLayout = runningTimeLayout;

    }

    public abstract void setModel(@Nullable RunningCardHeaderViewModel model);

}
