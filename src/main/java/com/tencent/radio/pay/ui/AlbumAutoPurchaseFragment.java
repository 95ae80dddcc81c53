/*
 * Screen that shows and toggles auto-purchase for one album, which it reads from the fragment
 * arguments under "KEY_ALBUM". The switch starts from AutoPurchaseManager's stored state. Turning
 * it on sends a request at once, while turning it off asks for confirmation first. Requests go to
 * PayService with this fragment as the callback, and the reply with id 27028 in
 * onBizResultReceived may reset the switch. Between onCreateView and onDestroyView the fragment is
 * also registered on EventBus, so FlagData events for this album move the switch.
 */
package com.tencent.radio.pay.ui;

import EVBEBEX.Album;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AutoPurchaseManager;
import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.ReportRecordFactory2;
import zalrenix.EventBus;
import zalrenix.PayService;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

import java.util.Map;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumAutoPurchaseFragment extends RadioBaseFragment {
    /**
     * Stays null when the arguments have no album; the switch is then never looked up and stays
     * null too.
     */
    private Album album;
    private ToggleButton autoPurchaseSwitch;

    static {
        bindActivity(AlbumAutoPurchaseFragment.class, AlbumAutoPurchaseActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initAutoPurchaseSwitch, which reads album.
        readArguments();
        View view = inflater.inflate(R.layout.album_auto_purchase_layout, container, false);
        setupViews(view);
        initAutoPurchaseSwitch(view);
        EventBus.getInstance()
                .register(this);
        return view;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            album = (Album) bundle.getSerializable("KEY_ALBUM");
        }
    }

    private void setupViews(View view) {
        setNavigateUp(true);
        setTitleRes(R.string.album_auto_purchase);
        StatusBarUtils.applyTitleBarPadding(view);
    }

    private void initAutoPurchaseSwitch(View view) {
        if (album == null) {
            // With no album, only a generic error tip is shown; no hint text is set and no click
            // listener is attached.
            BannerTips.showInfoTip(getContext(), R.string.error_default_tip);
        } else {
            TextView autoPurchaseHintTitle = (TextView) view.findViewById(R.id.auto_purchase_hint_title);
            autoPurchaseHintTitle.setText(RadioUtil.getFormattedString(R.string.album_auto_purchase_hint_title, album.name));
            autoPurchaseSwitch = (ToggleButton) view.findViewById(R.id.auto_purchase_switch);
            boolean isOpened = AutoPurchaseManager.getInstance()
                    .isAutoPurchase(album.albumID);
            autoPurchaseSwitch.setChecked(isOpened);
            autoPurchaseSwitch.setOnClickListener(v -> {
                // When the click listener runs, the ToggleButton has already flipped, so checked
                // means the user has just turned auto-purchase on.
                if (autoPurchaseSwitch.isChecked()) {
                    requestAutoPurchase(true);
                } else {
                    showCloseConfirmDialog();
                }
            });
        }
    }

    private void showCloseConfirmDialog() {
        RadioAlertDialog dialog = new RadioAlertDialog(getContext());
        dialog.setCustomTitle(R.string.auto_purchase_dialog_hint);
        dialog.setCustomMessage(RadioUtil.getStringRes(R.string.auto_purchase_dialog_msg));
        // Cancel puts the switch back to checked, because the click had already unchecked it.
        dialog.setNegativeButton(R.string.cancel, v -> autoPurchaseSwitch.setChecked(true));
        dialog.setPositiveButton(R.string.ok, v -> requestAutoPurchase(false));
        dialog.show();
    }

    private void requestAutoPurchase(boolean isAutoPurchase) {
        PayService service = (PayService) RadioContext.getInstance().getAccountService(PayService.class);
        // Without a PayService, no request is sent and nothing is reported, and the switch keeps
        // the state the user toggled it to.
        if (service != null) {
            service.setAutoPurchase(album.albumID, isAutoPurchase, this);
            // Reports event "376" with value "1" for opening and "2" for closing.
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("376", isAutoPurchase ? "1" : "2"));
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        switch (result.getId()) {
            case 27028: {
                Map<String, Integer> successMap = (Map<String, Integer>) result.get("KEY_AUTO_PURCHASE_MAP");
                if (successMap != null) {
                    String id = album.albumID;
                    // Starts from the switch state; if the server map has an entry for this album,
                    // that entry overrides it, with 1 meaning on.
                    boolean isChecked = autoPurchaseSwitch.isChecked();
                    Integer itemRlt = successMap.get(id);
                    if (itemRlt != null){
                        isChecked = itemRlt == 1;
                    }
                    // On failure the switch is set to the opposite of isChecked. For example, the
                    // user turns it on and the map has no entry, so isChecked is true and the
                    // switch is set back to off, with the server message shown.
                    if (!result.getSucceed()) {
                        autoPurchaseSwitch.setChecked(!isChecked);
                        BannerTips.showInfoTip(getContext(), result.getResultMsg());
                    } else {
                        // A tip is shown only when auto-purchase ends up on; a successful close is
                        // silent.
                        if (isChecked) {
                            BannerTips.showPlainTip(getContext(), R.string.auto_purchase_open_success);
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getInstance()
                .unregister(this);
    }

    @Subscribe(a = EventMode.MAIN)
    public void updateAutoPurchaseStatus(RadioEventModels.ActionHolder.FlagData data) {
        // Only events whose text equals this album's non-empty id are applied, and the event flag
        // becomes the switch state.
        if (album != null && !TextUtils.isEmpty(album.albumID) && TextUtils.equals(album.albumID, data.text)) {
            if (autoPurchaseSwitch != null) {
                autoPurchaseSwitch.setChecked(data.flag);
            }
        }
    }
}
