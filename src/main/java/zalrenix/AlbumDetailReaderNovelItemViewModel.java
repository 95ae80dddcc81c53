/*
 * Shows one reader-book entry through observable fields and, on click, hands the book's stored
 * action to the file manager if the hosting fragment is still valid.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.QQReaderBook;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AlbumDetailReaderNovelItemViewModel extends BaseViewModel {
    public final ObservableField<CharSequence> bookName = new ObservableField<>();
    public final ObservableField<String> authorName = new ObservableField<>();
    public final ObservableField<String> coverUrl = new ObservableField<>();
    private Action actionUrl;

    public AlbumDetailReaderNovelItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * The author name is set to null when the book has no user, so a reused item clears the
     * previous author. The cover URL is chosen for the three-in-a-row image type, and the action
     * is kept for onItemClick.
     */
    public void bindBook(@NonNull QQReaderBook book) {
        this.bookName.set(book.bookName);
        if(book.user == null){
            this.authorName.set(null);
        }else{
            this.authorName.set(book.user.userName);
        }

        this.coverUrl.set(RadioUtil.getPictureUrlByType(book.cover,
                ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        this.actionUrl = book.actionUrl;
    }

    public void onItemClick() {
        // A click before bindBook, or after the fragment stops being valid, only logs and opens
        // nothing.
        if((!RadioUtil.isFragmentValid(this.fragment) || this.actionUrl == null)) {
            LogUtils.info("AlbumDetailReaderNovelItemViewModel", "onClick() fragment is inValid or action is null");
        } else {
            RadioContext.getInstance().getFileManager().handleAction(this.fragment.getContext(), this.actionUrl);
            ReportUtils2.reportWithCount("307", "22", 100);
        }
    }
}
