/*
 * Configures the rotating selector view from layout attributes: its image resources, pivot, item
 * size, object position, zoom, rotation resistance, lift height and selection listener. Each
 * adapter forwards its values to a single setter of the view.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.ugc.record.widget.RotateSelectView;

public class RotateSelectViewBindings
{
    @BindingAdapter("resourceArray")
    public static void bindResources(RotateSelectView view, int[] resourceArray)
    {
        view.setResources(resourceArray);
    }

    /**
     * The pair goes to the view in one call, and data binding calls this adapter only when both
     * pivotX and pivotY are set.
     */
    @BindingAdapter({"pivotX", "pivotY"})
    public static void bindPivot(RotateSelectView view, float pivotX, float pivotY)
    {
        view.setPivotPercent(pivotX, pivotY);
    }

    /**
     * Width and height are likewise required together and applied in one call.
     */
    @BindingAdapter({"objWidth", "objHeight"})
    public static void bindObjectSize(RotateSelectView view, float w, float h)
    {
        view.setItemSize(w, h);
    }

    @BindingAdapter("selectListener")
    public static void bindSelectListener(RotateSelectView view, RotateSelectView.SelectListener selectListener)
    {
        view.setSelectListener(selectListener);
    }

    /**
     * A single float is passed as the object's position; no range check is done here.
     */
    @BindingAdapter("objPosition")
    public static void bindObjectPosition(RotateSelectView view, float objPosition)
    {
        view.setObjectPosInPercent(objPosition);
    }

    @BindingAdapter("zoomScalar")
    public static void bindZoomScalar(RotateSelectView view, float zoomScalar)
    {
        view.setZoomScalar(zoomScalar);
    }

    @BindingAdapter("resistanceOfRotating")
    public static void bindResistanceOfRotating(RotateSelectView view, float resistanceOfRotating)
    {
        view.setResistanceOfRotating(resistanceOfRotating);
    }

    @BindingAdapter("liftHeight")
    public static void bindLiftHeight(RotateSelectView view, float liftHeight)
    {
        view.setLiftHeight(liftHeight);
    }
}
