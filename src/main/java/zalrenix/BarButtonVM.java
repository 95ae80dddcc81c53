/*
 * Holds the observable icon and label plus the click listener of one bar button. The setters
 * return the same object, so a button can be configured in one chained expression.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class BarButtonVM extends ChildPanelVM
{
    private ObservableField<Drawable> icon = new ObservableField<>();
    private ObservableField<CharSequence> text = new ObservableField<>();
    private View.OnClickListener clickListener;

    public BarButtonVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public BarButtonVM setText(CharSequence text)
    {
        this.text.set(text);
        return this;
    }

    public ObservableField<Drawable> getIcon()
    {
        return icon;
    }

    public BarButtonVM setIcon(Drawable icon)
    {
        this.icon.set(icon);
        return this;
    }

    /**
     * Both visibility overrides work directly on the visibility field inherited from ChildPanelVM,
     * so callers and bindings see the same observable the panel base uses.
     */
    @Override
    public ObservableInt getVisibility()
    {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility)
    {
        this.visibility.set(visibility);
    }

    public View.OnClickListener getClickListener()
    {
        return clickListener;
    }

    public BarButtonVM setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
        return this;
    }
}
