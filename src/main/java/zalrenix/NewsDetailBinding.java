/*
 * Binds a NewsAggregationShowItemViewModel to an item row. Five ObservableField<String> values of
 * the model are mapped to views: duration to the duration text, cover to the cover image, name to
 * the title, albumName to the count text and createTime to the time text. The model itself becomes
 * the container's click listener. Each observable and the model has its own bit in mDirtyFlags,
 * and executeBindings rereads and rewrites only the fields whose bits are set. The left-side icons
 * of the duration and time texts are fixed drawables, set only on a full refresh.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class NewsDetailBinding extends AbstractNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_detail_text, 6);
    }

    public NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 container, 1 cover, 2 count, 3 duration, 4 time, 5 title, 6 the view
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is one local id per tracked string field, 0 through 4.
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (AsyncImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[6]
            );
        // No expression binds tagsLayout, and it is the only view whose tag is not touched here.
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.coverImage.setTag(null);
        this.containerLayout.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It lies in every mask used below and is the only
                // bit that sets the drawable icons.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false.
        if (24 == variableId) {
            setData((NewsAggregationShowItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsAggregationShowItemViewModel data) {
        this.mData = data;
        synchronized(this) {
            // 0x20 lies in masks 0x61 through 0x70 and in 0x60, so a new model re-registers all
            // five fields and resets the click listener but leaves the icons alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 duration, 1 cover, 2 name,
        // 3 albumName, 4 createTime.
        switch (localFieldId) {
            case 0 :
                return onChangeDurationText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCoverUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCountText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTimeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDurationText(ObservableField<String> data, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets its own single bit, 0x1 through 0x10, so a change to one
                    // string rebinds only its own view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverUrl(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountText(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeText(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a change made during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDurationTextGet = null;
        String dataCoverUrlGet = null;
        String dataTitleTextGet = null;
        String dataTimeTextGet = null;
        String dataCountTextGet = null;
        ObservableField<String> dataCoverUrl = null;
        ObservableField<String> dataCountText = null;
        ObservableField<String> dataTimeText = null;
        NewsAggregationShowItemViewModel data = this.mData;
        ObservableField<String> dataTitleText = null;
        ObservableField<String> dataDurationText = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1 | 0x20 | 0x40: the duration field changed, the model was replaced, or
            // all is refreshed. The next four blocks follow the same pattern with bits 0x2, 0x4,
            // 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read data != null ? data.durationText : null
                    dataDurationText = ((data) != (null)) ? data.duration : null;
                // Moves the local id 0 listener to the current model's duration field. With a null
                // model nothing is observed and the text is set to null.
                updateRegistration(0, dataDurationText);


                if (dataDurationText != null) {
                    // read data.durationText.get()
                    dataDurationTextGet = dataDurationText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read data != null ? data.coverUrl : null
                    dataCoverUrl = ((data) != (null)) ? data.cover : null;
                // The cover url is null when there is no model or the field is unset, and is
                // passed to bindLoad as it is.
                updateRegistration(1, dataCoverUrl);


                if (dataCoverUrl != null) {
                    // read data.coverUrl.get()
                    dataCoverUrlGet = dataCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read data != null ? data.titleText : null
                    dataTitleText = ((data) != (null)) ? data.name : null;
                updateRegistration(2, dataTitleText);


                if (dataTitleText != null) {
                    // read data.titleText.get()
                    dataTitleTextGet = dataTitleText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read data != null ? data.countText : null
                    dataCountText = ((data) != (null)) ? data.albumName : null;
                // The count text is fed from the model's albumName field.
                updateRegistration(3, dataCountText);


                if (dataCountText != null) {
                    // read data.countText.get()
                    dataCountTextGet = dataCountText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read data != null ? data.timeText : null
                    dataTimeText = ((data) != (null)) ? data.createTime : null;
                updateRegistration(4, dataTimeText);


                if (dataTimeText != null) {
                    // read data.timeText.get()
                    dataTimeTextGet = dataTimeText.get();
                }
            }
        }
        // All writes follow all reads. For example, a title-only change leaves flags 0x4, which
        // matches only 0x64, so only the title's setText runs.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, dataTitleTextGet);
        }
        // Only a full refresh (0x40) sets these icons, since they depend on no variable. They are
        // fetched through ThemeUtils.getDrawable with the root view's context.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.durationText, ThemeUtils.getDrawable(getRoot().getContext(), R.drawable.ic_durationsmall_solid));
            TextViewBindingAdapter.setDrawableLeft(this.timeText, ThemeUtils.getDrawable(getRoot().getContext(), R.drawable.ic_uploadtime_smallwhite));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, dataDurationTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            AsyncImageViewBindings.bindLoad(this.coverImage, dataCoverUrlGet);
        }
        // Mask 0x60 means the model changed or all is refreshed. The model serves as the
        // container's View.OnClickListener, and a null model removes the listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.containerLayout.setOnClickListener(data);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.countText, dataCountTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, dataTimeTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.durationText
        flag 1 (0x2L): data.coverUrl
        flag 2 (0x4L): data.titleText
        flag 3 (0x8L): data.countText
        flag 4 (0x10L): data.timeText
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
