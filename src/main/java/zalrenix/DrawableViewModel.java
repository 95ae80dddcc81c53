/*
 * Holds a drawable icon field for data binding and is built with no fragment, passing null to the
 * base view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

public class DrawableViewModel extends FragmentViewModel
{
    private ObservableField<Drawable> icon;

    public ObservableField<Drawable> getIcon()
    {
        return icon;
    }

    protected DrawableViewModel()
    {
        super(null);
    }
}
