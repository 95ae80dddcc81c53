/*
 * Binds an ItemAnimationHelper and a GdtAdViewModel to a single LargeGdtAdvertView that is also
 * the layout's root. The helper's observables drive the view's visibility, alpha, scale and Y
 * translation, while the ad model's observables feed ad data, a guide flag and a resume flag
 * through LargeAdvertBindingAdapters. Setters and field callbacks mark bits in mDirtyFlags and
 * request a rebind. executeBindings then takes the bits, reads and re-registers only the
 * observables they cover, and applies the values.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.tencent.radio.player.widget.LargeGdtAdvertView;

public class LargeGdtAdvertBindingImpl extends LargeGdtAdvertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No views are looked up by id; the only bound view is the root.
        viewsWithIds = null;
    }

    public LargeGdtAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 holds the root view.
        this(bindingComponent, root, zalrenix.LargeGdtAdvertBindingImpl.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private LargeGdtAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, registered in executeBindings and
        // decoded in onFieldChange.
        super(bindingComponent, root, 7
            , (LargeGdtAdvertView) bindings[0]
            );
        // The root's binding tag is cleared once the view is found, setRootTag stores this binding
        // on the root, and invalidateAll schedules the first full pass.
        this.advertView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every mask tested in executeBindings, so the next pass applies
                // every property.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 35 takes the animation helper and id 24 the ad data; any other id returns false, and
        // a value of the wrong class makes the cast throw.
        if (35 == variableId) {
            setAdvertAnimation((ItemAnimationHelper) variable);
        }
        else if (24 == variableId) {
            setAdvertData((GdtAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvertAnimation(@Nullable ItemAnimationHelper AdvertAnimation) {
        // Bit 0x80 marks the helper as replaced and is in every animation mask, so all four view
        // properties are recomputed from the new helper, which may be null.
        this.mAdvertAnimation = AdvertAnimation;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setAdvertData(@Nullable GdtAdViewModel AdvertData) {
        // Bit 0x100 marks the ad data as replaced; it is the only bit besides 0x200 in mask 0x300,
        // so the event listener is rebound only when the whole model changes.
        this.mAdvertData = AdvertData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1, 2 and 5 hold the helper's translation, alpha, visibility and scale
        // observables, and slots 3, 4 and 6 hold the model's visible flag, guide flag and ad data;
        // each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvertAnimationTranslationY((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeAdvertAnimationAlpha((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeAdvertAnimationVisibility((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAdvertDataVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAdvertDataShowVipGuide((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAdvertAnimationScale((ObservableFloat) object, fieldId);
            case 6 :
                return onChangeAdvertDataAdData((ObservableField<NativeUnifiedADData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvertAnimationTranslationY(ObservableFloat AdvertAnimationTranslationY, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertAnimationAlpha(ObservableFloat AdvertAnimationAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertAnimationVisibility(ObservableBoolean AdvertAnimationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertDataVisible(ObservableBoolean AdvertDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertDataShowVipGuide(ObservableBoolean AdvertDataShowVipGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertAnimationScale(ObservableFloat AdvertAnimationScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertDataAdData(ObservableField<NativeUnifiedADData> AdvertDataAdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the bits under the lock means a change during this pass marks fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int advertAnimationVisibilityToVisibility = 0;
        boolean advertAnimationVisibilityGet = false;
        boolean advertDataVisibleGet = false;
        float advertAnimationAlphaGet = 0;
        float advertAnimationTranslationYGet = 0;
        ItemAnimationHelper advertAnimation = mAdvertAnimation;
        float advertAnimationScaleGet = 0;
        GdtAdViewModel advertData = mAdvertData;
        ObservableFloat advertAnimationTranslationY = null;
        ObservableFloat advertAnimationAlpha = null;
        ObservableField<NativeUnifiedADData> advertDataAdData = null;
        ObservableBoolean advertAnimationVisibility = null;
        NativeUnifiedADData advertDataAdDataGet = null;
        ObservableBoolean advertDataVisible = null;
        boolean advertDataShowVipGuideGet = false;
        ObservableFloat advertAnimationScale = null;
        ObservableBoolean advertDataShowVipGuide = null;

        // Mask 0x2a7 groups helper bits 0x1, 0x2, 0x4 and 0x20 with 0x80 and 0x200; each sub-block
        // reads one observable, so an alpha change alone (0x2) reads and re-registers only the
        // alpha field.
        if ((dirtyFlags & 0x2a7L) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                if (advertAnimation != null) {
                    // read advertAnimation.translationY
                    advertAnimationTranslationY = advertAnimation.getOvershootScale();
                }
                // With a null helper, updateRegistration gets null and drops slot 0, and the
                // translation stays 0.
                updateRegistration(0, advertAnimationTranslationY);


                if (advertAnimationTranslationY != null) {
                    // read advertAnimation.translationY.get()
                    advertAnimationTranslationYGet = advertAnimationTranslationY.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                if (advertAnimation != null) {
                    // read advertAnimation.alpha
                    advertAnimationAlpha = advertAnimation.getAlpha();
                }
                updateRegistration(1, advertAnimationAlpha);


                if (advertAnimationAlpha != null) {
                    // read advertAnimation.alpha.get()
                    advertAnimationAlphaGet = advertAnimationAlpha.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (advertAnimation != null) {
                    // read advertAnimation.visibility
                    advertAnimationVisibility = advertAnimation.getVisible();
                }
                updateRegistration(2, advertAnimationVisibility);


                if (advertAnimationVisibility != null) {
                    // read advertAnimation.visibility.get()
                    advertAnimationVisibilityGet = advertAnimationVisibility.get();
                }
                // read BindingUtils.booleanToVisibility(advertAnimation.visibility.get())
                advertAnimationVisibilityToVisibility = BindingUtils.booleanToVisibility(advertAnimationVisibilityGet);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                if (advertAnimation != null) {
                    // read advertAnimation.scale
                    advertAnimationScale = advertAnimation.getScale();
                }
                updateRegistration(5, advertAnimationScale);


                if (advertAnimationScale != null) {
                    // read advertAnimation.scale.get()
                    advertAnimationScaleGet = advertAnimationScale.get();
                }
            }
        }
        // Mask 0x358 groups model bits 0x8, 0x10 and 0x40 with 0x100 and 0x200; a null model
        // leaves the visible and guide flags false and the ad data null.
        if ((dirtyFlags & 0x358L) != 0) {

            if ((dirtyFlags & 0x308L) != 0) {

                    if (advertData != null) {
                        // read advertData.visible
                        advertDataVisible = advertData.getAdVisible();
                    }
                    updateRegistration(3, advertDataVisible);


                    if (advertDataVisible != null) {
                        // read advertData.visible.get()
                        advertDataVisibleGet = advertDataVisible.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (advertData != null) {
                    // read advertData.showVipGuide
                    advertDataShowVipGuide = advertData.getShowAdLabel();
                }
                updateRegistration(4, advertDataShowVipGuide);


                if (advertDataShowVipGuide != null) {
                    // read advertData.showVipGuide.get()
                    advertDataShowVipGuideGet = advertDataShowVipGuide.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (advertData != null) {
                    // read advertData.adData
                    advertDataAdData = advertData.getAdData();
                }
                updateRegistration(6, advertDataAdData);


                if (advertDataAdData != null) {
                    // read advertData.adData.get()
                    advertDataAdDataGet = advertDataAdData.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x284L) != 0) {

            this.advertView.setVisibility(advertAnimationVisibilityToVisibility);
        }
        // With no helper set, alpha and scale are applied as 0 and translation as 0, because the
        // locals keep their initial values.
        if ((dirtyFlags & 0x282L) != 0) {

            // setAlpha, setScaleX, setScaleY and setTranslationY exist on View only from API level
            // 11, so each call is guarded by the build SDK check.
            if (getBuildSdkInt() >= 11) {
                this.advertView.setAlpha(advertAnimationAlphaGet);
            }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.advertView.setScaleX(advertAnimationScaleGet);
                this.advertView.setScaleY(advertAnimationScaleGet);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.advertView.setTranslationY(advertAnimationTranslationYGet);
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // bindAdData receives the NativeUnifiedADData, or null when the model or its field is
            // absent.
            zalrenix.LargeAdvertBindingAdapters.bindAdData(this.advertView, advertDataAdDataGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            zalrenix.LargeAdvertBindingAdapters.bindShowVipGuide(this.advertView, advertDataShowVipGuideGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // bindAdvEventListener receives the whole GdtAdViewModel, possibly null, and runs only
            // on model replacement or full invalidation, not on changes to the model's fields.
            zalrenix.LargeAdvertBindingAdapters.bindAdvEventListener(this.advertView, advertData);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The visible flag reaches bindResuming both on its own change and on model
            // replacement.
            zalrenix.LargeAdvertBindingAdapters.bindResuming(this.advertView, advertDataVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertAnimation.translationY
        flag 1 (0x2L): advertAnimation.alpha
        flag 2 (0x4L): advertAnimation.visibility
        flag 3 (0x8L): advertData.visible
        flag 4 (0x10L): advertData.showVipGuide
        flag 5 (0x20L): advertAnimation.scale
        flag 6 (0x40L): advertData.adData
        flag 7 (0x80L): advertAnimation
        flag 8 (0x100L): advertData
        flag 9 (0x200L): null
    flag mapping end*/
}
