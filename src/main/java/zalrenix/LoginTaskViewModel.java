/*
 * Shows consecutive-login reward tasks in a horizontally scrolled gallery along with the claim
 * button state. bindInfo records the prize ID, sets the button from isReceived, and gives the task
 * list and login day count to the adapter. It then scrolls the gallery to the highlighted item on
 * the main thread. The click listener asks the pay service to receive the reward and shows the
 * received state at once. GiftAndLevelUpViewModel's receiver calls setReceived(true) if the
 * receive fails.
 */
package zalrenix;

import EVBEBEX.LoginTask;
import EVBEBEX.LoginTaskInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 玫瑰连续签到
 */

public class LoginTaskViewModel extends FragmentViewModel
{

    /**
     * Prize ID of the login task; while it is null or empty, clicks do nothing.
     */
    private String pricesId;

    /**
     * mGallery is scrolled to the highlighted item; its first child is expected to be the
     * ViewGroup that holds the item views.
     */
    private AbstractGalleryBinding scrollHost;

    public LoginTaskAdapter adapter = new LoginTaskAdapter();

    public ObservableBoolean canReceive = new ObservableBoolean();

    public ObservableField<String> buttonText = new ObservableField<>();

    public View.OnClickListener clickListener = v -> {
        AutoPurchaseService payService = getPayService();
        if (payService != null && !TextUtils.isEmpty(pricesId))
        {
            payService.receiveReward(null, pricesId, this);
            // The button switches to the received state before any result arrives, which blocks
            // repeat clicks; a failure broadcast restores it.
            setReceived(false);
            PayReportUtils.reportEvent("363", "1");
        }
    };


    public LoginTaskViewModel(@NonNull RadioBaseFragment fragment,AbstractGalleryBinding mScrollHost)
    {
        super(fragment);
        scrollHost = mScrollHost;
    }

    public void bindInfo(LoginTaskInfo loginTaskInfo)
    {
        if (loginTaskInfo != null)
        {
            this.pricesId = loginTaskInfo.pricesId;
            // 1 means claimable, while 2 and 3 mean received; any other value leaves the button as
            // it was. Case 3 falls into default, which only breaks.
            switch (loginTaskInfo.isReceived)
            {
                case 1:
                    setReceived(true);
                    break;
                case 2:
                case 3:
                    setReceived(false);
                default:
                    break;
            }
            // Counts of 0 or below are treated as day 1.
            final int loginDays = loginTaskInfo.LoginDays > 0 ? loginTaskInfo.LoginDays : 1;
            adapter.setTasks(loginTaskInfo.LoginTaskList, loginDays);
            // Posted to the main thread to run after this call. If no child exists at the
            // highlight position, the gallery scrolls to x = 0.
            MainThreadUtils.postToMain(() -> {
                ViewGroup viewGroup = (ViewGroup) scrollHost.mGallery.getChildAt(0);
                View target = viewGroup.getChildAt(adapter.getHighlightPosition());
                int dstX = (int) (target != null ? target.getX() : 0);
                scrollHost.mGallery.smoothScrollTo(dstX, 0);
            });
        }
    }

    public String getPricesId()
    {
        return pricesId;
    }


    private static AutoPurchaseService getPayService() {
        return (AutoPurchaseService) RadioContext.getInstance()
                .getAccountService(PayService.class);
    }

    public void setReceived(boolean canReceive) {
        if (canReceive) {
            this.canReceive.set(true);
            buttonText.set(RadioUtil.getString3(R.string.receive_gift));
        } else {
            this.canReceive.set(false);
            buttonText.set(RadioUtil.getString3(R.string.already_apply));
        }
    }


    public class LoginTaskAdapter extends BaseAdapter
    {

        private ArrayList<LoginTask> tasks;
        private int loginDays;
        private int highlightPosition;

        @Override
        public int getCount()
        {
            if(!RadioUtil.isCollectionEmpty(tasks)){
                return tasks.size();
            }else{
                return 0;
            }
        }

        @Override
        public Object getItem(int position)
        {
            return getTask(position);
        }

        public void setTasks(ArrayList<LoginTask> tasks, int loginDays)
        {
            this.tasks = tasks;
            this.loginDays = loginDays;
            computeHighlightPosition();
            notifyDataSetChanged();
        }

        public int getHighlightPosition()
        {
            return highlightPosition;
        }

        /**
         * Picks the last item of the first highlighted run that a non-highlighted item follows.
         * For isHighlight [1,1,0,0], i=0 is skipped because item 1 is also highlighted, and i=1 is
         * chosen. For [0,1,0], i=1 is chosen. For [1,1,1] nothing qualifies and the position stays
         * 0.
         */
        private void computeHighlightPosition()
        {
            highlightPosition = 0;
            int count = getCount();
            for (int i = 0; i < count; ++i)
            {
                LoginTask task1 = getTask(i);
                // getTask returns null when i + 1 equals the count, so the last item is never
                // chosen by this loop.
                LoginTask task2 = getTask(i + 1);
                if (task1.isHighlight == 1 && (task2 != null) && !(task2.isHighlight == 1))
                {
                    highlightPosition = i;

                    break;
                }
            }
        }

        public LoginTask getTask(int position)
        {
            // Positions at or above size return null; negative positions are not checked.
            if(!RadioUtil.isCollectionEmpty(tasks) && position<getCount()){
                return tasks.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            LoginGiftViewModel loginGiftViewModel;
            if (view == null)
            {
                RoseTaskBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_rose_login_task, null, false);
                loginGiftViewModel = new LoginGiftViewModel(fragment);
                binding.setViewModel(loginGiftViewModel);
                view = binding.getRoot();
                view.setTag(loginGiftViewModel);
            }
            else
            {
                loginGiftViewModel = (LoginGiftViewModel) view.getTag();
            }
            LoginTask task = getTask(i);
            if (task != null)
            {
                // Each item gets its index, the login day count and whether it is the highlighted
                // item.
                loginGiftViewModel.bindLoginTask(i, task, loginDays, i == highlightPosition);
            }
            return view;
        }
    }
}
