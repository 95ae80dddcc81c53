/*
 * Shows one web-novel search result. bindNovelItem copies the cover, the highlighted title, the
 * subtitle and the first icon badge from a SearchAreaItem, and stores the item and the search
 * keyword. handleClick later uses those stored values to run the item's action and report the
 * click, so bindNovelItem must be called first.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.SupplementaryData;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**展示网络小说的列表元素ViewModel*/
public class ReaderNovelItemViewModel extends FragmentViewModel
{
    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> iconText = new ObservableField<>();
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableInt iconType = new ObservableInt();
    public final ObservableField<DrawableTransformation> placeholder = new ObservableField<>();

    /**
     * Set by bindNovelItem and read by handleClick without a null check.
     */
    private SearchAreaItem searchItem;
    private String keyword;

    public ReaderNovelItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        placeholder.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
    }

    public void bindNovelItem(@NonNull SearchAreaItem item, @Nullable List<String> keyWordList, String keyword)
    {
        this.searchItem = item;
        this.keyword = keyword;

        String pic = RadioUtil.getPictureUrlByType(item.pic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW);
        this.coverUrl.set(pic);

        CharSequence title = item.title;
        // A null or empty title is highlighted as an empty string.
        title = SpanHelper.highlight(ThemeUtils.getAttrColor(fragment.getContext(), R.attr.skinT1),
                                 TextUtils.isEmpty(title) ? "" : title.toString(),keyWordList);
        this.title.set(title);

        this.subTitle.set(item.subTitle);

        // Only the first entry of the filtered icon list is used. When the list is empty, iconText
        // and iconType keep their previous values.
        ArrayList<SupplementaryData> dataList = RadioUtil.removeNullElements(item.iconDataList);
        if (RadioUtil.getCollectionSize(dataList) > 0)
        {
            SupplementaryData data = dataList.get(0);
            this.iconText.set(data.strText);
            this.iconType.set(data.iType);
        }
    }

    /**
     * item点击事件
     * 执行item的action，并进行上报
     */
    public void handleClick()
    {
        // The action runs and the click is reported only when the fragment state check passes and
        // the item has an action. Otherwise a warning is logged and nothing else happens.
        boolean isValid = RadioUtil.isProgramStateValid(fragment);
        if (isValid)
        {
            Action action = searchItem.action;
            if (action != null)
            {
                RadioContext.getInstance().getFileManager().handleAction(fragment.getContext(), action);
                // The report carries the item's title and the stored search keyword, not the
                // keyword list used for highlighting.
                CommonReportHelper.reportReserve1And2("87", "10062", searchItem.title, keyword);
            }
            else
            {
                Logger6.warn("SearchResultReaderNovelItemViewModel","onClick() action is null");
            }
        }
        else
        {
            Logger6.warn("SearchResultReaderNovelItemViewModel","onClick() fragment is inValid ");
        }
    }
}
