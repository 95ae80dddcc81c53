/*
 * Declares the binding type for the main tab screen layout. It holds final references to eleven
 * views and four bindable model slots, and leaves the setters for those slots abstract so that a
 * concrete subclass can store each model and refresh the views from it. Callers read the public
 * view fields directly and hand in models through the four setters.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.main.MainTabFragment;

public abstract class FragmentMainTabBinding extends ViewDataBinding {

    /**
     * Model slots that a subclass reads when it binds; the setters below are declared to accept
     * null for each of them.
     */
    @Bindable
    protected MainTabFragment mainTabFragment;
    @Bindable
    protected CaiDanViewModel caiDanViewModel;
    @Bindable
    protected FloatingViewModel tabViewModel;
    @Bindable
    protected com.tencent.radio.mine.model.MineMessageViewModel mineMessageViewModel;

    /**
     * The view references are final and set once in the constructor, in the order of its
     * parameters. They are marked non-null, so a subclass must pass a real view for each one.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final android.widget.ImageView searchView;
    @NonNull
    public final android.widget.ImageView menuView;
    @NonNull
    public final com.tencent.radio.common.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView messageView;
    @NonNull
    public final com.tencent.radio.common.widget.SafeViewPager viewPager;
    @NonNull
    public final android.widget.ImageView leftIconView;
    @NonNull
    public final android.widget.ImageView rightIconView;
    @NonNull
    public final TextView unreadCountView;
    @NonNull
    public final TextView nameView;

    /**
     * localFieldCount goes straight to the base class, which uses it to size its slots for
     * observed fields. The view arguments are stored as given, without checks.
     */
    protected FragmentMainTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView backView
        , android.widget.ImageView searchView
        , android.widget.ImageView menuView
        , com.tencent.radio.common.widget.TabLayout tabLayout
        , android.widget.ImageView messageView
        , com.tencent.radio.common.widget.SafeViewPager viewPager
        , android.widget.ImageView leftIconView
        , android.widget.ImageView rightIconView
        , android.widget.TextView unreadCountView
        , android.widget.TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.backView = backView;
        this.searchView = searchView;
        this.menuView = menuView;
        this.tabLayout = tabLayout;
        this.messageView = messageView;
        this.viewPager = viewPager;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.unreadCountView = unreadCountView;
        this.nameView = nameView;
    }
    public abstract void setMainTabFragment(@Nullable MainTabFragment mainTabFragment);
    public abstract void setCaiDanViewModel(@Nullable CaiDanViewModel caiDanViewModel);
    public abstract void setTabViewModel(@Nullable FloatingViewModel tabViewModel);
    public abstract void setMineMessageViewModel(@Nullable com.tencent.radio.mine.model.MineMessageViewModel mineMessageViewModel);

}
