/*
 * Fills one rank row from a RankPictureItem: the album title, nickname, category and play count
 * texts, the logo image, a top padding for the selected state, and the included rank info. Setters
 * and observable callbacks only OR bits into mDirtyFlags under the monitor and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. Each observable read from the item is re-registered on its local field id during binding,
 * so a later change to it sets its own bit. The included rank info binding is flushed after this
 * binding's own views.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class ItemPictureLeftTextRightBindingImpl extends ItemPictureLeftTextRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 1 play count, 2 selected, 4 category name, 8 album title, 16 nickname,
     * 32 logo, 64 rank info include, 128 item replaced, 256 full invalidate; bits from 512 up are
     * branch markers set inside executeBindings. Starts at -1, and the constructor's invalidateAll
     * resets it to 256.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    static {
        // Nine view slots: the root (slot 0) hosts the rank info include in slot 7, and
        // panel_person_info, which has an id but no binding expression, fills slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"radio_ranklist_rank_info"}, new int[]{7}, new int[]{R.layout.radio_ranklist_rank_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_person_info, 8);
    }

    public ItemPictureLeftTextRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree once and returns the views indexed by those
        // slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemPictureLeftTextRightBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 to 6 are the tagged views, 7 the include and 8 the panel; localFieldCount 7
        // reserves local field ids 0 to 6, which onFieldChange handles.
        super(bindingComponent, view, 7, (AsyncImageView) bindings[1], (TextView) bindings[3], (RankInfoBinding) bindings[7], (ConstraintLayout) bindings[8], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);
        // Clears the tags that mapBindings matched these views by.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        this.setRootTag(view);
        // Schedules the first full bind with bit 256.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this monitor, since executeBindings reads and
        // clears it under the same lock.
        synchronized (this) {
            // Assigned rather than ORed: a full invalidate covers everything, because 256 is part
            // of every view-update mask in executeBindings.
            this.mDirtyFlags = 256L;
        }

        // The include keeps its own flags, so it is invalidated separately.
        this.rankInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include also counts, even when this binding has none.
        return this.rankInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 24 is the variable id this layout binds as its item; any other id is left unhandled and
        // reported as false.
        if (24 == variableId) {
            this.setItem((RankPictureItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable RankPictureItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 128 is part of every field mask, so replacing the item re-reads every field and
            // re-registers all observers.
            this.mDirtyFlags |= 128L;
        }

        // Listeners of variable 24 are notified before the rebind is scheduled.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the include observes the same lifecycle.
        this.rankInfo.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // By the registrations in executeBindings, local field 0 holds the item's play count, 1
        // its selected flag, 2 its category name, 3 its album title, 4 its nickname and 5 its
        // logo, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeTitle((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeExpanded((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onChangeSubtitle((ObservableField<String>) object, fieldId);
                break;
            case 3:
                changed = this.onChangeLabel((ObservableField<String>) object, fieldId);
                break;
            case 4:
                changed = this.onChangeCaption((ObservableField<String>) object, fieldId);
                break;
            case 5:
                changed = this.onChangeIconUrl((ObservableField<String>) object, fieldId);
                break;
            case 6:
                changed = this.onChangeRankInfo((RankInfoBinding) object, fieldId);
        }

        return changed;
    }

    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        // Only fieldId 0 counts as a change here and in the handlers below; any other property id
        // sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeExpanded(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeLabel(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCaption(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIconUrl(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRankInfo(RankInfoBinding binding, int fieldId) {
        // Bit 64 is in no mask of executeBindings, so on its own it only makes hasPendingBindings
        // true and leads to the final executeBindingsOn call.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RankInfoModel rankInfoModel = null;
        ObservableField playCountField = null;
        String playCount = null;
        ObservableField categoryField = null;
        String categoryName = null;
        int imageVisibility = 0;
        String albumTitle = null;
        ObservableField albumTitleField = null;
        String nickname = null;
        ObservableField nicknameField = null;
        String logo = null;
        ObservableField logoField = null;
        ObservableBoolean selectedField = null;
        boolean selected = false;
        int paddingTop = 0;
        boolean categoryEmpty = false;
        boolean playCountEmpty = false;
        int captionVisibility = 0;
        RankPictureItem item = this.item;
        // 447 is every source bit except 64 (1+2+4+8+16+32+128+256).
        if ((dirtyFlags & 447L) != 0L) {
            // 384 is item replaced or full invalidate; the rank info model is re-read only then,
            // never on a single field change.
            if ((dirtyFlags & 384L) != 0L && item != null) {
                rankInfoModel = item.getRankInfoViewModel();
            }

            // 385 adds the play count bit, so a play count change alone (bit 1) re-reads just this
            // field.
            if ((dirtyFlags & 385L) != 0L) {
                if (item != null) {
                    playCountField = item.getPlayCount();
                }

                // Moves the listener on local field 0 to the current field, or drops it when the
                // item or field is null, so later set() calls arrive as bit 1.
                this.updateRegistration(0, playCountField);
                if (playCountField != null) {
                    playCount = (String) playCountField.get();
                }

                // TextUtils.isEmpty is true for both null and "", so a missing item or field hides
                // the caption.
                playCountEmpty = TextUtils.isEmpty(playCount);
                if ((dirtyFlags & 385L) != 0L) {
                    if (playCountEmpty) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (playCountEmpty) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    captionVisibility = 8;
                } else {
                    captionVisibility = 0;
                }
            }

            if ((dirtyFlags & 386L) != 0L) {
                if (item != null) {
                    selectedField = item.getSelected();
                }

                this.updateRegistration(1, selectedField);
                selected = false;
                if (selectedField != null) {
                    selected = selectedField.get();
                }

                if ((dirtyFlags & 386L) != 0L) {
                    if (selected) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                if (selected) {
                    // A selected row gets a top padding of DisplayUtils.dpToPx(10); an unselected
                    // row, or a null flag, gets none.
                    paddingTop = DisplayUtils.dpToPx(10.0F);
                } else {
                    paddingTop = 0;
                }
            }

            if ((dirtyFlags & 389L) != 0L) {
                if (item != null) {
                    categoryField = item.getCategoryName();
                }

                this.updateRegistration(2, categoryField);
                if (categoryField != null) {
                    categoryName = (String) categoryField.get();
                }

                // categoryEmpty feeds the image visibility below; the subtitle uses the raw name.
                categoryEmpty = TextUtils.isEmpty(categoryName);
                if ((dirtyFlags & 389L) != 0L) {
                    if (categoryEmpty) {
                        // 2048 is set only for a non-empty category and triggers the play count
                        // read below, which the image visibility then needs.
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                if (item != null) {
                    albumTitleField = item.getAlbumTitle();
                }

                this.updateRegistration(3, albumTitleField);
                if (albumTitleField != null) {
                    albumTitle = (String) albumTitleField.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                if (item != null) {
                    nicknameField = item.getNickname();
                }

                this.updateRegistration(4, nicknameField);
                if (nicknameField != null) {
                    nickname = (String) nicknameField.get();
                }
            }

            if ((dirtyFlags & 416L) != 0L) {
                if (item != null) {
                    logoField = item.getLogo();
                }

                this.updateRegistration(5, logoField);
                if (logoField != null) {
                    logo = (String) logoField.get();
                }
            }
        }

        // The play count is read here when the category is non-empty, because the image check
        // needs it even if bit 1 was not set. For example, when only the category changed (bit 4
        // without bit 1), the block at 320 was skipped and playCountEmpty still holds its default
        // false.
        if ((dirtyFlags & 2048L) != 0L) {
            if (item != null) {
                playCountField = item.getPlayCount();
            }

            this.updateRegistration(0, playCountField);
            if (playCountField != null) {
                playCount = (String) playCountField.get();
            }

            playCountEmpty = TextUtils.isEmpty(playCount);
            if ((dirtyFlags & 385L) != 0L) {
                if (playCountEmpty) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
        }

        if ((dirtyFlags & 389L) != 0L) {
            // The image is hidden when either the category or the play count is empty
            if (categoryEmpty) {
                // Folding categoryEmpty into playCountEmpty gives the OR: category "" hides the
                // image whatever the play count, category "Pop" with play count "" hides it, and
                // "Pop" with "12" shows it.
                playCountEmpty = true;
            }

            if ((dirtyFlags & 389L) != 0L) {
                if (playCountEmpty) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            if (playCountEmpty) {
                imageVisibility = 8;
            } else {
                imageVisibility = 0;
            }
        }

        // Bit 256 is set only by invalidateAll, so the circle decorator is applied once per full
        // invalidate, before the logo load below.
        if ((dirtyFlags & 256L) != 0L) {
            ImageBindingAdapter.bindDecorator(this.icon, CircleTransformation.INSTANCE);
        }

        if ((dirtyFlags & 416L) != 0L) {
            // The logo URL string, possibly null, goes to the icon.
            ImageBindingAdapter.bindLoad(this.icon, logo);
        }

        if ((dirtyFlags & 392L) != 0L) {
            // The album title fills the title view; below, the category fills subtitle, the
            // nickname fills label and the play count fills caption.
            TextViewBindingAdapter.setText(this.title, albumTitle);
        }

        if ((dirtyFlags & 386L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.root, paddingTop);
        }

        if ((dirtyFlags & 384L) != 0L) {
            // Hands the rank info model to the include; the include applies it when it is flushed
            // at the end.
            this.rankInfo.setViewModel(rankInfoModel);
        }

        if ((dirtyFlags & 389L) != 0L) {
            // The mask is 389 rather than 388 because visibility depends on both category and play
            // count, while the subtitle text needs only the category.
            this.image.setVisibility(imageVisibility);
        }

        if ((dirtyFlags & 388L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, categoryName);
        }

        if ((dirtyFlags & 400L) != 0L) {
            TextViewBindingAdapter.setText(this.label, nickname);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(this.caption, playCount);
            this.caption.setVisibility(captionVisibility);
            // The content description is set only when the build SDK level is 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.caption.setContentDescription(playCount);
            }
        }

        // Runs the include's pending bindings now, after its view model has been set above.
        executeBindingsOn(this.rankInfo);
    }
}
