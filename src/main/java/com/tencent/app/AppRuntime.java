package com.tencent.app;

import zalrenix.RadioContext;

/**
 * 应用运行时，即已安装的 {@link RadioContext}
 */
public final class AppRuntime {
    private AppRuntime() {
    }

    public static RadioContext getInstance() {
        return RadioContext.getInstance();
    }

    public static RadioContext getRuntime() {
        return RadioContext.getInstance();
    }
}
