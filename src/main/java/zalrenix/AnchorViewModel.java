/*
 * Holds the observable text, avatar and visibility values that a data-bound anchor list row reads
 * through its getters, and handles a tap on that row. A click opens the profile page for the user
 * held in userInfo and then reports the entry click with that user's uid. This happens only while
 * the inherited fragment is alive and both userInfo and its user are present.
 */
package zalrenix;

import EVBEBEX.UserWithUpdateInfo;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.profile.ui.UserProfileActivity;

/**
 * 主播条目的viewModel，点击进入主播个人页
 */
public class AnchorViewModel extends BaseViewModel implements View.OnClickListener {

    private ObservableField<String> nicknameField = new ObservableField<>();

    private ObservableField<String> fansField = new ObservableField<>();

    private ObservableField<String> giftField = new ObservableField<>();

    private ObservableField<String> descField = new ObservableField<>();

    private ObservableBoolean followVisible = new ObservableBoolean();

    private ObservableField<String> avatarField = new ObservableField<>();

    /**
     * Starts true, so the divider shows until something clears it; followVisible starts false.
     */
    private ObservableBoolean dividerVisible = new ObservableBoolean(true);

    private UserWithUpdateInfo userInfo;

    private DrawableTransformation transformation;

    protected AnchorViewModel()
    {
        // No fragment is handed to the base class here, so the liveness check in onClick guards
        // every click.
        super(null);
    }

    public ObservableField<String> getNicknameField()
    {
        return nicknameField;
    }

    public ObservableField<String> getFansField()
    {
        return fansField;
    }

    public ObservableField<String> getGiftField()
    {
        return giftField;
    }

    public ObservableField<String> getDescField()
    {
        return descField;
    }

    public ObservableBoolean getFollowVisible()
    {
        return followVisible;
    }

    public ObservableField<String> getAvatar()
    {
        return avatarField;
    }

    public ObservableBoolean getDividerVisible()
    {
        return dividerVisible;
    }

    public DrawableTransformation getTransformation()
    {
        return transformation;
    }

    @Override
    public void onClick(View v)
    {
        // Any failing check logs once and returns, so a tap on a detached or unbound row does
        // nothing.
        if (!ResourceUtils.isFragmentAlive(fragment) || userInfo == null || userInfo.user == null)
        {
            Logger3.error("AnchorViewModel", "fragment isn't alive or data is null");
            return;
        }

        // 跳转个人中心
        UserProfileActivity.startProfileFragment(fragment, userInfo.user);
        // The report runs after the navigation call, with the same user's uid.
        ReportHelper3.reportEntryClick(userInfo.user.uid);
    }
}
