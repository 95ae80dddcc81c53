/*
 * Declares the seven view references and the bindable model for radio_ranklist_home_tab_layout;
 * RankListHomeTabBindingImpl implements setModel. The inflate overloads pass that layout to
 * DataBindingUtil, and the shorter one uses the default binding component.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

/**
 * Base binding for radio_ranklist_home_tab_layout. A RankPageViewModel drives the title, the loading
 * view and the visibility of the list and content panels.
 */
public abstract class RankListHomeTabLayoutBinding extends ViewDataBinding {

    /**
     * The subclass's b() reads this. While it is null, the title binds as null and loading and
     * failed both bind as false, so the recycler view shows and the content panel is gone.
     */
    @Bindable
    protected RankPageViewModel model;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The list view, top panel and period spinner are only held here; RankListHomeTabBindingImpl
     * sets no values or visibility on them.
     */
    @NonNull
    public final ListView listView;
    @NonNull
    public final FrameLayout panelContent;
    @NonNull
    public final RelativeLayout panelTop;
    @NonNull
    public final Spinner periodSpinner;
    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount is the number of observable slots; the tab binding passes 3.
     */
    protected RankListHomeTabLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLoading loadingView
        , RecyclerView recyclerView
        , ListView listView
        , FrameLayout panelContent
        , RelativeLayout panelTop
        , Spinner periodSpinner
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.panelContent = panelContent;
        this.panelTop = panelTop;
        this.periodSpinner = periodSpinner;
        this.titleText = titleText;
    }
    /**
     * The implementation replaces the model and marks it changed; the model's observables are
     * re-registered when b() next runs.
     */
    public abstract void setModel(@Nullable RankPageViewModel model);

    @NonNull
    public static RankListHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankListHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RankListHomeTabLayoutBinding>inflate(inflater, R.layout.radio_ranklist_home_tab_layout, root, attachToRoot, bindingComponent);
    }
}
