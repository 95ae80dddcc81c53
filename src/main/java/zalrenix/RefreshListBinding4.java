/*
 * Abstract base for a binding whose layout contains a RadioPullToRefreshListView, exposed as
 * listView, and whose bindable model is a LyricViewModel set by subclasses through setModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class RefreshListBinding4 extends ViewDataBinding
{

    @NonNull
    public final RadioPullToRefreshListView listView;

    protected RefreshListBinding4(DataBindingComponent databindingcomponent, View view, int i, RadioPullToRefreshListView radiopulltorefreshlistview)
    {
        super(databindingcomponent, view, i);
        // listView is final, so it is assigned once here and never replaced.
        listView = radiopulltorefreshlistview;
    }

    public abstract void setModel(@Nullable LyricViewModel lyricviewmodel);

    @Bindable
    protected LyricViewModel model;
}
