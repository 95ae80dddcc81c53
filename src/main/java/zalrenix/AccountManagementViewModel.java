package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 账号管理页：持有“退出登录”和“绑定QQ”两个设置项，由页面填充标题、可见性和点击
 */
public class AccountManagementViewModel extends FragmentViewModel {
    private final SettingItemViewModel logoutItem;
    private final SettingItemViewModel bindQqItem;

    public AccountManagementViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        logoutItem = new SettingItemViewModel(fragment);
        bindQqItem = new SettingItemViewModel(fragment);
    }

    public SettingItemViewModel getLogoutItem() {
        return logoutItem;
    }

    public SettingItemViewModel getBindQqItem() {
        return bindQqItem;
    }
}
