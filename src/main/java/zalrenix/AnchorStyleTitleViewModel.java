/*
 * Binds an anchor column header to a title row. On click it opens the category fragment with the
 * column id and title, then reports the column click.
 */
package zalrenix;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.anchor.ui.AnchorCategoryFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AnchorStyleTitleViewModel extends StyleTitleViewModel
{
    private AnchorListAdapter.ColumnHeader anchorCategory;

    public AnchorStyleTitleViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindCategory(AnchorListAdapter.ColumnHeader category)
    {
        // A null category hides the title. A later non-null bind shows it again.
        if (category == null)
        {
            Logger3.warn("AnchorStyleTitleViewModel", "data is error");
            visibility.set(View.GONE);
            return;
        }

        this.anchorCategory = category;
        visibility.set(View.VISIBLE);

        title.set(this.anchorCategory.title);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks do nothing when no category was bound or the fragment is inactive.
        if (anchorCategory == null || !fragment.isActive())
        {
            Logger3.warn("AnchorStyleTitleViewModel", "data is error");
            return;
        }

        Bundle b = new Bundle();
        // The receiving fragment must read these exact key strings.
        b.putString("KEY_ACNHOR_CATEGORY_ID", anchorCategory.columnId);
        b.putString("KEY_TITLE", anchorCategory.title);

        fragment.startHostActivity(AnchorCategoryFragment.class, b);

        AnchorReporter.reportColumnClick(anchorCategory.columnId);
    }
}
