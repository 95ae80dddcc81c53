package com.tencent.component.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import zalrenix.Logger3;

/**
 * Activity that shows a plugin's fragment. PluginManager.createIntent puts in the extras the plugin
 * info, an optional fragment class (default: the plugin's entryClass) and the fragment arguments.
 */
public class PluginHostActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        intent.setExtrasClassLoader(PluginInfo.class.getClassLoader());
        PluginInfo info = intent.getParcelableExtra("PluginUI_plugin_info");
        Plugin plugin = info != null ? PluginManager.get(this).loadPlugin(info) : null;
        if (plugin == null) {
            Logger3.warn("PluginHostActivity", "no plugin for " + intent.getStringExtra("PluginUI_plugin_id"));
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(PluginConfig.FRAGMENT_CONTAINER_ID);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        String fragmentClass = intent.getStringExtra("PluginUI_plugin_fragment");
        if (TextUtils.isEmpty(fragmentClass)) {
            fragmentClass = info.entryClass;
        }
        try {
            Fragment fragment = (Fragment) plugin.getClass().getClassLoader().loadClass(fragmentClass).newInstance();
            fragment.setArguments(intent.getBundleExtra("PluginUI_plugin_args"));
            getSupportFragmentManager().beginTransaction().add(PluginConfig.FRAGMENT_CONTAINER_ID, fragment).commit();
        } catch (Exception e) {
            Logger3.error("PluginHostActivity", "fail to create plugin fragment " + fragmentClass, e);
            finish();
        }
    }
}
