/*
 * Builds a debug settings screen with two radio-style preference groups and saves the chosen ids
 * in AppConfig: one group lists the transfer manager's channels and the other lists two upload
 * test servers. Each preference's key is its id as text, which the click listeners parse and pass
 * to switchWnsServer or switchUploadServer. The selected ids live in fields read from AppConfig
 * when the screen is built, and the two id-to-preference maps let the code uncheck the old entry
 * and check the new one. A channel change asks for confirmation, starts the channel, then logs out
 * or restarts the app, while an upload change applies at once with no restart.
 */
package com.tencent.radio.debug.server;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.widget.RadioPreference;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.Utility;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppIntents;
import zalrenix.BannerTips;
import zalrenix.FreeFlowManager;
import zalrenix.Logger;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.TransferChannel;
import zalrenix.UiHandler;
import zalrenix.WeakLoginListener2;
import zalrenix.WnsChannels;

import java.util.List;

public class ServerSettingActivity extends PreferenceActivity {
    /**
     * Static lookup from channel id to a category number (0, 1 or 2), filled once when the class
     * loads; the four CATEGORY0 channels share category 0.
     */
    private static final SparseIntArray serverCategories = new SparseIntArray();
    /**
     * Maps a channel id to its channel and the preference that shows it; filled in initWnsServers
     * and read whenever a selection is moved or reverted.
     */
    private final SparseArray<Pair<TransferChannel, RadioPreference>> wnsServerPreferences = new SparseArray<>();
    /**
     * Maps an upload server id to its preference; addUploadServerPreference fills it for ids 0 and
     * 7.
     */
    private final SparseArray<RadioPreference> uploadServerPreferences = new SparseArray<>();
    /**
     * Id currently checked and stored; a click on this same id is ignored.
     */
    private int selectedWnsServerId;
    private int selectedUploadServerId;

    static {
        serverCategories.put(WnsChannels.CATEGORY0_FIRST.getId(), 0);
        serverCategories.put(WnsChannels.CATEGORY0_SECOND.getId(), 0);
        serverCategories.put(WnsChannels.CATEGORY0_THIRD.getId(), 0);
        serverCategories.put(WnsChannels.CATEGORY0_FOURTH.getId(), 0);
        serverCategories.put(WnsChannels.CATEGORY1_CHANNEL.getId(), 1);
        serverCategories.put(WnsChannels.CATEGORY2_CHANNEL.getId(), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An empty root screen must be installed before the init methods run, because each adds
        // its category to getPreferenceScreen() and skips that step when it is null. Channels are
        // added first, so their category appears above the upload one.
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);

        //set default preference screen
        PreferenceScreen rootScreen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(rootScreen);

        initWnsServers();
        initUploadServers();
    }

    private void initWnsServers() {
        // Read before any preference is built, because addWnsServerPreference checks each entry
        // against it.
        this.selectedWnsServerId = getWnsServerId();

        // add catelog
        PreferenceCategory prefCate = new PreferenceCategory(this);
        prefCate.setTitle("Wns服务器");
        //  生成preference
        PreferenceScreen rootScreen = getPreferenceScreen();
        if (null != rootScreen) {
            rootScreen.addPreference(prefCate);
        }

        // A null channel list leaves the category empty, and no listener is created.
        List<TransferChannel> list = AppContext.getInstance().getTransferManager().getChannels();
        if (list != null) {
            WnsServerClickListener clickListener = new WnsServerClickListener();
            for (TransferChannel channel : list) {
                // The cast holds because addWnsServerPreference always creates a RadioPreference.
                RadioPreference pref = (RadioPreference) addWnsServerPreference(prefCate, channel);
                pref.setOnPreferenceClickListener(clickListener);
                wnsServerPreferences.put(channel.getId(), new Pair<>(channel, pref));
            }
        }
    }

