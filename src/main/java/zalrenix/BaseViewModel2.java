package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 一行“标签：值”的展示，如购买页的商品名、节目数
 */
public class BaseViewModel2 extends BaseViewModel
{
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public BaseViewModel2(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }
}
