/*
 * Lets the user create or rename an anthology, depending on the arguments read in onCreate. Mode 1
 * creates one inside the given album, mode 2 renames the given anthology, and mode 0 or missing
 * data closes the host activity. The view is built around a view model that holds the typed title
 * and saves it with the instance state. Tapping the done item reads that title, checks it, sends a
 * request to the anthology service with this fragment as listener and disables the item until
 * onBizResultReceived re-enables it and dispatches on the result id. On success the returned
 * common info is stored and the screen finishes; on failure the server message is shown.
 */
package com.tencent.radio.anthology.ui;

import EVBEBEX.Album;
import EVBEBEX.Anthology;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoAddAnthologyRsp;
import EVBEBEX.DoEditAnthologyRsp;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnthologyNameViewModel;
import zalrenix.AnthologyService;
import zalrenix.BannerTips;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.SearchInputBinding;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeUtils;

import java.util.HashMap;

public class AnthologyEditFragment extends RadioBaseFragment
{
    /**
     * Created in onCreateOptionsMenu and disabled while a request is in flight.
     */
    private MenuItem doneItem;

    /**
     * Read from KEY_EDIT_MODE: 1 creates, 2 renames, and 0 (the getInt default when the key is
     * absent) is rejected.
     */
    private int editMode;

    private Album album;
    private Anthology anthology;
    /**
     * Passed to every service call; it starts null and is replaced by the commonInfo of each
     * successful response.
     */
    private CommonInfo commonInfo;

    private AnthologyNameViewModel presenter;

    private View rootView;

