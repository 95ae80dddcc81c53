/*
 * Backs a top-three gift ranking panel: bindGifts sets the total count text and binds up to three
 * senders into fixed cell VMs with ranks 1, 2 and 3. Clicks reach the layout through a proxy
 * listener that forwards to whatever listener is currently set.
 */
package zalrenix;

import EVBEBEX.GiftSender;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class GiftRankListVM2 extends ChildPanelVM
{
    private List<GiftSender> senders;

    private View.OnClickListener clickListener;

    /**
     * Kept as one fixed object so the layout can bind it once while setClickListener swaps the
     * real target; with no target set, a click does nothing.
     */
    private View.OnClickListener proxyClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (clickListener != null)
            {
                clickListener.onClick(v);
            }
        }
    };

    private GiftRankCellVM first = new GiftRankCellVM();

    private GiftRankCellVM second = new GiftRankCellVM();

    private GiftRankCellVM third = new GiftRankCellVM();

    /**
     * Starts as "0" until bindGifts supplies a total.
     */
    private ObservableField<String> countText = new ObservableField<>(String.valueOf(0));

    public GiftRankListVM2(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindGifts(List<GiftSender> senders, int total)
    {
        countText.set(String.valueOf(total));
        // A null or empty list still updates the count but leaves the three cells and the stored
        // list as they were.
        if (!RadioUtil.isCollectionEmpty(senders))
        {
            this.senders = senders;
            int max = 3, count = this.senders.size();
            // Only the first three senders are bound. With five senders, indexes 0 to 2 go to
            // first, second and third; with two, third keeps whatever it showed before.
            if (count > max)
            {
                count = max;
            }
            GiftSender sender;
            for (int i = 0; i < count; i++)
            {
                sender = this.senders.get(i);
                if (i == 0)
                {
                    first.bind(sender, 1);
                }
                else if (i == 1)
                {
                    second.bind(sender, 2);
                }
                else
                {
                    third.bind(sender, 3);
                }
            }
        }
    }

    public GiftRankCellVM getFirst()
    {
        return first;
    }

    public GiftRankCellVM getSecond()
    {
        return second;
    }

    public GiftRankCellVM getThird()
    {
        return third;
    }

    public View.OnClickListener getProxyClickListener()
    {
        return proxyClickListener;
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
