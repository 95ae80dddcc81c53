/*
 * Common contract through which a picture style item's layout reads title, description, corner,
 * margins and clickability, and sends clicks via onClick3.
 */
package zalrenix;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public interface PictureStyleViewModel
{
    ObservableField<String> getTitle();

    ObservableField<CharSequence> getDesc();

    boolean isClickable();

    ObservableField<DrawableTransformation> getPicCorner();

    ObservableInt getMarginStart();

    ObservableInt getMarginEnd();

    void onClick3();
}
