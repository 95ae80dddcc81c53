package com.tencent.component.app;

import android.content.Context;

/**
 * Named by the manifest meta-data "<package>.component.service.registry"; ServiceManager creates it
 * by reflection and lets it register the app's services.
 */
public interface ServiceRegistry {
    void register(ServiceManager manager, Context context);
}
