package zalrenix;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * 可购买条目（如付费期刊）的购买面板：价格、购买状态和按钮文案，子类决定点击按钮时的动作。
 */
public abstract class PurchaseItemViewModel extends PayItemViewModel
{
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean isCharge = new ObservableBoolean(false);
    public final ObservableBoolean isPurchased = new ObservableBoolean(false);
    public final ObservableBoolean payCancelled = new ObservableBoolean(false);
    /**
     * 支付结束后需要重新拉取数据
     */
    public final ObservableBoolean needRefresh = new ObservableBoolean(false);
    public final ObservableField<String> buyButtonText = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> priceUnit = new ObservableField<>();
    public final ObservableField<String> originalPriceText = new ObservableField<>();
    public final ObservableField<String> actionDesc = new ObservableField<>();

    public PurchaseItemViewModel(@NonNull Context context)
    {
        super(context);
    }

    /**
     * 购买按钮点击
     */
    public abstract void onPrimaryClick(View v);
}
