/*
 * Keeps the rank tab page in step with a RankPageViewModel. Its title observable feeds the title
 * text and its loading observable feeds the loading view, while loading and failed together set
 * the visibility of the recycler view and content panel. setModel and the three onChange handlers
 * each OR one bit into mDirtyFlags, and invalidateAll sets 0x10. b() swaps the bits out under the
 * lock, re-reads and re-registers only the observables that a set bit calls for, and writes only
 * the views whose inputs changed. The list view, top panel and period spinner are located but
 * never bound.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class RankListHomeTabBindingImpl extends RankListHomeTabLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 4 come from layout tags, and only those views
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.lv_sub_category, 5);
        sViewsWithIds.put(R.id.panel_list_top, 6);
        sViewsWithIds.put(R.id.spinner_period, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 title, 0x2 loading, 0x4 failed, 0x8 model replaced, 0x10 full invalidation. b()
     * also ORs higher bits into its local copy based on the values it reads.
     */
    private long mDirtyFlags = -1L;

    public RankListHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RankListHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for title, 1 for loading, 2 for failed,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 3, (FrameLoading) bindings[4], (RecyclerView) bindings[2], (ListView) bindings[5], (FrameLayout) bindings[3], (RelativeLayout) bindings[6], (Spinner) bindings[7], (TextView) bindings[1]);
        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelContent.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((RankPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RankPageViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in b(). A fieldId of 0 means the
        // whole observable changed, and only that case sets a bit and asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelFailed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFailed(ObservableBoolean ModelFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelTitle = null;
        boolean modelLoadingGet = false;
        boolean modelFailedGet = false;
        String modelTitleGet = null;
        RankPageViewModel model = this.model;
        ObservableBoolean modelFailed;
        int panelContentVisibility;

        // The masks group the bits each view needs: 0x19 for the title, 0x1a for the loading view,
        // 0x1c for the content panel and 0x1e for the recycler view. Each one includes the
        // model-replaced and full-invalidation bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelTitle = model.getTitle();
                }
                // updateRegistration moves slot 0 onto the current model's title observable, so an
                // old model's observable stops reporting changes. A null model clears the slot.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableBoolean modelLoading;
                if (model != null) {
                    modelLoading = model.getLoading();
                } else {
                    modelLoading = null;
                }
                updateRegistration(1, modelLoading);
                if (modelLoading != null) {
                    modelLoadingGet = modelLoading.get();
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (modelLoadingGet) {
                        // Bit 0x20 marks not loading, which the later block that reads the failed
                        // state checks for; 0x40 marks loading.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    modelFailed = model.getFailed();
                } else {
                    modelFailed = null;
                }
                updateRegistration(2, modelFailed);
                if (modelFailed != null) {
                    modelFailedGet = modelFailed.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (modelFailedGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The content panel shows only on failure: failed true gives VISIBLE, and false or
                // no model gives GONE.
                panelContentVisibility = modelFailedGet ? View.VISIBLE : View.GONE;
            } else {
                // This is a placeholder only; the panel is written under the same 0x1c mask, so
                // this value never reaches it.
                panelContentVisibility = 0;
                modelFailed = null;
            }
        } else {
            panelContentVisibility = 0;
            modelFailed = null;
        }
        // when not loading, the failed state decides the recycler view's visibility
        if ((dirtyFlags & 0x20L) != 0) {
            if (model != null) {
                modelFailed = model.getFailed();
            }
            // This matters when only the loading bit was set and the 0x1c block skipped the failed
            // observable. For flags 0x2 with loading now false, this is the only place failed is
            // read and registered, and a true value makes the recycler INVISIBLE.
            updateRegistration(2, modelFailed);
            if (modelFailed != null) {
                modelFailedGet = modelFailed.get();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (modelFailedGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        int recyclerViewVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {
            // Loading forces the hidden state. Loading true gives INVISIBLE whatever failed is;
            // loading false with failed false gives VISIBLE; loading false with failed true gives
            // INVISIBLE. The forced true does not reach the content panel, whose visibility was
            // already computed above.
            if (modelLoadingGet) {
                modelFailedGet = true;
            }
            recyclerViewVisibility = modelFailedGet ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (modelFailedGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Unlike the recycler, this uses 0x1a, so a change to failed alone leaves the loading
            // view untouched.
            FrameLoadingBindings.bindShowLoading(this.loadingView, modelLoadingGet);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.panelContent.setVisibility(panelContentVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
    }
}
