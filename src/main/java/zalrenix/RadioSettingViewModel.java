package zalrenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.tencent.component.media.PlayerType;
import com.tencent.radio.R;
import com.tencent.radio.pay.ui.AutoPurchaseSettingFragment;
import com.tencent.radio.setting.RadioSettingCacheFragment;
import com.tencent.radio.setting.RadioSettingFragment;
import com.tencent.radio.setting.RadioSettingSubscribeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页（radio_setting_universal）的各行。itemModelN 对应绑定的第 N 个槽位；槽位 3、9、13、16、20、23、30
 * 是分组间隔，30 的显隐跟随 itemModel31（退出登录，仅登录时可见）。
 */
public class RadioSettingViewModel extends FragmentViewModel
{
    /** 请求码：与 RadioSettingFragment.onHostActivityResult 一致 */
    private static final int REQUEST_CACHE = 1;
    private static final int REQUEST_DOWNLOAD_ADDRESS = 2;

    private final RadioSettingFragment settingFragment;
    private final List<Dialog> dialogs = new ArrayList<>();

    // 账号
    public final SettingItemViewModel itemModel2;
    // 订阅、自动购买、推送、主题、儿童模式
    public final SettingItemViewModel itemModel4;
    public final SettingItemViewModel itemModel5;
    public final SettingItemViewModel itemModel6;
    public final SettingItemViewModel itemModel7;
    public final SettingItemViewModel itemModel8;
    // 缓存、下载地址、播放器
    public final SettingItemViewModel itemModel10;
    public final SettingItemViewModel itemModel11;
    public final SettingItemViewModel itemModel12;
    // QPlay、蓝牙自动播放
    public final SettingItemViewModel itemModel14;
    public final SettingItemViewModel itemModel15;
    // 车载蓝牙、智能硬件、隐私
    public final SettingItemViewModel itemModel17;
    public final SettingItemViewModel itemModel18;
    public final SettingItemViewModel itemModel19;
    // 个人信息、权限管理
    public final SettingItemViewModel itemModel21;
    public final SettingItemViewModel itemModel22;
    // 权限设置、互动设置、设备信息、个性化内容管理、反馈、关于
    public final SettingItemViewModel itemModel24;
    public final SettingItemViewModel itemModel25;
    public final SettingItemViewModel itemModel26;
    public final SettingItemViewModel itemModel27;
    public final SettingItemViewModel itemModel28;
    public final SettingItemViewModel itemModel29;
    // 退出登录
    public final SettingItemViewModel itemModel31;

    public RadioSettingViewModel(RadioSettingFragment fragment)
    {
        super(fragment);
        this.settingFragment = fragment;

        itemModel2 = link(R.string.setting_account_management, "com.tencent.radio.setting.RadioSettingAccountManagementFragment");
        itemModel4 = link(R.string.setting_subscribe, RadioSettingSubscribeFragment.class.getName());
        itemModel5 = link(R.string.album_auto_purchase, AutoPurchaseSettingFragment.class.getName());
        itemModel6 = link(R.string.push_setting_title, "com.tencent.radio.setting.PushSettingsFragment");
        itemModel7 = link(R.string.setting_theme_choose, "com.tencent.radio.setting.theme.ThemeSwitchFragment");
        itemModel8 = link(R.string.kid_mode_entrance_title, "com.tencent.radio.kidmode.entrance.KidModeEntranceFragment");

        itemModel10 = item(R.string.setting_cache).setOnClickListener(v -> openPage(RadioSettingCacheFragment.class.getName(), REQUEST_CACHE));
        itemModel11 = item(R.string.download_address_title).setOnClickListener(v -> openPage("com.tencent.radio.setting.RadioSettingDownloadAddressFragment", REQUEST_DOWNLOAD_ADDRESS));
        itemModel12 = item(R.string.setting_choose_player).setOnClickListener(v -> showPlayerDialog());

        itemModel14 = item(R.string.setting_qplay).setItemEnabled(false).setClickable(true)
                .setSwitchChecked(SettingService.isQplayEnabled())
                .setOnCheckedChangeListener((button, isChecked) -> SettingService.setQplayEnabled(isChecked));
        itemModel15 = item(R.string.setting_bluetooth_auto_play).setItemEnabled(false).setClickable(true)
                .setSwitchChecked(SettingService.isBluetoothAutoPlayEnabled())
                .setOnCheckedChangeListener((button, isChecked) -> SettingService.setBluetoothAutoPlayEnabled(isChecked));

        itemModel17 = item(R.string.setting_car_blue_tooth).setOnClickListener(v -> {
            if (settingFragment.isAlive())
            {
                RadioContext.getInstance().getFileManager().openUrl(settingFragment.getActivity(), "https://radio.example/bluetooth/list");
            }
        });
        itemModel18 = link(R.string.setting_intelligent_hardware, "com.tencent.radio.setting.RadioSettingIntelliFragment");
        itemModel19 = link(R.string.setting_privacy, "com.tencent.radio.setting.RadioSettingPrivacyFragment");

        itemModel21 = link(R.string.setting_privacy_privacy_info_query_manager, "com.tencent.radio.setting.RadioSettingPersonalInfoFragment");
        itemModel22 = link(R.string.setting_privacy_permission_management, "com.tencent.radio.setting.RadioSettingPrivacyPermissionFragment");

        itemModel24 = link(R.string.setting_privacy_permission_setting, "com.tencent.radio.setting.RadioSettingPrivacyPermissionSettingFragment");
        itemModel25 = link(R.string.setting_privacy_interactive_settings, "com.tencent.radio.setting.RadioInteractiveSettingsFragment");
        itemModel26 = link(R.string.setting_privacy_account_device, "com.tencent.radio.setting.RadioPrivacyDeviceInfoFragment");
        itemModel27 = link(R.string.setting_privacy_personalized_content_management, "com.tencent.radio.setting.RadioPrivacyContentManageFragment");
        itemModel28 = link(R.string.feedback_title, "com.tencent.radio.feedback.ui.FeedbackFragment");
        itemModel29 = link(R.string.setting_about_radio, "com.tencent.radio.setting.RadioSettingAboutFragment");

        itemModel31 = item(R.string.account_logout).setArrowVisible(false).setOnClickListener(v -> settingFragment.logout());
    }

