/*
 * Static helpers that copy fields of a SearchAreaItem into an AlbumItemViewModel: a highlighted
 * title with an optional trailing icon, a highlighted subtitle, up to two supplementary text
 * slots, and a click handler that sends reports. Callers pass the view model and the keyword list
 * on each call, and the class keeps no state.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.SupplementaryData;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

/**绑定搜索列表元素的方法*/
public final class SearchResultBindings
{

    public static void bindTitle(AlbumItemViewModel vm, @Nullable List<String> keyWords,
                                 SearchAreaItem item)
    {
        CharSequence title = item.title;
        // A null or empty title is highlighted as an empty string.
        CharSequence ret = SpanHelper.highlight(ThemeUtils.getAttrColor(vm.getContext(), R.attr.skinT1),
                                            TextUtils.isEmpty(title) ? "" : title.toString(), keyWords);
        vm.gravity.set(15);
        Drawable drawable = IconDrawableHelper.getDrawable(item.rightIcon);
        // The icon is appended only when the highlighted title is non-empty and rightIcon maps to
        // a drawable; otherwise the title is set on its own.
        if (!TextUtils.isEmpty(ret) && drawable != null)
        {
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append(ret);
            spanBuilder.append("   ");    // 图片前面加空格

            int start = spanBuilder.length();
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Three spaces are appended, and the image span covers only the middle one. For a
            // title of length 5, start is 8 and the span covers index 6 up to 7, which keeps one
            // space on each side of the icon.
            spanBuilder.setSpan(new CenteredImageSpan(drawable), start - 2, start - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vm.title.set(spanBuilder);
        }

        else
        {
            vm.title.set(ret);
        }
    }

    public static void bindSubtitle(AlbumItemViewModel vm, @Nullable List<String> keyWordList, CharSequence subTitle)
    {
        CharSequence ret = SpanHelper.highlight(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                            TextUtils.isEmpty(subTitle) ? "" : subTitle.toString(), keyWordList);
        vm.desc.set(ret);
    }

    public static void bindSupplementaryData(AlbumItemViewModel vm, @Nullable List<String> keyWordList,
                                             ArrayList<SupplementaryData> dataList)
    {
        // Only lists with exactly one or two entries are bound; null, empty or longer lists leave
        // both slots untouched. With two entries, index 0 goes to the lower-middle slot and index
        // 1 to the lower-right slot.
        if(dataList != null && dataList.size() > 0)
        {
            int size = dataList.size();
            if(size == 1)
            {
                bindSupplementary(vm, keyWordList, dataList.get(0), true);
            }
            else if(size == 2)
            {
                bindSupplementary(vm, keyWordList, dataList.get(0), true);
                bindSupplementary(vm, keyWordList, dataList.get(1), false);
            }
        }
    }

    private static void bindSupplementary(AlbumItemViewModel vm, @Nullable List<String> keyWordList,
                                          SupplementaryData data, boolean isLeft)
    {
        if(data != null)
        {
            CharSequence supplementaryText = data.strText;
            CharSequence ret = SpanHelper.highlight(ThemeUtils.getAttrColor(RadioContext.getInstance().getAppContext(), R.attr.skinT1),
                    TextUtils.isEmpty(supplementaryText) ? "" : supplementaryText.toString(), keyWordList);

            String extern = data.strTextExtern;
            // A non-empty strTextExtern is appended after one space, and the string concatenation
            // turns the result into a plain String.
            if(!TextUtils.isEmpty(extern))
            {
                ret = ret + " " + extern;
            }

            if(isLeft)
            {
                // Both slots receive plain text through toString, together with the entry's iType.
                vm.descLowerMiddle.update(data.iType, ret != null ? ret.toString() : null);
            }
            else
            {
                vm.descLowerRight.update(data.iType, ret != null ? ret.toString() : null);
            }
        }
    }

    static public boolean isSpecialButton(Button btn)
    {
        if(btn == null)
        {
            return false;
        }
        // Returns true only for iType 1 or 12; a null button is never special.
        return btn.iType == 1 ||
               btn.iType == 12;
    }

    public static void bindClickAction(AlbumItemViewModel vm, String reportId, SearchAreaItem item)
    {
        vm.setClickHandler(new StyleReporter()
        {
            // The exposure and button-click callbacks have empty bodies, so this handler reports
            // only item clicks.
            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int first, int count)
            {
            }

            @Override
            public void appendClickParam()
            {
                // Each click first reports the column with reportId, then reports the item's
                // fields with a type argument of 4 when saType is 6, or 1 otherwise.
                PlayReporter.reportCol(reportId);

                if(6 == item.saType)
                {
                    CommonReportHelper.reportFields("87", reportId, "4", item.strId, item.sourceInfo);
                }
                else
                {
                    CommonReportHelper.reportFields("87", reportId, "1", item.strId, item.sourceInfo);
                }
            }

            @Override
            public void reportButtonClick(Button btn)
            {

            }
        });
    }
}
