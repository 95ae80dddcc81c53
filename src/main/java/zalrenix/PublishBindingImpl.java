/*
 * Binds a PublishShowViewModel's observable fields to the publish screen's views, tracking pending
 * work as bits in mDirtyFlags. setViewModel, invalidateAll and onFieldChange each OR bits into
 * that mask and request a rebind. executeBindings then takes and clears the mask under the object
 * lock and updates only the views whose masks it hits. Typed name text flows back into the title
 * field through an inverse listener. Clicks reach the model through listener stubs cached across
 * rebinds, or through onItemClick for the two ClickHandler instances.
 */
package zalrenix;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.CommonTextView;

/**
 * Implementing ClickHandler.ClickCallback lets the two ClickHandler listeners built in the
 * constructor route taps back into onItemClick.
 */
public class PublishBindingImpl extends PublishBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views with ids but no binding expressions and gives them binding slots 13 to 18. This
     * lets mapBindings place them in the array the private constructor unpacks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_cover, 13);
        sViewsWithIds.put(R.id.text_name_hint, 14);
        sViewsWithIds.put(R.id.privacy_hint, 15);
        sViewsWithIds.put(R.id.privacy_type, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.speech_recognition_lyricItem, 18);
    }

    /**
     * Copies the current nameInput text into viewModel.title. It is installed once through
     * setTextWatcher in the first pass after invalidateAll.
     */
    private InverseBindingListener nameInverseListener;

    // views
    @NonNull
    private final TextView albumHeaderText;
    @NonNull
    private final LinearLayout privacyLayout;
    @NonNull
    private final RelativeLayout addCoverLayout;
    // listeners
    private SpeechClickListener speechClickHandler;
    /**
     * Each stub is created on first need and then reused. A later rebind only swaps the model it
     * forwards to.
     */
    private SaveClickListener saveClickHandler;
    private PublishClickListener publishClickHandler;
    private LyricClickListener lyricClickHandler;
    private CoverClickListener coverClickHandler;
    private EditClickListener editClickHandler;

    // click listeners that dispatch to onClickCallback
    @Nullable
    private final View.OnClickListener recognitionToggleListener;
    @Nullable
    private final View.OnClickListener hintClickListener;

    /**
     * mapBindings walks the root's view tree into an array of 19 slots. It fills each slot from a
     * view's binding tag or from sViewsWithIds, then hands the array to the private constructor.
     */
    public PublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 matches local field slots 0 to 8 handled in onFieldChange. Each array index
        // here must match the slot that mapBindings assigned to that view.
        super(bindingComponent, root, 9
            , (ImageView) bindings[13]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[4]
            , (AsyncImageView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[15]
            , (CommonTextView) bindings[16]
            , (Button) bindings[12]
            , (RelativeLayout) bindings[0]
            , (CommonTextView) bindings[10]
            , (View) bindings[17]
            , (TextView) bindings[18]
            , (CommonTextView) bindings[7]
            , (TextView) bindings[14]
            , (ImageView) bindings[1]
            );
        // Typing sets title, so onNameChanged marks 0x4 and the rebind writes the title back into
        // nameInput. TextViewBindingAdapter.setText leaves unchanged text alone, which ends the
        // cycle. If the model or its title field is null, the edit is dropped.
        this.nameInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.title.get() is viewModel.title.set(text)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
                PublishShowViewModel viewModel = PublishBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> viewModelTitle = viewModel.title;
                    if (viewModelTitle != null) {
                        viewModelTitle.set(callbackArg_0);
                    }
                }
            }
        };
        this.albumHeaderText =
                (TextView) bindings[11];
        // mapBindings has already used the binding tags to find these views, so the tags are
        // cleared.
        this.albumHeaderText.setTag(null);
        this.privacyLayout =
                (LinearLayout) bindings[2];
        this.privacyLayout.setTag(null);
        this.addCoverLayout =
                (RelativeLayout) bindings[6];
        this.addCoverLayout.setTag(null);
        this.nameInput.setTag(null);
        this.optionLayout.setTag(null);
        this.nameRowLayout.setTag(null);
        this.coverImage.setTag(null);
        this.descriptionLayout.setTag(null);
        this.submitButton.setTag(null);
        this.categoryLayout.setTag(null);
        this.lyricItemText.setTag(null);
        this.albumNameText.setTag(null);
        this.recognitionIcon.setTag(null);
        // Tags the root so the binding can later be looked up from its root view.
        setRootTag(root);
        // listeners
        this.recognitionToggleListener = new ClickHandler(this, 1);
        this.hintClickListener = new ClickHandler(this, 2);
        // Must come last, because the binding fields have to be set first. It replaces the
        // all-ones starting mask with 0x400 and requests the first rebind, which also runs the
        // one-time setup guarded by that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, since 0x400 alone is enough. It is part of every mask
            // tested in executeBindings (all are 0x6xx or 0x7ff), so it forces a full pass, and it
            // also gates the one-time listener setup.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (24 == variableId) {
            setViewModel((PublishShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublishShowViewModel ViewModel) {
        // The field is set before the flag, so the rebind that follows reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every model-dependent mask but not in the 0x400-only setup block. So
            // replacing the model re-reads all fields and re-registers observers without
            // reinstalling the text watcher or the ClickHandler listeners.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n marks
        // bit 1<<n; for example slot 3 (coverUrl) marks 0x8. Returning true tells ViewDataBinding
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLyricVisibleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSubmitEnabledChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onAlbumChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onPrivacyChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onCoverFlagChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onSpeechFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report value changes with field id 0. Any other id is ignored and returns
     * false, so no rebind follows.
     */
    private boolean onLyricVisibleChanged(ObservableBoolean ViewModelShowLyricItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds canPublish. 0x2 refreshes the submit button's listener and clickability (mask
     * 0x602).
     */
    private boolean onSubmitEnabledChanged(ObservableBoolean ViewModelCanPublish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds title. 0x4 refreshes the name text (mask 0x604) and the submit alpha (mask
     * 0x60c).
     */
    private boolean onNameChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the coverUrl registration, whatever the method name says. 0x8 reloads the cover
     * image (mask 0x608) and, through mask 0x60c, the submit alpha.
     */
    private boolean onDescriptionChanged(ObservableField<String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds albumName. 0x10 refreshes the album name text.
     */
    private boolean onAlbumChanged(ObservableField<String> ViewModelAlbumName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds lyricText. 0x20 refreshes albumHeaderText's text and its accessibility
     * importance.
     */
    private boolean onSubtitleChanged(ObservableField<String> ViewModelLyricText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.loaded. 0x40 re-runs bindResetSelection on nameInput.
     */
    private boolean onPrivacyChanged(ObservableBoolean ViewModelLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds hasLyricItems. 0x80 drives optionLayout's visibility.
     */
    private boolean onCoverFlagChanged(ObservableBoolean ViewModelHasLyricItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds albumEditable. 0x100 refreshes the album click handling and the album name
     * color.
     */
    private boolean onSpeechFlagChanged(ObservableBoolean ViewModelAlbumEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means changes that arrive during this pass
        // set fresh bits and cause another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelShowLyricItem = null;
        ObservableBoolean viewModelCanPublish = null;
        boolean viewModelAlbumEditable = false;
        int lyricVisibility = 0;
        EditClickListener viewModelPrivateTipClickListener = null;
        InputFilter[] nameInputAttrFilters = null;
        String lyricItemLabel = null;
        String lyricItemDescription = null;
        boolean viewModelLoaded = false;
        int optionVisibility = 0;
        CoverClickListener viewModelCoverClickListener = null;
        SaveClickListener viewModelCloseClickListener = null;
        String viewModelTitle = null;
        String viewModelCoverUrl = null;
        int albumNameColor = 0;
        boolean albumNameMissing = false;
        int lyricTextAccessibility = 0;
        LyricClickListener viewModelLyricOptionClickListener = null;
        boolean titleEmpty = false;
        boolean viewModelCanPublish1 = false;
        PublishShowViewModel viewModel = this.viewModel;
        String viewModelLyricText = null;
        PublishClickListener viewModelSubmitClickListener = null;
        String viewModelAlbumName = null;
        SpeechClickListener viewModelSelectAlbumClickListener = null;
        ObservableField<String> viewModelCoverUrl1 = null;

        // 0x7ff covers all eleven change bits. Every value read from the model is computed inside
        // this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block's mask is 0x600 plus one field bit. So a full invalidation, a model swap
            // or a change to that one field recomputes it.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelShowLyricItem = viewModel.showLyricItem;
                }
                // Points slot 0 at the current field, or at nothing when there is no model, so
                // later changes reach onLyricVisibleChanged.
                updateRegistration(0, viewModelShowLyricItem);
                boolean viewModelShowLyricItem1;
                if (viewModelShowLyricItem != null) {
                    viewModelShowLyricItem1 = viewModelShowLyricItem.get();
                } else {
                    viewModelShowLyricItem1 = false;
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelShowLyricItem1) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // INVISIBLE rather than GONE keeps albumHeaderText's space in the layout. For
                // example, showLyricItem true gives VISIBLE and the "show" label; false or a
                // missing field gives INVISIBLE and the "hide" label.
                lyricVisibility = viewModelShowLyricItem1 ? View.VISIBLE : View.INVISIBLE;
                if (viewModelShowLyricItem1) {
                    lyricItemLabel = lyricItemText.getResources().getString(R.string.publish_speech_recognition_lyricItem_show);
                }
                else {
                    lyricItemLabel = lyricItemText.getResources().getString(R.string.publish_speech_recognition_lyricItem_hide);
                }
                // The chosen label is formatted into a separate accessibility string, so the
                // spoken description follows the visible label.
                lyricItemDescription = lyricItemText.getResources().getString(R.string.accessibility_recognition_lyricItem, lyricItemLabel);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    viewModelCanPublish = viewModel.canPublish;
                    if (publishClickHandler == null) {
                        publishClickHandler = new PublishClickListener();
                    }
                    // setValue returns the stub here, because it only returns null for a null
                    // model.
                    viewModelSubmitClickListener = publishClickHandler.setValue(viewModel);
                }
                updateRegistration(1, viewModelCanPublish);
                // A null canPublish leaves viewModelCanPublish1 false, so the submit button is
                // bound as not clickable.
                if (viewModelCanPublish != null) {
                    viewModelCanPublish1 = viewModelCanPublish.get();
                }
            }
            // These values are read straight from the model, not from observable fields. Only a
            // full invalidation or a model swap refreshes them; with no model they stay null,
            // which clears the listeners and filters.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                if (editClickHandler == null) {
                    editClickHandler = new EditClickListener();
                }
                viewModelPrivateTipClickListener = editClickHandler.setValue(viewModel);
                nameInputAttrFilters = viewModel.inputFilters;
                if (coverClickHandler == null) {
                    coverClickHandler = new CoverClickListener();
                }
                viewModelCoverClickListener = coverClickHandler.setValue(viewModel);
                if (saveClickHandler == null) {
                    saveClickHandler = new SaveClickListener();
                }
                viewModelCloseClickListener = saveClickHandler.setValue(viewModel);
                if (lyricClickHandler == null) {
                    lyricClickHandler = new LyricClickListener();
                }
                viewModelLyricOptionClickListener = lyricClickHandler.setValue(viewModel);
            }
            if ((dirtyFlags & 0x60cL) != 0) {
                ObservableField<String> viewModelTitle1 = (viewModel != null) ? viewModel.title : null;
                updateRegistration(2, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.get();
                }
                // Both null and "" count as an empty title.
                titleEmpty = ((viewModelTitle != null) ? viewModelTitle.length() : 0) == 0;
                if ((dirtyFlags & 0x60cL) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                viewModelCoverUrl1 = (viewModel != null) ? viewModel.coverUrl : null;
                updateRegistration(3, viewModelCoverUrl1);
                if (viewModelCoverUrl1 != null) {
                    viewModelCoverUrl = viewModelCoverUrl1.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelAlbumName1 = (viewModel != null) ? viewModel.albumName : null;
                updateRegistration(4, viewModelAlbumName1);
                if (viewModelAlbumName1 != null) {
                    viewModelAlbumName = viewModelAlbumName1.get();
                }
                // Only null counts as missing. An empty string is shown as it is, not replaced by
                // the default text.
                albumNameMissing = viewModelAlbumName == null;
                if ((dirtyFlags & 0x610L) != 0) {
                    if (albumNameMissing) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> viewModelLyricText1 = (viewModel != null) ? viewModel.lyricText : null;
                updateRegistration(5, viewModelLyricText1);
                if (viewModelLyricText1 != null) {
                    viewModelLyricText = viewModelLyricText1.get();
                }
                // null and "" both give false. Any text of length 1 or more gives true.
                boolean hasLyricText = ((viewModelLyricText != null) ? viewModelLyricText.length() : 0) > 0;
                if ((dirtyFlags & 0x620L) != 0) {
                    if (hasLyricText) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // For example, "" gives IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services
                // skip the empty header.
                lyricTextAccessibility = hasLyricText
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean viewModelLoaded1 = (viewModel != null) ? viewModel.loaded : null;
                updateRegistration(6, viewModelLoaded1);
                if (viewModelLoaded1 != null) {
                    viewModelLoaded = viewModelLoaded1.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelHasLyricItems = (viewModel != null) ? viewModel.hasLyricItems : null;
                updateRegistration(7, viewModelHasLyricItems);
                boolean viewModelHasLyricItems1;
                if (viewModelHasLyricItems != null) {
                    viewModelHasLyricItems1 = viewModelHasLyricItems.get();
                } else {
                    viewModelHasLyricItems1 = false;
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelHasLyricItems1) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // When the field is false or absent, optionLayout is hidden but keeps its space.
                optionVisibility = viewModelHasLyricItems1 ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableBoolean viewModelAlbumEditable1 = null;
                if (viewModel != null) {
                    viewModelAlbumEditable1 = viewModel.albumEditable;
                    if (speechClickHandler == null) {
                        speechClickHandler = new SpeechClickListener();
                    }
                    viewModelSelectAlbumClickListener = speechClickHandler.setValue(viewModel);
                }
                updateRegistration(8, viewModelAlbumEditable1);
                if (viewModelAlbumEditable1 != null) {
                    viewModelAlbumEditable = viewModelAlbumEditable1.get();
                } else {
                    viewModelAlbumEditable = false;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelAlbumEditable) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The color is resolved against the root's context from the skinT3 attribute when
                // the album is editable, and from skinT4 otherwise.
                albumNameColor = viewModelAlbumEditable
                        ? ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT3)
                        : ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT4);
            }
        }
        // a missing album name falls back to the default text
        String albumNameDisplay = (dirtyFlags & 0x610L) != 0
                ? albumNameMissing ? albumNameText.getResources().getString(R.string.radio_ugc_publish_album_name_default) : viewModelAlbumName
                : null;

        // the submit button is dimmed while the title or the cover url is empty
        boolean submitDimmed = false;
        // 0x80000 is set above only when the 0x60c block ran and the title was non-empty. Only
        // then does the cover url decide dimming. For example, title "Song" with cover "" gives
        // submitDimmed true.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                viewModelCoverUrl1 = viewModel.coverUrl;
            }
            // Registers slot 3 again here, so coverUrl stays observed even in passes where the
            // 0x608 block did not run.
            updateRegistration(3, viewModelCoverUrl1);
            if (viewModelCoverUrl1 != null) {
                viewModelCoverUrl = viewModelCoverUrl1.get();
            }
            submitDimmed = ((viewModelCoverUrl != null) ? viewModelCoverUrl.length() : 0) == 0;
        }
        float submitAlpha;
        // An empty title forces dimming whatever the cover. So the alpha is 0.4 if either is
        // empty, and 1.0 only when both title and cover url have text.
        if ((dirtyFlags & 0x60cL) != 0) {
            if (titleEmpty) {
                submitDimmed = true;
            }
            if ((dirtyFlags & 0x60cL) != 0) {
                if (submitDimmed) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            submitAlpha = submitDimmed ? 0.4f : 1.0f;
        } else {
            // This 0.0 never reaches the view, because setAlpha below is guarded by the same 0x60c
            // mask.
            submitAlpha = 0.0f;
        }

        // Runs only in a pass after invalidateAll. setViewModel never sets 0x400, so these
        // listeners and the text watcher persist across model swaps.
        if ((dirtyFlags & 0x400L) != 0) {
            this.albumHeaderText.setOnClickListener(this.hintClickListener);
            ViewBindings.bindAnimateLayoutChanges(this.privacyLayout, true);
            // Only the inverse listener is supplied, so each text change in nameInput runs
            // nameInverseListener.onChange.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseListener);
            this.recognitionIcon.setOnClickListener(this.recognitionToggleListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.albumHeaderText, viewModelLyricText);
            // setImportantForAccessibility needs API 16, so older devices keep the header's
            // default importance.
            if (getBuildSdkInt() >= 16) {
                this.albumHeaderText.setImportantForAccessibility(lyricTextAccessibility);
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.albumHeaderText.setVisibility(lyricVisibility);
            TextViewBindingAdapter.setText(this.lyricItemText, lyricItemLabel);
            // setContentDescription is guarded by API 4.
            if (getBuildSdkInt() >= 4) {
                this.lyricItemText.setContentDescription(lyricItemDescription);
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // setOnClick sets both the listener and clickability. The layout takes taps only while
            // albumEditable is true, and the listener is null when there is no model.
            ViewBindingAdapter.setOnClick(this.addCoverLayout, viewModelSelectAlbumClickListener, viewModelAlbumEditable);
            this.albumNameText.setTextColor(albumNameColor);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // These bind the values from the 0x600-only block, so they update only on a full
            // invalidation or a model swap.
            this.nameInput.setFilters(nameInputAttrFilters);
            this.nameRowLayout.setOnClickListener(viewModelCoverClickListener);
            this.descriptionLayout.setOnClickListener(viewModelPrivateTipClickListener);
            this.categoryLayout.setOnClickListener(viewModelCloseClickListener);
            this.lyricItemText.setOnClickListener(viewModelLyricOptionClickListener);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Mask 0x604 rather than 0x60c, so a cover url change does not rewrite the name text.
            TextViewBindingAdapter.setText(this.nameInput, viewModelTitle);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            EditTextBindings.bindResetSelection(this.nameInput, viewModelLoaded);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.optionLayout.setVisibility(optionVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            AsyncImageViewBindings.bindLoad(this.coverImage, viewModelCoverUrl);
        }
        if ((dirtyFlags & 0x60cL) != 0) {
            // setAlpha needs API 11, so older devices skip dimming.
            if (getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(submitAlpha);
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The submit button is clickable only while canPublish is true. The listener is null
            // when there is no model.
            ViewBindingAdapter.setOnClick(this.submitButton, viewModelSubmitClickListener, viewModelCanPublish1);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // albumNameDisplay is non-null here, because it is computed under the same 0x610 mask.
            TextViewBindingAdapter.setText(this.albumNameText, albumNameDisplay);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                PublishShowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                PublishShowViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showLyricItemDialog();
                }
                break;
            }
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class EditClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener, and returns this otherwise.
         * onClick depends on value being non-null, which holds while the stub is attached only
         * through this return value.
         */
        public EditClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to descriptionLayout in executeBindings.
            this.value.onPrivateTipClick(arg0);
        }
    }
    public static class CoverClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        public CoverClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to nameRowLayout.
            this.value.onCoverClick(arg0);
        }
    }
    public static class LyricClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        public LyricClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to lyricItemText.
            this.value.onLyricOptionClick(arg0);
        }
    }
    public static class PublishClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        public PublishClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to submitButton, which takes taps only while canPublish is true.
            this.value.onSubmitClick(arg0);
        }
    }
    public static class SaveClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        public SaveClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to categoryLayout.
            this.value.onCloseClick(arg0);
        }
    }
    public static class SpeechClickListener implements View.OnClickListener{
        private PublishShowViewModel value;
        public SpeechClickListener setValue(PublishShowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Attached to addCoverLayout, which takes taps only while albumEditable is true.
            this.value.onSelectAlbumClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
