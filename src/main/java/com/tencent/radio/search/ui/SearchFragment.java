/*
 * Drives the main search screen on top of the base header: it reads a starting keyword, inflates a
 * content area holding a words panel and a result panel, and connects the query callbacks. Typed
 * text goes to the words panel, and submitted text goes to the result panel and is recorded on the
 * host activity as currentQuery. checkRequestCode switches among four display modes, 0 to 3, which
 * toggle panel visibility, loading and the action button. A startup request may replace the
 * default hint with a word from the server, which also enables blank submits to search that hint.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetParticipleWordRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.RadioExtendScrollView;
import com.tencent.radio.search.service.SearchService;

import zalrenix.Logger3;
import zalrenix.OnAutoWordSelectListener;
import zalrenix.PlayReporter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.SearchResultPanel;
import zalrenix.SearchWordsPanel;

public class SearchFragment extends SearchBaseFragment implements OnAutoWordSelectListener {

    private String initialKey;                 // 初始化搜索关键字
    private SearchWordsPanel wordsController;
    private SearchResultPanel resultController;

    /**
     * Makes only the first onResume request focus for the search field, so returning to the screen
     * later does not refocus it.
     */
    private boolean firstResume = true;

    @SuppressWarnings("NullableProblems")
    private FrameLoading loadingView;

    private TextView actionButton;

    @SuppressWarnings("NullableProblems")
    private ViewGroup resultContainer;

    @SuppressWarnings("NullableProblems")
    private CommonInfo commonInfo;

    /**
     * Current display mode as last set by checkRequestCode; the constructor starts it at 0.
     */
    private int mode;

    @SuppressWarnings("NullableProblems")
    private SearchView.SearchAutoComplete searchInput;

    @SuppressWarnings("NullableProblems")
    private String currentText;


    public SearchFragment() {
        mode = 0;
        commonInfo = new CommonInfo();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order below matters: readArguments needs the searchView built by super, and
        // setupListeners, the mode switch and the initial search all need the panels created in
        // initViews.
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("SearchFragment", "onCreateView()");
        readArguments();
        initViews(inflater);
        setupListeners();

        checkRequestCode(0);
        if (!TextUtils.isEmpty(initialKey)) {
            // The starting keyword is sent to the words panel once, then cleared so it is not
            // reused.
            wordsController.submitSearch(initialKey);
            initialKey = null;
        }

        PlayReporter.reportPlay("1");
        PlayReporter.reportCachedEntry86();
        return onCountdownFinished();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            onFakeShowsEmpty();
            firstResume = false;
        }
    }

    private void initViews(LayoutInflater inflater) {
        ViewGroup rootView = (ViewGroup) onCountdownFinished().findViewById(R.id.radio_search_content);
        // This is the same cancel view the base class already wired; updateActionButton later
        // replaces its click listener according to the mode.
        actionButton = (TextView) onCountdownFinished().findViewById(R.id.radio_search_cancel);
        searchInput = (SearchView.SearchAutoComplete) onCountdownFinished().findViewById(R.id.search_src_text);

        resultContainer = (ViewGroup) inflater.inflate(R.layout.radio_search_layout, rootView, false);
        rootView.addView(resultContainer);

        loadingView = (FrameLoading) resultContainer.findViewById(R.id.loading);

        RadioExtendScrollView words = (RadioExtendScrollView) resultContainer.findViewById(R.id.radio_search_words_container);
        View result = resultContainer.findViewById(R.id.radio_search_result_container);
        wordsController = new SearchWordsPanel(this, words);
        resultController = new SearchResultPanel(this, result);
    }

    private void setupListeners() {
        setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Removes runs of Unicode "other symbol" characters such as emoji, so "jazz🎵" is
                // searched as "jazz".
                query = query.replaceAll("\\p{So}+", "");

                // The result panel's answer is returned to SearchView; true tells it the submit
                // was handled.
                boolean hasQuery = resultController.submitSearch(query);
                getSearchActivity().currentQuery = query;

                isContentRoot();
                // Re-arms the touch handler so the next touch on the field re-requests
                // suggestions.
                pendingQuerySync = true;

                PlayReporter.reportPlay("2");
                return hasQuery;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Kept so the touch handler can resend the latest text to the words panel.
                currentText = newText;
                pendingQuerySync = true;
                return wordsController.onSearchTextChanged(currentText);
            }
        });


        // 处理结果列表点击后,添加输入内容为历史词汇
        resultController.setResultListener(
                () -> {
                    // Only a non-empty query recorded by the last submit is added to history.
                    if (!TextUtils.isEmpty(getSearchActivity().currentQuery)) {
                        wordsController.addHistory(getSearchActivity().currentQuery);
                    }
                }
        );

        // 触摸输入框时重新请求联想词
        searchInput.setOnTouchListener((v, e) -> {
            // Only the first touch after a text change or submit re-requests suggestions, because
            // the flag is cleared here.
            if (pendingQuerySync) {
                pendingQuerySync = false;
                if (!TextUtils.isEmpty(currentText)) {
                    wordsController.onSearchTextChanged(currentText);
                }
            }
            // Returning false lets the field handle the touch normally, for cursor placement and
            // the keyboard.
            return false;
        });
    }

    @Override
    public void onWordSelected(String word) {
        setQuery(word);
    }

    public int getMode() {
        return mode;
    }

    public void checkRequestCode(int newMode) {
        // While the fragment is not active the call is ignored and mode keeps its previous value.
        if (!isActive()) {
            Logger3.error("SearchFragment", "switchMode() fragment is not alive");
            return;
        }

        mode = newMode;
        switch (mode) {
            // Mode 0 shows the words panel as type 0 with results hidden; mode 1 hides both panels
            // and shows loading; mode 2 shows results; mode 3 shows the words panel as type 1.
            case 0:
                showSearchHome = true;
                resultController.setResultVisible(false);
                wordsController.setPanelType(0);
                wordsController.setVisible(true);
                hideLoadingView();
                break;

            case 1:
                hideErrorView(resultContainer);
                resultController.setResultVisible(false);
                wordsController.setVisible(false);
                showLoadingView();
                break;

            case 2:
                PlayReporter.reportCachedEntry87();
                showSearchHome = false;
                wordsController.setVisible(false);
                resultController.setResultVisible(true);
                wordsController.setPanelType(2);
                hideLoadingView();
                break;

            case 3:
                PlayReporter.reportCachedEntry88();
                hideErrorView(resultContainer);
                showSearchHome = false;
                resultController.setResultVisible(false);
                wordsController.setVisible(true);
                wordsController.setPanelType(1);
                hideLoadingView();
                break;

        }
        // Runs after every mode change so the button's label and action follow the mode.
        updateActionButton();
    }

    private void updateActionButton() {
        // In modes 0 and 3 the words panel is visible and the button submits; in modes 1 and 2 it
        // becomes a cancel button that reports and finishes the host.
        if (mode == 3 || mode == 0) {
            actionButton.setText(RadioUtil.getString3(R.string.search));
            actionButton.setContentDescription(RadioUtil.getString3(R.string.search_btn_desc));
            actionButton.setOnClickListener(v -> submitSearch());
        } else {
            actionButton.setText(RadioUtil.getString3(R.string.cancel));
            actionButton.setContentDescription(RadioUtil.getString3(R.string.cancel_btn_desc));
            actionButton.setOnClickListener(v -> {
                PlayReporter.reportPlay("3");
                finishHost();
            });
        }
    }

    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            initialKey = args.getString("SEARCH_KEY");
        }
        // The default hint is set as not requested, so a blank submit shows the tip until a server
        // word arrives in handleSearchResult.
        setQueryHint(RadioUtil.getString3(R.string.search_hint), false);
        requestSearch(commonInfo);
    }

    private void requestSearch(final CommonInfo info) {
        SearchService service = getSearchService();
        if (null != service) {
            // This fragment is passed as the callback, so the reply arrives in
            // onBizResultReceived.
            service.getParticipleWord(info, this);
        } else {
            Logger3.error("SearchFragment", "searchService is null");
        }
    }

    private static SearchService getSearchService() {
        return RadioContext.getInstance().getService(SearchService.class);
    }

    @Override
    public void onBizResultReceived(@NonNull final BizResult result) {
        super.onBizResultReceived(result);
        // Only results with id 6008 are handled here; all others are left to the superclass.
        if (result.getId() == 6008) {
            handleSearchResult(result);
        }
    }

    private void handleSearchResult(@NonNull final BizResult result) {
        if (result.getSucceed()) {
            final GetParticipleWordRsp rsp = (GetParticipleWordRsp) result.getData();
            if (null != rsp) {
                // A successful non-null response replaces commonInfo, even if the word is empty.
                commonInfo = rsp.commonInfo;
                if (!TextUtils.isEmpty(rsp.word)) {
                    // A non-empty server word becomes the hint with requestHint true, so blank
                    // submits now search that word.
                    setQueryHint(rsp.word, true);
                }
            }
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    private RadioSearchActivity getSearchActivity() {
        return (RadioSearchActivity) getActivity();
    }

    public void showRetryError(String message) {
        showErrorTipWithAction(
                0,
                message,
                null,
                true,
                true,
                RadioUtil.getString3(R.string.show_click_retry),
                v -> {
                    hideErrorView(resultContainer);
                    // currentQuery is cleared before retrying; the submit callback sets it again
                    // from the resubmitted text.
                    getSearchActivity().currentQuery = null;
                    submitSearch();
                });
        showErrorView(resultContainer);
    }

    public void hideError() {
        hideErrorView(resultContainer);
    }

    public void showWordsError(String message) {
        // The error is shown only while the words panels (history and hot words) are empty.
        if (wordsController.isEmpty()) {
            showErrorTipWithAction(
                    0,
                    message,
                    null,
                    true,
                    true,
                    RadioUtil.getString3(R.string.show_click_retry),
                    v -> {
                        // Retry works only when the words panel has a suggest panel; otherwise the
                        // click leaves the error shown.
                        if (wordsController.getSuggestPanel() != null) {
                            hideErrorView(resultContainer);
                            wordsController.getSuggestPanel().loadCachedHotWords();
                        }
                    });
            showErrorView(resultContainer);
        }
    }
}
