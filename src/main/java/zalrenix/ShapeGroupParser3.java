/*
 * Reads one Lottie shape-path object from JSON. It walks the object's keys, maps each through
 * NAMES to a name, an index, the path keyframes parsed by KeyframeParsers.parseShape, or a hidden
 * flag, and skips any other key. It returns a ShapePath built from what was found; absent keys
 * leave a null name, index 0, a null path value and hidden false.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

class ShapeGroupParser3 {
    /**
     * The key order fixes the case numbers in parse: "nm" is 0 up to "hd" at 3, so the two must
     * change together.
     */
    static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

    static ShapePath parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        boolean hd = false;
        int ix = 0;

        AnimatableShapeValue transform = null;

        // The reader must already be inside the object; this loop reads only until the object's
        // last key and does not open or close it.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    ix = reader.nextInt();
                    break;
                case 2:
                    transform = KeyframeParsers.parseShape(reader, composition);
                    break;
                case 3:
                    hd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new ShapePath(name, ix, transform, hd);
    }
}
