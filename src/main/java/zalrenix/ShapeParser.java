/*
 * Reads one Lottie shape object from JSON and hands it to the parser for its type. It scans keys
 * until it finds the type key, keeping the d value if it comes first, then lets the matched
 * sub-parser read the following keys from the same reader. When a type is found, whatever the
 * sub-parser leaves is skipped and the object is closed. With no type key it returns null at once
 * without closing the object, and an unknown type also yields null.
 */
package zalrenix;

import com.airbnb.lottie.LottieComposition;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeParser
{
    /**
     * Index 0 is the type key and index 1 the d value, matching the cases of the switch below.
     */
    private static JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("ty", "d");

    @Nullable
    static ContentModel parseShape(JsonReader reader, LottieComposition composition) throws IOException
    {
        String type = null;

        // Stays 2 unless a d key appears before the type key.
        int d = 2;

        reader.beginObject();
        while(reader.hasNext())
        {
            switch(reader.selectName(SHAPE_KEYS))
            {
                case 0:
                    type = reader.nextString();
                    break;
                case 1:
                    d = reader.nextInt();
                    // Keeps scanning, so d only counts if it comes before the type key.
                    continue;
                default:
                    // Keys other than the two known ones, before the type, are dropped.
                    reader.skipName();
                    reader.skipValue();
                    continue;
            }
            // the type is known; the rest of the object is read by the matching parser
            break;
        }
        if(type == null)
        {
            return null;
        }

        ContentModel ret = null;

        switch (type)
        {
            case "gr":
                ret = ShapeGroupParser2.parse(reader, composition);
                break;
            case "st":
                ret = ShapeStrokeParser.parseShapeStroke(reader, composition);
                break;
            case "sh":
                ret = ShapeParser2.parseShape(reader, composition);
                break;
            case "fl":
                ret = ShapeFillParser.parse(reader, composition);
                break;
            case "gf":
                ret = GradientFillParser.parse(reader, composition);
                break;
            case "gs":
                ret = ShapeParser2.parseShape(reader, composition);
                break;
            case "tr":
                ret = AnimatableTransformParser.parse(reader, composition);
                break;
            case "el":
                // The only branch that uses d.
                ret = RectangleShapeParser.parse(reader, composition, d);
                break;
            case "rc":
                ret = RectangleShapeParser2.parse(reader, composition);
                break;
            case "tm":
                ret = ShapeTrimPathParser.parse(reader, composition);
                break;
            case "sr":
                ret = StarParser.parse(reader, composition);
                break;
            case "mm":
                ret = MergePathsParser.parse(reader);
                // Merge paths are still parsed, but a warning is added to the composition.
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case "rp":
                ret = ShapeGroupParser.parse(reader, composition);
                break;
            default:
                // An unknown type leaves ret null, and the rest of its object is skipped below.
                Log2.warn("Unknown shape type " + type);
                break;
        }
        // Skips whatever the sub-parser left in the object so endObject reaches its closing brace.
        while (reader.hasNext())
        {
            reader.skipValue();
        }
        reader.endObject();
        return ret;
    }
}
