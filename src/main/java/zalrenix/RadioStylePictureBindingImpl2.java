/*
 * Binds a RecommendTabHorizontalRichContentViewModel to a ConstraintLayout card and forwards three
 * item view models to three included CoverItemBinding7 layouts. Observed fields report through
 * a(int, Object, int) and set bits in dirtyFlags, while setViewModel and invalidateAll set bits
 * directly. b() takes and clears the flags, updates only the matching views, then hands each
 * include to a(...). Clicks on the root, avatar and action are routed by index through onItemClick
 * to whatever model is current, and invalidateAll, setLifecycleOwner and hasPendingBindings also
 * reach the three includes. The bits are 1, 128 and 256 for the includes, 2 indicatorVisible, 4
 * title, 8 itemWidth, 16 visibility, 32 avatarUrl, 64 subtitle, 512 model replaced and 1024
 * invalidate all.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioStylePictureBindingImpl2 extends RadioStylePictureBinding3 implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Each of the three final listeners carries its own index (3 action, 2 avatar, 1 root),
     * matching the cases in onItemClick. Because onItemClick reads this.viewModel at click time,
     * the listeners never need rebuilding when the model changes.
     */
    @Nullable
    private final View.OnClickListener actionClickListener;

    @Nullable
    private final View.OnClickListener avatarClickListener;

    @Nullable
    private final View.OnClickListener rootClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Read and written only under this object's lock; b() copies and zeroes it in one step.
     */
    private long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout", "radio_style_picture_upon_text_below_layout"}, new int[]{6, 7, 8}, new int[]{R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout, R.layout.radio_style_picture_upon_text_below_layout});
        // space1 and space2 are mapped by resource id to objArr 9 and 10, the last two of the 11
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space1, 9);
        viewsWithIds.put(R.id.space2, 10);
    }

    public RadioStylePictureBindingImpl2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 covers indices 0 to 5 for the tagged views, 6 to 8 for the includes and 9 to 10 for
        // the spaces.
        this(dataBindingComponent, view, a(dataBindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private RadioStylePictureBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 9 matches the observed slots 0 to 8 in a(int, Object, int); the casts follow
        // RadioStylePictureBinding3's parameter order, so objArr[1] is the avatar and objArr[2]
        // the title.
        super(dataBindingComponent, view, 9, (AsyncImageView) objArr[1], (TextView) objArr[4], (CoverItemBinding7) objArr[6], (CoverItemBinding7) objArr[7], (CoverItemBinding7) objArr[8], (ImageView) objArr[3], (Space) objArr[9], (Space) objArr[10], (TextView) objArr[2], (ImageView) objArr[5]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.indicatorImage.setTag(null);
        this.titleText.setTag(null);
        this.actionImage.setTag(null);
        a(view);
        // The listeners are assigned before invalidateAll, so any rebind it triggers finds them
        // set; bit 1024 is the only one that attaches them.
        this.actionClickListener = new IndexedClickListener(this, 3);
        this.avatarClickListener = new IndexedClickListener(this, 2);
        this.rootClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting rather than OR-ing 1024 loses nothing, since every mask tested in b()
            // includes 1024.
            this.dirtyFlags = 1024L;
        }
        // Each include is invalidated as well, so the card and all three items rebind.
        this.firstItemLayout.invalidateAll();
        this.secondItemLayout.invalidateAll();
        this.thirdItemLayout.invalidateAll();
        c();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first; if none are set, the answer comes from
            // the three includes in order.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.firstItemLayout.hasPendingBindings() || this.secondItemLayout.hasPendingBindings() || this.thirdItemLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 24 is accepted; other ids return false, and an obj of another type
        // fails the cast.
        if (24 != i) {
            return false;
        }
        setViewModel((RecommendTabHorizontalRichContentViewModel) obj);
        return true;
    }

    @Override // zalrenix.RadioStylePictureBinding3
    public void setViewModel(@Nullable RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel) {
        // Bit 512 is in every mask of b(), so a new model, or null, refreshes all observed fields,
        // the item models and the avatar transformation.
        this.viewModel = recommendTabHorizontalRichContentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(24);
        c();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // After the parent's own call, each include receives the same owner.
        this.firstItemLayout.setLifecycleOwner(lifecycleOwner);
        this.secondItemLayout.setLifecycleOwner(lifecycleOwner);
        this.thirdItemLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Marks the dirty bit of the observed field that changed.
    @Override // androidx.databinding.ViewDataBinding
    public boolean a(int i, Object obj, int i2) {
        // Slot numbers equal those passed with each field in b(): 1 indicatorVisible, 2 title, 3
        // itemWidth, 4 visibility, 5 avatarUrl, 6 subtitle. Slots 0, 7 and 8 are the includes, and
        // unknown slots return false.
        switch (i) {
            case 0:
                return onChangeFirstInclude((CoverItemBinding7) obj, i2);
            case 1:
                return onChangeIndicatorVisible((ObservableBoolean) obj, i2);
            case 2:
                return onChangeTitle((ObservableField<String>) obj, i2);
            case 3:
                return onChangeItemWidth((ObservableInt) obj, i2);
            case 4:
                return onChangeVisibility((ObservableInt) obj, i2);
            case 5:
                return onChangeAvatarUrl((ObservableField<String>) obj, i2);
            case 6:
                return onChangeSubtitle((ObservableField<String>) obj, i2);
            case 7:
                return onChangeSecondInclude((CoverItemBinding7) obj, i2);
            case 8:
                return onChangeThirdInclude((CoverItemBinding7) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeFirstInclude(CoverItemBinding7 coverItemBinding7, int i) {
        // Only field id 0 sets the bit; any other id is reported as no change. Every handler below
        // follows the same rule.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIndicatorVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 selects mask 1538, the indicator visibility.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 selects mask 1540, the title text.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItemWidth(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 selects mask 1544, the root width.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeVisibility(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 selects mask 1552, the root visibility.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeAvatarUrl(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 selects mask 1568, the avatar's visibility and image load.
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 selects mask 1600, the subtitle's visibility and text.
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSecondInclude(CoverItemBinding7 coverItemBinding7, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeThirdInclude(CoverItemBinding7 coverItemBinding7, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    // Pushes the view model values whose dirty bits are set into the views.
    @Override // androidx.databinding.ViewDataBinding
    public void b() {
        long j;
        ObservableBoolean observableBoolean;
        DrawableTransformation drawableTransformation;
        int i6;
        ObservableField<String> observableField3;
        int i3;
        ObservableInt observableInt;
        int i4;
        ObservableField<String> observableField4;
        ObservableField<String> observableField5;
        StylePictureUponTextBelowViewModel stylePictureUponTextBelowViewModel2;
        StylePictureUponTextBelowViewModel stylePictureUponTextBelowViewModel3;
        StylePictureUponTextBelowViewModel stylePictureUponTextBelowViewModel4;
        String str3;
        int i8;
        String str4;
        String str5;
        ObservableInt observableInt2;
        synchronized (this) {
            // Copy and clear under the lock; bits set while views are updating wait for the next
            // pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int i9 = 0;
        RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel = this.viewModel;
        // 1662 is 1024 + 512 + 126, that is, the two whole-model bits plus every observed-field
        // bit from 2 to 64.
        if ((j & 1662) != 0) {
            if ((j & 1538) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableBoolean = recommendTabHorizontalRichContentViewModel.indicatorVisible;
                } else {
                    observableBoolean = null;
                }
                a(1, observableBoolean);
                // A missing model or field counts as false.
                boolean z4 = observableBoolean != null ? observableBoolean.get() : false;
                if ((j & 1538) != 0) {
                    if (z4) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                // true gives 0 (View.VISIBLE); false gives 8 (View.GONE).
                i6 = z4 ? 0 : 8;
            } else {
                i6 = 0;
            }
            // Example: if only the title changed, j is 4; 4 & 1538 is 0 and 4 & 1540 is 4, and
            // every later mask also gives 0, so only the title is read and only titleText is set.
            if ((j & 1540) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableField3 = recommendTabHorizontalRichContentViewModel.title;
                } else {
                    observableField3 = null;
                }
                a(2, observableField3);
                if (observableField3 != null) {
                    str4 = observableField3.get();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            if ((j & 1544) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableInt = recommendTabHorizontalRichContentViewModel.itemWidth;
                } else {
                    observableInt = null;
                }
                a(3, observableInt);
                if (observableInt != null) {
                    i3 = observableInt.get();
                } else {
                    // A missing model or field gives width 0.
                    i3 = 0;
                }
            } else {
                i3 = 0;
            }
            if ((j & 1552) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableInt2 = recommendTabHorizontalRichContentViewModel.visibility;
                } else {
                    observableInt2 = null;
                }
                a(4, observableInt2);
                if (observableInt2 != null) {
                    // i9 starts at 0, so a missing model or field leaves the root at 0,
                    // View.VISIBLE.
                    i9 = observableInt2.get();
                }
            }
            if ((j & 1568) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableField4 = recommendTabHorizontalRichContentViewModel.avatarUrl;
                } else {
                    observableField4 = null;
                }
                a(5, observableField4);
                if (observableField4 != null) {
                    str3 = observableField4.get();
                } else {
                    str3 = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing or empty URL makes i8 8
                // and hides the avatar.
                boolean isEmpty = TextUtils.isEmpty(str3);
                if ((j & 1568) != 0) {
                    if (isEmpty) {
                        j |= 65536;
                    } else {
                        j |= 32768;
                    }
                }
                i8 = isEmpty ? 8 : 0;
            } else {
                str3 = null;
                i8 = 0;
            }
            if ((j & 1600) != 0) {
                if (recommendTabHorizontalRichContentViewModel != null) {
                    observableField5 = recommendTabHorizontalRichContentViewModel.subtitle;
                } else {
                    observableField5 = null;
                }
                a(6, observableField5);
                if (observableField5 != null) {
                    str5 = observableField5.get();
                } else {
                    str5 = null;
                }
                // The subtitle follows the same rule: null or empty hides its text view.
                boolean isEmpty2 = TextUtils.isEmpty(str5);
                if ((j & 1600) != 0) {
                    if (isEmpty2) {
                        j |= 16384;
                    } else {
                        j |= 8192;
                    }
                }
                i4 = isEmpty2 ? 8 : 0;
            } else {
                str5 = null;
                i4 = 0;
            }
        } else {
            str3 = null;
            i4 = 0;
            i6 = 0;
            i8 = 0;
            str4 = null;
            str5 = null;
            i3 = 0;
        }
        // The item view models and avatarTransformation come from plain getters and a plain field,
        // not observables, so they are reread only when the model is replaced (512) or everything
        // is invalidated (1024).
        if ((j & 1536) != 0) {
            if (recommendTabHorizontalRichContentViewModel != null) {
                stylePictureUponTextBelowViewModel2 = recommendTabHorizontalRichContentViewModel.getSecondItemViewModel();
            } else {
                stylePictureUponTextBelowViewModel2 = null;
            }
            if (recommendTabHorizontalRichContentViewModel != null) {
                stylePictureUponTextBelowViewModel3 = recommendTabHorizontalRichContentViewModel.getFirstItemViewModel();
            } else {
                stylePictureUponTextBelowViewModel3 = null;
            }
            if (recommendTabHorizontalRichContentViewModel != null) {
                drawableTransformation = recommendTabHorizontalRichContentViewModel.avatarTransformation;
            } else {
                drawableTransformation = null;
            }
            if (recommendTabHorizontalRichContentViewModel != null) {
                stylePictureUponTextBelowViewModel4 = recommendTabHorizontalRichContentViewModel.getThirdItemViewModel();
            } else {
                stylePictureUponTextBelowViewModel4 = null;
            }
        } else {
            drawableTransformation = null;
            stylePictureUponTextBelowViewModel2 = null;
            stylePictureUponTextBelowViewModel3 = null;
            stylePictureUponTextBelowViewModel4 = null;
        }
        if ((j & 1536) != 0) {
            // The image and the placeholder get the same transformation, which may be null.
            AsyncImageViewBindings.setImageTransformation(this.avatarImage, drawableTransformation);
            AsyncImageViewBindings.setPlaceholderTransformation(this.avatarImage, drawableTransformation);
            // Each include gets its own item model; a null parent model passes null to all three.
            this.firstItemLayout.setViewModel(stylePictureUponTextBelowViewModel3);
            this.secondItemLayout.setViewModel(stylePictureUponTextBelowViewModel2);
            this.thirdItemLayout.setViewModel(stylePictureUponTextBelowViewModel4);
        }
        // Only the full-invalidate bit attaches the listeners, since they are final and resolve
        // the model at click time.
        if ((j & 1024) != 0) {
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.actionImage.setOnClickListener(this.actionClickListener);
        }
        if ((j & 1568) != 0) {
            this.avatarImage.setVisibility(i8);
            // The URL may be null or empty; the avatar was then just set to GONE, but it still
            // receives the load call with R.drawable.radio_default_avatar_big.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarImage, str3, R.drawable.radio_default_avatar_big);
        }
        if ((j & 1600) != 0) {
            this.subtitleText.setVisibility(i4);
            TextViewBindingAdapter.setText(this.subtitleText, str5);
        }
        if ((j & 1544) != 0) {
            DataBindingAdapter.setWidth(this.rootLayout, i3);
        }
        if ((j & 1552) != 0) {
            // The model's int is applied as the visibility directly, without mapping.
            this.rootLayout.setVisibility(i9);
        }
        if ((j & 1538) != 0) {
            this.indicatorImage.setVisibility(i6);
        }
        if ((j & 1540) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str4);
        }
        // Each include is handed to a(...) only after this binding's own views are updated.
        a(this.firstItemLayout);
        a(this.secondItemLayout);
        a(this.thirdItemLayout);
    }

    @Override // zalrenix.IndexedClickListener.IndexedClickCallback
    public final void onItemClick(int i, View view) {
        // z records whether a model is present; without one, the click is dropped.
        boolean z = true;
        switch (i) {
            // Indexes 1, 2 and 3 are the ones given to the root, avatar and action listeners in
            // the constructor.
            case 1:
                RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel = this.viewModel;
                if (recommendTabHorizontalRichContentViewModel == null) {
                    z = false;
                }
                if (z) {
                    recommendTabHorizontalRichContentViewModel.onRootClick();
                    return;
                }
                return;
            case 2:
                RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel2 = this.viewModel;
                if (recommendTabHorizontalRichContentViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    recommendTabHorizontalRichContentViewModel2.onAvatarClick();
                    return;
                }
                return;
            case 3:
                RecommendTabHorizontalRichContentViewModel recommendTabHorizontalRichContentViewModel3 = this.viewModel;
                if (recommendTabHorizontalRichContentViewModel3 == null) {
                    z = false;
                }
                if (z) {
                    // Only the action click passes the clicked view on to the model.
                    recommendTabHorizontalRichContentViewModel3.onActionClick(view);
                    return;
                }
                return;
            // Any other index is ignored.
            default:
                return;
        }
    }
}
