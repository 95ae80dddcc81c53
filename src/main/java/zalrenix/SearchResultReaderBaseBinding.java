/*
 * Abstract data-binding holder for a reader novel search row: it exposes tag, name and notice
 * TextViews and an AsyncImageView cover, and holds a bindable ReaderNovelItemViewModel that a
 * subclass renders onto them.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class SearchResultReaderBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView noticeText;
    // variables
    @Bindable
    protected ReaderNovelItemViewModel item;

    /**
     * Keeps the view references that the subclass picks out of the inflated layout's binding
     * array.
     */
    protected SearchResultReaderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tagText, TextView nameText, AsyncImageView coverImage, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.tagText = tagText;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.noticeText = noticeText;
    }

    /**
     * Returns the model last stored by setItem, or null before any is stored.
     */
    @Nullable
    public ReaderNovelItemViewModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable ReaderNovelItemViewModel Item);

}
