/*
 * Opens the rank detail tab page, turning the scheme's string extras into a bundle of typed keys.
 * Column id and name are copied, column and display types become ints, and isoperation picks the
 * rank type. The settings are logged after the page is started.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.ranklist.ui.RankDetailTabFragment;

public class RankDetailActionHandler implements RadioIntentHandler.ActionDelegate
{

    public RankDetailActionHandler()
    {
    }

    @Override
    public void performAction(@NonNull AppBaseActivity appbaseactivity, @NonNull Intent intent)
    {
        Bundle bundle = new Bundle();
        String columnId = intent.getStringExtra("columnid");
        String columnName = intent.getStringExtra("columnname");
        // Defaults to the first tab. A non-numeric tabindex such as "abc" leaves 0 and logs an
        // error, and Integer.parseInt(null) also throws NumberFormatException, so an absent extra
        // ends up here too.
        int tabIndex = 0;
        try
        {
            tabIndex = Integer.parseInt(intent.getStringExtra("tabindex"));
        }
        catch (NumberFormatException e)
        {
            Logger3.error("RankListDetailActionDispatcher", "Pass wrong format tab index");
        }
        bundle.putString("key_column_id", columnId);
        bundle.putString("key_column_name", columnName);
        String columnType = intent.getStringExtra("columntype");
        // Only "1", "2" or "3" after trimming set key_column_type; any other value, or none,
        // leaves the key out of the bundle.
        if (columnType != null && columnType.trim().equals("1"))
        {
            bundle.putInt("key_column_type", 1);
        } else
        if (columnType != null && columnType.trim().equals("2"))
        {
            bundle.putInt("key_column_type", 2);
        } else
        if (columnType != null && columnType.trim().equals("3"))
        {
            bundle.putInt("key_column_type", 3);
        }
        String isOperation = intent.getStringExtra("isoperation");
        // The tab index is stored only for normal ranks, so with isoperation=1 a parsed tabindex
        // is dropped.
        if (isOperation != null && isOperation.trim().equals("1"))
        {
            bundle.putSerializable("KEY_RANK_TYPE", RankDetailTabFragment.EnumRankType.Operation);
        } else
        {
            bundle.putSerializable("KEY_RANK_TYPE", RankDetailTabFragment.EnumRankType.Normal);
            bundle.putInt("DEFAULT_SELECTED_TAB_INDEX", tabIndex);
        }
        String displayType = intent.getStringExtra("listdisplaytype");
        // Display type follows the same rule but accepts only 1 and 2; for example, " 2 " trims to
        // 2.
        if (displayType != null && displayType.trim().equals("1"))
        {
            bundle.putInt("key_display_type", 1);
        } else
        if (displayType != null && displayType.trim().equals("2"))
        {
            bundle.putInt("key_display_type", 2);
        }
        appbaseactivity.startFragment(RankDetailTabFragment.class, bundle);
        Logger3.info("RankListDetailActionDispatcher", (new StringBuilder()).append("columnid:").append(columnId).append("  ").append("columnname:").append(columnName).append("  ").append("displaytype:").append(displayType).append("  ").append("isOperation:").append(isOperation).append("  ").append("columntype:").append(columnType).toString());
    }
}
