/*
 * Lists coupons through BaseRecyclerAdapter2 and tracks at most one selected coupon, compared by
 * id. setCoupons replaces the list and addCoupons appends to it. Each bind passes the row's
 * CouponItemViewModel the coupon, the adapter-wide selectable flag and whether that coupon is the
 * selected one. Rows report toggles back through onCouponToggled, which updates the selection, and
 * a recycled row has its view model cleared.
 */
package zalrenix;

import EVBEBEX.Coupon;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CouponListAdapter extends BaseRecyclerAdapter2 implements CouponItemViewModel.OnCouponToggleListener
{
    private final ArrayList<Coupon> coupons = new ArrayList();
    private RadioBaseFragment fragment;
    private boolean selectable;
    /**
     * Compared by id in isSelected, so a different Coupon object with the same id counts as
     * selected; null means nothing is selected.
     */
    private Coupon selectedCoupon;

    public CouponListAdapter(@NonNull RadioBaseFragment fragment, boolean selectable)
    {
        this.fragment = fragment;
        this.selectable = selectable;
    }

    public void setCoupons(@Nullable ArrayList<Coupon> coupons)
    {
        // Null or empty input leaves the list empty, and the redraw happens either way.
        this.coupons.clear();
        if (!RadioUtil.isCollectionEmpty(coupons))
        {
            this.coupons.addAll(coupons);
        }

        Logger3.info("CouponListAdapter", "setData, totalSize = " + this.coupons.size());
        notifyDataSetChanged();
    }

    public void addCoupons(@Nullable ArrayList<Coupon> coupons)
    {
        // Appends without removing duplicates. Null or empty input changes nothing and skips the
        // redraw, so only the log line runs.
        if (!RadioUtil.isCollectionEmpty(coupons))
        {
            this.coupons.addAll(coupons);
            notifyDataSetChanged();
        }

        Logger3.info("CouponListAdapter", "addData, totalSize = " + this.coupons.size());
    }

    public void setSelectedCoupon(@Nullable Coupon selectedCoupon)
    {
        this.selectedCoupon = selectedCoupon;
    }

    public Coupon getSelectedCoupon()
    {
        return this.selectedCoupon;
    }

    @NonNull
    public ArrayList<Coupon> getCoupons()
    {
        // Returns the live list rather than a copy, so changes made through it bypass
        // notifyDataSetChanged.
        return this.coupons;
    }

    @NonNull
    public CouponViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        MineCouponItemBinding binding = (MineCouponItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.tencent.radio.R.layout.radio_mine_coupon_list_item, parent, false);
        // Passing this as the toggle listener lets each row call onCouponToggled.
        CouponItemViewModel couponItemViewModel = new CouponItemViewModel(this.fragment, this);
        couponItemViewModel.setBadgeView(binding.titleText);
        binding.setViewModel(couponItemViewModel);
        return new CouponViewHolder(binding.getRoot(), couponItemViewModel);
    }

    public void bindViewHolder(@NonNull CouponViewHolder holder, int position)
    {
        // Positions at or past the coupon count leave the holder untouched.
        if (getDataCount() > position)
        {
            Coupon coupon = this.coupons.get(position);
            holder.bind(coupon, this.selectable, isSelected(coupon));
        }
    }

    public void recycleViewHolder(@NonNull CouponViewHolder holder)
    {
        // Reached from onDataViewRecycled, this clears the row's view model before the holder is
        // reused.
        holder.itemViewModel.clear();
    }

    @Override
    public int getDataCount()
    {
        return this.coupons.size();
    }

    public boolean isEmpty()
    {
        return this.coupons.isEmpty();
    }

    @Override
    public void onCouponToggled(@NonNull Coupon coupon, boolean directSelected)
    {
        // Selecting a new coupon replaces the old one and redraws every row, so the previous row
        // loses its mark. Deselecting the current coupon only clears the field, with no redraw,
        // and a toggle that matches the current state does nothing. For example, with A selected,
        // (B, true) selects B, and a later (A, false) does nothing because A is no longer
        // selected.
        boolean isSelected = isSelected(coupon);
        if (directSelected && !isSelected)
        {
            this.selectedCoupon = coupon;
            notifyDataSetChanged();
        }
        else if (!directSelected && isSelected)
        {
            this.selectedCoupon = null;
        }
    }

    private boolean isSelected(@NonNull Coupon coupon)
    {
        // TextUtils.equals treats two null ids as equal.
        return this.selectedCoupon != null && TextUtils.equals(coupon.id, this.selectedCoupon.id);
    }

    @Override
    public void onDataViewRecycled(@NonNull RecyclerView.ViewHolder holder)
    {
        recycleViewHolder((CouponViewHolder) holder);
    }

    @Override
    public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((CouponViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder
    {
        private CouponItemViewModel itemViewModel;

        public CouponViewHolder(View itemView, CouponItemViewModel viewModel)
        {
            super(itemView);
            this.itemViewModel = viewModel;
        }

        public void bind(Coupon coupon, boolean selectable, boolean selected)
        {
            this.itemViewModel.bindCoupon(coupon, selectable, selected);
        }
    }
}
