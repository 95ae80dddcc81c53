package com.tencent.component.plugin;

/**
 * Host activity for plugins whose options ask for a single process: it runs in the app's main
 * process (see the manifest), PluginHostActivity may run elsewhere.
 */
public class PluginHostSingleProcessActivity extends PluginHostActivity {
}
