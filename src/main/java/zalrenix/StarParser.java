/*
 * Reads one Lottie polystar shape, a star or a polygon, from JSON into a PolystarShape. The reader
 * must already be inside the shape's object. The loop reads one key after another until the object
 * ends, maps each known key to a field and skips the rest. The result is built from whatever was
 * found.
 */
package zalrenix;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;

class StarParser
{
    /**
     * The index of each key in this list is the case number it takes in the switch below, so
     * reordering the list changes which field each key fills.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd"});

    static PolystarShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        PolystarShape.Type type = null;
        boolean hidden = false;
        AnimatableFloatValue points = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableFloatValue rotation = null;
        AnimatableFloatValue innerRadius = null;
        AnimatableFloatValue outerRadius = null;
        AnimatableFloatValue innerRoundedness = null;
        AnimatableFloatValue outerRoundedness = null;

        while (reader.hasNext()) {
            // Keys absent from the JSON leave their field null, or false for hidden. A key that
            // appears twice keeps its last value.
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = PolystarShape.Type.forValue(reader.nextInt());
                    break;
                case 2:
                    points = KeyframeParsers.parseFloat(reader, composition, false);
                    break;
                case 3:
                    position = AnimatableValueParser.parsePosition(reader, composition);
                    break;
                case 4:
                    rotation = KeyframeParsers.parseFloat(reader, composition, false);
                    break;
                case 5:
                    // The radii use the two-argument parseFloat, unlike points, rotation and
                    // roundness, which pass false.
                    outerRadius = KeyframeParsers.parseFloat(reader, composition);
                    break;
                case 6:
                    outerRoundedness = KeyframeParsers.parseFloat(reader, composition, false);
                    break;
                case 7:
                    innerRadius = KeyframeParsers.parseFloat(reader, composition);
                    break;
                case 8:
                    innerRoundedness = KeyframeParsers.parseFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // For unknown keys both the name and the value are skipped, so the reader
                    // stays aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }

        }

        return new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden, false);
    }

}
