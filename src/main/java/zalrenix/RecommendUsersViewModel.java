/*
 * Holds exactly three item view models, one for each fixed slot of the grid binding, and fills
 * them from a user list. bindUsers gives slot i the i-th user, or clears it when the list is null
 * or too short. Filled slots get page index 8, and every slot has reporting turned on.
 */
package zalrenix;

import EVBEBEX.User;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class RecommendUsersViewModel extends BaseViewModel
{
    private final ObservableList<AnchorListItemViewModel> items = new ObservableArrayList<>();

    public RecommendUsersViewModel(RadioBaseFragment fragment, AnchorListGridBinding binding)
    {
        super(fragment);
        // Insertion order matters: bindUsers puts the user at index i into slot i.
        items.add(new AnchorListItemViewModel(this.fragment, binding.firstItem));
        items.add(new AnchorListItemViewModel(this.fragment, binding.secondItem));
        items.add(new AnchorListItemViewModel(this.fragment, binding.thirdItem));
    }

    public ObservableList<AnchorListItemViewModel> getItems()
    {
        return items;
    }

    public void bindUsers(@NonNull ArrayList<User> users)
    {
        // Example: two users fill slots 0 and 1 and clear slot 2; users past the third are
        // ignored.
        for (int i = 0; i < 3; i++)
        {
            User user = null;
            if (users != null && users.size() > i)
            {
                user = users.get(i);
            }
            AnchorListItemViewModel item = items.get(i);
            if (user != null)
            {
                item.setUser(user);
                item.setPageIndex(8);
            }
            else
            {
                // The cast picks the User overload of setUser for the null argument.
                item.setUser((User) null);
            }
            item.setReportEnabled(true);
        }
    }
}
