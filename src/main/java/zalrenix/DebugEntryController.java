/*
 * Adds debug-build-only entries to a fragment's options menu and runs them: a uid entry that
 * copies the account uid, plus one entry per key of an ActionRegistry whose DebugMenuAction
 * receives this controller. The actions reach back through the public methods here to open dialogs
 * for entering a show ID, an album ID, a JS-SDK page URL, a zip-format toggle and an environment
 * choice. Each of these dialogs is built on first use and reused after that. Menu titles double as
 * registry keys, so populateMenu and handleMenuItem must work from the same registry contents.
 * dismissDialogs and releaseDialogs each close a different subset of the dialogs.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Audio;
import EVBEBEX.Picture;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class DebugEntryController implements EnvSelectDialog.OnEnvSelectedListener
{
    /**
     * Host fragment; every Activity, Context and navigation call below goes through it, so dialogs
     * are built on whatever activity it has at the time of first use.
     */
    private final RadioBaseFragment fragment;
    /**
     * Maps menu titles to actions; it is created in the constructor and read both when the menu is
     * filled and when a tapped item is resolved.
     */
    private ActionRegistry actionRegistry;

    /**
     * Dialogs that actions open and hand back through setSecondaryDialog and setTertiaryDialog,
     * kept only so dismissDialogs can close them.
     */
    private AlertDialog secondaryDialog;
    AlertDialog tertiaryDialog;

    private AlertDialog showIdDialog;
    private EditText showIdInput;

    private AlertDialog zipFormatDialog;
    private CheckBox zipFormatCheckBox;

    private AlertDialog albumIdDialog;
    private EditText albumIdInput;

    private AlertDialog jsSdkDebugDialog;
    private EditText jsSdkUrlInput;

    /**
     * Built on the first showEnvSelector call; this controller is its selection listener, so
     * choices arrive in onEnvSelected.
     */
    private EnvSelectDialog envSelector;

    /**
     * Set only while populateMenu runs and cleared at its end; addMenuItem needs it non-null, so
     * it must not be called outside that window.
     */
    private Menu optionsMenu;

    public DebugEntryController(@NonNull RadioBaseFragment fragment)
    {
        this.fragment = fragment;

        if (actionRegistry == null)
        {
            actionRegistry = new ActionRegistry();
        }
    }

    public Activity getActivity()
    {
        return fragment.getActivity();
    }

    public Context getContext()
    {
        return fragment.getContext();
    }

    public void startActivity(Intent intent)
    {
        fragment.startActivity(intent);
    }

    public void startFragment(Class<? extends RadioBaseFragment> fragmentClass, Bundle bundle)
    {
        fragment.startFragment(fragmentClass, bundle);
    }

    /**
     * Adds a plain-title item kept in the overflow (never shown as an action button), so the title
     * string is the only thing handleMenuItem can later match on.
     */
    private void addMenuItem(@NonNull String title)
    {
        MenuItem actionItem = optionsMenu.add(title);
        MenuItemCompat.setShowAsAction(actionItem, MenuItem.SHOW_AS_ACTION_NEVER);
    }

    /**
     * Leaves the menu untouched in non-debug builds. Items are added uid first, then registry keys
     * in the map's iteration order.
     */
    public void populateMenu(@NonNull Menu menu)
    {
        if (!AppConfig.getInstance().getApp().isDebugBuild())
        {
            return;
        }

        optionsMenu = menu;

        // The title embeds the uid at build time, e.g. uid:12345; handleMenuItem reads the uid
        // again rather than parsing it from the title.
        String uid = "uid:" + RadioContext.getInstance().getAccountContext().getUid();
        addMenuItem(uid);

        for (String action : actionRegistry.getActions().keySet())
        {
            addMenuItem(action);
        }

        // Drops the menu reference so the controller holds no menu after this call.
        optionsMenu = null;
    }

    /**
     * Returns true only when the tap was handled here, either as the uid item or as a title that
     * is a registry key. Anything else, including an empty title, returns false so the caller can
     * route it elsewhere.
     */
    public boolean handleMenuItem(MenuItem item)
    {
        boolean consumed = false;

        CharSequence title = item.getTitle();
        if (!TextUtils.isEmpty(title))
        {
            // A title longer than three characters whose first three compare equal to uid is
            // treated as the uid item, so a registry key beginning with those letters would be
            // caught here and never reach its action.
            if (title.length() > 3 && title.subSequence(0, 3).equals("uid"))
            {
                String uid = RadioContext.getInstance().getAccountContext().getUid();
                BannerTips.showTip(getActivity(), 1, "已复制：" + uid, 1000);
                ClipboardUtils.copyToClipboard(uid);
                consumed = true;
            }
            else
            {
                // Looks up the action by the exact title string that populateMenu added.
                DebugMenuAction action = actionRegistry.getAction(title.toString());
                if (action != null)
                {
                    action.apply(this);
                    consumed = true;
                }
            }
        }

        return consumed;
    }

    /**
     * The first call constructs the selector. Refresh and show run on every call.
     */
    public void showEnvSelector()
    {
        if (envSelector == null)
        {
            envSelector = new EnvSelectDialog(getActivity(), this);
        }
        envSelector.refresh();
        envSelector.show();
    }

    /**
     * The dialog and its input are built once and reused, so text typed earlier is still there
     * next time. Only the title changes per call, and show() is skipped if the dialog is already
     * on screen.
     */
    public void showShowIdDialog(String title)
    {
        if (showIdDialog == null)
        {
            showIdDialog = new AlertDialog.Builder(getActivity())
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) ->
                            {
                                DialogUtils.dismissDialog(dialog);
                            })
                    .setPositiveButton(R.string.ok,
                            (dialog, which) ->
                            {
                                // Null when the input has not been built; the isEmpty check below
                                // treats null and empty alike and shows a tip instead.
                                String text = getShowIdText();
                                if (!TextUtils.isEmpty(text))
                                {
                                    // Builds a bare Show with only the typed ID, a fixed name and
                                    // source tag, and empty Audio and Picture objects. It is then
                                    // played as a one-item local list whose start item is that
                                    // same entry.
                                    Show show = new Show();
                                    show.showID = text;
                                    show.name = "From debug entry!";
                                    show.audioURL = new Audio();
                                    show.cover = new Picture();
                                    show.sourceInfo = "debug_entry";

                                    List<ShowInfo> showList = new ArrayList<>();
                                    ShowInfo info = RadioUtil.createShowInfo(show, null, null);
                                    showList.add(info);
                                    AudioPlayManager.getInstance().launchLocalList(showList, info, true, false);
                                }
                                else
                                {
                                    BannerTips.showInfoTip(getActivity(), "Please input a valid show ID");
                                }

                                DialogUtils.dismissDialog(dialog);
                            })
                    .create();

            // The EditText sits inside a RelativeLayout so that the 25 dp margins on every side
            // take effect inside the dialog.
            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);

            showIdInput = new EditText(getActivity());
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            editParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int padding = DisplayUtils.dpToPx(25);
            editParams.leftMargin = padding;
            editParams.topMargin = padding;
            editParams.bottomMargin = padding;
            editParams.rightMargin = padding;
            showIdInput.setLayoutParams(editParams);
            showIdInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            showIdInput.setTextColor(Color.BLACK);
            showIdInput.setSingleLine();

            relativeLayout.addView(showIdInput);
            showIdDialog.setView(relativeLayout);
        }

        showIdDialog.setTitle(title);
        if (!showIdDialog.isShowing())
        {
            showIdDialog.show();
        }
    }

    /**
     * Follows the same build-once-and-reuse pattern as showShowIdDialog, but OK opens
     * AlbumDetailFragment instead of starting playback.
     */
    public void showAlbumIdDialog(String title)
    {
        if (albumIdDialog == null)
        {
            albumIdDialog = new AlertDialog.Builder(getActivity())
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) ->
                            {
                                DialogUtils.dismissDialog(dialog);
                            })
                    .setPositiveButton(R.string.ok,
                            (dialog, which) ->
                            {
                                String text = albumIdInput.getText().toString();
                                if (!TextUtils.isEmpty(text))
                                {
                                    Bundle bundle = new Bundle();
                                    Album ablum = new Album();
                                    ablum.albumID = text;
                                    ablum.sourceInfo = "debug_entry";

                                    // The album travels to the fragment as bytes from
                                    // WupCodec.encode under KEY_ALBUM rather than as a parcelable.
                                    bundle.putByteArray("KEY_ALBUM", WupCodec.encode(ablum));
                                    startFragment(AlbumDetailFragment.class, bundle);
                                }
                                else
                                {
                                    BannerTips.showInfoTip(getActivity(), "Please input a valid show ID");
                                }

                                DialogUtils.dismissDialog(dialog);
                            })
                    .create();

            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);

            albumIdInput = new EditText(getActivity());
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            editParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int padding = DisplayUtils.dpToPx(25);
            editParams.leftMargin = padding;
            editParams.topMargin = padding;
            editParams.bottomMargin = padding;
            editParams.rightMargin = padding;
            albumIdInput.setLayoutParams(editParams);
            albumIdInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            albumIdInput.setTextColor(Color.BLACK);
            albumIdInput.setSingleLine();

            relativeLayout.addView(albumIdInput);
            albumIdDialog.setView(relativeLayout);
        }

        albumIdDialog.setTitle(title);
        if (!albumIdDialog.isShowing())
        {
            albumIdDialog.show();
        }
    }

    /**
     * Unlike the ID dialogs, the input here is multi-line and prefilled with a default demo page,
     * and the title is fixed.
     */
    public void showJsSdkDialog()
    {
        if (jsSdkDebugDialog == null)
        {
            jsSdkDebugDialog = new AlertDialog.Builder(getActivity())
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) ->
                            {
                                DialogUtils.dismissDialog(dialog);
                            })
                    .setPositiveButton(R.string.ok,
                            (dialog, which) ->
                            {
                                // The text is passed to openUrl exactly as typed, with no empty
                                // check.
                                String url = jsSdkUrlInput.getText().toString();
                                RadioContext.getInstance().getFileManager().openUrl(getActivity(), url);
                                DialogUtils.dismissDialog(dialog);
                            })
                    .create();

            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);

            jsSdkUrlInput = new EditText(getActivity());
            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            editParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int padding = DisplayUtils.dpToPx(25);
            editParams.leftMargin = padding;
            editParams.topMargin = padding;
            editParams.bottomMargin = padding;
            editParams.rightMargin = padding;
            jsSdkUrlInput.setLayoutParams(editParams);
            jsSdkUrlInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            jsSdkUrlInput.setTextColor(Color.BLACK);
            jsSdkUrlInput.setText("https://webapp.example/static/demo/pay.html");

            relativeLayout.addView(jsSdkUrlInput);
            jsSdkDebugDialog.setView(relativeLayout);
        }

        jsSdkDebugDialog.setTitle("调试QQJSSDK");
        if (!jsSdkDebugDialog.isShowing())
        {
            jsSdkDebugDialog.show();
        }
    }

    private String getShowIdText()
    {
        return showIdInput != null ? showIdInput.getText().toString() : null;
    }

    /**
     * Has no cancel button; closing the dialog any other way leaves the setting unchanged, because
     * only OK writes it.
     */
    public void showZipFormatDialog()
    {
        if (zipFormatDialog == null)
        {
            zipFormatDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("Toggle Zip Fromat")
                    .setPositiveButton(R.string.ok,
                            (dialog, which) ->
                            {
                                // OK writes the checkbox state straight into MediaServiceManager.
                                MediaServiceManager.getInstance().setEnabled(zipFormatCheckBox.isChecked());
                                DialogUtils.dismissDialog(dialog);
                            })
                    .create();

            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            checkboxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            int padding = DisplayUtils.dpToPx(25);
            checkboxParams.leftMargin = padding;
            checkboxParams.topMargin = padding;
            checkboxParams.bottomMargin = padding;
            checkboxParams.rightMargin = padding;
            zipFormatCheckBox = new CheckBox(getActivity());
            zipFormatCheckBox.setLayoutParams(checkboxParams);
            zipFormatCheckBox.setTextColor(Color.BLACK);
            zipFormatCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            zipFormatCheckBox.setText("Enable the zip format");
            zipFormatCheckBox.setPadding(DisplayUtils.dpToPx(20), 0, 0, 0);

            relativeLayout.addView(zipFormatCheckBox);
            zipFormatDialog.setView(relativeLayout);
        }

        // Re-synced from MediaServiceManager on every call, so a box that was toggled and then
        // abandoned shows the real setting next time.
        zipFormatCheckBox.setChecked(MediaServiceManager.getInstance().isEnabled());

        if (!zipFormatDialog.isShowing())
        {
            zipFormatDialog.show();
        }
    }

    /**
     * Closes the secondary, show-ID and tertiary dialogs and the environment selector if it
     * exists; the other three lazily built dialogs are left to releaseDialogs.
     */
    public void dismissDialogs()
    {
        DialogUtils.dismissDialog(secondaryDialog);
        DialogUtils.dismissDialog(showIdDialog);
        DialogUtils.dismissDialog(tertiaryDialog);

        if (envSelector != null)
        {
            envSelector.dismiss();
        }
    }

    /**
     * Covers the album-ID, JS-SDK and zip-format dialogs, for when the page is destroyed.
     */
    public void releaseDialogs()
    {
        DialogUtils.dismissDialog(albumIdDialog);
        DialogUtils.dismissDialog(jsSdkDebugDialog);
        DialogUtils.dismissDialog(zipFormatDialog);
    }

    /**
     * Stores the chosen environment in WebEnvConfig as its name, base URL and list position
     * together.
     */
    @Override
    public void onEnvSelected(int position, String str)
    {
        // An empty name only logs and leaves WebEnvConfig unchanged.
        if (TextUtils.isEmpty(str))
        {
            Logger.e("DebugEntryController", "envName is null");
            return;
        }
        String baseUrl;
        // One fixed name maps to a fixed path. Any other name becomes a path segment, e.g. the
        // name dev1 makes the base URL end in testenv/dev1/. Both values begin with :// and carry
        // no scheme.
        if ("正式环境".equals(str))
        {
            baseUrl = "://radio.example/fmwebclient/";
        }
        else
        {
            baseUrl = "://radio.example/testenv/" + str + "/";
        }
        WebEnvConfig.setEnvName(str);
        WebEnvConfig.setBaseUrl(baseUrl);
        WebEnvConfig.setEnvIndex(position);
    }

    /**
     * Called by actions so that the dialog they opened is closed by dismissDialogs.
     */
    public void setSecondaryDialog(AlertDialog dialog)
    {
        secondaryDialog = dialog;
    }

    public void setTertiaryDialog(AlertDialog dialog)
    {
        tertiaryDialog = dialog;
    }

    /**
     * Implemented by registry entries. apply runs on the menu tap and receives this controller,
     * which gives access to the context, navigation and dialog methods above.
     */
    public interface DebugMenuAction
    {
        void apply(@NonNull DebugEntryController controller);
    }
}
