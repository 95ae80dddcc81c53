/*
 * Reads one ellipse object from a Lottie JSON stream into a CircleShape. It walks the object's
 * keys once and keeps the name, position, size, hidden flag and direction, skipping unknown keys
 * with their values. Direction starts from the caller's cw argument and is replaced by the "d" key
 * when the object has one. Name, position and size stay null if their keys are absent.
 */
package zalrenix;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class EllipseParser {
    /**
     * selectName returns the index in this list, so the case numbers below follow this order: 0
     * name, 1 position, 2 size, 3 hidden, 4 direction.
     */
    private static JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    static CircleShape parse(JsonReader reader, LottieComposition composition, int cw) throws IOException {
        boolean isCw = false;

        // Direction is true only for the code 3. For example, cw 3 with no "d" key gives true,
        // while a later "d": 2 resets it to false.
        if (cw == 3) {
            isCw = true;
        }

        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        String name = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0: {
                    name = reader.nextString();
                    break;
                }
                case 1: {
                    position = AnimatableValueParser.parsePosition(reader, composition);
                    break;
                }
                case 2: {
                    size = KeyframeParsers.parsePoint(reader, composition);
                    break;

                }
                case 3: {
                    hidden = reader.nextBoolean();
                    break;
                }
                case 4: {
                    isCw = reader.nextInt() == 3;
                    break;
                }
                // An unmatched key needs both its name and its value consumed so that the next
                // hasNext and selectName start at the following key.
                default: {
                    reader.skipName();
                    reader.skipValue();

                }
            }
        }

        return new CircleShape(name, position, size, isCw, hidden);
    }
}
