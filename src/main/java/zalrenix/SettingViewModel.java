/*
 * Holds observable loading and visibility flags for a settings screen, with visibility starting as
 * GONE. It owns a ListAdapter2 built from the same fragment, and bindMsgConf hands a
 * message-config response straight to it.
 */
package zalrenix;

import EVBEBEX.GetMsgConfRsp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class SettingViewModel extends FragmentViewModel
{
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    private ListAdapter2 presenter;

    public SettingViewModel(@NonNull RadioBaseFragment radioBaseFragment)
    {
        super(radioBaseFragment);
        this.presenter = new ListAdapter2(radioBaseFragment);
    }

    public ListAdapter2 getPresenter()
    {
        return presenter;
    }

    public void bindMsgConf(GetMsgConfRsp rsp)
    {
        presenter.bind(rsp);
    }
}
