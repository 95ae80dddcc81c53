/*
 * Reads the text-properties object of a Lottie animation from JSON. parseTextProperties looks only
 * inside the "a" key and hands that nested object to parsePropertyValues. There, "fc" and "sc"
 * become color values and "sw" and "t" become float values. Every other key is skipped, name and
 * value.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableTextProperties;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

public class TextPropertiesParser {
    /**
     * Only "a" is matched at the outer level, and its index is 0.
     */
    private static JsonReader.Options NAME_KEY = JsonReader.Options.of("a");
    /**
     * The indexes 0 to 3 returned by selectName follow this order, and the switch below depends on
     * it.
     */
    private static JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t");

    public static AnimatableTextProperties parseTextProperties(JsonReader reader, LottieComposition animationComposition) throws IOException {
        AnimatableTextProperties textProperties = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAME_KEY)) {
                case 0:
                    textProperties = parsePropertyValues(reader, animationComposition);
                    break;
                default:
                    // When selectName finds no match it leaves the name unread, so the name is
                    // skipped before its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A missing "a" key gives properties with all four values null, never a null result.
        return textProperties == null ? new AnimatableTextProperties(null, null, null, null) : textProperties;
    }

    private static AnimatableTextProperties parsePropertyValues(JsonReader reader, LottieComposition animationComposition) throws IOException {
        reader.beginObject();
        AnimatableFloatValue floatValue = null;
        AnimatableFloatValue floatValue2 = null;
        AnimatableColorValue colorValue = null;
        AnimatableColorValue colorValue2 = null;
        while (reader.hasNext()) {
            // A key that appears twice keeps only its last value.
            switch (reader.selectName(PROPERTY_KEYS)) {
                case 0:
                    colorValue2 = KeyframeParsers.parseGradient(reader, animationComposition);
                    break;
                case 1:
                    colorValue = KeyframeParsers.parseGradient(reader, animationComposition);
                    break;
                case 2:
                    floatValue = KeyframeParsers.parseFloat(reader, animationComposition);
                    break;
                case 3:
                    floatValue2 = KeyframeParsers.parseFloat(reader, animationComposition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments run "fc", "sc", "sw", "t". For example, a JSON object with only "sw" gives
        // null, null, the parsed float, null.
        return new AnimatableTextProperties(colorValue2, colorValue, floatValue, floatValue2);
    }
}