    static
    {
        // Pairs this fragment class with AnthologyEditActivity through the base class when the
        // class is first loaded.
        bindActivity(AnthologyEditFragment.class, AnthologyEditActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read and checked before any view exists, so onCreateView and isContentRoot
        // see the final mode, album and anthology.
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        SearchInputBinding binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anthology_edit_layout, container, false);
        presenter = new AnthologyNameViewModel(this, savedInstanceState, binding);
        binding.setViewModel(presenter);

        rootView = binding.getRoot();
        // In create mode anthology is null here.
        presenter.initTitle(anthology);
        // Must follow the rootView assignment, since isContentRoot pads rootView.
        isContentRoot();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.saveState(outState);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Id 1 is the id that onOptionsItemSelected routes to onCountdownFinished.
        doneItem = menu.add(Menu.NONE, 1, Menu.NONE, R.string.done);
        MenuItemCompat.setShowAsAction(doneItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId()) {
            case 1:
                // Returns false when the check or the submission is refused, leaving the item
                // enabled.
                handled = onCountdownFinished();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        // Re-enabled for any result, success or failure, so the user can retry.
        if (doneItem != null) {
            doneItem.setEnabled(true);
        }
        switch (result.getId()) {
            // 39002 is handled as the add response and 39004 as the edit response, matching the
            // casts in the handlers; other ids are ignored.
            case 39002:
                handleAddResult(result);
                break;
            case 39004:
                handleEditResult(result);
                break;
        }
    }

    private void handleAddResult(BizResult result)
    {
        DoAddAnthologyRsp rsp = (DoAddAnthologyRsp) result.getData();
        if (rsp != null && result.getSucceed()) {
            commonInfo = rsp.commonInfo;
            // Only the create path reports RESULT_OK to the caller before finishing.
            setResult(Activity.RESULT_OK, null);
            finish();
        } else {
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
        }
    }

    private void handleEditResult(BizResult result)
    {
        DoEditAnthologyRsp rsp = (DoEditAnthologyRsp) result.getData();
        if (rsp != null && result.getSucceed()) {
            commonInfo = rsp.commonInfo;
            finish();
        } else {
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
        }
    }

    private boolean onCountdownFinished()
    {
        // With no presenter the title is empty, which isNameInvalid then rejects with a tip.
        String title = presenter != null ? presenter.getTitle() : "";
        AnthologyService s = popOrFinish();
        // The item is disabled only when the service call returned true, meaning a request was
        // actually sent.
        if (!isNameInvalid(title, s)) {
            if (submitToService(title, s)) {
                doneItem.setEnabled(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true both when the service is missing (with no tip) and when the name is empty (with
     * a tip); false only when a service exists and the name has text.
     */
    private boolean isNameInvalid(String name, AnthologyService service)
    {
        if (service != null) {
            if (TextUtils.isEmpty(name)) {
                BannerTips.showInfoTip(getActivity(), R.string.anthology_edit_name_null);
                return true;
            }
            return false;
        }
        return true;
    }

    private boolean submitToService(String name, AnthologyService service)
    {
        // mode 1 creates an anthology, mode 2 renames an existing one
        if (editMode == 1) {
            // Uses the account id from the shared RadioContext as the owner of the new anthology.
            if (album != null && !TextUtils.isEmpty(album.albumID)) {
                return service.createAnthology2(commonInfo, name, album.albumID,
                        RadioContext.getInstance().getAccountContext().getAccountId(), this);
            } else {
                BannerTips.showInfoTip(getActivity(), R.string.anthology_create_album_null);
            }
        } else if (editMode == 2) {
            if (anthology == null || TextUtils.isEmpty(anthology.anthologyId)) {
                BannerTips.showInfoTip(getActivity(), R.string.anthology_modify_anthology_null);
            } else {
                // Renaming to the current name is refused locally, e.g. "Morning" to "Morning"
                // shows a tip and sends nothing.
                if (TextUtils.equals(name, anthology.name)) {
                    BannerTips.showInfoTip(getActivity(), R.string
                            .anthology_modify_anthology_name_equals);
                } else {
                    // Changed fields are keyed by number; key 1 carries the name, the same key
                    // AnthologyListFragment reads from edit events.
                    HashMap<Integer, String> map = new HashMap<>(1);
                    map.put(1, name);
                    return service.editAnthology2(commonInfo, anthology.anthologyId, map, this);
                }
            }
        }
        // Every refused branch ends here, so the done item stays enabled.
        return false;
    }

    private void onFakeShowsEmpty()
    {
        Bundle args = getArguments();
        if (args != null) {
            editMode = args.getInt("KEY_EDIT_MODE");
            album = (Album) args.getSerializable("KEY_ALBUM");
            anthology = (Anthology) args.getSerializable("KEY_ANTHOLOGY");
        }
        // Modes other than 0, 1 and 2 pass this check; mode 2 needs only a non-null anthology, and
        // its id is checked later in submitToService.
        if ((editMode == 1
                && (album == null || TextUtils.isEmpty(album.albumID)))
                || (editMode == 2 && anthology == null)
                || (editMode == 0)) {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnthologyEditFragment", "argument is null");
            getActivity().finish();
        }
    }

    private void isContentRoot()
    {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        // Mode 2 gets the edit-name title; every other mode gets the create title.
        setTitle(RadioUtil.getString(editMode == 2 ? R.string.anthology_edit_name : R.string.anthology_create));

        StatusBarUtils.applyTitleBarPadding(rootView);

        // Replaces the up arrow with a text drawable reading cancel, in the theme colour and menu
        // text size, and uses the same text for accessibility.
        ActionBar bar = deliverResult().getActionBar();
        if (bar != null) {
            String cancel = RadioUtil.getString(R.string.cancel);
            TextDrawable indicator = new TextDrawable(getActivity());
            indicator.setText(cancel);
            indicator.setTextColorList(ThemeUtils.getColorStateList(getContext(), R.attr.skinT2));
            float textSize = RadioContext.getInstance().getResources().getDimension(R.dimen.radio_menu_text_size);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            bar.setHomeAsUpIndicator(indicator);
            bar.setHomeActionContentDescription(cancel);
        }
    }

    private static AnthologyService popOrFinish()
    {
        // May return null, which isNameInvalid treats as invalid.
        return RadioContext.getInstance().getService(AnthologyService.class);
    }

}
