/*
 * Base activity that puts one fragment in its content area when first created. The fragment comes
 * from the class returned by getFragmentClass, or else from the instance returned by
 * createFragment, and the intent extras are passed along as its arguments.
 */
package com.tencent.app.base.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Ability to show a fragment.
 */
public abstract class AppFragmentActivity extends AppBaseActivity {

    /*******************************************
     * life cycle
     *******************************************/

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if ( savedInstanceState == null ) {
            Intent intent = getIntent();
            Bundle extras = ( intent != null ? intent.getExtras() : null );

            Class<? extends Fragment> fragmentClass = getFragmentClass();
            if ( fragmentClass != null ) {
                startFragment( fragmentClass, extras );
            } else {
                Fragment fragment = createFragment();
                if ( fragment != null ) {
                    fragment.setArguments( extras );
                    beginTransaction().disallowAddToBackStack().replace( android.R.id.content, fragment ).commit();
                }
            }
        }
    }

    /**
     * Subclasses return a class here or override createFragment; a non-null class takes
     * precedence.
     */
    protected Class<? extends Fragment> getFragmentClass() {
        return null;
    }

    protected Fragment createFragment() {
        return null;
    }
}
