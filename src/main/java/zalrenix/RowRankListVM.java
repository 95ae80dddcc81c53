/*
 * Shows rank cards in one horizontally scrolling row with snapping and reports each card's
 * exposure. Each time the RecyclerView attaches to a window, it refreshes its items and attaches a
 * LinearSnapHelper unless touch exploration is on. bind records the page id, replaces the
 * adapter's items with the non-null rank lists and restores a LinearLayoutManager saved scroll
 * state when given one. For each card, the adapter binds a RankListStyleVM and gives it a new
 * reporter, so header clicks append click parameters. It then reports exposure and, in
 * accessibility mode with exactly two cards, narrows each card to half the screen.
 */
package zalrenix;

import EVBEBEX.RankListStyle;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class RowRankListVM extends FragmentViewModel {

    public final RankListAdapter adapter;

    public final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2(),
            LinearLayoutManager.HORIZONTAL, false);
    public final MarginDecoration decoration = new MarginDecoration(DisplayUtils.DP_5, 0, DisplayUtils.DP_5, 0);

    public final ObservableInt currentPosition = new ObservableInt();
    public final ObservableInt previousPosition = new ObservableInt();
    /** Top margin of the row, set by its holder from the row above. */
    public final ObservableInt itemMargin = new ObservableInt();

    public RowRankListVM(@NonNull RadioBaseFragment fragment, RecyclerViewBinding4 binding) {
        super(fragment);

        adapter = new RankListAdapter(fragment);

        // One snap helper is created per view model and captured by the listener, so every
        // re-attach reuses the same helper.
        final LinearSnapHelper snapHelper = new LinearSnapHelper();
        binding.recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View rv) {
                RecyclerView.Adapter adapter2 = ((RecyclerView) rv).getAdapter();
                if (adapter2 != null && adapter2 instanceof RankListAdapter) {
                    adapter2.notifyDataSetChanged();
                }
                // With touch exploration on, no snap helper is attached and the row scrolls
                // without snapping to a card.
                if (!RadioUtil.isTouchExplorationEnabled()) {
                    snapHelper.attachToRecyclerView(binding.recyclerView);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * 绑定数据
     *
     * @param state the previously serialized state used to restore the scroll states
     */
    public void bind(@Nullable ArrayList<RankListStyle> data, String pageId, Parcelable state) {
        // Null or empty data returns early and keeps the previous items and page id.
        if (RadioUtil.isCollectionEmpty(data)) {
            Logger3.error("StyleRowRankListVM", "datas is null");
            return;
        }
        // The page id is set before setItems, so any rebind that setItems triggers already builds
        // its reporter with the new id.
        adapter.setPageId(pageId);
        adapter.setItems(data);
        if (null != state && state instanceof LinearLayoutManager.SavedState) {
            layoutManager.onRestoreInstanceState(state);
        }

    }

    public static class RankListAdapter extends RecyclerView.Adapter {
        private ArrayList<RankListStyle> items = new ArrayList<>();
        private RadioBaseFragment fragment;
        private RecyclerView recyclerView;
        private String pageId;
        private ListExposureReporter.RecyclerViewChecker checker;

        public RankListAdapter(RadioBaseFragment fragment) {
            this.fragment = fragment;
            setHasStableIds(true);
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        /**
         * Lazily creates one checker and re-targets it to the given RecyclerView on each call. The
         * adapter passes its attached view, which is null after detach.
         */
        public ListExposureReporter.RecyclerViewChecker ensureChecker(RecyclerView recyclerView) {
            if (checker == null) {
                checker = new ListExposureReporter.RecyclerViewChecker(recyclerView);
            }
            checker.setRecyclerView(recyclerView);
            return checker;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The attached view is kept so onBindViewHolder can point the exposure checker at it.
            this.recyclerView = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                int viewType) {
            RankListItemBinding binding = CommonViewInflater.createRankListItemView(fragment, parent);
            return new ItemViewHolder(binding.getRoot(), binding.getViewModel(), binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            RankListStyleVM presenter = (RankListStyleVM) viewHolder.presenter;
            RankListStyle data = items.get(position);
            presenter.bind(data);

            BaseStyleReporter reporter = new BaseStyleReporter(pageId, "19");
            reporter.setReportParams(data.mapReportKV, RadioUtil.getActionSourceInfo(data.stAction));

            // Installing the reporter lets RankListStyleVM's click handler append this card's
            // parameters. setReportParams runs first so they are present by then.
            presenter.setReporter(reporter);

            reporter.reportExpose(ensureChecker(recyclerView), viewHolder.binding.getRoot().hashCode(),
                    position);
            // 无障碍模式下只有两项时，将宽度调小至满屏两个
            if (RadioUtil.isTouchExplorationEnabled() && getItemCount() == 2) {
                // The width is written only in this branch; other binds leave the layout params as
                // they are.
                ViewGroup.LayoutParams params = viewHolder.binding.getRoot().getLayoutParams();
                // Example: a 1080 px screen at density 3 gives (1080 - 90) / 2 = 495 px per card.
                params.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(30.0F)) / 2;
                viewHolder.binding.getRoot().setLayoutParams(params);
            }
            // Executing pending bindings applies the new values in this pass instead of on the
            // next frame.
            viewHolder.binding.executePendingBindings();
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, matching the stable-ids flag set in the constructor.
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(@NonNull ArrayList<RankListStyle> rankListStyleList) {
            items.clear();
            addNonNull(rankListStyleList);
            // Null rank lists are filtered out, so onBindViewHolder never casts or binds a null
            // item.
            notifyDataSetChanged();
        }

        private void addNonNull(@NonNull ArrayList<RankListStyle> rankListStyleList) {
            for (RankListStyle category : rankListStyleList) {
                if(category != null) {
                    items.add(category);
                }
            }
        }
    }
}