    /**
     * The key is the channel id as text, which WnsServerClickListener parses back to an int. Only
     * the entry whose id equals the stored selection starts checked.
     */
    private Preference addWnsServerPreference(PreferenceGroup parent, TransferChannel channel) {
        RadioPreference pref = new RadioPreference(this);
        pref.setKey(String.valueOf(channel.getId()));
        pref.setTitle(channel.getName());
        pref.setRadioChecked(selectedWnsServerId == channel.getId());
        pref.setWidgetLayoutResource(R.layout.app_radiopreference);

        // For id 1001 the title becomes the stored custom address, falling back to the localized
        // user-defined string when none is stored.
        if(channel.getId() == 1001) {
            pref.setTitle(getWnsCustomAddress(RadioUtil.getString(R.string.setting_wns_user_defined)));
        }

        parent.addPreference(pref);
        return pref;
    }

    /**
     * Runs on each channel click and ignores a click on the checked entry. Otherwise it opens one
     * of three dialogs. Every path that does not end in a restart calls revertWnsSelection on the
     * clicked id, so the saved selection stays as it was.
     */
    private void switchWnsServer(final int id) {
        if (selectedWnsServerId == id) {
            return;
        }

        // While free flow is active the switch is refused, with only an OK button, and the clicked
        // entry is unchecked.
        if (FreeFlowManager.getInstance().getFreeFlowConfig().isInFreeFlowNow()) {
            RadioAlertDialog dlg = new RadioAlertDialog(this);
            dlg.setCustomMessage(R.string.setting_wns_switch_waring)
                    .setBottomButton(RadioUtil.getString(R.string.ok), null);
            dlg.show();

            revertWnsSelection(id);
            return;
        }

        // Id 1001 asks for an address in an editable field, prefilled with the stored address or
        // left empty.
        if(id == 1001) {
            final RadioAlertDialog tipDlg = new RadioAlertDialog(this);
            final EditText editText = new EditText(this);

            editText.setText(getWnsCustomAddress(""));
            tipDlg.setView(editText);

            tipDlg.setCustomMessage(RadioUtil.getString(R.string.setting_wns_restart))
                    .setPositiveButton(RadioUtil.getString(R.string.ok), (View view) -> {

                        // Input rejected by validateCustomIp shows a tip and changes nothing. A
                        // valid address is stored only after updateWnsServer accepts the switch,
                        // and then the app restarts.
                        String custom = validateCustomIp(String.valueOf(editText.getText()));
                        if(TextUtils.isEmpty(custom)) {
                            BannerTips.showInfoTip(ServerSettingActivity.this, RadioUtil.getString(R.string.setting_wns_user_defined_ip));
                            revertWnsSelection(id);
                        } else {
                            if(updateWnsServer(id, custom)) {
                                saveWnsCustomAddress(custom);
                                restartForServerChange();
                            } else {
                                revertWnsSelection(id);
                            }
                        }

                    })
                    .setNegativeButton(RadioUtil.getString(R.string.cancel), (v) -> {
                        // Cancel and dismissing the dialog both undo the clicked entry's check.
                        revertWnsSelection(id);
                    }).setOnCancelListener((dialog) -> {
                        revertWnsSelection(id);
                    });

            tipDlg.show();
            // let the edit text bring up the soft keyboard
            tipDlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } else {
            // Any other channel only needs a restart confirmation.
            final RadioAlertDialog dlg = new RadioAlertDialog(this);
            dlg.setCustomMessage(RadioUtil.getString(R.string.setting_wns_restart))
                    .setPositiveButton(RadioUtil.getString(R.string.ok), (View view) -> {
                        if (selectWnsServer(id)) {
                            restartForServerChange();
                        } else {
                            revertWnsSelection(id);
                        }
                    })
                    .setNegativeButton(RadioUtil.getString(R.string.cancel), (v) -> {
                        revertWnsSelection(id);
                    }).setOnCancelListener((dialog) -> {
                revertWnsSelection(id);
            });

            dlg.show();
        }
    }

