/*
 * Searches the app's debug log pages for report lines that match the fields a user fills in, and
 * lists the matches. A search press builds "(key=value)" tokens from the six trimmed inputs
 * through retriveSearchConditions. It then reads every log page from DebugLogger on the IO
 * executor and keeps the lines that contain SUFFIX and every token. Finally it posts back to the
 * main thread to fill ReportLogAdapter, set the summary and close the loading dialog. A toggle
 * saves a boolean preference through two static methods that other code can also call.
 */
package com.tencent.radio.report.reporthelper;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.radio.R;

import zalrenix.AppRuntime;
import zalrenix.DebugLogger;
import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.ResourceUtils;
import zalrenix.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * 上报log帮助页面
 */
public class ReportHelperActivity extends AppCompatActivity
{

    /**
     * The six inputs match the six keys in searchConditions one to one, and
     * retriveSearchConditions reads them, so initViews must bind them before a search can run.
     */
    private EditText userIdEdit;
    private EditText actionTypeEdit;
    private EditText subActionTypeEdit;
    private EditText reserve1Edit;
    private EditText reserve2Edit;
    private EditText reserve3Edit;

    private Button searchButton;
    private TextView resultSummary;
    private ListView resultListView;
    private ReportLogAdapter resultAdapter;
    private Button usageButton;
    private ToggleButton inspectToggle;
    /**
     * Created on the first showLoading call and reused by later searches; only dismissLoading
     * closes it.
     */
    private AlertDialog loadingDialog;

    /**
     * Holds the six keys put in by initSearchConditions, and each search overwrites all six
     * values, so text from an earlier search never carries over. HashMap order is unspecified, so
     * the order of the built tokens is unspecified too; that does not change matching, because
     * every token must match.
     */
    private HashMap<String, CharSequence> searchConditions = new HashMap<>(6);

