/*
 * Hosts profile fragments, with the minibar shown, and offers static helpers that open a user's
 * profile. Each helper ignores a null user or an empty uid. It then encodes the User with WupCodec
 * into the "extra_user" byte array and starts the fragment class from getProfileFragmentClass.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.User;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.ui.RadioContainerActivity;

import zalrenix.WupCodec;

public class UserProfileActivity extends RadioContainerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMinibarVisibility(true);
    }

    public static void startProfileFragment(RadioBaseFragment fragment, User user) {
        // The fragment must also be non-null and active; the profile then opens through a host
        // activity started from that fragment.
        if (user == null || TextUtils.isEmpty(user.uid) || fragment == null ||
                !fragment.isActive()) {
            return;
        }
        Bundle args = new Bundle();
        args.putByteArray("extra_user", WupCodec.encode(user));
        fragment.startHostActivity(getProfileFragmentClass(user.specialType), args);
    }

    /**
     * 启动档案页
     */
    public static void startProfileFragment(AppBaseActivity activity, User user, boolean anim) {
        if (user == null || TextUtils.isEmpty(user.uid)) {
            return;
        }
        Bundle args = new Bundle();
        args.putByteArray("extra_user", WupCodec.encode(user));
        activity.startFragment(getProfileFragmentClass(user.specialType), args, anim);
    }

    public static void startProfileFragment(AppBaseActivity activity, User user, boolean anim,
            Bundle bundle) {
        if (user == null || TextUtils.isEmpty(user.uid)) {
            return;
        }
        // Writes into the caller's bundle, so its other extras travel with the user; a null bundle
        // throws here.
        bundle.putByteArray("extra_user", WupCodec.encode(user));
        activity.startFragment(getProfileFragmentClass(user.specialType), bundle, anim);
    }

    /**
     * Returns AnchorProfileFragment for every specialType.
     */
    private static Class getProfileFragmentClass(int specialType) {
        return AnchorProfileFragment.class;
    }
}
