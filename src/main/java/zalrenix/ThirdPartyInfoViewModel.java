/*
 * Shows a third-party info block. bindInfo copies the title, description and jump text into
 * observables and keeps the action, and onJump hands that action to the file manager with the
 * fragment's activity. A jump before any bind, with a null action, or on an invalid fragment only
 * logs an error.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.ThirdPartyInfo;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ThirdPartyInfoViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> jumpText = new ObservableField<>();
    private Action action;

    public ThirdPartyInfoViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * The action is stored as given and is only used later by onJump.
     */
    public void bindInfo(@NonNull ThirdPartyInfo thirdPartyInfo)
    {
        title.set(thirdPartyInfo.strTitle);
        desc.set(thirdPartyInfo.strDesc);
        jumpText.set(thirdPartyInfo.strJumpingText);
        action = thirdPartyInfo.stAction;
    }

    public void onJump()
    {
        if (action == null || !RadioUtil.isFragmentValid(fragment))
        {
            Logger.error("ThirdPartyInfoViewModel", "onClick() action is null or fragment is inValid");
            return;
        }
        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
    }
}
