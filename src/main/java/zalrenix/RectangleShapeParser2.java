/*
 * Reads one rectangle shape object from a Lottie JSON stream into a RectangleShape. It walks the
 * object's keys, matches each one against KEY_NAMES and hands animatable values, together with the
 * composition, to the keyframe parsers; keys that are not in the list are skipped.
 */
package zalrenix;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.RectangleShape;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

class RectangleShapeParser2 {

    /**
     * selectName returns a key's index in this list, which is the case label in parse, or -1 for a
     * key that is not listed.
     */
    private static JsonReader.Options KEY_NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        AnimatableFloatValue roundedness = null;
        boolean hidden = false;

        // The caller must already have begun the object; this loop reads up to its end and leaves
        // closing the object to the caller.
        while (reader.hasNext()) {
            switch (reader.selectName(KEY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatableValueParser.parsePosition(reader, composition);
                    break;
                case 2:
                    size = KeyframeParsers.parsePoint(reader, composition);
                    break;
                case 3:
                    roundedness = KeyframeParsers.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipName(); reader.skipValue();
            }
        }
        // Fields absent from the JSON stay null, and hidden stays false.
        return new RectangleShape(name, position, size, roundedness, hidden);
    }
}
