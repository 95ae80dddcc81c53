/*
 * Backs the recommendation screen as a whole. It holds the header, tip title, hint, action prompt
 * and item list as data-binding observables, and creates one IntelliRecommendItemViewModel per
 * row. Content arrives through bindPlayEndRsp or bindNewUserRsp, both of which go through
 * bindTooltip; showAlbumTip and showUserTip only replace the title and hint. isNewUser records
 * which path ran last and is copied into each row's reportEnabled, so rows must be created after
 * binding for the flag to match.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.GetAlbumPlayEndRsp;
import EVBEBEX.GetNewUserRecommendRsp;
import EVBEBEX.Tooltip;
import EVBEBEX.TooltipItem;
import EVBEBEX.User;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntelliRecommendViewModel extends BaseActivityViewModel
{
    private final ObservableField<String> headerText = new ObservableField<>();
    private final ObservableField<String> tipTitle = new ObservableField<>();
    private final ObservableField<String> tipHint = new ObservableField<>();
    private final ObservableField<String> actionPrompt = new ObservableField<>();
    private final ObservableField<List<TooltipItem>> tooltipItems = new ObservableField<>();
    /**
     * Built in the constructor from the intelli_recommend_round_corner_radius dimension. The first
     * two corner arguments get that radius and the last two get 0.
     */
    private final DrawableTransformation imageStyle;
    private final BitmapTransform itemAdapter = new BlurTransformation();

    private boolean isNewUser;
    private GetAlbumPlayEndRsp albumPlayEndRsp;
    private GetNewUserRecommendRsp newUserRecommendRsp;
    /**
     * Replaced on each non-null bindTooltip call, and reset to null when the tooltip carries no
     * action.
     */
    private Action action;

    public IntelliRecommendViewModel(@NonNull RadioBaseActivity hostActivity)
    {
        super(hostActivity);
        float roundCorner = activity.getResources().getDimension(R.dimen.intelli_recommend_round_corner_radius);
        imageStyle = new RoundedCornerTransformation(roundCorner, roundCorner, 0, 0);
    }

    public DrawableTransformation getImageStyle()
    {
        return imageStyle;
    }

    public BitmapTransform getItemAdapter()
    {
        return itemAdapter;
    }

    public ObservableField<String> getHeaderText()
    {
        return headerText;
    }

    public ObservableField<String> getTipTitle()
    {
        return tipTitle;
    }

    public ObservableField<String> getTipHint()
    {
        return tipHint;
    }

    public ObservableField<List<TooltipItem>> getTooltipItems()
    {
        return tooltipItems;
    }

    public ObservableField<String> getActionPrompt()
    {
        return actionPrompt;
    }

    public Action getAction()
    {
        return action;
    }

    /**
     * Clears isNewUser, so rows created afterwards have reporting turned off. The hint is
     * formatted with the RecommendCollectUpLimit value from the RadioConfig group, which defaults
     * to 3.
     */
    public void showAlbumTip(Album albumData)
    {
        isNewUser = false;
        tipTitle.set(activity.getString(R.string.intelli_recommend_collect_after_listen));
        int limit = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "RecommendCollectUpLimit", 3);

        tipHint.set(activity.getString(R.string.intelli_recommend_collect_after_listen_desc, limit));
        TooltipReporter.reportSecondExposure(activity.getWindow().getDecorView());
    }

    /**
     * Like showAlbumTip, this clears isNewUser and replaces only the title and hint; it then fires
     * the third exposure report.
     */
    public void showUserTip(User userData)
    {
        isNewUser = false;
        tipTitle.set(activity.getString(R.string.intelli_recommend_follow_after_listen));
        tipHint.set(activity.getString(R.string.intelli_recommend_follow_after_listen_desc));
        TooltipReporter.reportThirdExposure(activity.getWindow().getDecorView());
    }

    /**
     * A null tooltip leaves the previous texts and items in place, yet the first exposure report
     * still fires.
     */
    public void bindPlayEndRsp(@NonNull GetAlbumPlayEndRsp rsp)
    {
        isNewUser = false;
        albumPlayEndRsp = rsp;
        this.bindTooltip(albumPlayEndRsp.tooltip);
        TooltipReporter.reportFirstExposure(activity.getWindow().getDecorView());
    }

    /**
     * A null tooltip changes nothing. Null entries are stripped from the items. If
     * removeNullElements returns null, the list becomes Collections.emptyList, so after a non-null
     * tooltip the bound list is never null.
     */
    private void bindTooltip(Tooltip tooltip)
    {
        if (tooltip != null)
        {
            tipTitle.set(tooltip.title);
            tipHint.set(tooltip.hint);
            if (tooltip.action != null)
            {
                action = tooltip.action;
                actionPrompt.set(tooltip.action.strPrompt);
            }
            else
            {
                action = null;
                actionPrompt.set(null);
            }

            ArrayList<TooltipItem> items = RadioUtil.removeNullElements(tooltip.items);
            if (items != null)
            {
                // A new list object is set each time. ObservableField.set notifies only when the
                // reference differs, so observers are told even if the contents are the same.
                tooltipItems.set(new ArrayList<>(items));
            }
            else
            {
                tooltipItems.set(Collections.<TooltipItem> emptyList());
            }
        }
    }

    /**
     * Sets isNewUser before binding, so rows created afterwards have reporting turned on. The
     * exposure report depends only on the first item's operation. Operation 8 reports users, while
     * 32, 4 and 16 report albums with codes "33", "32" and "31". Any other operation, or an empty
     * item list, reports nothing.
     */
    public void bindNewUserRsp(@NonNull GetNewUserRecommendRsp rsp)
    {
        isNewUser = true;
        newUserRecommendRsp = rsp;
        if (newUserRecommendRsp.tooltip != null)
        {
            bindTooltip(newUserRecommendRsp.tooltip);
            tipTitle.set(newUserRecommendRsp.tooltip.title);
            tipHint.set(newUserRecommendRsp.tooltip.hint);

            if (!RadioUtil.isCollectionEmpty(newUserRecommendRsp.tooltip.items))
            {
                TooltipItem item = newUserRecommendRsp.tooltip.items.get(0);
                switch (item.operation)
                {
                case 8:
                    TooltipReporter.reportTooltipUsers(activity.getWindow().getDecorView(), newUserRecommendRsp.tooltip);
                    break;
                case 32:
                    TooltipReporter.reportTooltipAlbums(activity.getWindow().getDecorView(), newUserRecommendRsp.tooltip, "33");
                    break;
                case 4:
                    TooltipReporter.reportTooltipAlbums(activity.getWindow().getDecorView(), newUserRecommendRsp.tooltip, "32");
                    break;
                case 16:
                    TooltipReporter.reportTooltipAlbums(activity.getWindow().getDecorView(), newUserRecommendRsp.tooltip, "31");
                    break;
                }
            }
        }
    }

    public void setHeaderText(String header)
    {
        headerText.set(header);
    }

    /**
     * A row keeps the reportEnabled value it had when created; a later rebind of this view model
     * does not update rows made earlier.
     */
    public IntelliRecommendItemViewModel createItemViewModel()
    {
        IntelliRecommendItemViewModel itemViewModel = new IntelliRecommendItemViewModel(activity);
        itemViewModel.reportEnabled = isNewUser;
        return itemViewModel;
    }
}
