/*
 * Manages the panels below the search box: hot words, history and automated suggestions (the 联想词).
 * A debounced Handler message turns typing into one suggestion request per pause. Suggestion and
 * history responses come back through handleResult, which routes them by result id. The history
 * list lives in historyBiz; every change is copied into the history panel and then saved through
 * SearchService. suppressNextSearch is set whenever a query is pushed into the fragment
 * programmatically, and the next non-empty text change then skips its suggestion request.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.GetAutomatedQuickAreaRsp;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.widget.RadioExtendScrollView;
import com.tencent.radio.search.model.SearchHistoryBiz;
import com.tencent.radio.search.service.SearchService;
import com.tencent.radio.search.ui.SearchFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 下部展示关键字的Presenter，
 * 包括热词、关联词、历史记录三部分
 */
public class SearchWordsPanel extends SearchPresenter<SearchFragment>{
    /**
     * The last input a suggestion request was sent for. Identical consecutive inputs are not
     * requested again, and clearing the text resets it so the same word can be fetched anew.
     */
    private String lastAutomatedKey;
    /**
     * Starts at -1 so that the first switch to type 1 counts as a change and hides the hot-word
     * panel.
     */
    private int currentType = -1;
    private SearchFragment searchFragment;
    private RadioExtendScrollView scrollView; // HotWordsPanel的父View

    private HotWordsPanel suggestPanel;
    private SearchHistoryPanel historyPanel;
    private AutoWordPanel automatedPanel;

    private SearchHistoryBiz historyBiz;  // 用于更新Panel和调用API的临时Biz
    /**
     * Read once per instance from configuration, with a default of 50 entries.
     */
    private final int maxHistorySize =
            AppContext.getInstance().getConfigManager().getInt("RadioSearch", "SearchHistoryMaxSize", 50);

    private boolean suppressNextSearch = false;
    private int panelMode = 0;

