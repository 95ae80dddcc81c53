/*
 * Shows a fragment chosen at run time: the launching intent names the fragment's class under
 * INTENT_FRAGMENT, and the base onCreate attaches the instance built here.
 */
package com.tencent.app.base.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Activity for wrapping a fragment.
 */
public class AppContainerActivity extends AppFragmentActivity {

    /**
     * The key is AppFragmentActivity's fully qualified name followed by "_fragment", not this
     * class's own name.
     */
    public static final String INTENT_FRAGMENT = AppFragmentActivity.class.getName() + "_fragment";

    /*******************************************
     * life cycle
     *******************************************/

    @Override
    protected final Class<? extends Fragment> getFragmentClass() {
        return null;
    }

    @Override
    protected final Fragment createFragment() {
        Fragment fragment = null;
        Intent intent = getIntent();
        String clazz = ( intent != null ? intent.getStringExtra( INTENT_FRAGMENT ) : null );
        // Without the extra, null is returned and the base class attaches nothing.
        if ( clazz != null ) {
            fragment = Fragment.instantiate( this, clazz, null );
        }
        return fragment;
    }

}
