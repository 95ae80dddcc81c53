/*
 * Binds an AlbumDetailReaderNovelItemViewModel's bookName, authorName and coverUrl to the layout's
 * text views and cover image, and routes playButton clicks to the view model's onItemClick.
 * Changes only OR bits into mDirtyFlags under the object lock. executeBindings takes and clears
 * those bits, re-reads and re-registers each field whose bit is set, and rewrites just those
 * views. The bits are 1 bookName, 2 authorName, 4 coverUrl, 8 view model and 16 full refresh; the
 * cover clip size and click listener are applied only on a full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class NovelInfoBindingImpl extends NovelInfoBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback20;

    static {
        // novel_info_panel is found by id and placed at index 5, which the constructor casts to
        // infoPanel.
        sViewIds.put(R.id.novel_info_panel, 5);
    }

    public NovelInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped; the casts show 0 is the root RelativeLayout, 1 coverImage, 2
        // subtitleText, 3 titleText, 4 playButton and 5 infoPanel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private NovelInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observable slot count, matching registration ids 0 to 2 in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[2], (AsyncImageView) bindings[1], (Button) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.coverImage.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // Built with this binding as callback and index 1; onItemClick below does not read the
        // index.
        this.mCallback20 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((AlbumDetailReaderNovelItemViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable AlbumDetailReaderNovelItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new view model re-reads all three fields.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration ids: 0 bookName, 1 authorName, 2 coverUrl.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeCoverUrl((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<CharSequence> title, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and leaves the flags unchanged,
        // as in the two handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCoverUrl(ObservableField<String> coverUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock lets a change made during this pass set fresh bits
        // for the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int subtitleVisibility = 0;
        ObservableField<CharSequence> charField = null;
        String subtitle = null;
        int titleVisibility = 0;
        CharSequence title = null;
        AlbumDetailReaderNovelItemViewModel ViewModel = this.viewModel;
        String coverUrl;
        // Example: if only the cover URL changed, flags are 4, so only the 28 block runs and only
        // the image is reloaded, leaving both text views as they were.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (ViewModel != null) {
                    charField = ViewModel.bookName;
                }
                // Registering even a null field drops the field watched for a previous view model.
                updateRegistration(0, charField);
                if (charField != null) {
                    title = charField.get();
                } else {
                    title = null;
                }
                // Visibility is computed from the text by BindingUtils.emptyToGone, including when
                // the text is null.
                titleVisibility = BindingUtils.emptyToGone(title);
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> subtitleField;
                if (ViewModel != null) {
                    subtitleField = ViewModel.authorName;
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
                subtitleVisibility = BindingUtils.emptyToGone(subtitle);
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> coverUrlField;
                if (ViewModel != null) {
                    coverUrlField = ViewModel.coverUrl;
                } else {
                    coverUrlField = null;
                }
                updateRegistration(2, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
        } else {
            coverUrl = null;
        }
        // authorName text and its visibility go to titleText, while bookName text and its
        // visibility go to subtitleText.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            this.titleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.subtitleText.setVisibility(titleVisibility);
        }
        // The clip size comes from the cover width and height dimensions. It is applied with the
        // click listener only on a full refresh, since neither depends on the view model.
        if ((dirtyFlags & 16) != 0) {
            AsyncImageViewBindings.bindClipSize(this.coverImage, this.coverImage.getResources().getDimension(R.dimen.album_detail_reader_novel_cover_width), this.coverImage.getResources().getDimension(R.dimen.album_detail_reader_novel_cover_height));
            this.playButton.setOnClickListener(this.mCallback20);
        }
        if ((dirtyFlags & 28) != 0) {
            // coverUrl is null here when the view model or field is missing; radio_cover_default
            // is passed as the default drawable.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, coverUrl, R.drawable.radio_cover_default);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Clicks while no view model is set are ignored.
        boolean hasViewModel = true;
        AlbumDetailReaderNovelItemViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            hasViewModel = false;
        }
        if (hasViewModel) {
            viewModel.onItemClick();
        }
    }
}
