/*
 * Reads one Lottie font-character JSON object into a FontCharacter. Top-level keys ch, size, w,
 * style, fFamily and data are matched by their index in NAMES. Inside data only the shapes array
 * is read, each element parsed by ShapeParser. Unknown keys are skipped at both levels. Fields
 * that are absent keep their defaults: null strings, zero numbers and an empty shape list.
 */
package zalrenix;

import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;

class TextParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    private static final JsonReader.Options DATA_NAMES = JsonReader.Options.of("shapes");

    static FontCharacter parseText(JsonReader reader, LottieComposition composition) throws IOException {
        String fontName = null;
        char character = 0;
        double size = 0;
        double width = 0;
        String style = null;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    // Only the first character of the ch string is kept; an empty string throws.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontName = reader.nextString();
                    break;
                case 5:

                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(DATA_NAMES)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    // Each element must parse to a ShapeGroup, or the cast throws.
                                    shapes.add((ShapeGroup) ShapeParser.parseShape(reader, composition));
                                }
                                reader.endArray();
                                break;
                            default:
                                // Skipping both the name and its value leaves the reader on the
                                // next key, so the loop stays in step.
                                reader.skipName();
                                reader.skipValue();
                                break;
                        }
                    }
                    reader.endObject();

                    break;
                default:
                    // Unknown top-level keys are skipped the same way, so new fields in the JSON
                    // do not break parsing.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, character, size, width, style, fontName);
    }
}
