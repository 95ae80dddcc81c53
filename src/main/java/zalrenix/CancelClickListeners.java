package zalrenix;

import android.view.View;

/**
 * 权限弹框里“取消”按钮：关闭应用的全部页面
 */
public final class CancelClickListeners {
    private CancelClickListeners() {
    }

    public static View.OnClickListener createCancelListener() {
        return v -> {
            Logger3.info("CancelClickListeners", "Dialog click cancel.");
            RadioContext.getInstance().finishAll();
        };
    }
}
