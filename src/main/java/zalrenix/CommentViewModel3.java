/*
 * Holds the icon and two text lines of a blank-comment placeholder as observable fields, filled
 * from a BlankInfo by bindComment.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CommentViewModel3 extends FragmentViewModel
{
    public final ObservableInt iconRes = new ObservableInt(R.drawable.ic_blank_comment);
    public final ObservableField<String> primaryText = new ObservableField<>("");
    public final ObservableField<String> secondaryText = new ObservableField<>("");

    public CommentViewModel3(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindComment(CommentListItem.BlankInfo blankInfo)
    {
        // A null BlankInfo restores the same defaults the fields start with, the blank-comment
        // icon and empty strings, so text from an earlier bind never lingers.
        if (blankInfo != null)
        {
            this.iconRes.set(blankInfo.iconRes);
            this.primaryText.set(blankInfo.title);
            this.secondaryText.set(blankInfo.subtitle);
        }
        else
        {
            this.iconRes.set(R.drawable.ic_blank_comment);
            this.primaryText.set("");
            this.secondaryText.set("");
        }
    }
}
