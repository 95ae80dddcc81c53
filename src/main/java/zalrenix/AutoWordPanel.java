/*
 * Fills a container with one inflated row per suggestion. Area items come first and automated
 * words follow, and both share one index space. setData stores the keyword in the base presenter,
 * replaces the three lists and inflates every row. The selection listener is handed to each row's
 * view model when the row is built, so the value held at that moment is the one the row receives.
 * clear hides and empties the container.
 */
package zalrenix;

import EVBEBEX.AutomatedWord;
import EVBEBEX.SearchAreaItem;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.search.ui.SearchFragment;

import java.util.ArrayList;
import java.util.List;

public class AutoWordPanel extends SearchPresenter<SearchFragment>
{
    private final View panelView;
    private final LinearLayout containerView;

    private ArrayList<SearchAreaItem> areaItems;
    private ArrayList<AutomatedWord> automatedWords;
    private List<String> words;

    private OnAutoWordSelectListener listener;
    public AutoWordPanel(SearchFragment fragment, @NonNull View rootView)
    {
        super(fragment);

        this.panelView = rootView.findViewById(R.id.radio_search_auto_header_panel);
        this.containerView = (LinearLayout)panelView.findViewById(R.id.radio_search_auto_header_container);
    }

    private int getItemCount()
    {
        // Combined row count, e.g. 2 area items and 3 automated words give 5 rows.
        return RadioUtil.getCollectionSize(areaItems) + RadioUtil.getCollectionSize(automatedWords);
    }

    private Object getItem(int i)
    {
        // An index at or past the combined count yields null instead of throwing.
        if(i >= getItemCount())
        {
            return null;
        }

        Object item = null;
        int size = RadioUtil.getCollectionSize(areaItems);
        // Indexes below the area-item count read areaItems, and the rest are shifted down by that
        // count; with 2 area items, index 3 reads automatedWords.get(1).
        if(i < size && size > 0)
        {
            item = areaItems.get(i);
        }
        else
        {
            item = automatedWords.get(i - size);
        }
        return item;
    }

    public void setData(String keyword, ArrayList<SearchAreaItem> areaItems,
            ArrayList<AutomatedWord> autoWords, List<String> words)
    {
        setKeyword(keyword);

        // Old rows are dropped before the new data is stored, so repeated calls never stack rows.
        this.containerView.removeAllViews();

        this.areaItems = areaItems;
        this.automatedWords = autoWords;
        this.words = words;

        int count = getItemCount();
        // With zero items the container's visibility is left unchanged, so a container that clear
        // hid stays hidden.
        if(count > 0)
        {
            this.containerView.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; ++i)
            {
                addItemView(i);
            }
        }
    }

    private void addItemView(int index)
    {
        AutoWordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getFragment().getContext()), R.layout.radio_search_automate_item, null, false);
        SearchAutoItemViewModel viewModel = new SearchAutoItemViewModel(getFragment());
        binding.setViewModel(viewModel);

        View convertView = binding.getRoot();
        Object item = getItem(index);
        // Any item that is not a SearchAreaItem is treated as an AutomatedWord.
        if(item instanceof SearchAreaItem)
        {
            viewModel.bindSearchItem((SearchAreaItem)item, words);
        }
        else
        {
            viewModel.bindAutomatedWord((AutomatedWord)item, words);
        }
        // The listener is passed as it is now; a later setListener call does not reach this row
        // through this line.
        viewModel.setWordClickListener(listener);
        // Pending bindings are flushed now, so the row already shows its bound values when it is
        // added.
        binding.executePendingBindings();
        this.containerView.addView(convertView);
    }

    public void clear()
    {
        containerView.setVisibility(View.GONE);
        containerView.removeAllViews();
    }

    public void setListener(OnAutoWordSelectListener listener)
    {
        this.listener = listener;
    }
}
