/*
 * Creates and binds view holders for recommend rows. createViewHolder first asks the wrapped
 * delegate and keeps its holder unless it is exactly a GenericViewHolder. Failing that, it builds
 * one of four binding layouts for view types -1, 7, 10 and 29, and falls back to an empty
 * GenericViewHolder. Binding forwards either the position or a shared ItemDataHolder to any
 * GenericViewHolder.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class RecommendItemFactory extends AdapterDelegate {

    /**
     * A single holder reused by every createParams call, so each returned object is overwritten by
     * the next call.
     */
    private ItemDataHolder params;

    @Override
    public void bindItemWithParams(int itemViewType, RecyclerView.ViewHolder holder, ItemDataHolder params) {
        // Every view type takes the same path; holders that are not GenericViewHolder are left
        // unbound.
        switch (itemViewType) {
            default:
                if (holder instanceof GenericViewHolder) {
                    GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
                    genericViewHolder.bind(params);
                }
                break;
        }
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GenericViewHolder) {
            GenericViewHolder recvViewHolder = (GenericViewHolder) holder;
            recvViewHolder.bindPosition(position);
        }
    }

    @Override
    public ItemDataHolder createParams(Object o) {
        if (params == null) {
            params = new ItemDataHolder(o);
        } else {
            params.setValue(o);
        }
        return params;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        GenericViewHolder holder = null;
        // the delegate's holder wins unless it is only the generic fallback
        if (holder == null && wrapper != null) {
            // The result is cast to GenericViewHolder, so the wrapper must return that class or a
            // subclass.
            holder = (GenericViewHolder) wrapper.createViewHolder(viewType, parent);
            // Class names are compared, so only the exact base class is discarded and subclasses
            // are kept.
            if (GenericViewHolder.class.getName().equals(holder.getClass().getName())) {
                holder = null;
            }
        }

        if (holder == null) {
            switch (viewType) {
                case -1: {
                    ViewDataBinding mBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.radio_recommend_refresh_anchor, parent, false);
                    // Each case stores the inflated binding on its holder, which relies on these
                    // holder classes being BindingViewHolder subclasses.
                    holder = new PlaceholderRvHolder(mBinding.getRoot());
                    ((BindingViewHolder) holder).binding = mBinding;
                    break;
                }

                case 7: {
                    ViewDataBinding mBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.radio_pltr_with_good_comment_layout, parent, false);
                    holder = new PictureLeftTextRightCommentHolder(mBinding.getRoot());
                    ((BindingViewHolder) holder).binding = mBinding;
                    break;
                }

                case 10: {
                    ViewDataBinding mBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.radio_style_issue_big_picture_layout, parent, false);
                    holder = new IssueBigPictureMarginFirstViewHolder(mBinding.getRoot());
                    ((BindingViewHolder) holder).binding = mBinding;
                    break;
                }

                case 29: {
                    ViewDataBinding mBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()), R.layout.radio_style_new_user_benefit_entrance, parent, false);
                    holder = new NewUserBenefitEntranceViewHolder(mBinding.getRoot());
                    ((BindingViewHolder) holder).binding = mBinding;
                    break;
                }

                default:
                    break;
            }
        }

        if (holder == null) {
            // Types that neither the wrapper nor this switch handles still get a non-null holder
            // with an empty View.
            holder = new GenericViewHolder(new View(parent.getContext()));
        }

        return holder;
    }
}
