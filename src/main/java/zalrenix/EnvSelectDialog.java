package zalrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 调试菜单的 H5 环境选择框：位置 0 为正式环境，位置 1 为输入框里填写的测试环境名。
 * 构造时即弹出；之后由调用方 refresh() 再 show()。
 */
public class EnvSelectDialog {
    public static final String PRODUCTION_ENV = "正式环境";

    private final AlertDialog dialog;
    private final EditText envInput;

    public EnvSelectDialog(Activity activity, final OnEnvSelectedListener listener) {
        envInput = new EditText(activity);
        envInput.setSingleLine(true);
        envInput.setHint("测试环境名");
        dialog = new AlertDialog.Builder(activity)
                .setTitle("选择H5环境")
                .setView(envInput)
                .setNeutralButton(PRODUCTION_ENV, (d, which) -> listener.onEnvSelected(0, PRODUCTION_ENV))
                .setPositiveButton("确定", (d, which) -> {
                    String name = envInput.getText().toString().trim();
                    listener.onEnvSelected(TextUtils.isEmpty(name) || PRODUCTION_ENV.equals(name) ? 0 : 1, name);
                })
                .setNegativeButton("取消", null)
                .create();
        refresh();
        show();
    }

    /** Fills the input with the saved test environment name; empty while production is selected. */
    public void refresh() {
        String name = WebEnvConfig.getEnvName();
        envInput.setText(PRODUCTION_ENV.equals(name) ? "" : name);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        DialogUtils.dismissDialog(dialog);
    }

    public interface OnEnvSelectedListener {
        void onEnvSelected(int position, String envName);
    }
}
