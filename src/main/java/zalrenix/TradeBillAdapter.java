/*
 * Shows trade bill records in a list, one data-bound row per record backed by ItemViewModel2, with
 * text colours read from theme attributes in the constructor. During binding, if the record text
 * contains the album name, that part is coloured with the primary colour and the same range is
 * given to the title view. The holder then measures that part's pixel offset and width into the
 * row's view model; otherwise both values are reset to 0. The amount colour depends on whether
 * recordNum contains a plus sign.
 */
package zalrenix;

import EVBEBEX.TradeBillRecord;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.ExtendTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TradeBillAdapter extends RecyclerView.Adapter
{
    /**
     * addRecords and clearRecords change this list without notifying the adapter, so callers have
     * to call a notify method afterwards.
     */
    private final ArrayList<TradeBillRecord> records = new ArrayList();
    /**
     * Read from the skinT1 and skinT2 theme attributes at construction, so a later theme change
     * does not update them.
     */
    private final int primaryTextColor;
    private final int secondaryTextColor;

    public TradeBillAdapter()
    {
        this.primaryTextColor = ThemeUtils.getAttrColor(RadioContext.getInstance().getApplication(), R.attr.skinT1);
        this.secondaryTextColor = ThemeUtils.getAttrColor(RadioContext.getInstance().getApplication(), R.attr.skinT2);
    }

    @NotNull
    public TradeBillViewHolder createItemViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        ProfileInfoBaseBinding binding = (ProfileInfoBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.radio_pay_trade_item_layout, parent, false);
        ItemViewModel2 itemViewModel = new ItemViewModel2(context);
        binding.setItem(itemViewModel);
        return new TradeBillViewHolder(binding.getRoot(), binding.getItem());
    }

    public void addRecords(ArrayList<TradeBillRecord> records)
    {
        // A null argument makes addAll throw NullPointerException.
        this.records.addAll(records);
    }

    public void clearRecords()
    {
        this.records.clear();
    }

    public void bindViewHolder(@NotNull TradeBillViewHolder holder, int position)
    {
        if (position <= this.records.size())
        {
            TradeBillRecord record = records.get(position);
            if (record == null)
            {
                Logger3.error("TradeBillAdapter", "record is null");
            }
            else
            {
                holder.itemViewModel.setAlbumId(record.albumID);
                String recordText = record.recordText;
                // Stays -1 when either text is empty, which sends the bind down the plain-text
                // branch.
                int index = -1;
                if (!TextUtils.isEmpty(recordText) && !TextUtils.isEmpty(record.albumName))
                {
                    // indexOf finds only the first occurrence. For example, the text "Bought Foo
                    // for 5" with the name "Foo" gives index 7 and end 10.
                    index = recordText.indexOf(record.albumName);
                }
                if (index != -1)
                {
                    // Highlight the album name inside the record text
                    SpannableStringBuilder note = new SpannableStringBuilder(recordText);
                    int end = index + record.albumName.length();
                    note.setSpan(new ForegroundColorSpan(this.primaryTextColor), index, end, 17);
                    // The title view's highlight range uses the same start and end as the span.
                    holder.setTitleHighlightColor(index, end, this.primaryTextColor);
                    // Takes the name's length rather than its end; highlightTitle measures the
                    // text before the name and the text up to its end.
                    holder.highlightTitle(index, record.albumName.length(), recordText);
                    holder.itemViewModel.titleText.set(note);
                }
                else
                {
                    holder.itemViewModel.titleText.set(recordText);
                    // Zeroing the offset and width clears values left by an earlier record bound
                    // to this reused holder.
                    holder.itemViewModel.typeTextColor.set(0);
                    holder.itemViewModel.iconRes.set(0);
                }

                holder.itemViewModel.typeText.set(record.recordNum);
                holder.itemViewModel.dateText.set(record.recordTime);
                holder.itemViewModel.amountText.set(record.recordsummay);
                String num = record.recordNum;
                // A "+" anywhere in recordNum selects the primary colour, and a null or plus-free
                // value selects the secondary colour.
                if (num != null && num.contains("+"))
                {
                    holder.itemViewModel.amountTextColor.set(this.primaryTextColor);
                }
                else
                {
                    holder.itemViewModel.amountTextColor.set(this.secondaryTextColor);
                }
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return this.records.size();
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position)
    {
        bindViewHolder((TradeBillViewHolder) holder, position);
    }

    public static class TradeBillViewHolder extends RecyclerView.ViewHolder
    {
        ItemViewModel2 itemViewModel;

        public TradeBillViewHolder(View itemView, ItemViewModel2 itemViewModel)
        {
            super(itemView);
            this.itemViewModel = itemViewModel;
        }

        // Measures the horizontal offset and width of the highlighted part of the title
        public void highlightTitle(int start, int length, String title)
        {
            TextView contentView = getTitleTextView().getTextView();
            // The offset includes the view's left padding. For example, if the prefix measures
            // 40px, the text through the name 90px and the padding 12px, typeTextColor gets 52 and
            // iconRes gets 50.
            int leftCoordinate = (int) contentView.getPaint().measureText(title.substring(0, start));
            this.itemViewModel.typeTextColor.set(leftCoordinate + contentView.getPaddingLeft());
            this.itemViewModel.iconRes.set((int) contentView.getPaint().measureText(title.substring(0, start + length)) - leftCoordinate);
        }

        public void setTitleHighlightColor(int start, int end, int textColor)
        {
            getTitleTextView().setHighlightRange(start, end, textColor);
        }

        @NonNull
        private ExtendTextView getTitleTextView()
        {
            // Looks the view up on every call, and the cast assumes the title_text view in the row
            // layout is an ExtendTextView.
            return (ExtendTextView) this.itemView.findViewById(R.id.title_text);
        }
    }
}
