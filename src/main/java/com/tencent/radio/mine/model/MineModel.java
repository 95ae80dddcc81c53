package com.tencent.radio.mine.model;

import EVBEBEX.GroupUpInfo;
import EVBEBEX.User;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.FragmentViewModel;

/**
 * The user's own info page: the user, his group-up (level) info and whether he may start a live
 * show.
 */
public class MineModel extends FragmentViewModel
{
    public final ObservableField<User> user = new ObservableField<>();
    public final ObservableField<GroupUpInfo> groupUpInfo = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableInt level = new ObservableInt(0);
    public final ObservableBoolean canLaunchLiveShow = new ObservableBoolean(false);

    public MineModel(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setUser(User user)
    {
        this.user.set(user);
    }

    public void setGroupUpInfo(GroupUpInfo info)
    {
        groupUpInfo.set(info);
        level.set(info != null ? info.level : 0);
    }

    /**
     * Refreshes the shown texts from the user; a null user clears them.
     */
    public void updateUser(User user)
    {
        nickname.set(user != null ? user.nickname : null);
        avatarUrl.set(user != null ? user.logo : null);
        desc.set(user != null ? user.desc : null);
    }

    public void setCanLaunchLiveShow(boolean can)
    {
        canLaunchLiveShow.set(can);
    }

    public void destroy()
    {
        user.set(null);
        groupUpInfo.set(null);
    }
}
