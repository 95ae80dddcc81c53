/*
 * View model for a row of up to three picture-over-text items, plus a title, description,
 * thumbnail and feedback popup. bindContent passes the item list to the parent's bindItems and
 * wires click interceptors onto the parent's firstItem, secondItem and thirdItem. It also stores
 * the module, page, feedback button, report map and action that the click handlers later read.
 * reset clears most of this so the cell can be reused. Clicks launch a player or perform an action
 * through the file manager, then report through ReportHelper4.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Button;
import EVBEBEX.HorizontalRichContentStyle;
import EVBEBEX.PictureUponTextBelowStyle;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HorizontalRichContentCell extends PictureUponTextBelowGroupViewModel
{
    private PopupWindow popupWindow;
    private Button feedbackButton;
    private String sourceModule;
    private String sourcePage;
    /**
     * Row-level report map and action. Each item's view click reports these after reporting its
     * own item-level values.
     */
    private Map<String, String> reportKv;
    private Action action;

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> descField = new ObservableField<>();
    public final ObservableBoolean hasAction = new ObservableBoolean();
    public final ObservableInt contentVisibility = new ObservableInt();
    public final ObservableInt contentCount = new ObservableInt(0);
    public final DrawableTransformation viewState = new CircleTransformation();
    public final ObservableField<String> thumbnailUrl = new ObservableField<>();

    public HorizontalRichContentCell(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        popupWindow = null;

        // One third of the screen width, after removing two outer margins and the left and right
        // paddings. For example, a 1080 px screen with 30 px margins and 20 px paddings gives
        // (1080-60-20-20)/3 = 326 px, because integer division drops the remainder.
        final int itemWidth = (DisplayUtils.getScreenWidth() - 2 * (RadioUtil.getDimensionPixelSize2(R.dimen
                .pic_upon_text_below_margin)) - RadioUtil.getDimensionPixelSize2(R.dimen
                .pic_upon_text_below_paddingleft) - RadioUtil.getDimensionPixelSize2(R.dimen
                .pic_upon_text_below_paddingright)) / 3;

        // The computed width goes to setItemWidth once, at construction, so a later screen-width
        // change is not picked up by this cell.
        setItemWidth(itemWidth);
    }

    public void bindContent(HorizontalRichContentStyle data, String moduleName, String pageId)
    {
        // Null data logs a warning and returns before touching any field, so the previous bind's
        // values stay in place.
        if (data == null)
        {
            Logger3.warn("RecommendTabHorizontalRichContentVM", "data is null");
            return;
        }

        ArrayList<PictureUponTextBelowStyle> contents = data.contents;
        super.bindItems(contents);
        final int count = RadioUtil.getCollectionSize(contents);
        bindButtons(contents, count);

        // The same count decides which slots get interceptors and whether the content area is
        // shown. With zero items the area is set to GONE.
        if (count >= 1)
        {
            contentVisibility.set(View.VISIBLE);
        }
        else
        {
            contentVisibility.set(View.GONE);
        }

        hasAction.set(data.stAction != null);
        titleField.set(data.strTitle);
        descField.set(data.strDesc);

        sourceModule = moduleName;
        sourcePage = pageId;
        feedbackButton = data.feedbackBtn;
        reportKv = data.mapReportKV;
        action = data.stAction;
        popupWindow = null;

        // Without a picture the thumbnail is set to null explicitly, so a reused cell does not
        // keep the previous bind's image.
        if (data.stPicture != null)
        {
            thumbnailUrl.set(RadioUtil.getPictureUrlByType(data.stPicture,
                    ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        }
        else
        {
            thumbnailUrl.set(null);
        }
    }

    /**
     * Binds only as many of the three fixed slots as there are items, and any item past the third
     * is not wired. Slots that are not bound keep whatever interceptors they already had until
     * reset clears them.
     */
    private void bindButtons(List<PictureUponTextBelowStyle> contents, int count)
    {
        if (count >= 1)
        {
            bindItem(firstItem, contents.get(0));
        }

        if (count >= 2)
        {
            bindItem(secondItem, contents.get(1));
        }

        if (count >= 3)
        {
            bindItem(thirdItem, contents.get(2));
        }
    }

    /**
     * Both interceptors return true in every case, even when there is no playable button or lower
     * action to act on.
     */
    private void bindItem(@NonNull StylePictureUponTextBelowViewModel item, @NonNull PictureUponTextBelowStyle style)
    {
        item.setButtonInterceptor(target ->
        {
            // The lambda captures style, so the playable button is looked up from vecButton at
            // click time rather than at bind time.
            final Button button = CommonViewUtils.findPlayableButton(style.vecButton);
            if (button != null)
            {
                PlayButtonUtils.launchPlayer(button);
                ReportHelper4.reportWithParams(button.mapReportKV, button.strSourceInfo);
            }
            return true;
        });

        item.setViewInterceptor(target ->
        {
            final Action action = style.stPictureLowerAction;
            if (action != null)
            {
                RadioContext.getInstance().getFileManager().performAction(getContext(), action);
                // Reports twice: first the item's own map with its action's source info, then the
                // row map with the row action's source info. Only the item action is checked for
                // null, not the row action.
                ReportHelper4.reportWithParams(style.mapReportKV, RadioUtil
                        .getActionSourceInfo(action));
                ReportHelper4.reportWithParams(reportKv, RadioUtil.getActionSourceInfo(
                        HorizontalRichContentCell.this.action));
            }
            return true;
        });
    }

    /**
     * Leaves reportKv, action, popupWindow, contentVisibility and contentCount as they were. After
     * reset, onItemClick and onActionClick still see the last bound action.
     */
    public void reset()
    {
        feedbackButton = null;
        sourceModule = null;
        sourcePage = null;

        hasAction.set(false);
        descField.set(null);
        titleField.set(null);
        thumbnailUrl.set(null);

        clearItem(firstItem);
        clearItem(secondItem);
        clearItem(thirdItem);
    }

    /**
     * A null slot is skipped. Otherwise every text, picture, interceptor, charge icon and button
     * flag on the slot is cleared.
     */
    private void clearItem(StylePictureUponTextBelowViewModel item)
    {
        if (item != null)
        {
            item.title.set(null);
            item.titleLower.set(null);
            item.picture.set(null);
            item.setButtonInterceptor(null);
            item.setViewInterceptor(null);
            item.bindChargeIcon(null);
            item.hasButton.set(false);
        }
    }

    public void onItemClick()
    {
        // Does nothing when the fragment is no longer alive or the row has no action.
        if (!RadioUtil.isFragmentAlive(fragment) || action == null)
        {
            return;
        }
        RadioContext.getInstance().getFileManager().performAction(getContext(), action);
    }

    public void onActionClick()
    {
        // Performs the row action with the fragment's context and then reports the row map. It
        // does not make the alive and null-action checks that onItemClick makes.
        RadioContext.getInstance().getFileManager().performAction(fragment.getContext(), action);
        ReportHelper4.reportWithParams(reportKv, RadioUtil.getActionSourceInfo(action));
    }

    public void showUnlikePopup(View view)
    {
        // The popup is built once per bind, from the module, page, button and action present at the
        // first click after that bind; later clicks reuse it as built.
        if (popupWindow == null)
        {
            popupWindow = UnlikePopWindowFactory.showUnlikePopup(view, sourceModule, sourcePage,
                    feedbackButton, RadioUtil.getActionSourceInfo(action));
        }
        popupWindow.showAsDropDown(view, RadioUtil.getDimensionPixelSize2(R.dimen
                .unlike_popupwindow_xoff), RadioUtil.getDimensionPixelSize2(R.dimen
                .unlike_popupwindow_yoff));
        view.setEnabled(false);
        ReportHelper4.reportButtonClick(feedbackButton, RadioUtil.getActionSourceInfo(action), "1");
    }
}
