package zalrenix;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One correlation word a row. Each word is a TextView with id search_word_text_view, tagged with
 * the word itself and clicked through the given listener.
 */
public class CorrelationWordAdapter extends BaseAdapter {
    private final Context context;
    private final View.OnClickListener clickListener;
    private final List<String> words = new ArrayList<>();

    public CorrelationWordAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setData(List<String> data) {
        words.clear();
        if (data != null) {
            words.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView wordView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String word = getItem(position);
        wordView.setId(R.id.search_word_text_view);
        wordView.setGravity(Gravity.CENTER_VERTICAL);
        wordView.setSingleLine(true);
        wordView.setText(word);
        wordView.setTag(word);
        wordView.setOnClickListener(clickListener);
        return wordView;
    }
}
