/*
 * Shows the text lines a subclass writes in dump(Printer) as a list, and offers two options menu
 * actions: send them by mail or flip the screen orientation. Loading runs dump on a background
 * UIAsyncTask, collecting each println as one entry, then hands the list to LogAdapter on the main
 * thread. The subclass also decides whether to scroll to the end (getOrder) and supplies a prefix
 * for the mail title (getTitle). Sending joins the adapter's lines in the background, wraps them
 * with uid, QUA key and device info into a MailRequest, and passes it to the app's log reporter.
 * The result comes back on the main thread, which dismisses the shared progress dialog and shows a
 * toast.
 */
package com.tencent.app.debug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Printer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.component.thread.UIAsyncTask;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppResources;
import zalrenix.MailRequest;
import zalrenix.DialogUtils;
import zalrenix.MainThreadUtils;
import zalrenix.ToastUtils;
import zalrenix.Report2;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleDebugFragment extends Fragment {
    /**
     * Built once and reused, so text typed in the address and title boxes remains on later opens.
     */
    private AlertDialog mailDialog;
    /**
     * A single progress dialog shared by loading and sending. showProgress does nothing while it
     * is already visible.
     */
    private AlertDialog progressDialog;

    private ListView listView;
    private LogAdapter adapter;
    /**
     * Written in onSaveInstanceState and restored in onCreate. It picks both the second menu
     * item's title and the requested orientation.
     */
    private boolean isLandscape = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        // Re-shows the support action bar, which hosts the send and orientation menu items.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }

        // FLAG_TRANSLUCENT_STATUS exists only from API 19, hence the version check before clearing
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            isLandscape = savedInstanceState.getBoolean("isLandscape", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isLandscape", isLandscape);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        listView = new ListView(context);
        adapter = new LogAdapter(context);
        listView.setBackgroundResource(android.R.color.white);
        listView.setAdapter(adapter);
        // Only the first load shows the progress dialog; refresh() reloads quietly.
        reloadLog(true);
        return listView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The ids -1 (send) and -2 (orientation) are matched in onOptionsItemSelected and
        // onPrepareOptionsMenu. They must stay distinct from any ids the host adds.
        menu.add(Menu.NONE, -1, Menu.NONE, AppResources.string.send);
        menu.add(Menu.NONE, -2, Menu.NONE, isLandscape ? AppResources.string.portrait_view : AppResources.string.landscape_view);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The title is re-applied on every prepare because toggleOrientation changes isLandscape
        // after the menu was created.
        menu.findItem(-2).setTitle(isLandscape ? AppResources.string.portrait_view : AppResources.string.landscape_view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case -1:
                showSendDialog();
                break;
            case -2:
                toggleOrientation();
                break;
            default:
                break;
        }
        // Reports every item as handled, including ids other than -1 and -2.
        return true;
    }

    public void refresh() {
        reloadLog(false);
    }

    private void reloadLog(final boolean showProgress) {
        if (showProgress) {
            // A null message shows the dialog with no text.
            showProgress((CharSequence) null);
        }
        new UIAsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... params) {
                // Each println from dump becomes one list entry, and so one row in the ListView.
                class LinePrinter implements Printer {
                    ArrayList<String> lines = new ArrayList<>();

                    @Override
                    public void println(String x) {
                        lines.add(x);
                    }
                }
                LinePrinter printer = new LinePrinter();
                // Runs on the background thread, so subclass implementations must not touch views.
                dump(printer);
                return printer.lines;
            }

            @Override
            protected void onPostExecute(List<String> lines) {
                // Replaces the whole list rather than appending to it.
                adapter.setLines(lines);
                adapter.notifyDataSetChanged();
                if (getOrder() == Order.BOTTOM) {
                    listView.setSelection(adapter.getCount() - 1);
                }
                // Quiet reloads skip this, so they cannot dismiss a "sending" dialog that shares
                // the same progressDialog. The active check keeps it from touching a dialog after
                // the activity is finishing or the fragment is leaving.
                if (showProgress && isFragmentActive()) {
                    hideProgress();
                }
            }
        }.execute();
    }

    private void sendMail(@Nullable String address, @Nullable String title,
                          @NonNull String text, ResultCallback callback) {
        // Example: blank title, app name "App", uid "42" and getTitle "Net" give the title
        // "Net-App-42". A title typed by the user is kept but still gets the prefix.
        String prefix = getTitle();
        String uid = AppContext.getInstance().createAccountManager().getUid();
        if (TextUtils.isEmpty(title)) {
            title = AppConfig.getInstance().getApp().getName() + "-" + uid;
        }
        if (!TextUtils.isEmpty(prefix)) {
            title = prefix + "-" + title;
        }
        StringBuilder content = new StringBuilder();
        content.append("Uid: ").append(uid).append("\n")
               .append("QUA: ").append(AppConfig.getInstance().getQua().getKey()).append("\n")
               .append("DeviceInfo: ").append(AppConfig.getInstance().getApp().getDeviceInfo()).append("\n")
               .append("\n").append("Content: \n").append(text).append("\n")
               .append("\n");

        MailRequest request = new MailRequest();
        // The array always holds one element, which may be null or "" when the address box was
        // left blank; it is passed through unchanged.
        request.extras.putStringArray("target_address", new String[] { address });
        request.extras.putString("uid", uid);
        request.extras.putString("title", title);
        request.extras.putString("content", content.toString());
        AppContext.getInstance().getLogReporter().report(request, new Report2.ResultListener() {
            @Override
            public void onResult(final int rc, Bundle bundle) {
                // Posts to the main thread before calling back, because the callback dismisses
                // dialogs and shows toasts. An rc of 0 counts as success.
                MainThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(rc == 0);
                        }
                    }
                });
            }
        });
    }

    private void showSendDialog() {
        Activity activity = getActivity();
        // Building or showing a dialog needs a live activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The edit boxes are created only here and captured by the OK listener, which reads them
        // when the task finishes.
        if (mailDialog == null) {
            LinearLayout container = new LinearLayout(activity);
            final EditText addressEdit = new EditText(activity);
            final EditText titleEdit = new EditText(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(addressEdit);
            container.addView(titleEdit);

            addressEdit.setHint("Mail address, empty for default.");
            titleEdit.setHint("Mail title.");

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(AppResources.string.send)
                   .setView(container)
                   .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                           showProgress(getString(AppResources.string.sending));
                           new UIAsyncTask<Void, Void, String>() {
                               @Override
                               protected String doInBackground(Void... params) {
                                   // Joining runs off the main thread because the log can be long.
                                   // It reads whatever lines the adapter holds when the task runs.
                                   return adapter.joinLines();
                               }

                               @Override
                               protected void onPostExecute(String content) {
                                   // The edit text is read on the main thread after joining, so
                                   // edits made while the dialog is open are used.
                                   Editable address = addressEdit.getText();
                                   Editable title = titleEdit.getText();
                                   sendMail(address == null ? null : address.toString(),
                                            title == null ? null : title.toString(),
                                            content,
                                            new ResultCallback() {
                                                @Override
                                                public void onResult(boolean success) {
                                                    // If the fragment is no longer active the result is
                                                    // dropped without a toast.
                                                    if (isFragmentActive()) {
                                                        hideProgress();
                                                        ToastUtils.showToast(getActivity(),
                                                                             success ? AppResources.string.succeed_to_send_log : AppResources.string.fail_to_send_log);
                                                    }
                                                }
                                            });
                               }
                           }.execute();
                       }
                   });
            mailDialog = builder.create();
        }
        mailDialog.show();
    }

    private void toggleOrientation() {
        isLandscape = !isLandscape;
        // If this change recreates the activity, the flag carries over through onSaveInstanceState
        // and onCreate.
        getActivity().setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Implementations write each line through printer.println. This is called on a background
     * thread on every load.
     */
    protected abstract void dump(Printer printer);
    /**
     * BOTTOM scrolls to the last line after each load; TOP leaves the scroll position alone.
     */
    protected abstract Order getOrder();
    /**
     * Prefix for the mail title; null or empty means no prefix.
     */
    protected abstract String getTitle();

    public enum Order {
        TOP, BOTTOM
    }

    private void showProgress(CharSequence msg) {
        // While the dialog is visible a new message is ignored. For example, a send started during
        // the initial load keeps the empty loading message.
        if (!isProgressShowing()) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createProgressDialog(getActivity());
                // Cancelable, so the back key hides the dialog while the background task keeps
                // running.
                progressDialog.setCancelable(true);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (isProgressShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * True only while the activity exists and is not finishing, and the fragment is neither being
     * removed nor detached. Async callbacks check this before touching UI.
     */
    private boolean isFragmentActive() {
        Activity activity = getActivity();
        return activity != null &&
               !activity.isFinishing() &&
               !isRemoving() &&
               !isDetached();
    }

    interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Holds the list reference set by setLines without copying it. A null list means zero rows.
     */
    static class LogAdapter extends BaseAdapter {
        private Context context;
        private List<String> lines;

        public LogAdapter(@NonNull  Context context) {
            this.context = context;
        }

        public void setLines(List<String> lines) {
            this.lines = lines;
        }

        @Override
        public int getCount() {
            return lines == null ? 0 : lines.size();
        }

        @Override
        public Object getItem(int position) {
            return getLine(position);
        }

        public String getLine(int position) {
            // Positions outside the list throw, as List.get does.
            return lines == null ? null : lines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only newly created views get styling; recycled views keep the styling they already
            // have.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(context);
                view.setBackgroundResource(android.R.color.white);
                view.setTextColor(context.getResources().getColor(android.R.color.black));
                view.setTextSize(12);
                view.setSingleLine(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Selectable text lets users copy single lines. The API is guarded because it
                    // exists only from Honeycomb.
                    view.setTextIsSelectable(true);
                }
            }
            String line = getLine(position);
            if (line != null) {
                view.setText(line);
            }
            return view;
        }

        /**
         * Each line is followed by '\n': ["a","b"] gives "a\nb\n". With no lines set the result is
         * "".
         */
        public String joinLines() {
            StringBuilder sb = null;
            if (lines != null) {
                sb = new StringBuilder();
                for (String s : lines) {
                    sb.append(s).append('\n');
                }
            }
            return sb == null ? "" : sb.toString();
        }
    }
}
