/*
 * Builds the search header shared by search screens: it inflates the base layout, wires the cancel
 * and back buttons, restyles the SearchView's plate, close button, magnifier icon and text field,
 * and keeps hint, query and listeners in fields that small update helpers push onto the view. The
 * setters dereference searchView, so they work only after onCreateView has assigned it. The
 * keyboard action and submitSearch follow one rule: non-blank text is submitted, blank text
 * submits the hint when hintRequested is set, and otherwise an info tip is shown.
 */
package com.tencent.radio.search.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.PlayReporter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SearchBaseFragment extends RadioBaseFragment {
    static {
        register(SearchBaseFragment.class, RadioSearchActivity.class);
    }

    private View rootView46;
    private SearchView.OnQueryTextListener queryTextListener;

    private CharSequence queryHint;
    /**
     * When true, a blank submit searches with the hint text instead of showing the tip; only
     * setQueryHint changes it.
     */
    private boolean hintRequested = false;
    private CharSequence query;

    private View.OnFocusChangeListener focusChangeListener;
    @SuppressWarnings("NullableProblems")
    private SearchView searchView;

    protected boolean showSearchHome = true;

    // 为 true 时,触摸输入框会重新请求联想词
    protected boolean pendingQuerySync = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setNavigateUp(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The action bar is hidden because the inflated layout draws its own header; the null
        // check covers hosts that have no action bar.
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass result is discarded; this fragment returns its own inflated root instead.
        super.onCreateView(inflater, container, savedInstanceState);

        rootView46 = inflater.inflate(R.layout.radio_search_base_layout, container, false);
        TextView cancelButton = (TextView) rootView46.findViewById(R.id.radio_search_cancel);
        cancelButton.setOnClickListener(v -> {
            // Set before finishing so the flag is left in its default state.
            pendingQuerySync = true;
            finishHost();
        });

        TextView backView = (TextView) rootView46.findViewById(R.id.search_back);
        backView.setOnClickListener(v -> {
            // popOrFinish only hides the keyboard, so the keyboard is gone before the host is
            // finished.
            popOrFinish();
            finishHost();
        });

        searchView = (SearchView) rootView46.findViewById(R.id.radio_searchview);
        searchView.setIconifiedByDefault(false);
        // A fully transparent color replaces the plate's default background.
        searchView.findViewById(R.id.search_plate).setBackgroundDrawable(new ColorDrawable(0));

        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(ThemeUtils.getResourceId(getContext(), R.attr.skin_close_search_icon));
        closeButton.setBackgroundDrawable(new ColorDrawable(0));
        closeButton.setPadding(0, 0, 0, 0);
        closeButton.setContentDescription(RadioUtil.getString3(R.string.search_close_btn_desc));

        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageDrawable(null);
        // The icon is emptied and its width forced to 0 so it takes no space; setting the width
        // here works without a relayout because the view has not been laid out yet.
        searchIcon.getLayoutParams().width = 0;

        setupSearchInput((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text));

        // On first creation these push the current field values, which are null unless a setter
        // ran earlier.
        updateQueryHint();
        updateQueryListener();
        updateFocusListener();

        setupSearchCursor(searchView);
        return rootView46;
    }

    private void setupSearchInput(@NonNull SearchView.SearchAutoComplete v) {
        // Caps input at 30 characters; pasting 40 characters keeps only the first 30.
        v.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        v.setHintTextColor(ThemeUtils.getColor(getContext(), R.attr.skinT3));
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.search_words_text_size));
        v.setTextColor(ThemeUtils.getColor(getContext(), R.attr.skinT2));
        v.setContentDescription(RadioUtil.getString3(R.string.search_edit_desc));
        // Handles every editor action regardless of actionId and always returns true, so the
        // default action handling never runs.
        v.setOnEditorActionListener((v2, actionId, event) -> {
            // Trimmed length makes "   " count as 0, so whitespace alone falls through to the hint
            // or tip branches.
            int keywordLen = TextUtils.getTrimmedLength(v2.getText());
            if (keywordLen > 0) {
                try {
                    // Calls SearchView's non-public onSubmitQuery reflectively so the typed text
                    // goes through the view's own submit path to the registered listener; any
                    // failure is only logged and the key press then has no effect.
                    Class<?> clz = searchView.getClass();
                    Method method = clz.getDeclaredMethod("onSubmitQuery");
                    method.setAccessible(true);
                    method.invoke(searchView);
                } catch (final Exception e) {
                    Logger3.error("SearchBaseFragment", e.getMessage());
                }
            } else if (hintRequested) {
                // Passing true submits the hint text as the query, e.g. a hint of "jazz" searches
                // for "jazz".
                searchView.setQuery(v2.getHint(), true);
            } else {
                BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.search_tips);
            }
            return true;
        });
    }

    private void setupSearchCursor(@NonNull SearchView v) {
        try {
            Class<?> clz = v.getClass();
            // Reads the SearchView's private text-field reference, then climbs four superclasses
            // from its runtime class to reach the class declaring mCursorDrawableRes and sets the
            // gold line cursor there; if any step fails the error is logged and the default cursor
            // stays.
            Field fs = clz.getDeclaredField("mSearchSrcTextView");
            fs.setAccessible(true);
            Object obj = fs.get(v);
            Field defaultField = null;
            clz = obj.getClass();
            clz = clz.getSuperclass();
            clz = clz.getSuperclass();
            clz = clz.getSuperclass();
            clz = clz.getSuperclass();
            defaultField = clz.getDeclaredField("mCursorDrawableRes");
            defaultField.setAccessible(true);
            defaultField.set(obj, R.drawable.line_cursor_gold);
        } catch (final Exception e) {
            Logger3.error("SearchBaseFragment", e.getMessage());
        }
    }

    /**
     * Returns the root inflated in onCreateView, or null before it; subclasses use it to look up
     * header and content views.
     */
    public View onCountdownFinished() {
        return rootView46;
    }

    protected final void setQueryHint(CharSequence hint, boolean requestHint) {
        queryHint = hint;
        // requestHint decides whether a blank submit may search with this hint.
        hintRequested = requestHint;
        updateQueryHint();
    }

    public final void setQuery(CharSequence query) {
        // The query is applied with submit set to true, so the query listener's onQueryTextSubmit
        // runs immediately.
        this.query = query;
        updateQuery();
    }

    protected final void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        // Re-registers only when a different listener instance is passed.
        if (queryTextListener != listener) {
            queryTextListener = listener;
            updateQueryListener();
        }
    }

    public void isContentRoot() {
        searchView.clearFocus();
    }

    private void updateQueryHint() {
        searchView.setQueryHint(queryHint);
    }

    private void updateQuery() {
        searchView.setQuery(query, true);
    }

    private void updateQueryListener() {
        searchView.setOnQueryTextListener(queryTextListener);
    }

    public void updateFocusListener() {
        searchView.setOnQueryTextFocusChangeListener(focusChangeListener);
    }

    /**
     * Despite its name it only hides the keyboard via the base class.
     */
    public void popOrFinish() {
        super.hideKeyboard();
    }

    public boolean isPendingQuerySync() {
        return pendingQuerySync;
    }

    public void onFakeShowsEmpty() {
        searchView.requestFocus();
    }

    /**
     * Same three-way rule as the keyboard action, but the non-blank case resubmits through
     * setQuery, and the hint case also reports reportEntry86; for example a query of "  " with
     * hintRequested true and hint "jazz" searches "jazz".
     */
    protected void submitSearch() {
        CharSequence querStr = searchView.getQuery();
        boolean hasQueryText = TextUtils.getTrimmedLength(querStr) > 0;
        if (hasQueryText) {
            searchView.setQuery(querStr, true);
        } else if (hintRequested) {
            searchView.setQuery(searchView.getQueryHint(), true);
            PlayReporter.reportEntry86();
        } else {
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.search_tips);
        }
    }
}
