package zalrenix;

/**
 * ItemExposureReporter is the name some lists use for ItemReporter.
 */
public final class ItemExposureReporter extends ItemReporter {
    private ItemExposureReporter() {
    }
}
