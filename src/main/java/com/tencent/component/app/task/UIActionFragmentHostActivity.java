/*
 * Hosts one fragment whose class name and argument bundle arrive as two intent extras, placing it
 * in a full-screen frame built in code. onCreate creates that frame and calls
 * attachFragmentFromIntent only on first creation; after recreation the fragment manager brings
 * the fragment back itself. onBackPressed finds the fragment in the same container and hands the
 * back press to it when it is a TaskFragment.
 */
package com.tencent.component.app.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import zalrenix.TaskFragment;

/**
 * A simple activity implementation that only hosts an in-app UI action fragment.
 */
public final class UIActionFragmentHostActivity extends FragmentActivity {

    /**
     * Key for the fragment class name; the value is this class's simple name plus "_fragment",
     * giving "UIActionFragmentHostActivity_fragment".
     */
    static final String FRAGMENT_EXTRA = UIActionFragmentHostActivity.class.getSimpleName() + "_fragment";

    static final String DATA_EXTRA = UIActionFragmentHostActivity.class.getSimpleName() + "_data";

    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        // Integer.MAX_VALUE is repeated in attachFragmentFromIntent and findContentFragment; all
        // three must stay equal, or replace targets another view and the lookup returns null.
        final int contentId = Integer.MAX_VALUE;
        root.setId(contentId);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // attach fragment from intent
        if (savedInstanceState == null) {
            // A false result (no intent or an empty class name) finishes the activity, so it never
            // stays on screen with an empty frame.
            if (!attachFragmentFromIntent()) {
                // nothing to attach
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // let task fragment handle back pressed
        Fragment fragment = findContentFragment();
        // A TaskFragment gets onResultReady and the activity stays open; any other fragment, or
        // none, falls through to the default back handling.
        if (fragment != null && fragment instanceof TaskFragment) {
            ((TaskFragment) fragment).onResultReady();
            return;
        }

        // fall back to super
        super.onBackPressed();
    }

    private boolean attachFragmentFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }

        // get fragment extra
        String fragmentClassName = intent.hasExtra(FRAGMENT_EXTRA) ? intent.getStringExtra(FRAGMENT_EXTRA) : null;
        Bundle arguments = intent.hasExtra(DATA_EXTRA) ? intent.getBundleExtra(DATA_EXTRA) : null;
        if (TextUtils.isEmpty(fragmentClassName)) {
            return false;
        }

        // attach fragment
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return false;
        }

        // Arguments are null when DATA_EXTRA is absent.
        Fragment fragment = Fragment.instantiate(this, fragmentClassName, arguments);
        fm.beginTransaction().replace(Integer.MAX_VALUE, fragment).commit();
        return true;
    }

    private Fragment findContentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return null;
        }

        return fm.findFragmentById(Integer.MAX_VALUE);
    }

}
