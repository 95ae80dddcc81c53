/*
 * Generic base for list item view models. It holds observable text and state fields for layouts to
 * bind, a business payload of type BizData, an optional pay corner mark and a long-click listener.
 * The click and double-click hooks are empty, so only overrides give them behavior.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.widget.PayCornerMark;

public class BizItemViewModel<BizData> extends BaseViewModel
{
    protected PayCornerMark payCornerMark;
    protected BizData bizData;
    protected View.OnLongClickListener longClickListener;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> tag = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    /**
     * Every item starts with a rounded-corner transformation whose radius comes from the
     * pic_corner dimension.
     */
    public final ObservableField<DrawableTransformation> picCorner = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));

    public BizItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setBizData(BizData data)
    {
        bizData = data;
    }

    public void setPayCornerMark(PayCornerMark mark)
    {
        this.payCornerMark = mark;
    }

    public void onItemClick(View v)
    {

    }

    public void onItemDoubleClick(View v)
    {

    }

    public boolean onItemLongClick(View v)
    {
        // With no listener the long click returns false, so Android treats it as not consumed.
        return longClickListener != null ? longClickListener.onLongClick(v) : false;
    }
}
