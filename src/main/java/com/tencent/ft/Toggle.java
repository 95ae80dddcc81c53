/*
 * Static entry point whose public methods are each synchronized on the Toggle class and forward to
 * the ToggleProcessor singleton, so initialization and value lookups from different threads pass
 * through here one at a time.
 */
package com.tencent.ft;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.ft.op.ToggleDataTransfer;
import com.tencent.ft.op.ToggleProcessor;

/**
 * 总入口类
 */
public class Toggle {
    private static final ToggleDataTransfer dataTransfer = new ToggleDataTransfer();

    /**
     * 初始化
     */
    public synchronized static void init(@NonNull Context context, @NonNull ToggleConfig config) {
        // Delegates with forceComplete set to false.
        init(context, config, false);
    }

    /**
     * 初始化
     *
     * @param forceComplete 是否强制请求全量
     */
    public synchronized static void init(@NonNull Context context, @NonNull ToggleConfig config,
                                         boolean forceComplete) {
        ToggleProcessor.getInstance().init(context, config, forceComplete);

    }

    /**
     * 获取布尔类型功能点的值
     */
    public synchronized static boolean getToggleValue(@NonNull String featureName,
                                                      boolean defaultValue, @NonNull String featureId,
                                                      @NonNull String xsid) {
        // defaultValue, featureId and xsid are passed through unchanged, and the processor's
        // answer is returned as is.
        return ToggleProcessor.getInstance().getToggleValue(featureName, defaultValue, featureId, xsid);
    }
}
