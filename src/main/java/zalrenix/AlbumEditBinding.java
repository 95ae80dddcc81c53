/*
 * Binds a RadioAlbumEditViewModel to the album editing screen: cover image and placeholder, two
 * text fields with two-way sync, their clear buttons, category text and a submit button whose
 * label switches with edit mode. Observable changes and view-model swaps set bits in mDirtyFlags;
 * b() snapshots and clears those bits, re-reads only the model fields whose masks match,
 * re-registers each observable under a local field id, then writes to the views. Typing in either
 * EditText flows back through nameWatcher or descWatcher into the model. Clicks go either to the
 * model through ViewModelClickListener or, for the two clear buttons, to onItemClick.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.media.R;

import com.tencent.component.widget.AsyncImageView;

public class AlbumEditBinding extends AbstractAlbumEditBinding implements  IndexedClickListener.IndexedClickCallback {
    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to bindings-array slots 12 to 20 for views that carry no binding expression
     * and so are found by id rather than by tag; the slot numbers must match the casts in the
     * private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.line1, 12);
        viewIdMap.put(com.tencent.radio.R.id.album_name_label_layout, 13);
        viewIdMap.put(com.tencent.radio.R.id.album_name_label, 14);
        viewIdMap.put(R.id.line2, 15);
        viewIdMap.put(com.tencent.radio.R.id.album_desc_label_layout, 16);
        viewIdMap.put(com.tencent.radio.R.id.album_desc_label, 17);
        viewIdMap.put(R.id.line3, 18);
        viewIdMap.put(com.tencent.radio.R.id.album_category_label, 19);
        viewIdMap.put(com.tencent.radio.R.id.line4, 20);
    }

    /**
     * Slot 0 of the bindings array, kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Slot 3; it shares its visibility with dashedHint and is shown only while the cover URL is
     * null or empty.
     */
    @NonNull
    private final ImageView placeholderImage;

    /**
     * Created with index 1, the onItemClick case that empties descEdit; attached to
     * clearDescButton on a full invalidate pass.
     */
    @Nullable private final View.OnClickListener clearDescListener;

    /**
     * Created with index 2, the onItemClick case that empties nameEdit; attached to
     * clearNameButton.
     */
    @Nullable private final View.OnClickListener clearNameListener;

    /**
     * Forwards clicks from the cover, cover frame, category row and submit button to the model's
     * onClick; one instance is reused across view-model swaps.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        private RadioAlbumEditViewModel viewModel;
        /**
         * Returns null when the model is null, so setOnClickListener receives null and the views
         * end up with no listener at all.
         */
        public ViewModelClickListener bind(RadioAlbumEditViewModel viewModel){
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view){
            this.viewModel.onClick(view);
        }
    }
    /**
     * Created in b() the first time a non-null model is bound, then rebound to each later model.
     */
    private ViewModelClickListener clickHandler;

    /**
     * Reverse half of the two-way text binding for nameEdit: on any text change the current text
     * is copied into the model's albumDesc, and nothing happens if the model or that field is
     * null.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String albumDescGet = TextViewBindingAdapter.getTextString(nameEdit);
            RadioAlbumEditViewModel viewModel = AlbumEditBinding.this.viewModel;

            boolean shouldGoNext = viewModel != null;
            if(shouldGoNext) {
                ObservableField<String> viewModelAlbumDesc = viewModel.albumDesc;
                boolean viewModelAlbumDescJavaLangObjectNull = false;

                viewModelAlbumDescJavaLangObjectNull = (viewModelAlbumDesc) != (null);
                if(viewModelAlbumDescJavaLangObjectNull) {
                    viewModel.albumDesc.set(albumDescGet);
                }
            }
        }
    };

    /**
     * Reverse half for descEdit: copies its text into the model's albumName, with the same null
     * guards.
     */
    private InverseBindingListener descWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String albumNameGet = TextViewBindingAdapter.getTextString(descEdit);
            RadioAlbumEditViewModel viewModel = AlbumEditBinding.this.viewModel;

            boolean shouldGoNext = viewModel != null;
            if(shouldGoNext) {
                ObservableField<String> viewModelAlbumName = viewModel.albumName;
                boolean viewModelAlbumNameJavaLangObjectNull = false;

                viewModelAlbumNameJavaLangObjectNull = (viewModelAlbumName) != (null);
                if(viewModelAlbumNameJavaLangObjectNull) {
                    viewModel.albumName.set(albumNameGet);
                }
            }
        }
    };

    /**
     * Holds all bits set until the constructor's invalidateAll replaces it with 0x100. Bits: 0x1
     * coverUrl, 0x2 albumDesc, 0x4 hasName, 0x8 hasDesc, 0x10 albumName, 0x20 tagText, 0x40
     * isEditMode, 0x80 model swapped, 0x100 full invalidate.
     */
    private long mDirtyFlags = -1L;

    /**
     * The casts pin each bindings slot to a view type and a field. Slots 12 to 20 come from
     * viewIdMap and the rest from layout tags. The count 7 matches the seven observable
     * registrations b() makes, ids 0 to 6.
     */
    private AlbumEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (TextView) bindings[19]
                , (AsyncImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (EditText) bindings[7]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (EditText) bindings[5]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (Button) bindings[11]
                , (View) bindings[12]
                , (View) bindings[15]
                , (View) bindings[18]
                , (View) bindings[20]
                , (TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings read to locate these views.
        this.cover.setTag(null);
        this.coverLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.descEdit.setTag(null);
        this.dashedHint.setTag(null);
        this.categoryLayout.setTag(null);
        this.clearDescButton.setTag(null);
        this.clearNameButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholderImage = (ImageView) bindings[3];
        this.placeholderImage.setTag(null);
        this.categoryValue.setTag(null);
        // setRootTag links the root view back to this binding object.
        setRootTag(root);
        this.clearDescListener = new IndexedClickListener(this,1);
        this.clearNameListener = new IndexedClickListener(this,2);
        // Marks everything dirty so the first binding pass fills every view and attaches every
        // listener.
        invalidateAll();
    }

    public AlbumEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 21 slots, indices 0 to 20, matching the highest slot read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask tested in b(), so any pending
            // bits it overwrites are still covered by the full pass.
            mDirtyFlags = 0x100L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is accepted, and its value must be a RadioAlbumEditViewModel or the
        // cast throws ClassCastException; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RadioAlbumEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RadioAlbumEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every mask in b() except the invalidate-only 0x100 one. A new model
            // therefore re-reads all fields and reattaches watchers, filters and click listeners,
            // but not the clear-button listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives changes from observables registered with updateRegistration in b(). The local
        // field id is the first argument given there: 0 coverUrl, 1 albumDesc, 2 hasName, 3
        // hasDesc, 4 albumName, 5 tagText, 6 isEditMode.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onDescChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPublicChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onCategoryChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onModifyChanged((ObservableBoolean) object, fieldId);
        }
        // Unknown local ids report no change.
        return false;
    }
    /**
     * Handles local field 0, the coverUrl observable, and the six handlers below follow the same
     * pattern. Only fieldId 0 sets the bit and returns true, which tells the base class the
     * binding is dirty; other fieldIds are ignored.
     */
    private boolean onNameChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPublicChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCategoryChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onModifyChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. The flags are copied and cleared under the lock so a change arriving
     * during the pass sets fresh bits for the next pass instead of being lost. Each block below
     * re-reads one model field only if its mask hits, and the matching apply block at the end uses
     * the same mask, so a skipped field's default local never reaches a view.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String albumNameGet = null;
        ObservableField<String> viewModelCoverUrl = null;
        String albumDescGet = null;
        InputFilter[] viewModelTitleFilters = null;
        String submitButtonAndroidStringCreateSubmitButtonAndroidStringModify = null;
        String coverUrlGet = null;
        RadioAlbumEditViewModel viewModel = this.viewModel;
        String categoryValueTagTextGet = null;
        boolean viewModelHasNameGet = false;
        int clearDescButtonViewModelHasNameVISIBLEViewGONE = 0;
        boolean viewModelHasDescGet = false;
        int clearNameButtonViewModelHasDescVISIBLEViewGONE = 0;
        boolean viewModelIsEditModeGet = false;
        TextViewBindingAdapter.AfterTextChanged viewModelNameWatcher = null;
        TextViewBindingAdapter.AfterTextChanged viewModelDescWatcher = null;
        InputFilter[] viewModelDescFilters = null;
        ViewModelClickListener viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw = null;
        ObservableBoolean viewModelHasName = null;
        boolean coverUrlGetLengthBoolean = false;
        int coverUrlGetLengthViewVISIBLEViewINVISIBLE = 0;
        ObservableField<String> viewModelAlbumDesc = null;
        ObservableBoolean viewModelHasDesc = null;
        ObservableBoolean viewModelIsEditMode = null;
        ObservableField<String> viewModelTagText = null;
        ObservableField<String> viewModelAlbumName = null;
        Drawable coverUrlGetEmptyCoverBgDashedRoundNull = null;

        // 0x1ff covers every bit from 0x1 to 0x100; with none set, no model value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is coverUrl (0x1) plus model swap (0x80) plus full invalidate (0x100).
            // For example, an albumDesc change sets only 0x2; 0x2 & 0x181 is 0, so the cover is
            // left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
                    // Re-registers local field 0 on the current coverUrl object, replacing any
                    // listener on the previous model's field; a null argument just drops the
                    // registration.
                    updateRegistration(0, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        coverUrlGet = viewModelCoverUrl.get();
                    }


                    // read viewModel.coverUrl.get().length() == 0
                    coverUrlGetLengthBoolean = (coverUrlGet != null ? coverUrlGet.length() : 0) == 0;
                if((dirtyFlags & 0x181L) != 0) {
                    // A null URL counts as length 0, so both null and "" make the hint and
                    // placeholder VISIBLE and use the drawable from b(this.cover, bg_dashed_round)
                    // as background. A URL of length 20 gives INVISIBLE, which keeps the layout
                    // space, and a null background.
                    if(coverUrlGetLengthBoolean) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.coverUrl.get().length() == 0 ? View.VISIBLE : View.INVISIBLE
                    coverUrlGetLengthViewVISIBLEViewINVISIBLE = ((coverUrlGetLengthBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read viewModel.coverUrl.get().length() == 0 ? R.drawable.bg_dashed_round : null
                    coverUrlGetEmptyCoverBgDashedRoundNull = ((coverUrlGetLengthBoolean) ? (b(this.cover, com.tencent.radio.R.drawable.bg_dashed_round)) : (null));
            }
            // albumDesc, local field 1; its text goes into nameEdit below.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumDesc
                        viewModelAlbumDesc = viewModel.albumDesc;
                    }
                    updateRegistration(1, viewModelAlbumDesc);


                    if (viewModelAlbumDesc != null) {
                        // read viewModel.albumDesc.get()
                        albumDescGet = viewModelAlbumDesc.get();
                    }
            }
            // hasName, local field 2; true shows clearDescButton and false makes it GONE.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasName
                        viewModelHasName = viewModel.hasName;
                    }
                    updateRegistration(2, viewModelHasName);


                    if (viewModelHasName != null) {
                        // read viewModel.hasName.get()
                        viewModelHasNameGet = viewModelHasName.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelHasNameGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.hasName.get() ? View.VISIBLE : View.GONE
                    clearDescButtonViewModelHasNameVISIBLEViewGONE = ((viewModelHasNameGet) ? (View.VISIBLE) : (View.GONE));
            }
            // hasDesc, local field 3, drives clearNameButton the same way.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasDesc
                        viewModelHasDesc = viewModel.hasDesc;
                    }
                    updateRegistration(3, viewModelHasDesc);


                    if (viewModelHasDesc != null) {
                        // read viewModel.hasDesc.get()
                        viewModelHasDescGet = viewModelHasDesc.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelHasDescGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.hasDesc.get() ? View.VISIBLE : View.GONE
                    clearNameButtonViewModelHasDescVISIBLEViewGONE = ((viewModelHasDescGet) ? (View.VISIBLE) : (View.GONE));
            }
            // albumName, local field 4; its text goes into descEdit below.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumName
                        viewModelAlbumName = viewModel.albumName;
                    }
                    updateRegistration(4, viewModelAlbumName);


                    if (viewModelAlbumName != null) {
                        // read viewModel.albumName.get()
                        albumNameGet = viewModelAlbumName.get();
                    }
            }
            // Text watchers, input filters and the click listener are read only on a model swap or
            // full invalidate, so plain field changes do not re-attach them.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.descWatcher()
                        viewModelDescWatcher = viewModel.descWatcher();
                        // read viewModel.nameWatcher()
                        viewModelNameWatcher = viewModel.nameWatcher();
                        // read viewModel.descFilters
                        viewModelDescFilters = viewModel.descFilters;
                        // reuse the click handler, creating it on first use
                        ViewModelClickListener clickHandlerAndroidViewViewOnClickListenerViewModelRaw = ((clickHandler) == (null)) ? (clickHandler = new ViewModelClickListener()) : (clickHandler);
                        // This branch runs only with a non-null model; for a null model the local
                        // stays null and the views lose their click listener.
                        viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw = clickHandlerAndroidViewViewOnClickListenerViewModelRaw.bind(viewModel);
                        // read viewModel.titleFilters
                        viewModelTitleFilters = viewModel.titleFilters;
                    }
            }
            // tagText, local field 5, fills categoryValue.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagText
                        viewModelTagText = viewModel.tagText;
                    }
                    updateRegistration(5, viewModelTagText);


                    if (viewModelTagText != null) {
                        // read viewModel.tagText.get()
                        categoryValueTagTextGet = viewModelTagText.get();
                    }
            }
            // isEditMode, local field 6; true labels the submit button with the modify string and
            // false with the create string, both looked up through submitButton's resources.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode;
                    }
                    updateRegistration(6, viewModelIsEditMode);


                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.get()
                        viewModelIsEditModeGet = viewModelIsEditMode.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelIsEditModeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isEditMode.get() ? R.string.modify : R.string.create
                    submitButtonAndroidStringCreateSubmitButtonAndroidStringModify = viewModelIsEditModeGet ? submitButton.getResources().getString(com.tencent.radio.R.string.modify) : submitButton.getResources().getString(com.tencent.radio.R.string.create);
            }
        }
        // The image load, background and both empty-cover indicators always come from the same
        // empty-URL test within one pass.
        if ((dirtyFlags & 0x181L) != 0) {
            AsyncImageViewBindings.bindLoad(this.cover, coverUrlGet);
            ViewBindingAdapter.setBackground(this.cover, coverUrlGetEmptyCoverBgDashedRoundNull);
            this.dashedHint.setVisibility(coverUrlGetLengthViewVISIBLEViewINVISIBLE);
            this.placeholderImage.setVisibility(coverUrlGetLengthViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.cover.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw);
            this.coverLayout.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw);
            this.nameEdit.setFilters(viewModelTitleFilters);
            // The model's after-text watcher is installed alongside nameWatcher, which the adapter
            // calls on every text change so the text is pushed back into albumDesc.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (null), (null), viewModelNameWatcher, nameWatcher);
            this.descEdit.setFilters(viewModelDescFilters);
            TextViewBindingAdapter.setTextWatcher(this.descEdit, (null), (null), viewModelDescWatcher, descWatcher);
            this.categoryLayout.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw);
            this.submitButton.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListenerViewModelRaw);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Feeds albumDesc into nameEdit. TextViewBindingAdapter.setText leaves the view alone
            // when the text is already equal, so the round trip through nameWatcher does not loop.
            TextViewBindingAdapter.setText(this.nameEdit, albumDescGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.descEdit, albumNameGet);
        }
        // Applied only on a full invalidate, because these listeners do not depend on the model
        // and a model swap leaves them in place.
        if ((dirtyFlags & 0x100L) != 0) {
            this.clearDescButton.setOnClickListener(clearDescListener);
            this.clearNameButton.setOnClickListener(clearNameListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.clearDescButton.setVisibility(clearDescButtonViewModelHasNameVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.clearNameButton.setVisibility(clearNameButtonViewModelHasDescVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonAndroidStringCreateSubmitButtonAndroidStringModify);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.categoryValue, categoryValueTagTextGet);
        }
    }

    /**
     * Index 1 (clearDescListener) empties descEdit and index 2 (clearNameListener) empties
     * nameEdit, and the emptied text then reaches the model through descWatcher or nameWatcher.
     * Other indexes do nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {

        switch(i){
            case 1:
                if (AlbumEditBinding.this.descEdit != null) {
                    AlbumEditBinding.this.descEdit.setText("");
                }
                break;
            case 2:
                if (AlbumEditBinding.this.nameEdit != null) {
                    AlbumEditBinding.this.nameEdit.setText("");
                }
                break;
            default:
                break;
        }

    }
}
