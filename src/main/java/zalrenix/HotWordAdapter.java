package zalrenix;

import EVBEBEX.HotWord;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the search hot words out in rows of columnCount words. Each word is a TextView with id
 * search_word_text_view, tagged with its HotWord and clicked through the given listener;
 * highlighted words are bold.
 */
public class HotWordAdapter extends BaseAdapter {
    private final Context context;
    private final View.OnClickListener clickListener;
    private final List<HotWord> words = new ArrayList<>();
    private int columnCount = 1;

    public HotWordAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        notifyDataSetChanged();
    }

    public void setData(List<HotWord> data) {
        words.clear();
        if (data != null) {
            words.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Number of rows: the last row may be partly filled. */
    @Override
    public int getCount() {
        return (words.size() + columnCount - 1) / columnCount;
    }

    @Override
    public List<HotWord> getItem(int row) {
        int start = row * columnCount;
        return words.subList(start, Math.min(start + columnCount, words.size()));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        List<HotWord> rowWords = getItem(row);
        for (int i = 0; i < columnCount; i++) {
            TextView wordView = new TextView(context);
            wordView.setGravity(Gravity.CENTER_VERTICAL);
            wordView.setSingleLine(true);
            if (i < rowWords.size()) {
                HotWord word = rowWords.get(i);
                wordView.setId(R.id.search_word_text_view);
                wordView.setText(word.text);
                wordView.setContentDescription(word.text);
                wordView.setTypeface(null, word.highlight != 0 ? Typeface.BOLD : Typeface.NORMAL);
                wordView.setTag(word);
                wordView.setOnClickListener(clickListener);
            }
            rowView.addView(wordView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return rowView;
    }
}
