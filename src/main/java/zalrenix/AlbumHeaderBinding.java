/*
 * Binds an album header layout to a ShowPauseGuideAlbumRecommendViewModel: the title, subtitle and
 * button text go into three TextViews, and an observable collected flag picks the icon drawable
 * and content description. Setters and field-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, and it reads and refreshes
 * only the views whose bits are set. Each bound ObservableField and ObservableBoolean is
 * registered under a local field id from 0 to 3. A change to one of them is routed through
 * onFieldChange to its own dirty bit. Taps on the icon are forwarded to the view model by a single
 * reused ClickHandler.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class AlbumHeaderBinding extends ItemBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that take no binding expression but must still be found by id. Each is mapped to its
     * slot in the bindings array that mapBindings fills. Slots 5 to 8 hold the background, album
     * info, item container and close button, which are passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.album_info, 6);
        sViewsWithIds.put(R.id.item_container, 7);
        sViewsWithIds.put(R.id.close_btn, 8);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private ClickHandler clickListener;

    /**
     * Dirty bits: 0x1 to 0x8 mark local fields 0 to 3, 0x10 marks a new view model, and 0x20 marks
     * a full invalidate. It starts at -1 and is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public AlbumHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 is the root and slots 1 to 8 are the child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlbumHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields that this binding can register, with ids
        // 0 to 3.
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            , (ImageButton) bindings[8]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            );
        // Clearing the tags drops the layout tags that mapBindings used to find these views, so
        // the tags are not mistaken for user data later.
        this.footerText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that the views get their values even before a view model is
        // set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it. 0x20 is contained in every mask that
                // executeBindings tests, so the next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 24 is the id of the viewModel variable. Any other id is rejected by returning false,
            // and the binding is left unchanged.
            if (24 == variableId) {
                setViewModel((ShowPauseGuideAlbumRecommendViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ShowPauseGuideAlbumRecommendViewModel viewModel) {
        this.model = viewModel;
        synchronized(this) {
            // 0x10 is also in every section mask (0x31, 0x30, 0x32, 0x34, 0x38). A new view model
            // therefore re-reads every field and moves the registrations to the new observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateRegistration in executeBindings. Id 1 holds
        // the buttonText field and sets bit 0x2, which gates the footer text. Id 2 holds the
        // subtitle field and sets bit 0x4, which gates the subtitle text. The handler names do not
        // match these fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCollected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Other ids are ignored and return
        // false, so no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollected(ObservableBoolean ViewModelCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStatus = null;
        String viewModelCollectedDesc = null;
        ObservableField<String> viewModelTitle1 = null;
        ClickHandler viewModelOnCollectClick = null;
        String viewModelTitle = null;
        ShowPauseGuideAlbumRecommendViewModel viewModel = this.model;
        String viewModelSubtitle;
        Drawable viewModelCollectedDrawable;

        // 0x3f covers bits 0x1 to 0x20. With none of them set, every value falls through to the
        // else branch below.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Runs for a title change (0x1), a new view model (0x10) or invalidateAll (0x20). For
            // example, a title change alone gives flags 0x1: this block runs, but 0x1 & 0x30 is 0,
            // so the click handler and the other fields are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.title;
                }
                // Called even when the field is null, so a listener left on an old view model's
                // field is dropped rather than kept.
                updateRegistration(0, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitle1.get();
                }
            }
            // The click handler is rebuilt only when the view model or the whole binding changes.
            // The same ClickHandler instance is reused and pointed at the current view model. With
            // a null view model the listener stays null, and the icon's click listener is cleared.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                ClickHandler handler;
                if (clickListener == null) {
                    handler = new ClickHandler();
                    clickListener = handler;
                } else {
                    handler = clickListener;
                }
                // read viewModel::onCollectClick
                viewModelOnCollectClick = handler.setViewModel(viewModel);
            }
            // The view model's buttonText field feeds the footer text. It is registered as local
            // field 1.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelStatus1;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus1 = viewModel.buttonText;
                } else {
                    viewModelStatus1 = null;
                }
                updateRegistration(1, viewModelStatus1);
                if (viewModelStatus1 != null) {
                    // read viewModel.status.get()
                    viewModelStatus = viewModelStatus1.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelSubtitle1;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle1 = viewModel.subtitle;
                } else {
                    viewModelSubtitle1 = null;
                }
                // Local field 2 holds the subtitle field, so changes to it set bit 0x4 and reach
                // this block.
                updateRegistration(2, viewModelSubtitle1);
                if (viewModelSubtitle1 != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitle = viewModelSubtitle1.get();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelCollected;
                if (viewModel != null) {
                    // read viewModel.collected
                    viewModelCollected = viewModel.collected;
                } else {
                    viewModelCollected = null;
                }
                // When the view model or its collected field is null, the flag is treated as
                // false, which shows the uncollected drawable and description.
                updateRegistration(3, viewModelCollected);
                boolean viewModelCollectedGet;
                if (viewModelCollected != null) {
                    // read viewModel.collected.get()
                    viewModelCollectedGet = viewModelCollected.get();
                } else {
                    viewModelCollectedGet = false;
                }
            // These high bits are set only on the local copy and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelCollectedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.collected.get() ? @string/album_detail_header_collected_btn_desc : @string/album_detail_header_uncollected_btn_desc
                viewModelCollectedDesc = viewModelCollectedGet ? iconImage.getResources().getString(R.string.album_detail_header_collected_btn_desc) : iconImage.getResources().getString(R.string.album_detail_header_uncollected_btn_desc);
                // read viewModel.collected.get() ? @drawable/collection_selected_icon : @drawable/advert_collection_normal_icon_light
                viewModelCollectedDrawable = viewModelCollectedGet ? getDrawableFromResource(iconImage, R.drawable.collection_selected_icon) : getDrawableFromResource(iconImage, R.drawable.advert_collection_normal_icon_light);
            } else {
                // This null is never applied, because the drawable is set only under the same 0x38
                // mask.
                viewModelCollectedDrawable = null;
            }
        } else {
            // No relevant bits are set, so every view update below is skipped and these values go
            // unused.
            viewModelCollectedDrawable = null;
            viewModelSubtitle = null;
            viewModelTitle = null;
            viewModelOnCollectClick = null;
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // viewModelStatus stays null when the view model or its buttonText field is null,
            // which clears the footer text.
            TextViewBindingAdapter.setText(this.footerText, viewModelStatus);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passing null removes any earlier listener.
            this.iconImage.setOnClickListener(viewModelOnCollectClick);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelCollectedDrawable);
            // The content description is set only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(viewModelCollectedDesc);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    /**
     * A single listener object that can be pointed at any view model, so a rebind does not have to
     * allocate a new one.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ShowPauseGuideAlbumRecommendViewModel viewModel;

        public ClickHandler setViewModel(ShowPauseGuideAlbumRecommendViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the caller ends up clearing the listener
            // instead of installing one that would call a null model.
            return (viewModel == null ? null : this);
        }

        @Override
        public void onClick(android.view.View view) {
            // Assumes setViewModel was last given a non-null model. The binding only installs this
            // handler when that is true.
            viewModel.onCollectClick(view);
        }
    }

}
