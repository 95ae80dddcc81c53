/*
 * Builds three play-setting rows: a QPlay switch, a car Bluetooth link row and a Bluetooth
 * auto-play switch. The rows are created in the constructor and then configured by one init method
 * each. The switch rows start from the state stored in SettingService and write changes back to
 * it.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import com.tencent.component.media.QPlayDeviceWrapper;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class PlaySettingViewModel extends FragmentViewModel
{
    public final SettingItemViewModel qplayItem;
    public final SettingItemViewModel carBluetoothItem;
    public final SettingItemViewModel autoPlayItem;

    public PlaySettingViewModel(RadioBaseFragment fragment)
    {
        super(fragment);

        qplayItem = new SettingItemViewModel(this.fragment);
        carBluetoothItem = new SettingItemViewModel(this.fragment);
        autoPlayItem = new SettingItemViewModel(this.fragment);

        initQPlay();
        initCarBluetooth();
        initAutoPlay();
    }

    private void initQPlay()
    {
        String title = RadioUtil.getString3(R.string.setting_qplay);
        // setItemEnabled(false) turns off the row's visible flag and setClickable(true) turns on
        // its enabled flag, as SettingItemViewModel implements them.
        qplayItem.setTitle(title)
                .setItemEnabled(false)
                .setClickable(true)
                .setSwitchChecked(SettingService.isQplayEnabled())
                .setDescription(title)
                .setOnCheckedChangeListener((button, isChecked) -> {
                    // Any toggle first clears the current QPlay device; turning the switch off
                    // also switches playback back to the configured player type.
                    AudioPlayerProxy.getInstance().setQPlayDevice((QPlayDeviceWrapper) null);
                    if (!isChecked)
                    {
                        AudioPlayerProxy.getInstance().changeMediaPlayer(SettingService.getPlayerType());
                    }

                    // Writes only on a real change, so a callback carrying the stored state leaves
                    // the setting untouched.
                    if (isChecked != SettingService.isQplayEnabled())
                    {
                        SettingService.setQplayEnabled(isChecked);
                    }
                    button.setContentDescription(title);
                });
    }

    private void initCarBluetooth()
    {
        carBluetoothItem.setTitle(RadioUtil.getString3(R.string.setting_car_blue_tooth))
                .setOnClickListener(v -> {
                    // The page opens only while the fragment exists and is active.
                    if (fragment != null && fragment.isActive())
                    {
                        RadioContext.getInstance().getFileManager().openUrl(fragment.getActivity(), "https://radio.example/bluetooth/list");
                    }
                });
    }

    private void initAutoPlay()
    {
        String title = RadioUtil.getString3(R.string.setting_bluetooth_auto_play);
        autoPlayItem.setTitle(title)
                .setItemEnabled(false)
                .setClickable(true)
                .setSwitchChecked(SettingService.isBluetoothAutoPlayEnabled())
                .setDescription(title)
                .setOnCheckedChangeListener((button, isChecked) -> {
                    // Persisting and reporting happen together, so each report matches one stored
                    // change.
                    if (isChecked != SettingService.isBluetoothAutoPlayEnabled())
                    {
                        SettingService.setBluetoothAutoPlayEnabled(isChecked);
                        reportSwitch(isChecked);
                    }
                    button.setContentDescription(title);
                });
    }

    private static void reportSwitch(boolean enable)
    {
        String tag1 = "34";
        // Only the second tag differs between enabling and disabling.
        String tag2 = enable ? "15" : "16";
        DoReportV2Record record = ReportRecordFactory2.buildRecord(tag1, tag2);
        BizReportManager.getInstance().reportV2(record);
    }
}
