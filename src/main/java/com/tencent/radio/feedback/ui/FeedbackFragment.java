/*
 * Feedback screen that loads a list of options from FeedbackRequestService, lets the user pick one
 * or several and type up to 200 characters, and submits the result. onCreateView inflates the
 * layout, wires the views and requests the options. Replies come back through onBizResultReceived:
 * id 15012 carries the option list and 15011 the send result. The selectedOptions map is shared
 * state: the row click handlers fill it and sendFeedback reads it. A failed first load shows a
 * retry view that requests again, while a successful send closes the screen and shows a delayed
 * toast.
 */
package com.tencent.radio.feedback.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.FeedbackOption;
import EVBEBEX.GetSpecificFeedbackOptionRsp;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.DialogUtils;
import zalrenix.FeatureSwitch;
import zalrenix.Logger;
import zalrenix.RadioLogger;
import zalrenix.MainThreadHandler;
import zalrenix.RadioContext;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;
import zalrenix.FeedbackRequestService;
import zalrenix.AppContext;
import zalrenix.FeedbackOptionItem;
import zalrenix.ReportRecordFactory;
import zalrenix.BizReportManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackFragment extends RadioBaseFragment implements TextWatcher, View.OnClickListener {
    /**
     * Read from the arguments. It picks the title (0 search feedback, 3 comment report, anything
     * else generic) and is sent with both the option request and the submission.
     */
    private int feedbackType;
    private String extraWord;
    private CommonInfo commonInfo;
    private View rootView;
    private EditText editText;
    /**
     * Options the user has ticked, keyed by FeedbackOption.value, so each value appears at most
     * once; it is emptied whenever a new option list is shown.
     */
    private HashMap<Integer, FeedbackOption> selectedOptions = new HashMap<>();
    private LinearLayout inputLayout;
    private LinearLayout itemContainer;
    /**
     * Divider of the most recently added row; once the loop in showOptions ends it is the last
     * row's divider, which is then hidden.
     */
    private View lastItemView;
    /**
     * Row chosen in single-choice mode, kept so that the previous choice can be unselected when
     * another row is tapped.
     */
    private View selectedView;
    private AlertDialog progressDialog;
    private TextView editCountText;
    private View infringeGuiderLayout;
    private String showId;
    /**
     * Stays true when there are no arguments or the key is absent; it decides whether the
     * infringement guide is shown under the options.
     */
    private boolean showDefaultOptions = true;
    /**
     * Last option list received. It stays empty until a load succeeds, which lets
     * handleOptionsResult keep an existing list on a later failure instead of showing the error
     * view.
     */
    private ArrayList<FeedbackOption> options = new ArrayList<>();

    static {
        // Runs once when the class loads, tying this fragment to FeedbackActivity as its host.
        registerFragment(FeedbackFragment.class, FeedbackActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("FeedbackFragment", "onCreate()");
        // Arguments are read here, before onCreateView runs, because getTitleText and
        // requestFeedbackOptions there depend on feedbackType and showId.
        readArguments();
        setHasOptionsMenu(true);
    }

    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            extraWord = b.getString("key_extra_word");
            // getInt returns 0 for a missing key, which selects the search-feedback title.
            feedbackType = b.getInt("key_feedback_type");
            showId = b.getString("key_show_id");
            showDefaultOptions = b.getBoolean("KEY_SHOW_DEFAULT_OPTIONS", true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 is the value onOptionsItemSelected matches to submit.
        MenuItem submitMenu = menu.add(Menu.NONE, 1, Menu.NONE, R.string.submit);
        // SHOW_AS_ACTION_ALWAYS keeps submit in the action bar instead of
        // the overflow menu.
        MenuItemCompat.setShowAsAction(submitMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case 1:
                // Report is sent on every tap of submit, even when sendFeedback then rejects empty
                // input.
                DoReportV2Record reportV2Record = ReportRecordFactory.createRecord("340", "1");
                BizReportManager.getInstance().report(reportV2Record);
                sendFeedback();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ActionBar actionBar = getRadioActivity().getSupportActionBar();
        setHasActionBar(true);
        // Status bar is tinted only when an action bar exists and the immersive switch is on.
        if (actionBar != null) {
            if (FeatureSwitch.isImmersiveEnabled()) {
                StatusBarUtils.setStatusBarColor2(getActivity(), RadioUtil.getColor(R.color.skin_b18));
            }
        }
        setTitle((CharSequence) getTitleText());
        setBackEnabled(true);
        rootView = inflater.inflate(R.layout.radio_feedback_layout, container, false);
        initViews();
        // Request starts before the view is returned; the reply arrives later through
        // onBizResultReceived with id 15012.
        requestFeedbackOptions();
        return rootView;
    }

    private void requestFeedbackOptions() {
        FeedbackRequestService feedbackService = getFeedbackService();
        if (feedbackService != null) {
            // commonInfo is created once with isRefresh set to 1, and that same object is reused
            // on each retry from the error view.
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
                commonInfo.isRefresh = 1;
            }
            // Passing this as the callback routes the reply to onBizResultReceived.
            feedbackService.requestFeedbackOptions(commonInfo, feedbackType, showId, this);
        } else {
            RadioLogger.error("FeedbackFragment", "requestFeedbackOption is null");
        }
    }

    private void initViews() {
        if (FeatureSwitch.isImmersiveEnabled()) {
            StatusBarUtils.applyStatusBarPadding(rootView);
        }
        editText = (EditText) (rootView.findViewById(R.id.feedback_edit));
        editText.addTextChangedListener(this);
        // Length filter caps input at 200 characters, the same maximum shown in the counter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        editCountText = (TextView) rootView.findViewById(R.id.feedback_edit_count);
        editCountText.setText(RadioUtil.getFormattedString(R.string.feedback_text_left, new Object[]{0, 200}));
        inputLayout = (LinearLayout) rootView.findViewById(R.id.feedback_input_layout);
        // Input area stays hidden until showOptions receives a non-empty list.
        inputLayout.setVisibility(View.GONE);
        itemContainer = (LinearLayout)rootView.findViewById(R.id.feedback_item_container);
        infringeGuiderLayout = rootView.findViewById(R.id.feedback_infringe_right_guider_layout);
        infringeGuiderLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_infringe_right_guider_layout:
                openInfringeGuider();
                break;
            default:
                break;
        }
    }

    private void openInfringeGuider() {
        String infringeGuiderUrl = RadioUtil.getString(R.string.feedback_infringe_right_guider_url);
        Uri uri = null;
        try {
            // URL resource is URL-decoded before parsing, so percent-escapes become literal
            // characters; if decoding throws, uri stays null and nothing is opened.
            uri = Uri.parse(URLDecoder.decode(infringeGuiderUrl,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            RadioLogger.error("FeedbackFragment",e.getMessage());
        }
        if (uri != null) {
            Intent infringeGuiderIntent = new Intent(Intent.ACTION_VIEW,uri);
            Bundle bundle = new Bundle();
            // Extra KEY_SHOW_TOOLBAR=false travels with the view intent to whatever the download
            // manager dispatches it to.
            bundle.putBoolean("KEY_SHOW_TOOLBAR", false);
            infringeGuiderIntent.putExtras(bundle);
            AppContext.getInstance().getDownloadManager().dispatch(getActivity(), infringeGuiderIntent);
        }
    }

    private void sendFeedback() {
        // Submission needs at least one chosen option or non-empty text; otherwise a tip is shown
        // and no request is made.
        if (selectedOptions.isEmpty() && TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showTip(getActivity(), 1, R.string.please_input_feedback_content, 1000);
        } else {
            ArrayList<Integer> selectResult = new ArrayList<>();
            // Only the option values, which are the map keys, are sent, not the option objects.
            for (Map.Entry<Integer, FeedbackOption> entry : selectedOptions.entrySet()) {
                selectResult.add(entry.getKey());
            }
            Logger.info("FeedbackFragment", "sendFeedback " + selectResult.size() + " extra " + extraWord + " description " + editText.getText().toString());
            // A fresh CommonInfo is used here, unlike the reused one in requestFeedbackOptions.
            // The progress dialog opened next is closed by handleSendResult.
            getFeedbackService().sendFeedback(new CommonInfo(), feedbackType, selectResult, editText.getText().toString(), extraWord, this);
            showProgress(RadioUtil.getString(R.string.feedback_sending));
        }
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        super.onBizResultReceived(bizResult);
        // 15011 is the reply to sendFeedback and 15012 the reply to requestFeedbackOptions.
        switch (bizResult.getId()) {
            case 15011:
                handleSendResult(bizResult);
                break;
            case 15012:
                handleOptionsResult(bizResult);
                break;
            default:
                break;
        }
    }

    private void showOptions(ArrayList<FeedbackOption> feedbackOptions, int optionType) {
        if (!RadioUtil.isEmpty(feedbackOptions)) {
            // Old rows and old selections are cleared, so a new list starts with nothing chosen.
            itemContainer.removeAllViews();
            selectedOptions.clear();
            for(FeedbackOption option : feedbackOptions) {
                FeedbackOptionItem item = new FeedbackOptionItem(getActivity());
                item.bind(option);
                // optionType 0 gives single choice and 1 gives multiple choice; any other value
                // adds rows with no click handler.
                if (optionType == 0) {
                    item.getClickView().setOnClickListener(v -> selectSingleOption(this, option, v));
                } else if (optionType == 1) {
                    item.getClickView().setOnClickListener(v -> toggleOption(this, option, v));
                }
                // Each divider is made visible as its row is added; after the loop only the one
                // left in lastItemView, the last row's, is hidden.
                lastItemView = item.getDivider();
                lastItemView.setVisibility(View.VISIBLE);
                itemContainer.addView(item.getView());
            }
            lastItemView.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            if (showDefaultOptions) {
                infringeGuiderLayout.setVisibility(View.VISIBLE);
            } else {
                infringeGuiderLayout.setVisibility(View.GONE);
            }
        } else {
            itemContainer.removeAllViews();
            inputLayout.setVisibility(View.GONE);
            infringeGuiderLayout.setVisibility(View.GONE);
        }
    }

    public static void selectSingleOption(FeedbackFragment fragment ,FeedbackOption option, View view) {
        // Example: tapping row A then row B unselects A, selects B and leaves only B's option in
        // the map; tapping B again turns it off and leaves the map empty.
        if (fragment.selectedView != null && fragment.selectedView != view) {
            fragment.selectedView.setSelected(false);
        }
        fragment.selectedView = view;
        // Toggles the state, so a second tap on the same row deselects it.
        fragment.selectedView.setSelected(!view.isSelected());
        fragment.selectedOptions.clear();
        if (view.isSelected()) {
            fragment.selectedOptions.put(option.value, option);
        }
    }

    public static void toggleOption(FeedbackFragment fragment, FeedbackOption option, View v) {
        // Each row flips on its own. Selecting adds the option under its value; deselecting
        // removes it. Repeated taps never change the map's size beyond one entry per value.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            if (!fragment.selectedOptions.containsKey(option.value)) {
                fragment.selectedOptions.put(option.value, option);
            }
        } else {
            if (fragment.selectedOptions.containsKey(option.value)) {
                fragment.selectedOptions.remove(option.value);
            }
        }
    }

    private void handleOptionsResult(BizResult bizResult) {
        // On success with a null response or null option list, only an error is logged and the
        // screen is left as it was.
        if (bizResult.getSucceed()) {
            GetSpecificFeedbackOptionRsp response = (GetSpecificFeedbackOptionRsp)bizResult.getData();
            if (response != null && response.options != null) {
                options = response.options;
                showOptions(options, response.optionType);
            } else {
                RadioLogger.error("FeedbackFragment", "requst success ,but Option is null!");
            }
        } else {
            // Error view appears only if no list has been loaded yet; a failed reload after a good
            // one keeps the old options on screen.
            if (RadioUtil.isEmpty(options)) {
                showLoadError(bizResult.getResultMsg());
            }
        }
    }

    private void handleSendResult(BizResult bizResult) {
        // Progress dialog is hidden first, for success and failure alike.
        hideProgress();
        if (bizResult.getSucceed()) {
            Logger.info("FeedbackFragment", "onSendFeedback succeed");
            // Toast is posted 500 ms later using the application context, so it can still appear
            // after finish closes this screen.
            MainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showTip(RadioContext.getInstance().getContext(), 0, R.string.feedback_succeed, 1000);
                }
            }, 500);
            finish();
        } else {
            // Failure toast is shown only while the fragment is alive, and falls back to a generic
            // message when the server message is empty.
            if (isAlive()) {
                ToastUtils.showToast(RadioContext.getInstance().getContext(), TextUtils.isEmpty(bizResult.getResultMsg()) ? RadioUtil.getString(R.string.feedback_failed) : bizResult.getResultMsg());
            }
        }
    }

    /**
     * Looks the service up from RadioContext on every call rather than caching it.
     */
    private static FeedbackRequestService getFeedbackService() {
        RadioContext manager = RadioContext.getInstance();
        FeedbackRequestService feedbackService = manager.getService(FeedbackRequestService.class);
        return feedbackService;
    }

    protected final void showProgress(CharSequence msg) {
        // Does nothing when the fragment is not alive or the dialog is already showing; the dialog
        // is created once and then reused with a new message.
        if (isAlive() && (progressDialog == null || !progressDialog.isShowing())) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createProgressDialog(getActivity());
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    protected final void hideProgress() {
        if (isAlive()) {
            DialogUtils.dismissDialog(progressDialog);
        }
    }

    private String getTitleText() {
        String title;
        switch (feedbackType) {
            case 0:
                title = RadioUtil.getString(R.string.search_feedback);
                break;
            case 3:
                title = RadioUtil.getString(R.string.comment_report);
                break;
            default:
                title = RadioUtil.getString(R.string.feedback);
                break;
        }
        return title;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counter shows characters typed against the 200 limit; for example, typing 15 characters
        // fills the format with 15 and 200.
        int charCount = editText.getText().toString().length();
        editCountText.setText(String.format(RadioUtil.getString(R.string.feedback_text_left)
                ,charCount,200));
    }

    private void showLoadError(String errorMsg) {
        LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(R.id.feedback_empty_layout);
        // Retry hides this error view and repeats the option request with the same commonInfo.
        configEmptyView(0, errorMsg, null, true, true, RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmptyView(emptyLayout);
                requestFeedbackOptions();
            }
        });
        // Example: screen height 1920, status bar 60 and title bar 144 give a height of 1716.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)emptyLayout.getLayoutParams();
        // Fill the space left below the status bar and the action bar
        params.height = DisplayUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight() - StatusBarUtils.getTitleBarHeight();
        emptyLayout.setLayoutParams(params);
        showErrorView(emptyLayout);
    }
}
