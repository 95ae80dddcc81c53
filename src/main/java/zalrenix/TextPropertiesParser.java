package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

public class TextPropertiesParser {
    private static JsonReader.a NAME_KEY = JsonReader.a.a("a");
    private static JsonReader.a PROPERTY_KEYS = JsonReader.a.a("fc", "sc", "sw", "t");

    /**
     * Reads the object holding key "a" and skips any other key. Without "a", an all-null
     * TextProperties is returned instead of null. If "a" repeats, the last one wins.
     */
    public static TextProperties parseTextProperties(JsonReader reader, LottieComposition animationComposition) throws IOException {
        TextProperties textProperties = null;
        reader.c();
        while (reader.e()) {
            switch (reader.a(NAME_KEY)) {
                case 0:
                    textProperties = parsePropertyValues(reader, animationComposition);
                    break;
                default:
                    reader.h();
                    reader.m();
                    break;
            }
        }
        reader.d();
        return textProperties == null ? new TextProperties(null, null, null, null) : textProperties;
    }

    private static TextProperties parsePropertyValues(JsonReader reader, LottieComposition animationComposition) throws IOException {
        reader.c();
        AnimatableFloatValue floatValue = null;
        AnimatableFloatValue floatValue2 = null;
        AnimatableColorValue colorValue = null;
        AnimatableColorValue colorValue2 = null;
        while (reader.e()) {
            // Case numbers are positions in PROPERTY_KEYS: fc, sc, sw, t. Each value lands in the
            // constructor slot of the same position, and a missing key leaves that slot null.
            switch (reader.a(PROPERTY_KEYS)) {
                case 0:
                    colorValue2 = ValueParsers.parseGradient(reader, animationComposition);
                    break;
                case 1:
                    colorValue = ValueParsers.parseGradient(reader, animationComposition);
                    break;
                case 2:
                    floatValue = ValueParsers.parseFloat(reader, animationComposition);
                    break;
                case 3:
                    floatValue2 = ValueParsers.parseFloat(reader, animationComposition);
                    break;
                default:
                    reader.h();
                    reader.m();
                    break;
            }
        }
        reader.d();
        return new TextProperties(colorValue2, colorValue, floatValue, floatValue2);
    }
}