    private SettingItemViewModel item(int titleRes)
    {
        return new SettingItemViewModel(settingFragment).setTitle(RadioUtil.getString(titleRes));
    }

    private SettingItemViewModel link(int titleRes, String page)
    {
        return item(titleRes).setOnClickListener(v -> openPage(page, -1));
    }

    /**
     * 页面按类名打开（与 BizContainerFragment 解析 Intent 组件名的方式一致），requestCode 为 -1 时不等结果
     */
    private void openPage(String className, int requestCode)
    {
        if (!settingFragment.isAlive())
        {
            return;
        }
        try
        {
            Class<?> page = Class.forName(className);
            if (requestCode == -1)
            {
                settingFragment.startFragment(page, null);
            }
            else
            {
                settingFragment.startHostActivityForResult(page, (Bundle) null, requestCode);
            }
        }
        catch (ClassNotFoundException e)
        {
            Logger.error("RadioSettingViewModel", "page not found: " + className);
        }
    }

    /**
     * 退出进程的按钮在根布局里，不属于任何一行
     */
    public void bindExitButton(View root)
    {
        View exit = root.findViewById(R.id.setting_exit_process);
        if (exit != null)
        {
            exit.setOnClickListener(v -> showExitDialog());
        }
    }

    private void showExitDialog()
    {
        if (!settingFragment.isAlive())
        {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(settingFragment.getActivity())
                .setTitle(R.string.exit)
                .setNegativeButton(R.string.cancel, (d, which) -> DialogUtils.dismissDialog(d))
                .setPositiveButton(R.string.exit, (d, which) -> AppContext.getInstance().exitApp())
                .create();
        showDialog(dialog);
    }

    private void showPlayerDialog()
    {
        if (!settingFragment.isAlive())
        {
            return;
        }
        final PlayerType[] types = {PlayerType.EXO_PLAYER, PlayerType.SYSTEM_PLAYER};
        CharSequence[] names = {RadioUtil.getString(R.string.setting_player_switch_exo), RadioUtil.getString(R.string.setting_player_switch_system)};
        final int checked = SettingService.getPlayerType() == PlayerType.SYSTEM_PLAYER ? 1 : 0;
        AlertDialog dialog = new AlertDialog.Builder(settingFragment.getActivity())
                .setTitle(R.string.setting_choose_player)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    // 只有切换成功才保存
                    if (which != checked && AudioPlayerProxy.getInstance().changeMediaPlayer(types[which]))
                    {
                        SettingService.setPlayerType(types[which]);
                        refreshPlayer();
                    }
                    DialogUtils.dismissDialog(d);
                })
                .create();
        showDialog(dialog);
    }

    private void showDialog(Dialog dialog)
    {
        dialogs.add(dialog);
        dialog.show();
    }

    /**
     * @return 是否关掉了正在显示的对话框
     */
    public boolean dismissDialogs()
    {
        boolean dismissed = false;
        for (Dialog dialog : dialogs)
        {
            if (dialog.isShowing())
            {
                DialogUtils.dismissDialog(dialog);
                dismissed = true;
            }
        }
        dialogs.clear();
        return dismissed;
    }

    /**
     * 登录态变化或页面创建时刷新：账号与退出登录只对登录用户显示
     */
    public void refreshSettings()
    {
        int visibility = AppRuntime.getInstance().getAccountContext().isLoggedIn() ? View.VISIBLE : View.GONE;
        itemModel2.setVisibility(visibility);
        itemModel31.setVisibility(visibility);
        itemModel29.setSubtitle(String.format(RadioUtil.getString(R.string.setting_about_version), AppConfig.getInstance().getApp().getVersionName()));
        refreshPlayer();
        refreshCacheSize();
        refreshDownloadAddress();
    }

    private void refreshPlayer()
    {
        itemModel12.setSubtitle(RadioUtil.getString(SettingService.getPlayerType() == PlayerType.SYSTEM_PLAYER
                ? R.string.setting_player_switch_system : R.string.setting_player_switch_exo));
    }

    /**
     * 与缓存页相同的合计：节目、图片、本地、下载及其他
     */
    public void refreshCacheSize()
    {
        long total = MediaServiceManager.getInstance().getCacheCapacity2()
                + SettingService.getImageCacheSize(settingFragment.getActivity())
                + DownloadManager2.getInstance().getCategoryBytesFiltered(1, true)
                + DownloadManager2.getInstance().getCategoryBytes(2)
                + DownloadManager2.getInstance().getCategoryBytes(3);
        itemModel10.setSubtitle(DataSizeFormatter.formatSize(total));
    }

    public void refreshDownloadAddress()
    {
        itemModel11.setSubtitle(DownloadSettings.getInstance().getSelectedDownloadDir());
    }

    public void release()
    {
        dismissDialogs();
    }
}
