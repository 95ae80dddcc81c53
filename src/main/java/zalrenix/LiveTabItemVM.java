/*
 * View model for one tab item in a horizontal strip, exposing selection, text, visibility and a
 * click listener as observables; setValue fills text and visibility from a FilterItem. The static
 * sizes split the screen width into five items.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class LiveTabItemVM
    extends GenericFragmentViewModel<LiveCameraController.FilterItem>
{
    /**
     * Five items share the screen width minus DP_50 and one DP_10 gap. For a 1080 px screen with
     * DP_50 = 150 and DP_10 = 30, each item is 180 px wide.
     */
    public static final float ITEM_WIDTH = (DisplayUtils.getScreenWidth() -
        DisplayUtils.DP_50 - DisplayUtils.DP_10) / 5f;
    /**
     * Item width plus one DP_10 gap, the distance from one item's start to the next; 210 px in the
     * example above.
     */
    public static final float ITEM_PITCH = ITEM_WIDTH + DisplayUtils.DP_10;
    public static final float ITEM_STEP = ITEM_PITCH;

    private final ObservableBoolean selected = new ObservableBoolean();

    private final ObservableField<String> text = new ObservableField<>();

    private final ObservableInt visibility = new ObservableInt();

    private final ObservableField<View.OnClickListener> clickListener = new ObservableField<>();

    public LiveTabItemVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableBoolean getSelected()
    {
        return selected;
    }

    public ObservableField<String> getText()
    {
        return text;
    }

    public ObservableInt getVisibility()
    {
        return visibility;
    }

    public ObservableField<View.OnClickListener> getClickListener()
    {
        return clickListener;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener)
    {
        this.clickListener.set(clickListener);
    }

    @Override
    public void setValue(LiveCameraController.FilterItem value)
    {
        text.set(value.text);
        visibility.set(value.imageId);
    }
}
