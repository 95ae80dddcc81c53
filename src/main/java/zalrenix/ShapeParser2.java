/*
 * Parses one gradient stroke shape from Lottie JSON into a GradientStroke. It walks the object's
 * keys, maps each to an index through a JsonReader.Options table, stores the parsed value in a
 * local and skips unknown keys. Nested "g" objects and the "d" array have their own inner loops
 * and option tables. All locals are passed to the GradientStroke constructor at the end, so absent
 * fields stay null, false or 0. The reader must already be inside the shape object.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientStroke;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;

class ShapeParser2 {
    /**
     * Each key's position in this list is its case number in parseShape's switch, so reordering or
     * inserting keys breaks the mapping.
     */
    private static JsonReader.Options shapeFieldNames = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.Options pointFieldNames = JsonReader.Options.of("p", "k");
    private static final JsonReader.Options valueFieldNames = JsonReader.Options.of("n", "v");

    static GradientStroke parseShape(JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        AnimatableGradientColorValue dashPattern = null;
        AnimatableIntegerValue opacity = null;
        GradientType gradientType = null;
        AnimatablePointValue gradientStartPoint = null;
        AnimatablePointValue gradientEndPoint = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        float miterLimit = 0;
        List<AnimatableFloatValue> dashes = new ArrayList();

        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for an unknown key, which the default
            // branch skips together with its value.
            switch (reader.selectName(shapeFieldNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // mode stays -1 unless "p" comes before "k", because "k" is parsed with
                    // whatever mode has been read so far.
                    int mode = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(pointFieldNames)) {
                            case 0:
                                mode = reader.nextInt();
                                break;
                            case 1:
                                dashPattern = KeyframeParsers.parseDashPattern(reader, composition, mode);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = KeyframeParsers.parseColor(reader, composition);
                    break;
                case 3:
                    // A value of 1 gives LINEAR; any other value gives RADIAL.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    gradientStartPoint = KeyframeParsers.parsePoint(reader, composition);
                    break;
                case 5:
                    gradientEndPoint = KeyframeParsers.parsePoint(reader, composition);
                    break;
                case 6:
                    width = KeyframeParsers.parseFloat(reader, composition);
                    break;
                case 7:
                    // JSON values are 1-based, so 1 selects the first enum constant; 0 or a value
                    // past the end throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is an object with a name "n" and a value "v"; both
                        // are reset for every element.
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.selectName(valueFieldNames)) {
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

                        // "o" sets the offset, and the last one wins. "d" and "g" append to dashes
                        // and mark the composition as having a dash pattern. Other names are
                        // dropped.
                        switch (n) {
                            case "o":
                                offset = val;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                dashes.add(val);
                                break;
                        }
                    }
                    reader.endArray();
                    // A single dash value is duplicated, so [5] becomes [5, 5].
                    if (dashes.size() == 1) {
                        dashes.add(dashes.get(0));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // The constructor's argument order differs from the parse order; gradientType comes
        // second, before dashPattern.
        return new GradientStroke(name, gradientType, dashPattern, opacity, gradientStartPoint, gradientEndPoint, width, capType, joinType, miterLimit, dashes, offset, hidden);
    }
}
