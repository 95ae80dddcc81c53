package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 面板标题栏：标题、返回/关闭/上一页/下一页按钮的显示与点击
 */
public class TitleBarViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean backVisible = new ObservableBoolean(false);
    public final ObservableBoolean closeVisible = new ObservableBoolean(true);
    public final ObservableBoolean prevVisible = new ObservableBoolean(false);
    public final ObservableBoolean nextVisible = new ObservableBoolean(false);
    public final ObservableBoolean showDivider = new ObservableBoolean(true);
    public final ObservableField<View.OnClickListener> backClickListener = new ObservableField<>();
    public final ObservableField<View.OnClickListener> closeClickListener = new ObservableField<>();
    public final ObservableField<View.OnClickListener> prevClick = new ObservableField<>();
    public final ObservableField<View.OnClickListener> nextClick = new ObservableField<>();
    /** The same fields under the names the buy pages use. */
    public final ObservableBoolean showBack = backVisible;
    public final ObservableField<View.OnClickListener> onBackClick = backClickListener;
    public final ObservableField<View.OnClickListener> onCloseClick = closeClickListener;

    protected final RadioBaseFragment fragment;

    public TitleBarViewModel(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }
}
