/*
 * Fragment that shows a user's info through a MineModel bound to its layout. onCreate decodes a
 * User and GroupUpInfo from the arguments. onViewCreated gives them to the model, then asks the
 * profile service for fresh data. The 2010 reply replaces both values, updates the model and saves
 * a UserProfile. A request-code 2 activity result carrying an encoded User updates the model and
 * rebroadcasts the same bytes locally.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GroupUpInfo;
import EVBEBEX.User;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.app.base.business.BizResult;
import zalrenix.ActivityUtils;
import com.tencent.component.utils.Logger;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastCategoryListActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import zalrenix.StatusBarUtils;
import zalrenix.ToastUtils;
import com.tencent.radio.databinding.MineInfoFragmentBinding;
import com.tencent.radio.mine.model.MineModel;
import zalrenix.RedPointManager;
import zalrenix.ReportUtils2;
import com.tencent.radio.profile.model.UserProfile;
import com.tencent.radio.profile.service.ProfileService;
import zalrenix.AlbumDetailLoader;
import com.tencent.wns.util.JceUtils;

public class MineInfoFragment extends RadioBaseFragment {

    static {
        // Registers RadioBroadcastCategoryListActivity as this fragment's host activity class,
        // once when the class loads.
        registerHostActivity(MineInfoFragment.class, RadioBroadcastCategoryListActivity.class);
    }

    private ViewGroup rootView;

    private MineModel mineModel;

    private User user;
    private GroupUpInfo groupUpInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears red point flag type 8 as soon as the screen is created.
        RedPointManager.getBusinessCollector().clearRedPointFlags(8);

        Bundle args = getArguments();
        if (args != null) {
            // Both values arrive as Jce-encoded bytes. For non-anonymous accounts, user must
            // decode to non-null, because requestData reads user.uid.
            user = JceUtils.decode(User.class, args.getByteArray("extras_user"));
            groupUpInfo = JceUtils.decode(GroupUpInfo.class, args.getByteArray("extras_group_up_info"));
        }

        setNavigateUp(true);

        // Reports event id "44" once per creation.
        ReportUtils2.report("44", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        MineInfoFragmentBinding m = DataBindingUtil.inflate(inflater,
                R.layout.radio_mine_info_fragment_layout, container, false);
        // The model is created here, so onViewCreated and the result handlers need onCreateView to
        // have run first.
        mineModel = new MineModel(this);
        m.setMineModel(mineModel);

        rootView = (ViewGroup) m.getRoot();

        updateViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created.
        if (mineModel != null) {
            mineModel.destroy();
        }
    }

    private void updateViews() {
        // Status bar padding depends on whether immersive mode is supported.
        if (ActivityUtils.isImmersiveSupported()) {
            StatusBarUtils.applyStatusBarPadding(rootView);
        } else {
            StatusBarUtils.resetForStatusBar(rootView);
        }

        setHasActionBar(true);
        setHasOptionsMenu(true);
        setTitleRes(R.string.mine_info_fragment_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (user != null) {
            mineModel.setUser(user);
        }
        if (groupUpInfo != null) {
            mineModel.setGroupUpInfo(groupUpInfo);
        }
        // updateUser runs even when no user came in the arguments, unlike setUser above.
        mineModel.updateUser(user);
        requestData();
    }


    @Override
    protected void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        super.onHostActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Request code 2 returns an updated User as Jce bytes under "key_result_user";
            // missing, empty or undecodable data is dropped.
            case 2:
                if (data == null) {
                    return;
                }

                byte[] userBytes = data.getByteArrayExtra("key_result_user");
                if (userBytes == null || userBytes.length <= 0) {
                    return;
                }

                User photo = JceUtils.decode(User.class, userBytes);
                if (photo == null) {
                    return;
                }

                mineModel.setUser(photo);
                mineModel.updateUser(photo);

                // The original bytes are rebroadcast through the local broadcast manager under an
                // avatar-updated action.
                Intent i = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated");
                i.putExtra("key_result_user", userBytes);
                RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(i);
                break;
        }
    }

    private void requestData() {
        // Anonymous accounts skip the request and keep whatever the arguments supplied.
        if (!RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            Logger.warn("MineInfoFragment", "requestData() active account is anonymous");
            return;
        }

        AlbumDetailLoader service = getProfileService();
        if (service != null) {
            // Asks for tab type 8 with this fragment as the result receiver; handleMineResult
            // checks the same bit in the reply.
            service.getMine2(new CommonInfo(), user.uid, 8, this, null);
            // The refresh flag is cleared when the request is sent, not when its reply arrives.
            ProfileService.setNeedRefreshMine(false);
        } else {
            Logger.error("MineInfoFragment", "requestData() service is null");
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        switch (result.getId()) {
            // 2010 is the reply id handled as the getMine2 result.
            case 2010:
                handleMineResult(result);
                break;
        }
    }

    /**
     * Looks up the service on each call and logs when it is missing, so callers must handle null.
     */
    public AlbumDetailLoader getProfileService() {
        AlbumDetailLoader service = RadioContext.getInstance().getService(AlbumDetailLoader.class);
        if (service == null) {
            Logger.error("MineInfoFragment", "getService() service is null");
        }
        return service;
    }

    private void handleMineResult(BizResult result) {
        if (result.getSucceed()) {
            int type = result.getInt("KEY_TAB_TYPE", -1);
            // Type is a bit set; a missing KEY_TAB_TYPE gives -1, which has every bit set and so
            // passes.
            if ((type & 8) == 8) {
                GetMineRsp mineRsp = (GetMineRsp) result.getData();
                if (mineRsp != null) {
                    user = mineRsp.user;
                    groupUpInfo = mineRsp.groupUpInfo;

                    mineModel.setUser(user);
                    mineModel.setGroupUpInfo(groupUpInfo);

                    // Any non-zero flag enables launching a live show.
                    mineModel.setCanLaunchLiveShow(mineRsp.canLaunchLiveShow != 0);

                    // The profile built from the reply is keyed by user.uid and saved through the
                    // service.
                    UserProfile userProfile = new UserProfile();
                    userProfile.mId = user.uid;
                    userProfile.user = user;
                    userProfile.anchorInfo = mineRsp.anchorInfo;
                    userProfile.groupUpInfo = mineRsp.groupUpInfo;
                    AlbumDetailLoader service = getProfileService();
                    if (service != null) {
                        service.saveProfile(userProfile);
                    } else {
                        Logger.error("MineInfoFragment", "onGetMine() service is null");
                    }
                } else {
                    Logger.error("MineInfoFragment", "onGetMine() getMineRsp is null");
                }
            } else {
                Logger.error("MineInfoFragment", "onGetMine() type = " + type);
            }
        } else {
            Logger.warn("MineInfoFragment", "onGetMine() failed");
            // Failures show the server's result message as a toast.
            ToastUtils.showToast(getActivity(), result.getResultMsg());
        }
    }

}
