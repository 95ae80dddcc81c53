/*
 * Reads one trim-path shape object from a Lottie JSON stream and builds a ShapeTrimPath. Keys map
 * to animated start, end and offset values, a name, a type id and a hidden flag. Unknown keys are
 * skipped. The reader must already be inside the object; parse consumes entries until hasNext is
 * false. Missing keys stay null, or false for hidden.
 */
package zalrenix;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

class ShapeTrimPathParser {
    /**
     * Each key's index in this list selects the matching switch case in parse, so reordering the
     * keys breaks the mapping.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    static ShapeTrimPath parse(JsonReader jsonReader, LottieComposition lottieComposition) throws IOException {
        AnimatableFloatValue offset = null;
        String name = null;
        AnimatableFloatValue end = null;
        boolean hidden = false;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    start = KeyframeParsers.parseFloat(jsonReader, lottieComposition, false);
                    break;
                case 1:
                    end = KeyframeParsers.parseFloat(jsonReader, lottieComposition, false);
                    break;
                case 2:
                    offset = KeyframeParsers.parseFloat(jsonReader, lottieComposition, false);
                    break;
                case 3:
                    name = jsonReader.nextString();
                    break;
                case 4:
                    // The integer under "m" is turned into a Type by ShapeTrimPath.Type.forId.
                    type = ShapeTrimPath.Type.forId(jsonReader.nextInt());
                    break;
                case 5:
                    hidden = jsonReader.nextBoolean();
                    break;
                default:
                    // Skipping the value keeps the reader aligned on the next key.
                    jsonReader.skipValue();
                    break;
            }
        }
        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