    /**
     * Moves the check from the current entry to wnsChannelId, saves the id and starts a channel.
     * It returns false and changes nothing when the id is already selected or has no entry. With a
     * non-empty customIp it sets a single setting holding that address on USER_DEFINED, shows the
     * address as the entry's title, and starts USER_DEFINED by its own id instead of the clicked
     * channel.
     */
    private boolean updateWnsServer( int wnsChannelId, String customIp) {
        if (selectedWnsServerId == wnsChannelId) {
            return false;
        }

        Pair<TransferChannel, RadioPreference> pair = wnsServerPreferences.get(wnsChannelId);
        if (pair == null) {
            return false;
        }

        Pair<TransferChannel, RadioPreference> currentPair = wnsServerPreferences.get(selectedWnsServerId);
        if (currentPair != null) {
            currentPair.second.setRadioChecked(false);
        }
        pair.second.setRadioChecked(true);
        selectedWnsServerId = wnsChannelId;
        // Saved before the channel starts, so the stored id already matches when the app restarts.
        saveWnsServerId(selectedWnsServerId);

        if(TextUtils.isEmpty(customIp)) {
            AppContext.getInstance().getTransferManager().startChannel(pair.first.getId());
        } else {
            WnsChannels.USER_DEFINED.setSettings(new TransferChannel.ChannelSetting[] { new TransferChannel.ChannelSetting(0,0,customIp) });
            pair.second.setTitle(customIp);
            AppContext.getInstance().getTransferManager().startChannel(WnsChannels.USER_DEFINED.getId());
        }

        return true;
    }

    private boolean selectWnsServer(int wnsChannelId) {
        // A null customIp takes the branch that starts the clicked channel itself.
        return updateWnsServer(wnsChannelId, null);
    }

    /**
     * Only unchecks the given entry; it leaves the saved id and the previously checked entry
     * untouched.
     */
    private void revertWnsSelection(int id) {
        Pair<TransferChannel, RadioPreference> pair = wnsServerPreferences.get(id);
        if (pair != null) {
            pair.second.setRadioChecked(false);
        }
    }

    /**
     * Runs once logout completes: it opens the main screen and finishes this activity.
     */
    private LoginBasic.LogoutCallback restartCallback = () -> {
        startActivity(AppIntents.createMainIntent(ServerSettingActivity.this));
        ServerSettingActivity.this.finish();
    };

    /**
     * A logged-in user is logged out first, with fast logout, no automatic re-login and no kept
     * token, and restartCallback then relaunches the main screen. Otherwise a restart is scheduled
     * 1000 ms ahead and the app exits.
     */
    private void restartForServerChange() {
        if (RadioContext.getInstance().getAccountContext().isLogin()) {
            Logger.info("ServerSettingActivity", "logout, Change ServerSetting");
            LoginBasic.LogoutArgs logoutArgs = new LoginBasic.LogoutArgs();
            logoutArgs.accountId = RadioContext.getInstance().getAccountContext().getActiveAccountId();
            logoutArgs.getExtras().putBoolean("fast_logout", true);
            logoutArgs.getExtras().putBoolean("auto_re_login", false);
            logoutArgs.getExtras().putBoolean("remember_token", false);
            RadioContext.getInstance().getLoginManager().logout(logoutArgs, new WeakLoginListener2(restartCallback), null);
        } else {
            UiHandler.scheduleRestart(this, 1000L);
            RadioContext.getInstance().exitApp();
        }
    }

    private int getWnsServerId() {
        return AppConfig.getInstance().getWns().getServerSetting();
    }

    private void saveWnsServerId(int type) {
        AppConfig.getInstance().getWns().setServerSetting(type);
    }

    private String getWnsCustomAddress(String defaultAddr) {
        return AppConfig.getInstance().getWns().getUserDefinedIp(defaultAddr);
    }

    private void saveWnsCustomAddress(String address) {
        AppConfig.getInstance().getWns().setUserDefinedIp(address);
    }

