/*
 * Opens the category album fragment for the "cid" category with the "n" title, and can preselect
 * one filter option. The filter is attached only when "fid", "opId", "opType" and "opValue" are
 * all non-empty, all parse as numbers, and opId is non-zero. In that case a one-element list
 * holding the filter and its option is stored under "KEY_DEFAULT_SELECTION_LIST". Otherwise the
 * fragment opens with just the category and title.
 */
package zalrenix;

import EVBEBEX.CategoryFilter;
import EVBEBEX.CategoryFilterOption;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.category.ui.CategoryAlbumFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

import java.util.ArrayList;

public class CategoryAlbumIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_ACNHOR_CATEGORY_ID", intent.getStringExtra("cid"));
        arguments.putString("KEY_TITLE", intent.getStringExtra("n"));
        // 如果有默认选项，保存进参数
        String filterId = intent.getStringExtra("fid");
        String filterOptionId = intent.getStringExtra("opId");
        String filterOptionType = intent.getStringExtra("opType");
        String filterOptionValue = intent.getStringExtra("opValue");
        // If any of the four values is empty or missing, the filter is skipped. For example,
        // fid="3", opId="7", opType="1", opValue="" attaches nothing.
        if (!TextUtils.isEmpty(filterId)
                && !TextUtils.isEmpty(filterOptionId)
                && !TextUtils.isEmpty(filterOptionType)
                && !TextUtils.isEmpty(filterOptionValue))
        {
            CategoryFilter filter = new CategoryFilter();
            CategoryFilterOption option = new CategoryFilterOption();
            // Parsing stops at the first failure: later fields are skipped and optionId is cleared.
            // Byte.parseByte rejects anything outside -128..127, so "200"
            // fails.
            try
            {
                filter.filterId = Integer.parseInt(filterId);
                option.optionId = Integer.parseInt(filterOptionId);
                option.type = Byte.parseByte(filterOptionType);
                option.value = Integer.parseInt(filterOptionValue);
            }
            catch (NumberFormatException e)
            {
                Logger3.warn("CategoryAlbumActionDispatcher", "invalid arguments");
                option.optionId = 0;
            }
            // A zero optionId means no default selection. If any field failed to parse, no
            // filter is attached.
            if (option.optionId != 0)
            {
                // An opId of "0" parses but still counts as zero, so it attaches nothing. With
                // fid="3", opId="7", opType="1", opValue="2", the filter gets filterId 3 and an
                // option of 7, type 1, value 2.
                filter.optionData = option;
                // The concrete ArrayList type is kept because putSerializable needs a Serializable
                // value, and the List interface is not one.
                ArrayList<CategoryFilter> filterList = new ArrayList<>(1);
                filterList.add(filter);
                arguments.putSerializable("KEY_DEFAULT_SELECTION_LIST", filterList);
            }
        }
        activity.startFragment(CategoryAlbumFragment.class, arguments);
    }
}