    /**
     * Substring a log line must contain to count as a report line; lines without it are skipped
     * before any condition is checked.
     */
    public static final String SUFFIX = "{v2Report->";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_helper_layout);
        initSearchConditions();
        initViews();
    }

    private void initSearchConditions()
    {
        searchConditions.put("userid", null);
        searchConditions.put("actiontype", null);
        searchConditions.put("subactiontype", null);
        searchConditions.put("reserve1", null);
        searchConditions.put("reserve2", null);
        searchConditions.put("reserve3", null);
    }

    private void initViews()
    {

        userIdEdit = (EditText) findViewById(R.id.userid_edit);
        actionTypeEdit = (EditText) findViewById(R.id.actiontype_edit);
        subActionTypeEdit = (EditText) findViewById(R.id.subactiontype_edit);
        reserve1Edit = (EditText) findViewById(R.id.reserve_edit);
        reserve2Edit = (EditText) findViewById(R.id.reserve2_edit);
        reserve3Edit = (EditText) findViewById(R.id.reserve3_edit);

        searchButton = (Button) findViewById(R.id.search_btn);
        resultSummary = (TextView) findViewById(R.id.result_summary);

        resultListView = (ListView) findViewById(R.id.result_listview);
        usageButton = (Button) findViewById(R.id.usage_btn);

        inspectToggle = (ToggleButton) findViewById(R.id.setting_enabled_inspect_reporter);
        // The toggle starts from the stored preference, which is false when nothing has been saved
        // yet.
        boolean enable = getEnabledInspectReport();
        inspectToggle.setChecked(enable);
        // Each change is written straight to shared preferences, so getEnabledInspectReport
        // reflects it at once, even from outside this activity.
        inspectToggle.setOnCheckedChangeListener((buttonView, isPressed) -> {
            inspectToggle.setChecked(isPressed);
            saveEnabledInspectReport(isPressed);
        });
        usageButton.setOnClickListener((view) -> {
            // Shows the usage tip for the duration 5000 passed to ToastUtils.
            ToastUtils.showToast(this, ResourceUtils.getString3(R.string.report_helper_tips), 5000);
        });


        resultAdapter = new ReportLogAdapter(this);
        resultListView.setAdapter(resultAdapter);
        searchButton.setOnClickListener((view) -> {
            // An empty list means all six inputs were blank after trimming; no read starts and a
            // toast asks the user to check the conditions.
            ArrayList<CharSequence> conditions = retriveSearchConditions();
            if (conditions.isEmpty())
            {
                ToastUtils.showToast(this, "请校验检索条件，是否合理");
            }
            else
            {
                // The dialog cannot be cancelled, which blocks a second search while pages are
                // being read; it closes only in the main-thread post after all pages are done.
                showLoading(ResourceUtils.getString3(R.string.report_helper_search_loading_text));
                // File reading runs off the UI thread, and views are touched only inside the later
                // postToMain call.
                AppRuntime.getInstance().getIoExecutor().execute(new Runnable()
                {
                                                     @Override
                                                     public void run()
                                                     {
                                                         // items gathers matches from all pages, while
                                                         // tmpItems holds just the current page's matches so
                                                         // that page can be reversed on its own.
                                                         ArrayList<CharSequence> items = new ArrayList<>();
                                                         ArrayList<CharSequence> tmpItems =
                                                                 new ArrayList<>();
                                                         int index = 0;
                                                         BufferedReader pageReader = null;
                                                         // Read log pages until no further page exists
                                                         while ((pageReader =
                                                                 DebugLogger.openLogPage(
                                                                         index
                                                                 )) != null)
                                                         {
                                                             try
                                                             {
                                                                 // Cleared at the start of each page so matches from
                                                                 // the previous page are not added twice.
                                                                 tmpItems.clear();
                                                                 String line =
                                                                         pageReader.readLine();
                                                                 while (line != null)
                                                                 {
                                                                     // Example: with tokens "(userid=123)" and
                                                                     // "(actiontype=5)", a line containing SUFFIX,
                                                                     // "(userid=123)" and "(actiontype=6)" fails on the
                                                                     // second token and is dropped. Because the closing
                                                                     // parenthesis is part of the token, "(userid=12)"
                                                                     // does not match "(userid=123)".
                                                                     if (!TextUtils
                                                                             .isEmpty(line)
                                                                             && line.contains(
                                                                             SUFFIX
                                                                     ))
                                                                     {
                                                                         boolean isMatch =
                                                                                 true;
                                                                         for (CharSequence loop :
                                                                                 conditions)
                                                                         {
                                                                             if (line
                                                                                     .contains(
                                                                                             loop
                                                                                     ))
                                                                             {
                                                                             }
                                                                             else
                                                                             {
                                                                                 isMatch = false;
                                                                                 break;
                                                                             }
                                                                         }
                                                                         if (isMatch)
                                                                         {
                                                                             tmpItems.add(line);
                                                                         }
                                                                     }
                                                                     line =
                                                                             pageReader.readLine();
                                                                 }
                                                                 // Reverses the order within each page, while pages
                                                                 // are still appended in index order, so page 0's
                                                                 // matches come first, each page in reverse file
                                                                 // order.
                                                                 Collections
                                                                         .reverse(tmpItems);
                                                                 items.addAll(
                                                                         tmpItems);
                                                             }
                                                             catch (IOException e)
                                                             {
                                                                 // A read failure ends that page early, and its
                                                                 // partial matches are discarded because addAll is
                                                                 // skipped. The loop still moves on to the next
                                                                 // index.
                                                                 Logger3.error(
                                                                         ReportHelperActivity.class.getSimpleName(),
                                                                         "reader fail" + ",pageIndxe:" +
                                                                                 "" + index, e
                                                                 );
                                                             }
                                                             finally
                                                             {
                                                                 try
                                                                 {
                                                                     // Closed in finally so each page's reader is
                                                                     // released whether its read succeeded or failed.
                                                                     pageReader.close();
                                                                 }
                                                                 catch (IOException ex)
                                                                 {
                                                                     Logger3.error(
                                                                             ReportHelperActivity.class.getSimpleName(),
                                                                             "reader finally fail" + ",pageIndxe:" +
                                                                                     "" +
                                                                                     index,
                                                                             ex
                                                                     );
                                                                 }
                                                             }
                                                             // The index advances even after a failure, so one
                                                             // bad page cannot stall the loop; the loop ends when
                                                             // openLogPage returns null.
                                                             index++;
                                                         }

                                                         // Adapter and view updates must happen on the main
                                                         // thread; the background task does not touch items
                                                         // after this post.
                                                         MainThreadUtils.postToMain(() -> {
                                                             resultAdapter.setItems(items);
                                                             // Fills the summary string with the match count, for
                                                             // example 0 when nothing matched.
                                                             resultSummary.setText(
                                                                     ResourceUtils.getFormattedString(
                                                                             R.string.report_helper_result_sumamry,
                                                                             new Object[]{items.size()}));
                                                             dismissLoading();
                                                         });
                                                     }
                                                 }

                );
            }
        });
    }


    /**
     * Always returns a new list; it is empty when every input is blank.
     */
    @Nonnull
    public ArrayList<CharSequence> retriveSearchConditions()
    {
        // Trimming makes whitespace-only input count as blank, so such a field adds no token.
        searchConditions.put("userid", userIdEdit.getText().toString().trim());
        searchConditions.put("actiontype",
                actionTypeEdit.getText().toString().trim()
        );
        searchConditions.put("subactiontype",
                subActionTypeEdit.getText().toString().trim()
        );
        searchConditions.put("reserve1",
                reserve1Edit.getText().toString().trim()
        );
        searchConditions.put("reserve2",
                reserve2Edit.getText().toString().trim()
        );
        searchConditions.put("reserve3",
                reserve3Edit.getText().toString().trim()
        );

        ArrayList<CharSequence> conditions = new ArrayList<>(6);
        Set<Map.Entry<String, CharSequence>> entries = searchConditions.entrySet();
        CharSequence value;

        for (final Map.Entry<String, CharSequence> entry : entries)
        {
            value = entry.getValue();
            // Example: userid "123" with the other five fields blank gives ["(userid=123)"].
            if (!TextUtils.isEmpty(value))
            {
                // This format must match how the fields appear in the log lines, because matching
                // is a plain substring test.
                conditions.add("(" + entry.getKey() + "=" + value + ")");
            }
        }
        // Logs the final token list, which helps when a search unexpectedly finds nothing.
        Logger3.info(ReportHelperActivity.class.getSimpleName(), "search :" + conditions.toString());
        return conditions;
    }


    /**
     * Backs the result ListView with one row per matched log line.
     */
    static class ReportLogAdapter extends BaseAdapter
    {

        private List<CharSequence> items = new ArrayList<>();
        private final LayoutInflater inflater;

        public ReportLogAdapter(Context context)
        {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Copies the given lines into the adapter's own list, so later changes to the caller's
         * list do not reach it, then refreshes the ListView.
         */
        public void setItems(@Nonnull ArrayList<CharSequence> r)
        {
            items.clear();
            items.addAll(r);
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int i)
        {
            return getItemText(i);
        }

        /**
         * getItem delegates here; i must be within 0 to getCount() - 1, as List.get requires.
         */
        public CharSequence getItemText(int i)
        {
            return items.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // Uses the position as the id, so ids are not stable after setItems replaces the data.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            // Tracks whether the row was just inflated, so one-time setup runs only on new rows
            // and not on recycled ones.
            boolean newView;
            if (view == null)
            {
                // Inflated with a null parent; rows after that are reused through the view
                // argument.
                view = inflater.inflate(R.layout.app_debug_log_item, null);
                newView = true;
            }
            else
            {
                newView = false;
            }

            CharSequence item = getItemText(i);
            TextView log = (TextView) view.findViewById(R.id.log_text);

            // Selectability persists on a recycled row, so it is set once when the row is created;
            // the API check limits setTextIsSelectable to HONEYCOMB and later.
            if (newView)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    log.setTextIsSelectable(true);
                }
            }
            log.setText(item);
            return view;
        }
    }


    private void showLoading(CharSequence str)
    {
        // Created once and kept; a later call only updates the message.
        if (null == loadingDialog)
        {
            loadingDialog = DialogUtils.createProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(str);
        // The isShowing check keeps a repeated call from showing the dialog again.
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }


    private void dismissLoading()
    {
        // The guard covers a dialog that was never created or is already closed, so a call at any
        // time is harmless.
        if (null != loadingDialog && loadingDialog.isShowing())
        {
            loadingDialog.cancel();
        }
    }

    /**
     * Static so it can be read without an activity instance; the key string must stay identical in
     * the save method.
     */
    public static boolean getEnabledInspectReport()
    {
        return AppRuntime.getInstance().getAppPreferences().getSharedPreferences().getBoolean("ReportHelpereabled_inspect_report",
                false
        );
    }

    public static void saveEnabledInspectReport(boolean isEnable)
    {
        // apply() commits in memory right away and writes to disk in the background, so a read
        // right after this sees the new value.
        AppRuntime.getInstance().getAppPreferences().getSharedPreferences().edit().putBoolean("ReportHelpereabled_inspect_report",
                isEnable
        ).apply();
    }

}
