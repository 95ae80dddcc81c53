/*
 * Lazily created single instance of the ad cache for the secondary placement. Its placement id is
 * read inside the superclass constructor, so it must stay a constant that needs no field of this
 * class.
 */
package zalrenix;

import com.tencent.component.utils.ObjectUtils;

public class GdtSecondaryAdvertDataProvider extends GdtAdvertDataProvider {
    private static final LazySingleton<GdtSecondaryAdvertDataProvider, ObjectUtils.Null> instanceHolder
            = new LazySingleton<GdtSecondaryAdvertDataProvider, ObjectUtils.Null>() {
        @Override
        protected GdtSecondaryAdvertDataProvider create(ObjectUtils.Null arg) {
            return new GdtSecondaryAdvertDataProvider();
        }
    };

    private GdtSecondaryAdvertDataProvider() {

    }

    @Override
    String getPlacementId() {
        return "YOUR_GDT_SECONDARY_PLACEMENT_ID";
    }

    public static GdtSecondaryAdvertDataProvider getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }
}
