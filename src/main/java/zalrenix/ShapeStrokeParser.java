/*
 * Reads one stroke entry of a Lottie animation's JSON into a ShapeStroke, matching each key to its
 * index in NAMES and parsing values with the keyframe parsers. The caller must have opened the
 * JSON object already and must close it afterward, since the loop only reads while the object has
 * more names. Unknown keys are skipped, and any field that never appears stays null, with miter
 * limit 0 and hidden false. Dash entries also mark the composition as having a dash pattern.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;

class ShapeStrokeParser {
    /**
     * The order of names fixes the switch cases below: index 0 is nm and index 8 is d.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("n", "v");

    static ShapeStroke parseShapeStroke(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableColorValue color = null;
        AnimatableFloatValue width = null;
        AnimatableIntegerValue opacity = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        AnimatableFloatValue offset = null;
        float miterLimit = 0f;
        boolean hidden = false;

        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        // Each pass consumes one name and its value, so unknown keys must still be skipped for
        // reading to move on.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = KeyframeParsers.parseGradient(reader, composition);
                    break;
                case 2:
                    width = KeyframeParsers.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = KeyframeParsers.parseColor(reader, composition);
                    break;
                case 4:
                    // Cap and join values are 1-based in the JSON: a value of 2 selects
                    // values()[1], the second constant.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // d holds an array of objects, each with a kind n and an animatable value v.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(VALUE_NAMES)) {
                                case 0:
                                    n = reader.nextString();
                                    break;
                                case 1:
                                    val = KeyframeParsers.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // Kind o sets the dash offset, kinds d and g are appended to one list in
                        // reading order, and other kinds are dropped.
                        switch (n) {
                            case "o":
                                // offset
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(val);
                                break;
                        }
                    }
                    reader.endArray();
                    if (lineDashPattern.size() == 1) {
                        // A single value is used for both the dash and the gap.
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        // An absent d key leaves an empty dash list, never null.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit,
                hidden);
    }
}
