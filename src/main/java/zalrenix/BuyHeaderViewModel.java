package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 购买弹窗头部：标题栏、应付价格和说明。价格即界面显示的 count，说明即 desc。
 */
public class BuyHeaderViewModel extends BaseViewModel
{
    public final TitleBarViewModel titleBar;
    public final ObservableInt price = new ObservableInt(0);
    public final ObservableInt count = price;
    public final ObservableField<CharSequence> summary = new ObservableField<>();
    public final ObservableField<CharSequence> desc = summary;
    /**
     * 0 为单行布局
     */
    public final ObservableInt lineMode = new ObservableInt(0);
    /**
     * 根布局的底部留白
     */
    public final ObservableInt index = new ObservableInt(0);

    public BuyHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        titleBar = new TitleBarViewModel(fragment);
    }
}
