/*
 * Backs one push-notification setting row bound to a server config item. bind copies the item's
 * name, description, blank-above flag and switch state into observable fields. onSwitchClick asks
 * PushSettingService to flip the switch. handleSwitchChanged, driven by an event bus event, writes
 * the new state back into the item and its icon. reset blanks every field.
 */
package zalrenix;

import EVBEBEX.StConfItem;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class PushSettingItemViewModel extends FragmentViewModel
{
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> switchText = new ObservableField<>();

    private StConfItem confItem;

    public PushSettingItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        // Registering in the constructor lets handleSwitchChanged receive change events from the
        // start.
        EventBus.getInstance().registerWeak(this);
    }

    public void bind(StConfItem item)
    {
        // The item is stored before validation, so an item with an empty name is still held even
        // though none of its fields are shown.
        confItem = item;
        if (!isValid(confItem))
        {
            Logger3.error("PushSettingItemVM", "stConfItem is null");
            return;
        }
        String name = confItem.confName;

        this.name.set(name);
        icon.set(getSwitchIcon());
        title.set(confItem.confDesc);

        // Visibility depends only on aboveBlank: any non-zero value shows the bound view.
        visibility.set(confItem.aboveBlank != 0 ? View.VISIBLE : View.GONE);
        boolean bNetValid = confItem.switchOn == 1;
        // The description treats only 1 as on, while getSwitchIcon treats any non-zero value as
        // on.
        switchText.set(RadioUtil.getFormattedString(
                bNetValid ? R.string.setting_switch_checked_desc : R.string.setting_switch_unchecked_desc, name));
    }

    public void onSwitchClick(View v)
    {
        if (confItem == null)
        {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(fragment.getActivity()))
        {
            // Turns 0 into 1 and every other value into 0. The bound item and the icon follow in
            // handleSwitchChanged once the service posts the change.
            int switchOn = confItem.switchOn == 0 ? 1 : 0;
            updateSwitch(confItem.confId, switchOn);
            v.setContentDescription(RadioUtil.getFormattedString(
                    switchOn == 1 ? R.string.setting_switch_checked_desc : R.string.setting_switch_unchecked_desc, name.get()));
        }
        else
        {
            BannerTips.showInfoTip(fragment.getActivity(), R.string.network_unavailable);
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleSwitchChanged(@NonNull RadioEventModels.Range2 event)
    {
        // The event's start carries the config id and its end carries the new switch value; events
        // for other rows are ignored.
        if (confItem != null && confItem.confId == event.start)
        {
            confItem.switchOn = event.end;
            icon.set(getSwitchIcon());
        }
    }

    private void updateSwitch(int confId, int switchOn)
    {
        PushSettingService pushSettingService = RadioContext.getInstance().getService(PushSettingService.class);
        // With no service registered, the click changes nothing but the content description
        // already set.
        if (pushSettingService != null)
        {
            pushSettingService.setMsgConf(confId, switchOn, null);
        }
    }

    private boolean isValid(StConfItem item)
    {
        return item != null && !TextUtils.isEmpty(item.confName);
    }

    public void reset()
    {
        visibility.set(View.GONE);
        title.set("");
        name.set("");
        icon.set(null);
        switchText.set("");
    }

    private Drawable getSwitchIcon()
    {
        return confItem.switchOn != 0 ? RadioUtil.getDrawable2(R.drawable.btn_switch_on)
                : RadioUtil.getDrawable2(R.drawable.btn_switch_off);
    }
}
