/*
 * Holds the observable texts and flags for a download list header and passes count, icon and
 * filter updates to an inner CoverViewModel bound to an inflated header layout. The constructor
 * creates headerModel, so the setters that write into it can be called in any order after
 * construction. Three click slots forward view clicks to listeners the owner supplies. Each
 * onXClick call does nothing until its matching setter has stored a listener.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class DownloadHeaderViewModel extends BaseViewModel {

    public final ObservableField<String> titleText = new ObservableField<>(RadioUtil.getString(R.string.clear));
    public final ObservableField<String> filterText = new ObservableField<>(RadioUtil.getString(R.string.all_download_filter_total));

    public final ObservableBoolean showClearButton = new ObservableBoolean(false);
    public final ObservableBoolean showEmptyHint = new ObservableBoolean(false);

    public CoverViewModel headerModel;

    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener thirdClickListener;

    public DownloadHeaderViewModel(@NonNull RadioBaseFragment host) {
        super(host);

        // The binding is inflated with no parent and is not attached. The constructor keeps no
        // reference to r, only to the headerModel it sets on it.
        ProfileHeaderBinding4 r = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.total_album_header_root_layout, null, false);

        headerModel = new CoverViewModel(host);
        r.setUser(headerModel);
    }

    public void setIcon(Drawable d) {
        headerModel.background.set(d);
    }

    /**
     * The local titleText shadows the field of the same name, so only headerModel.title changes.
     * For example, totalCount 10, unreadCount 0 and showAll false give the total-count string with
     * 10. unreadCount 3 gives the show-count string with 10 and 3. showAll true picks the second
     * form even when unreadCount is 0.
     */
    public void setCountText(int totalCount, int unreadCount, boolean showAll) {
        String titleText;
        if (unreadCount <= 0 && !showAll) {
            titleText = RadioUtil.getFormattedString(R.string.downloaded_all_album_total_count,
                    totalCount);
        } else {
            titleText = RadioUtil.getFormattedString(R.string.downloaded_all_album_show_count, totalCount, unreadCount);
        }
        headerModel.title.set(titleText);
    }

    public void setRecentCount(int recentCount) {
        // A count of zero or less clears the title to null. A count of 5 formats the recent-list
        // entry title with 5.
        String title = recentCount <= 0 ? null : RadioUtil.getFormattedString(R.string.mine_recent_show_list_entry_title, recentCount);
        headerModel.title.set(title);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstClickListener = listener;
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondClickListener = listener;
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdClickListener = listener;
    }

    /**
     * The null check means clicks before setFirstClickListener are silently dropped. The second
     * and third slots follow the same rule.
     */
    public void onFirstClick(View v) {
        if (firstClickListener != null) {
            firstClickListener.onClick(v);
        }
    }

    public void onSecondClick(View v) {
        if (secondClickListener != null) {
            secondClickListener.onClick(v);
        }
    }

    public void onThirdClick(View v) {
        if (thirdClickListener != null) {
            thirdClickListener.onClick(v);
        }
    }

    /**
     * The flag only switches the label between the unread and total filter strings. It does not
     * filter any data itself.
     */
    public void setUnreadFilter(boolean showUnreadOnly) {
        if (showUnreadOnly) {
            filterText.set(RadioUtil.getString(R.string.all_download_filter_unread));
        } else {
            filterText.set(RadioUtil.getString(R.string.all_download_filter_total));
        }
    }
}
