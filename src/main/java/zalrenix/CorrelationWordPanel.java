/*
 * Builds a titled block of related search words inside a vertical layout and passes taps on them
 * to a word listener. The layout is inflated hidden. Each setWords call pushes the words into the
 * adapter and rebuilds the content from scratch, title first and then one adapter view per word.
 * The root is shown only while the adapter has words. Taps reach this class because it is handed
 * to the adapter as the click listener.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.search.ui.SearchFragment;

import java.util.ArrayList;

public class CorrelationWordPanel extends SearchPresenter<SearchFragment> implements View.OnClickListener
{
    private LinearLayout rootView;
    private LinearLayout contentView;
    private View titleView;

    private CorrelationWordAdapter adapter;
    private OnWordSelectListener listener;

    public CorrelationWordPanel(SearchFragment fragment, @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent)
    {
        super(fragment);
        initViews(inflater, parent);
    }

    private void initViews(LayoutInflater inflater, ViewGroup parent)
    {
        rootView = (LinearLayout) inflater.inflate(R.layout.radio_search_correlation_word_layout, parent, false);
        contentView = (LinearLayout) rootView.findViewById(R.id.radio_search_correlation_word_content);
        titleView = rootView.findViewById(R.id.radio_search_correlation_word_title);

        adapter = new CorrelationWordAdapter(getFragment().getActivity(), this);
        // Clears whatever the inflated layout already holds inside the content area; the title
        // view stays referenced and is added back on each refresh.
        contentView.removeAllViews();

        rootView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.search_word_text_view:
                // The entry report below fires for every word-view tap, even when the tag was not
                // a usable String.
                handleWordClick(view);
                PlayReporter.reportEntry5();
                break;
            default:
                break;
        }
    }

    private void handleWordClick(View wordView)
    {
        // The word travels as the view's String tag; views with no tag or another tag type are
        // ignored.
        if (wordView.getTag() != null && wordView.getTag() instanceof String)
        {
            String tag = (String) wordView.getTag();
            // The word is also set as the view's content description for accessibility.
            wordView.setContentDescription(tag);

            if (listener != null)
            {
                listener.onWordSelected(tag);
            }
        }
    }

    public View getRootView()
    {
        return rootView;
    }

    public void setWords(ArrayList<String> words)
    {
        adapter.setData(words);
        refreshViews();
    }

    private void refreshViews()
    {
        // The title goes out with the word views and is re-added first, so it always sits above
        // them and disappears when there are no words.
        contentView.removeAllViews();
        if(!adapter.isEmpty())
        {
            contentView.addView(this.titleView);
        }

        int count = adapter.getCount();
        for(int i = 0; i <  count; i++)
        {
            // A null convertView makes the adapter build a new view on every refresh; nothing is
            // recycled here.
            View view = adapter.getView(i, null, null);
            contentView.addView(view);
        }

        rootView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setListener(OnWordSelectListener listener)
    {
        this.listener = listener;
    }
}
