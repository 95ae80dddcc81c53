/*
 * Reads one fill object from a Lottie JSON stream into a ShapeFill. parse loops while the reader
 * has more names, so the caller must already be inside the object and closes it afterwards. Each
 * recognised key is matched through a prebuilt options table and stored in a local. Unknown keys
 * are skipped together with their values. Keys that never appear keep their defaults: name, color
 * and opacity stay null, the fill type is 1, and both flags are false.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

/**
 * Fill可转换为 {@link ShapeFill}
 * <p>
 * 支持属性[nm,c,o,fillEnabled,r,hd]
 */
class ShapeFillParser {

    /**
     * The case numbers in parse follow the order of these names, so reordering them would send
     * values to the wrong fields.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableColorValue color = null;
        AnimatableIntegerValue opacity = null;
        // Starts at 1, so a fill without "r" ends up with the WINDING rule.
        int fillType = 1;
        boolean fillEnabled = false;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = KeyframeParsers.parseGradient(reader, composition);
                    break;
                case 2:
                    opacity = KeyframeParsers.parseColor(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillType = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                // selectName returns -1 for a name outside the table. Skipping the name and then
                // the value consumes the whole pair, so the loop resumes at the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Only 1 maps to WINDING, and any other number gives EVEN_ODD. For example, r=2 yields
        // EVEN_ODD.
        Path.FillType pathFillType = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, pathFillType, color, opacity, hidden);
    }
}
