/*
 * View model for the comment list title, which updateTitle picks by tab. Tab 3 shows a fixed
 * hot-comments string, tab 2 shows the new-comments string formatted with the count, and any other
 * tab leaves the title unchanged.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CommentTitleViewModel extends FragmentViewModel {

    public final ObservableField<String> title = new ObservableField<>();

    public CommentTitleViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void updateTitle(int tab, int count) {
        if (tab == 3) {
            title.set(RadioUtil.getString3(R.string.comment_title_hot));
        } else if (tab == 2) {
            title.set(String.format(RadioUtil.getString3(R.string.comment_title_new), RadioUtil.formatCount(count)));
        }
    }
}
