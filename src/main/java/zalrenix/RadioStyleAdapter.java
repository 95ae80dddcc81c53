/*
 * RecyclerView delegate that turns a numeric view type into a view holder, inflating a
 * data-binding layout for each known type, and passes bind calls on to holders that extend
 * GenericViewHolder. createViewHolder first asks the wrapped delegate and keeps its holder unless
 * it is exactly GenericViewHolder. Otherwise it falls back to its own switch, and then to a
 * GenericViewHolder around an empty View, so it never returns null. wrapData reuses one
 * ItemDataHolder for every item.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class RadioStyleAdapter extends AdapterDelegate
{
    /**
     * A single holder shared by all wrapData calls. It is null until the first call; after that
     * only its data is replaced.
     */
    private ItemDataHolder dataWrapper;

    @Override
    public void bindData(int position, RecyclerView.ViewHolder holder, ItemDataHolder item)
    {
        // Holders of other types are skipped without binding. Every holder built in
        // createViewHolder passes this check, because each one is assigned to a GenericViewHolder
        // variable.
        if (holder instanceof GenericViewHolder){
            ((GenericViewHolder) holder).bind(item);
        }
    }

    @Override
    public void bindPosition(RecyclerView.ViewHolder holder, int position)
    {
        // Uses the same type guard as bindData; the position is handed on without any range check.
        if (holder instanceof GenericViewHolder){
            ((GenericViewHolder) holder).bindPosition(position);
        }
    }

    @Override
    public ItemDataHolder wrapData(Object data)
    {
        // Every call returns the same object, so a caller that keeps one result will see its data
        // change on the next call. For example, wrapping A and then B leaves both returned
        // references pointing at one holder that holds B.
        if (dataWrapper == null) {
            dataWrapper = new ItemDataHolder(data);
        } else {
            dataWrapper.setData(data);
        }

        return dataWrapper;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int viewType, ViewGroup parent)
    {
        GenericViewHolder holder = null;
        // prefer the wrapped delegate's holder unless it is only the generic placeholder
        if (wrapper != null) {
            // The result is cast to GenericViewHolder, so the wrapped delegate must return that
            // type or a subclass; any other type throws ClassCastException.
            holder = (GenericViewHolder) wrapper.createViewHolder(viewType, parent);
            // Class names are compared for exact equality, so only a plain GenericViewHolder is
            // discarded. Any subclass from the wrapped delegate is kept, and the switch below is
            // skipped.
            if (GenericViewHolder.class.getName().equals(holder.getClass().getName())) {
                holder = null;
            }
        }
        // Reached when no wrapper is set, or when the wrapper returned a plain GenericViewHolder.
        if (holder == null) {
            // Types 15, 16 and 29, and any value outside 1 to 31, match no case, leave holder null
            // and end with the fallback below.
            switch (viewType) {
                case 1:
                    {
                        // The layout is inflated against the parent with attachToParent false, so
                        // its root layout params resolve against the RecyclerView while attaching
                        // is left to the RecyclerView.
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_common_banner_layout, parent, false);
                        // The holder constructor gets only the root view, and the binding is
                        // stored afterwards through a cast to BindingViewHolder. That cast throws
                        // ClassCastException if the holder class does not extend
                        // BindingViewHolder; every binding case below follows this same pattern.
                        holder = new TabItemHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 2:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_multi_function_layout, parent, false);
                        holder = new TabLayoutViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Types 3 and 4 pair the small-picture and big-picture direct-area layouts, each
                // with a different holder class.
                case 3:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_direct_area_small_pic_layout, parent, false);
                        holder = new DirectAreaPictureLeftTextRightViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 4:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_direct_area_big_pic_layout, parent, false);
                        holder = new BigPicViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 5:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_offline_radio_layout, parent, false);
                        holder = new ColumnPairViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 6:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_row_picture_upon_text_below_layout, parent, false);
                        holder = new PictureUponTextBelowHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 7:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_pltr_with_good_comment_layout, parent, false);
                        holder = new PictureLeftTextRightHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 8:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_common_singer_vertical_layout, parent, false);
                        holder = new SingerVerticalHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 9:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_gallery_singer_horizontal, parent, false);
                        holder = new HorizontalListHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Types 10 and 11 are the big-picture and two-in-a-row small-picture issue
                // layouts, again with separate holders.
                case 10:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_issue_big_picture_layout, parent, false);
                        holder = new IssueBigPictureViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 11:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_two_in_row_issue_small_picture_layout, parent, false);
                        holder = new IssueSmallPictureViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 12:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_category_layout, parent, false);
                        holder = new ChannelItemHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 13:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_base_common_title_layout, parent, false);
                        holder = new ContentHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 14:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_row_living_room_layout, parent, false);
                        holder = new LivingRoomHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Numbering jumps from 14 to 17 here, so types 15 and 16 get the fallback holder.
                case 17:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.style_two_gender_layout, parent, false);
                        holder = new CardListViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 18:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_category_picture_row_layout, parent, false);
                        holder = new StatefulItemHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 19:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.style_row_rank_list_layout, parent, false);
                        holder = new RecyclerStateHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 20:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_three_upon_pic_below_goldbean, parent, false);
                        holder = new StyleListItemHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 21:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_title_refresh_layout, parent, false);
                        holder = new TitleRefreshHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Type 22 is the only case without data binding.
                case 22:
                    {
                        // The layout is inflated with a plain LayoutInflater, so SwitchCardHolder
                        // is built from a bare View and no binding field is assigned on it.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_style_switch_layout, parent, false);
                        holder = new SwitchCardHolder(view);
                    }
                    break;

                case 23:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_horizontal_rich_content, parent, false);
                        holder = new HorizontalRichContentViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Types 24 to 28 all pair layouts prefixed radio_style_adt with holders prefixed
                // Adt. Types 25 and 27 both use the pic-left-text-right design, with 27 taking the
                // layout suffixed 65 and its own holder.
                case 24:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_adt_horizontal_ric_pic_layout, parent, false);
                        holder = new AdtHorizontalRicPicViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 25:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_adt_pic_left_text_right_layout, parent, false);
                        holder = new AdtPicLeftTextRightViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 26:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_adt_single_picture_layout, parent, false);
                        holder = new AdtSinglePictureViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 27:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_adt_pic_left_text_right_layout_65, parent, false);
                        holder = new AdtPicLeftTextRight65ViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 28:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_style_adt_video, parent, false);
                        holder = new AdtVideoViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                // Numbering skips 29, so that type gets the fallback holder.
                case 30:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_category_qq_member_guide_layout, parent, false);
                        holder = new ReportStyleViewHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;

                case 31:
                    {
                        ViewDataBinding binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                R.layout.radio_common_left_right_slide_layout, parent, false);
                        holder = new SimilarRecommendHolder(binder.getRoot());
                        ((BindingViewHolder) holder).binding = binder;
                    }
                    break;
            }
        }
        // The fallback wraps an empty View built with the parent's context. It has no binding and
        // shows nothing, but it gives RecyclerView a non-null holder for any type this code does
        // not handle.
        return holder != null ? holder : new GenericViewHolder(new View(parent.getContext()));
    }
}
