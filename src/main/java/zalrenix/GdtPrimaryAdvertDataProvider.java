/*
 * Lazily created single instance of the ad cache for the primary placement. getPlacementId is
 * called from the superclass constructor before this constructor's body runs, which works because
 * it returns a constant.
 */
package zalrenix;

import com.tencent.component.utils.ObjectUtils;

public class GdtPrimaryAdvertDataProvider extends GdtAdvertDataProvider {
    private static final LazySingleton<GdtPrimaryAdvertDataProvider, ObjectUtils.Null> instanceHolder
            = new LazySingleton<GdtPrimaryAdvertDataProvider, ObjectUtils.Null>() {
        @Override
        protected GdtPrimaryAdvertDataProvider create(ObjectUtils.Null arg) {
            return new GdtPrimaryAdvertDataProvider();
        }
    };

    private GdtPrimaryAdvertDataProvider() {

    }

    @Override
    String getPlacementId() {
        return "YOUR_GDT_PRIMARY_PLACEMENT_ID";
    }

    public static GdtPrimaryAdvertDataProvider getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }
}
