/*
 * Shows trending search words in a two-column grid next to a rank list, loading them first from
 * local storage and then from the server. The constructor binds the view model, sets up the rank
 * presenter and adapter, then queries the cached words. handleResult routes the cached reply to
 * handleCachedResult, which shows any stored words and then always requests fresh ones. It routes
 * the server reply to handleRemoteResult, which shows and saves the new list. A tap either runs
 * the word's attached action or passes its text to the word listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetHotWordRsp;
import EVBEBEX.HotWord;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.search.model.SearchHotWordsBiz;
import com.tencent.radio.search.service.SearchService;
import com.tencent.radio.search.ui.SearchFragment;

import java.util.ArrayList;

public class HotWordsPanel extends SearchPresenter<SearchFragment> implements View.OnClickListener
{
    private final HotWordAdapter adapter;
    private final View panelView;
    private final LinearLayout contentView;
    private OnWordSelectListener listener;
    private HotWordsViewModel viewModel;

    public HotWordsPanel(@NonNull SearchFragment fragment, @NonNull View view)
    {
        super(fragment);

        panelView = view.findViewById(R.id.radio_search_hot_words_panel);
        contentView = (LinearLayout) panelView.findViewById(R.id.radio_search_hotwords_content);

        // initBinding must run before initRankPanel, because the rank presenter is set on the view
        // model that initBinding creates.
        initBinding();
        initRankPanel(fragment);
        adapter = new HotWordAdapter(getFragment().getActivity(), this);
        adapter.setColumnCount(2);
        contentView.removeAllViews();

        // init data from database
        loadCachedHotWords();
    }

    public void loadCachedHotWords()
    {
        SearchService searchService = getSearchService();
        if(searchService != null)
        {
            // The same fixed key is used by saveHotWords, so this query returns the list from the
            // last applied server reply.
            searchService.queryHotWords("search_hot_words_id", this);
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.search_word_text_view:
        {
            handleClick(view);
            break;
        }
        default:
            break;
        }
    }

    private void handleClick(View view)
    {
        Object tag = view.getTag();
        if(tag instanceof HotWord)
        {
            HotWord hotWord = (HotWord) tag;
            // A word with an action is dispatched instead of being searched, so the listener only
            // sees words without one; the play-effect report runs in both cases.
            if(hotWord.action != null)
            {
                RadioIntentDispatcher fileManager = RadioContext.getInstance().getFileManager();
                fileManager.handleAction(getFragment().getActivity(), hotWord.action);
            }
            else if(listener != null)
            {
                listener.onWordSelected(hotWord.text);
            }
            PlayReporter.reportPlayEffect(hotWord.wordType, hotWord.text);
        }

    }

    public void setHotWords(ArrayList<HotWord> words)
    {
        //reset the words
        adapter.setData(words);
        refreshWordViews();
    }

    private void refreshWordViews()
    {
        // Rebuilt from scratch on every update, and the panel and its ad are shown only while the
        // adapter has words.
        contentView.removeAllViews();
        int count = adapter.getCount();
        for(int i = 0; i < count; i++)
        {
            View view = adapter.getView(i, null, null);
            contentView.addView(view);
        }

        setVisible(! adapter.isEmpty());
    }

    public boolean isEmpty()
    {
        return this.adapter.isEmpty();
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        // After the base handling, the result id selects between the server reply and the cached
        // reply; any other id is ignored.
        super.handleResult(bizResult);

        int id = bizResult.getId();
        switch (id)
        {
        case 6002:
            handleRemoteResult(bizResult);
            break;
        case 6006:
            handleCachedResult(bizResult);
            break;
        default:
            break;
        }
    }

    private void handleCachedResult(@NonNull BizResult bizResult)
    {
        // Starts as an empty info, so a failed or empty cache read still sends a server request.
        CommonInfo info = new CommonInfo();
        if(bizResult.getSucceed())
        {
            SearchHotWordsBiz biz = (SearchHotWordsBiz)bizResult.getData();
            if (biz != null && biz.mRsp != null)
            {
                ArrayList<HotWord> words = biz.mRsp.hotWords;
                if (!RadioUtil.isCollectionEmpty(words))
                {
                    Logger3.info("SearchHotWordsPanel", "get hot words from db size " + words.size());
                    setHotWords(words);
                }
                // Rank lists are updated even when the cached word list is empty.
                viewModel.updateRankList(biz.mRsp.rankLists);
                // The cached common info replaces the empty default and goes out with the server
                // request below.
                info = biz.mRsp.commonInfo;
            }
        }

        SearchService service = getSearchService();
        if(service != null)
        {
            // Runs whether or not the cache read succeeded, so every cache reply is followed by a
            // network refresh.
            service.getHotWord(info, this);
        }
    }

    private void handleRemoteResult(@NonNull BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            GetHotWordRsp rsp = (GetHotWordRsp) bizResult.getData();
            // The list is applied and saved only when noUpdate is 0; any other value, or missing
            // info, keeps the words already on screen.
            if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate == 0)
            {
                setHotWords(rsp.hotWords);

                viewModel.updateRankList(rsp.rankLists);

                // Stored under the key that loadCachedHotWords reads, so the next cached query
                // returns this list.
                SearchHotWordsBiz biz = new SearchHotWordsBiz("search_hot_words_id", rsp);
                SearchService service = getSearchService();
                if(service != null)
                {
                    service.saveHotWords(biz, this);
                }
            }
        }
        else
        {
            // Only a failed server request shows an error; a failed cache read falls through to
            // the network request instead.
            getFragment().showWordsError(bizResult.getResultMsg());
        }
    }

    private static SearchService getSearchService()
    {
        // Each caller in this class checks the returned service for null before using it.
        return (SearchService) AppContext.getInstance().getAccountService(SearchService.class);
    }

    public void setVisible(boolean visible)
    {
        // The panel and its ad both follow the same visible flag.
        viewModel.getVisible().set(visible);
        viewModel.updateAdVisible(visible);
    }

    public void setListener(OnWordSelectListener listener)
    {
        this.listener = listener;
    }

    private void initBinding()
    {
        // Binds the panel layout that already exists instead of inflating a new one; the view
        // model created here is needed later by initRankPanel and setVisible.
        RankPanelBinding binding = DataBindingUtil.bind(panelView.findViewById(R.id.radio_search_hot_words_panel));
        viewModel = new HotWordsViewModel();
        binding.setViewModel(viewModel);
        initRankModel();
    }

    private void initRankModel()
    {
        HotWordsRankData rankData = new HotWordsRankData();
        // Ad data starts loading as soon as the panel is built.
        rankData.loadAd();
        viewModel.setAdData(rankData);
    }

    private void initRankPanel(SearchFragment fragment)
    {
        NestedListBinding binding = DataBindingUtil.bind(panelView.findViewById(R.id.radio_search_hot_words_rank));
        HotWordsRankPresenter presenter = new HotWordsRankPresenter(fragment, binding);

        viewModel.setRankPresenter(presenter);
        binding.setViewModel(presenter);
    }

}
