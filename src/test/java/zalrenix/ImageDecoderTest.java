package zalrenix;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sample size keeps the image at least the requested size and within the pixel budget. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageDecoderTest {

    private static BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    @Test
    public void largestPowerOfTwoAboveTheTarget() {
        assertEquals(4, ImageDecoder.computeSampleSize(bounds(4000, 3000), 1000, 750, false, 0f, 0L));
        assertEquals(2, ImageDecoder.computeSampleSize(bounds(4000, 3000), 1001, 750, false, 0f, 0L));
        assertEquals(1, ImageDecoder.computeSampleSize(bounds(4000, 3000), -1, -1, false, 0f, 0L));
    }

    @Test
    public void pixelBudgetRaisesTheSampleSize() {
        assertEquals(4, ImageDecoder.computeSampleSize(bounds(4000, 3000), -1, -1, false, 0f, 1000L * 750));
        assertEquals(4, ImageDecoder.computeSampleSize(bounds(4000, 3000), 1001, 750, true, 1.5f, 0L));
    }
}