    /**
     * Builds the upload category with exactly two entries, ids 0 and 7, which share one click
     * listener.
     */
    private void initUploadServers() {
        this.selectedUploadServerId = getUploadServerId();

        // add catelog
        PreferenceCategory prefCate = new PreferenceCategory(this);
        prefCate.setTitle("上传服务器");
        //  生成preference
        PreferenceScreen rootScreen = getPreferenceScreen();
        if (null != rootScreen) {
            rootScreen.addPreference(prefCate);
        }

        UploadServerClickListener clickListener = new UploadServerClickListener();
        RadioPreference pref = (RadioPreference) addUploadServerPreference(prefCate, 0);
        pref.setOnPreferenceClickListener(clickListener);

        pref = (RadioPreference) addUploadServerPreference(prefCate, 7);
        pref.setOnPreferenceClickListener(clickListener);
    }

    private Preference addUploadServerPreference(PreferenceGroup parent, int id) {
        RadioPreference pref = new RadioPreference(this);
        pref.setKey(String.valueOf(id));
        // Checked only when its id equals the stored upload setting, so a stored value other than
        // 0 or 7 leaves both entries unchecked.
        pref.setRadioChecked(id == selectedUploadServerId);
        pref.setTitle(getUploadServerTitle(id));
        pref.setWidgetLayoutResource(R.layout.app_radiopreference);

        parent.addPreference(pref);
        // Registered here so applyUploadServer can look the entry up by id.
        this.uploadServerPreferences.put(id, pref);
        return pref;
    }

    /**
     * Ignores a click on the selected server and otherwise applies the new one; the boolean from
     * applyUploadServer is not used.
     */
    private void switchUploadServer(final int id) {
        if (selectedUploadServerId == id) {
            return;
        }

        applyUploadServer(id);
    }

    /**
     * Moves the check, saves the id and passes it to the upload service as its test server at
     * once. Ids without an entry skip the check update but are still saved. Returns false only
     * when the id is already selected.
     */
    private boolean applyUploadServer(int serverId) {
        if (this.selectedUploadServerId == serverId) {
            return false;
        }

        RadioPreference current = this.uploadServerPreferences.get(this.selectedUploadServerId);
        if (null != current) {
            current.setRadioChecked(false);
        }

        RadioPreference next = this.uploadServerPreferences.get(serverId);
        if (null != next) {
            next.setRadioChecked(true);
        }

        this.selectedUploadServerId = serverId;
        saveUploadServerId(selectedUploadServerId);

        IUploadService.UploadServiceCreator.getInstance().setTestServer(selectedUploadServerId);
        return true;
    }

    private String getUploadServerTitle(int id) {
        return Utility.TestServerCategory.getTestServerInfo(id);
    }

    private int getUploadServerId() {
        return AppConfig.getInstance().getUpload().getServerSetting();
    }

    private void saveUploadServerId(int type) {
        AppConfig.getInstance().getUpload().setServerSetting(type);
    }

    /**
     * Parses the clicked key back to a channel id; a key that is not a number makes the click
     * count as unhandled and changes nothing.
     */
    class WnsServerClickListener implements Preference.OnPreferenceClickListener {
        private WnsServerClickListener() {
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            try {
                int id = Integer.parseInt(preference.getKey());
                switchWnsServer(id);
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    /**
     * Works like WnsServerClickListener but routes the id to switchUploadServer.
     */
    class UploadServerClickListener implements Preference.OnPreferenceClickListener {
        private UploadServerClickListener() {
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            try {
                int id = Integer.parseInt(preference.getKey());
                switchUploadServer(id);
                return true;
            } catch (NumberFormatException ex) {
                return false;
            }
        }
    }

    private static String validateCustomIp(String ip) {
        if(TextUtils.isEmpty(ip)) {
            return null;
        } else {
            if(ip.split("\\.").length < 4) {
                return null;
            }
        }
        return ip;
    }
}
