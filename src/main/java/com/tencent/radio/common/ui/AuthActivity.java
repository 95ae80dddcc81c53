/*
 * Supplies AuthFragment as the fragment class of a RadioFragmentActivity screen, with a page rank
 * of zero and both theme support and the navigation bar turned off.
 */
package com.tencent.radio.common.ui;

import androidx.fragment.app.Fragment;

import com.tencent.radio.auth.AuthFragment;

public class AuthActivity extends RadioFragmentActivity {
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return AuthFragment.class;
    }

    @Override
    public int myPageRank() {
        return 0;
    }

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    @Override
    protected boolean isNavigateBarEnabled() {
        return false;
    }
}
