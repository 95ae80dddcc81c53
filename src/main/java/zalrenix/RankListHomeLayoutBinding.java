/*
 * Declares the view references and the bindable loading value for radio_ranklist_home_layout, and
 * leaves setLoading to a subclass. Both inflate overloads pass that layout to DataBindingUtil; the
 * shorter one supplies the default binding component.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class RankListHomeLayoutBinding extends ViewDataBinding {

    /**
     * The subclass's b() reads this when it binds the loading view, and there a null binds as not
     * loading.
     */
    @Bindable
    protected Boolean loading;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SafeViewPager viewPager;

    protected RankListHomeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLoading loadingView
        , TabLayout tabLayout
        , SafeViewPager viewPager
    ) {
        // localFieldCount is the number of observable slots the subclass may register;
        // RankListHomeBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * The implementation stores the value and marks the binding dirty; the view itself changes
     * only when b() runs.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    @NonNull
    public static RankListHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RankListHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RankListHomeLayoutBinding>inflate(inflater, R.layout.radio_ranklist_home_layout, root, attachToRoot, bindingComponent);
    }
}