    /**
     * Only SEARCH_AUTOMATED_CODE messages are acted on. Their obj carries the keyword to fetch
     * suggestions for.
     */
    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_AUTOMATED_CODE) {
                String input = (String) msg.obj;
                requestAutomatedWord(input);
            }
        }
    };

    public SearchWordsPanel(@NonNull SearchFragment fragment, @NonNull RadioExtendScrollView view) {
        super(fragment);
        searchFragment = fragment;
        initPanels(view);
    }

    private void initPanels(@NonNull RadioExtendScrollView view) {
        scrollView = view;
        historyPanel = new SearchHistoryPanel(searchFragment, view);
        suggestPanel = new HotWordsPanel(searchFragment, view);
        automatedPanel = new AutoWordPanel(searchFragment, view);

        historyBiz = new SearchHistoryBiz("search_history_id");
        bindListeners();
        loadHistory();
    }

    private void loadHistory() {
        SearchService service = getSearchService();
        if (service != null) {
            service.querySearchHistory("search_history_id", this);
        }
    }

    /**
     * The parent's handling runs first. Id 6003 carries suggestion data and 6005 carries the
     * loaded search history; other ids are ignored.
     */
    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);
        switch (result.getId()) {
            case 6003:
                handleAutomatedResult(result);
                break;
            case 6005:
                handleHistoryResult(result);
                break;
            default:
                break;
        }
    }

    public void setVisible(boolean visible) {
        scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the entry to the front without duplicating it, trims from the end down to
     * maxHistorySize, then refreshes the panel and saves. Example: [a, b, c] plus "b" gives [b, a,
     * c]; with a limit of 2 that becomes [b, a].
     */
    public void addHistory(String input) {
        historyBiz.list.remove(input);
        historyBiz.list.add(0, input);

        while (historyBiz.list.size() > maxHistorySize) {
            historyBiz.list.remove(historyBiz.list.size() - 1);
        }
        historyPanel.setWords(historyBiz.list);

        SearchService service = getSearchService();
        if (service != null) {
            service.saveSearchHistory(historyBiz, this);
        }
    }

    /**
     * Type 0 shows history and hot words and clears suggestions. Type 1 hides history words, and
     * it hides hot words and clears suggestions only when arriving from another type, so repeated
     * type-1 calls keep existing suggestions. Type 2 changes no panel. In all cases the type is
     * recorded afterwards.
     */
    public void setPanelType(int type) {
        final int NO_HOTWORD = 0;
        final int HAS_HOTWORD = 1;
        final int GO_OTHER_SUBPAGE = 2;

        Logger3.info("SearchWordsPanel", "setType() type = " + type);
        switch (type) {
            case NO_HOTWORD:
                historyPanel.setWords(historyBiz.list);
                automatedPanel.clear();
                suggestPanel.setVisible(true);
                panelMode = NO_HOTWORD;
                break;
            case HAS_HOTWORD:
                historyPanel.setWords((ArrayList<String>) null);
                if (currentType != HAS_HOTWORD) {
                    suggestPanel.setVisible(false);
                    automatedPanel.clear();
                }
                break;
            case GO_OTHER_SUBPAGE:
                panelMode = HAS_HOTWORD;
                break;
        }
        currentType = type;
    }

    public boolean onSearchTextChanged(String pendingInput) {
        // 用正则表达式过滤输入中的emoji表情
        String keyWord = pendingInput.replaceAll("\\p{So}+", "");
        // Any pending request is cancelled first. A request is only sent once the input has stayed
        // unchanged for 100 ms, so fast typing of "a" then "ab" posts only "ab".
        messageHandler.removeMessages(SEARCH_AUTOMATED_CODE);
        setKeyword(keyWord);

        // Returns false only for empty input after filtering, which resets the page state and
        // lastAutomatedKey. Every other call returns true, whether or not a request was scheduled.
        if (TextUtils.isEmpty(keyWord)) {
            // 当输入框中的内容为空时，恢复到原始状态
            getFragment().checkRequestCode(0);
            lastAutomatedKey = keyWord;
            return false;
        }

        if (!suppressNextSearch) {
            Message msg = messageHandler.obtainMessage();
            msg.what = SEARCH_AUTOMATED_CODE;
            msg.obj = keyWord;
            messageHandler.sendMessageDelayed(msg, 100);
            getFragment().checkRequestCode(3);
        } else {
            suppressNextSearch = false;
        }
        return true;
    }

    public boolean isEmpty() {
        return historyPanel.isPanelEmpty() && suggestPanel.isEmpty();
    }

    private void bindListeners() {
        // A hot-word click with an empty query does nothing. Otherwise the query is pushed into
        // the search box, and the flag makes the next non-empty text change skip its suggestion
        // request.
        suggestPanel.setListener((query) -> {
            if (!TextUtils.isEmpty(query)) {
                suppressNextSearch = true;
                getFragment().setQuery(query);
            }
        });

        automatedPanel.setListener( (key) -> searchFragment.onWordSelected(key) );

        historyPanel.setHistoryListener(new SearchHistoryPanel.SearchHistoryListener() {
            @Override
            public void onWordClick(@NotNull String key) {
                submitSearch(key);
                PlayReporter.reportPlay("5");
            }

            @Override
            public void onClearHistory() {
                // Clearing an already empty list neither touches the panel nor calls save.
                if (RadioUtil.getCollectionSize(historyBiz.list) > 0) {
                    historyBiz.list.clear();
                    historyPanel.setWords((ArrayList<String>) null);

                    SearchService service = getSearchService();
                    if (service != null) {
                        service.saveSearchHistory(historyBiz,SearchWordsPanel.this);
                    }
                }
            }

            @Override
            public void onWordSelected(@NotNull String key) {
                removeHistory(key);
            }
        });

        scrollView.setOnInterceptTouchListener(event ->
                getFragment().popOrFinish()
        );
    }

    /**
     * Removal is only saved when the key was actually in the list. The panel refresh passes true,
     * unlike the other refreshes.
     */
    private void removeHistory(@NotNull String key) {
        if (RadioUtil.getCollectionSize(historyBiz.list) > 0
                && historyBiz.list.remove(key)) {
            historyPanel.setWords(historyBiz.list, true);

            SearchService service = getSearchService();
            if (service != null) {
                service.saveSearchHistory(historyBiz, this);
            }
        }
    }

    private void handleHistoryResult(@NonNull BizResult result) {
        if (result.getSucceed()) {
            SearchHistoryBiz biz = (SearchHistoryBiz) result.getData();
            // A failed load is logged. A successful but empty result leaves the current in-memory
            // list as it is. Otherwise the loaded list object replaces historyBiz.list.
            if ((biz != null) && !RadioUtil.isCollectionEmpty(biz.list)) {
                historyBiz.list = biz.list;
                historyPanel.setWords(biz.list);
            }
        } else {
            Logger3.error("SearchWordsPanel", "onGetSearchHistory() failed.");
        }
    }

    /**
     * Responses for a keyword that no longer matches the current input are dropped, so stale
     * replies from slower requests never overwrite newer ones. A failure or null payload shows the
     * result message. An auto-jump response runs its action only while a query sync is pending and
     * the action has a scheme. Otherwise the suggestions are shown for the current keyword.
     */
    private void handleAutomatedResult(@NonNull BizResult result) {
        String key = result.getString("key_search_word");
        String nowKey = getKeyword();
        if (TextUtils.isEmpty(nowKey) || !TextUtils.equals(key, nowKey)) {
            Logger3.info("SearchWordsPanel", "onGetAutomatedWord() return, automatedKey = "
                    + key + " searchKey = " + nowKey);
            return;
        }
        boolean success = result.getSucceed();
        GetAutomatedQuickAreaRsp rsp = (GetAutomatedQuickAreaRsp) result.getData();
        if (!success || TextUtils.isEmpty(nowKey) || rsp == null) {
            BannerTips.showWarningTip(getFragment().getActivity(), result.getResultMsg());
        } else if (rsp.isAutoJump == 1 && searchFragment != null && searchFragment.isPendingQuerySync()) {
            Action action = rsp.action;
            boolean isSchemeEmpty = action == null || action.scheme == null;
            if (!isSchemeEmpty) {
                RadioContext.getInstance().getFileManager().handleAction(searchFragment.getActivity(), action);
            }
        } else {
            automatedPanel.setData(nowKey, rsp.quickAreaList, rsp.vecAutomatedWord, resolveWords(rsp.participles));
        }
    }

    private void requestAutomatedWord(String input) {
        if (TextUtils.isEmpty(input)) {
            Logger3.info("SearchWordsPanel", "doGetAutomatedWord() return, key is empty");
            return;
        }
        // Without a network connection no request is sent. If the fragment is in mode 1, it is
        // reset to its initial state.
        if (!NetworkUtils2.isNetworkAvailable(getFragment().getActivity())) {
            boolean exist = getFragment().getMode() == 1;
            if (exist) getFragment().checkRequestCode(0);
            return;
        }

        if (lastAutomatedKey != null && lastAutomatedKey.equals(input)) {
            return;
        }

        lastAutomatedKey = input;
        SearchService service = getSearchService();
        if (service != null) {
            service.getAutomatedWord(null, lastAutomatedKey, this);
        }
    }

    /**
     * Empty keywords are only logged. A non-empty keyword is written into the search box and sets
     * suppressNextSearch, so the resulting text change does not also fetch suggestions.
     */
    public void submitSearch(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            suppressNextSearch = true;
            getFragment().setQuery(keyWord);
        } else {
            Logger3.info("SearchWordsPanel", "search() return, key is e");
        }
    }

    // 返回热词面板
    public HotWordsPanel getSuggestPanel() {
        return suggestPanel;
    }

    private static SearchService getSearchService() {
        return (SearchService) (AppContext.getInstance().getAccountService(SearchService.class));
    }

    /**
     * The message code the debounce handler listens for. It is an instance field, so the handler
     * reads it through the enclosing instance.
     */
    private final int SEARCH_AUTOMATED_CODE = 1000001;  // 延迟获取联想词消息的what值
}
