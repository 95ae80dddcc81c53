/*
 * Holds the header state above the running card list: login flags, the user's total time and
 * distance, and horizontal offsets taken from the screen width. The constructor creates the list
 * adapter and sets both offsets once. bindData refreshes the login flags, fills the totals only
 * when a user is given, and passes the album list and category to the adapter.
 */
package zalrenix;

import EVBEBEX.Category;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningUserInfo;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class RunningCardHeaderViewModel extends FragmentViewModel
{
    public ObservableField<String> durationText = new ObservableField<>();
    public ObservableField<String> distanceText = new ObservableField<>();
    public ObservableBoolean isLoggedIn = new ObservableBoolean();
    public ObservableBoolean isNotLoggedIn = new ObservableBoolean();
    public ObservableBoolean isEmpty = new ObservableBoolean();
    public ObservableInt leftOffset = new ObservableInt();
    public ObservableInt centerOffset = new ObservableInt();
    private RunningCardListAdapter listViewModel;

    public RunningCardHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        this.listViewModel = new RunningCardListAdapter(fragment);

        // free space on each side of the 260dp card
        int sideSpace = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(260.0F)) / 2;
        // If dpToPx scales by a density of 3 on a 1080px-wide screen, the side space is
        // (1080-780)/2 = 150, leftOffset is 150-57 = 93 and centerOffset is 150.
        int leftOff = sideSpace - DisplayUtils.dpToPx(19.0F);
        int centerOff = sideSpace;
        leftOffset.set(leftOff);
        centerOffset.set(centerOff);
    }

    public void bindData(RunningUserInfo runningUser, ArrayList<RunningAlbumInfo> list, Category category)
    {
        // The two flags are always set as opposites, so exactly one is true after each call.
        if (RadioContext.getInstance().getAccountContext().isLoggedIn())// 判断用户是否登录
        {
            isLoggedIn.set(true);
            isNotLoggedIn.set(false);
        }
        else
        {
            isLoggedIn.set(false);
            isNotLoggedIn.set(true);
        }

        // With a null user the earlier duration and distance texts are kept, not cleared.
        if (runningUser != null)
        {
            // Integer division truncates, so a totoalCost of 125 becomes "2".
            String durations = String.valueOf(runningUser.totoalCost / 60 );

            // Float division keeps the fraction: 5250 becomes 5.25 before it is formatted into the
            // distance string.
            float distances = runningUser.totoalDistance / 1000.0F;
            String distanceText  = RadioUtil.getFormattedString(R.string.running_cardlist_total_distance,
                    new Object[] { Float.valueOf(distances) });

            this.durationText.set(durations);
            this.distanceText.set(distanceText);
        }

        // This runs even when the user is null, so the list always receives the new albums and
        // category.
        this.listViewModel.setData(list, category);
    }

    public void onBackClick(View view)
    {
        RunningReporter.reportBackClick();
        RadioUtil.finishActivity(this.fragment.getActivity());
    }

    public RunningCardListAdapter getListViewModel() {
        return listViewModel;
    }
}
