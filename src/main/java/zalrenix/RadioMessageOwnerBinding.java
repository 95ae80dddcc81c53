/*
 * Binds a MessageSystemItemViewModel to a message row with avatar, nickname, title, subtitle,
 * date, time, content and badge views plus selected and unselected markers. Each of the eleven
 * observables read from the model is registered as a local field; a change to one calls
 * onFieldChange, which sets one bit in mDirtyFlags, while setViewModel and invalidateAll set bits
 * 0x800 and 0x1000. executeBindings snapshots the bits and re-reads and re-applies only the views
 * whose mask contains a set bit. Avatar and date clicks come back through onItemClick with ids 1
 * and 2, and title and badge clicks go straight to the model as listener.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioMessageOwnerBinding extends MsgSystemItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // radio_msg_content has no binding expression but is still located by id and handed to the
        // base class from slot 14, giving fifteen slots in all.
        viewIds.put(R.id.radio_msg_content, 14);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout radioMsgOwner;
    @NonNull
    private final RelativeLayout mboundView1;

    public RadioMessageOwnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-entry array: index 0 is the root, 1 its RelativeLayout, 2 to 13
        // the bound views, and 14 the id-only content container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private RadioMessageOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 matches the observable slots 0 to 10 registered in executeBindings; the
        // view arguments must follow the base constructor's parameter order, not index order.
        super(bindingComponent, root, 11
                , (View) bindings[12]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (AsyncImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        // Clearing each tag releases the marker used to find the view during mapping, leaving the
        // tag free for other use.
        this.unselectedView.setTag(null);
        this.titleText.setTag(null);
        this.timeLayout.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.subtitleText.setTag(null);
        this.selectedText.setTag(null);
        this.avatarImage.setTag(null);
        this.dateText.setTag(null);
        this.badgeLayout.setTag(null);
        this.badgeText.setTag(null);
        this.nicknameText.setTag(null);
        this.radioMsgOwner = (LinearLayout) bindings[0];
        this.radioMsgOwner.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4096 is bit 0x1000, which every per-field mask contains, so the next pass
                // rebinds every view and re-attaches the fixed click listeners and avatar clip
                // size.
                mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new model or invalidateAll, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only variable id handled here; other ids return false so the caller knows the
        // variable was not set.
        if (24 == variableId) {
            setViewModel((MessageSystemItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageSystemItemViewModel ViewModel) {
        // viewModel is the base class field; bit 0x800 sits in every per-field mask, so replacing
        // the model re-reads all eleven observables and re-sets the title and badge click
        // listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Listeners of variable 24 are told before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and the getter
        // registered there decides what changed; for example slot 10 holds getAvatarUrl even
        // though its handler is onChangeFooter.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTime((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeContent((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeAvatar((ObservableField<DrawableTransformation>) object, fieldId);
            case 7 :
                return onChangeNickname((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeBadge((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeFooter((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModeltitle, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() reports; every handler
        // below follows this rule and sets only its own bit, and 0x1 here rebinds the title text
        // and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableBoolean ViewModelexpanded, int fieldId) {
        // Slot 1 holds getTimeVisible(); bit 0x2 recomputes the top margin of mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> ViewModelsubtitle, int fieldId) {
        // Slot 2 holds getOperationText(); bit 0x4 refreshes subtitleText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(ObservableField<String> ViewModeltime, int fieldId) {
        // Slot 3 holds getTimeText(); bit 0x8 refreshes timeText and the visibility of timeLayout.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean ViewModelselected, int fieldId) {
        // Slot 4 holds getDividerVisible(); bit 0x10 flips selectedText and unselectedView.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ObservableField<String> ViewModelcontent, int fieldId) {
        // Slot 5 holds getCommentText(); bit 0x20 refreshes contentText and its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<DrawableTransformation> ViewModelavatar, int fieldId) {
        // Slot 6 holds getAvatar(); bit 0x40 re-applies both avatar decorators.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNickname(ObservableField<String> ViewModelnickname, int fieldId) {
        // Slot 7 holds getNickname(); bit 0x80 refreshes nicknameText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(ObservableField<String> ViewModelbadge, int fieldId) {
        // Slot 8 holds getReferText(); bit 0x100 refreshes badgeText and the visibility of
        // badgeLayout.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate(ObservableField<String> ViewModeldate, int fieldId) {
        // Slot 9 holds getSummaryText(); bit 0x200 refreshes dateText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ObservableField<String> ViewModelfooter, int fieldId) {
        // Slot 10 holds getAvatarUrl(); bit 0x400 reloads the avatar image through mask 0x1c00.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit set by an observable callback on another
            // thread after this point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value below is computed and applied under the same mask, so a view is written only
        // when its inputs were just read; with a null model or a null observable the null or false
        // default is what gets applied.
        ObservableField<String> viewModelTitle = null;
        String viewModelDateGet = null;
        int viewModelTitleVisibility = 0;
        int contentMarginTop = 0;
        String viewModelBadgeGet = null;
        String viewModelContentGet = null;
        String viewModelTitleGet = null;
        MessageSystemItemViewModel viewModel = this.viewModel;
        String viewModelSubtitleGet = null;
        int viewModelTimeVisibility = 0;
        String viewModelTimeGet = null;
        int viewModelBadgeVisibility = 0;
        String viewModelAvatarUrlGet = null;
        int viewModelContentVisibility = 0;
        int selectedVisibility = 0;
        int unselectedVisibility = 0;
        String viewModelNicknameGet = null;
        DrawableTransformation viewModelAvatarGet = null;

        // 0x1fff is the union of all thirteen bits. Example: a nickname change gives flags 0x80,
        // so only the 0x1880 block runs and only nicknameText is written.
        if ((dirtyFlags & 0x1fffL) != 0) {
                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getSummaryTitle();
                        }
                        // Re-points the slot 0 listener at the current title observable; passing
                        // null removes it, so a cleared model stops delivering title changes.
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }

                        // The title's visibility is derived from its text through emptyToGone, and
                        // both are applied together under mask 0x1801.
                        viewModelTitleVisibility = BindingUtils.emptyToGone(viewModelTitleGet);
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        ObservableBoolean viewModelExpanded = null;
                        boolean viewModelExpandedGet = false;

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.getTimeVisible();
                        }
                        updateRegistration(1, viewModelExpanded);

                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            viewModelExpandedGet = viewModelExpanded.get();
                        }
                    // These extra bits go only into the local copy; mDirtyFlags is not touched and
                    // the margin itself is chosen on the next line.
                    if((dirtyFlags & 0x1802L) != 0) {
                        if(viewModelExpandedGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                        // Example: timeVisible true gives dpToPx(15), while false or a null
                        // observable gives dpToPx(20).
                        contentMarginTop = viewModelExpandedGet ? DisplayUtils.dpToPx(15.0F) : DisplayUtils.dpToPx(20.0F);
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        ObservableField<String> viewModelSubtitle = null;

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelSubtitle = viewModel.getOperationText();
                        }
                        updateRegistration(2, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        ObservableField<String> viewModelTime = null;

                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.getTimeText();
                        }
                        updateRegistration(3, viewModelTime);

                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }

                        viewModelTimeVisibility = BindingUtils.emptyToGone(viewModelTimeGet);
                }
                // Both marker visibilities come from the single selected flag, so they are always
                // recomputed together.
                if ((dirtyFlags & 0x1810L) != 0) {
                        ObservableBoolean viewModelSelected = null;
                        boolean viewModelSelectedGet = false;

                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.getDividerVisible();
                        }
                        updateRegistration(4, viewModelSelected);

                        if (viewModelSelected != null) {
                            // read viewModel.selected.get()
                            viewModelSelectedGet = viewModelSelected.get();
                        }
                    if((dirtyFlags & 0x1810L) != 0) {
                        if(viewModelSelectedGet) {
                                dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x8000L;
                        }
                    }

                        // selected ? GONE : VISIBLE
                        unselectedVisibility = viewModelSelectedGet ? 8 : 0;
                        // selected ? VISIBLE : GONE
                        selectedVisibility = viewModelSelectedGet ? 0 : 8;
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        ObservableField<String> viewModelContent = null;

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getCommentText();
                        }
                        updateRegistration(5, viewModelContent);

                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }

                        viewModelContentVisibility = BindingUtils.emptyToGone(viewModelContentGet);
                }
                // The decorator comes from slot 6 while the URL comes from slot 10, so a URL
                // change alone does not re-run the decorators and a decorator change does not
                // reload the image.
                if ((dirtyFlags & 0x1840L) != 0) {
                        ObservableField<DrawableTransformation> viewModelAvatar = null;

                        if (viewModel != null) {
                            // read viewModel.avatar
                            viewModelAvatar = viewModel.getAvatar();
                        }
                        updateRegistration(6, viewModelAvatar);

                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            viewModelAvatarGet = viewModelAvatar.get();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        ObservableField<String> viewModelNickname = null;

                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.getNickname();
                        }
                        updateRegistration(7, viewModelNickname);

                        if (viewModelNickname != null) {
                            // read viewModel.nickname.get()
                            viewModelNicknameGet = viewModelNickname.get();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        ObservableField<String> viewModelBadge = null;

                        if (viewModel != null) {
                            // read viewModel.badge
                            viewModelBadge = viewModel.getReferText();
                        }
                        updateRegistration(8, viewModelBadge);

                        if (viewModelBadge != null) {
                            // read viewModel.badge.get()
                            viewModelBadgeGet = viewModelBadge.get();
                        }

                        viewModelBadgeVisibility = BindingUtils.emptyToGone(viewModelBadgeGet);
                }
                // Mask 0x1a00 is bit 0x200 plus the two whole-model bits 0x800 and 0x1000.
                if ((dirtyFlags & 0x1a00L) != 0) {
                        ObservableField<String> viewModelDate = null;

                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.getSummaryText();
                        }
                        updateRegistration(9, viewModelDate);

                        if (viewModelDate != null) {
                            // read viewModel.date.get()
                            viewModelDateGet = viewModelDate.get();
                        }
                }
                // Mask 0x1c00 is bit 0x400 plus the two whole-model bits.
                if ((dirtyFlags & 0x1c00L) != 0) {
                        ObservableField<String> viewModelAvatarUrl = null;

                        if (viewModel != null) {
                            // read viewModel.avatarUrl
                            viewModelAvatarUrl = viewModel.getAvatarUrl();
                        }
                        updateRegistration(10, viewModelAvatarUrl);

                        if (viewModelAvatarUrl != null) {
                            // read viewModel.avatarUrl.get()
                            viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                        }
                }
        }
        // batch finished
            if ((dirtyFlags & 0x1802L) != 0) {
                // Applied only when slot 1 or the whole model changed, using the margin chosen
                // above.
                ViewBindings.bindMarginTop(this.mboundView1, contentMarginTop);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // The two views always take opposite visibilities: selected shows selectedText and
                // hides unselectedView, unselected does the reverse.
                this.unselectedView.setVisibility(unselectedVisibility);
                this.selectedText.setVisibility(selectedVisibility);
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
                this.titleText.setVisibility(viewModelTitleVisibility);
            }
            // 0x1800 omits every per-field bit, so the model itself is attached as click listener
            // only when it is replaced or everything is invalidated; a null model removes these
            // two listeners.
            if ((dirtyFlags & 0x1800L) != 0) {
                this.titleText.setOnClickListener(viewModel);
                this.badgeLayout.setOnClickListener(viewModel);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                this.timeLayout.setVisibility(viewModelTimeVisibility);
                TextViewBindingAdapter.setText(this.timeText, viewModelTimeGet);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
                this.contentText.setVisibility(viewModelContentVisibility);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // Both decorator adapters receive the same value, which may be null.
                ImageBindingAdapter.bindDefaultDecorator(this.avatarImage, viewModelAvatarGet);
                ImageBindingAdapter.bindDecorator(this.avatarImage, viewModelAvatarGet);
            }
            // Bit 0x1000 alone: these settings do not depend on the model, so they are applied on
            // invalidateAll but not on setViewModel; the clip size passes
            // message_owner_avatar_height for both dimension arguments.
            if ((dirtyFlags & 0x1000L) != 0) {
                this.avatarImage.setOnClickListener(mCallback1);
                ImageBindingAdapter.bindClipSize(this.avatarImage,
                        this.avatarImage.getResources().getDimension(R.dimen.message_owner_avatar_height),
                        this.avatarImage.getResources().getDimension(R.dimen.message_owner_avatar_height));
                this.dateText.setOnClickListener(mCallback2);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // The URL, which may be null, is passed along with radio_default_avatar.
                ImageBindingAdapter.bindLoadWithDefault(this.avatarImage, viewModelAvatarUrlGet, R.drawable.radio_default_avatar);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                TextViewBindingAdapter.setText(this.dateText, viewModelDateGet);
            }
            // Badge visibility and text are applied together so an emptied badge hides its whole
            // layout.
            if ((dirtyFlags & 0x1900L) != 0) {
                this.badgeLayout.setVisibility(viewModelBadgeVisibility);
                TextViewBindingAdapter.setText(this.badgeText, viewModelBadgeGet);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
            }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is the id given to ClickHandler in the constructor: 1 for avatarImage and 2 for
        // dateText.
        switch(sourceId) {
            case 1: {
                // Reading the field into a local keeps the null check and the call on the same
                // object even if setViewModel runs meanwhile; both ids open the peer profile.
                MessageSystemItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {

                    viewModel.openPeerProfile();
                }
                break;
            }
            case 2: {
                MessageSystemItemViewModel viewModel = this.viewModel;
                if (viewModel != null) {

                    viewModel.openPeerProfile();
                }
                break;
            }
        }
    }

    // CALLBACK_1: onItemClick
    // CALLBACK_2: onItemClick
}
