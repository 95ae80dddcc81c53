/*
 * Reads one Lottie text-document JSON object into a DocumentData through a single shared parser
 * instance. Known short keys are matched by their position in NAMES and overwrite local defaults,
 * and unknown keys are skipped. The whole object is consumed from beginObject to endObject, so the
 * reader is left just after it. The scale argument is not applied to any value here.
 */
package zalrenix;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
    public static final DocumentDataParser INSTANCE = new DocumentDataParser();

    /**
     * selectName returns the index into this list, so the case numbers in parse must follow this
     * order; "lh" is index 5 and sets lineHeight.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    private DocumentDataParser() {}

    @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
        String text = null;
        String fontName = null;
        float fontSize = 0;
        // These defaults apply when a key is absent: centered text, zero sizes and colors, and
        // stroke drawn over fill.
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0;
        float baselineShift = 0;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0;
        boolean strokeOverFill = true;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    text = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationInt = reader.nextInt();
                    // Values from 0 up to CENTER's ordinal index values() directly; anything else,
                    // such as -1, becomes CENTER.
                    if (justificationInt > DocumentData.Justification.CENTER.ordinal() || justificationInt < 0) {
                        justification = DocumentData.Justification.CENTER;
                    } else {
                        justification = DocumentData.Justification.values()[justificationInt];
                    }
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    // Colors are read through JsonUtils.jsonToColor into a packed int.
                    fillColor = JsonUtils.jsonToColor(reader);
                    break;
                case 8:
                    strokeColor = JsonUtils.jsonToColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    strokeOverFill = reader.nextBoolean();
                    break;
                default:
                    // skipName drops the unmatched key before skipValue consumes its value,
                    // keeping the reader aligned for the next name.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The last two constructor arguments are always passed as null.
        return new DocumentData(text, fontName, fontSize, justification, tracking, lineHeight, baselineShift,
                fillColor, strokeColor, strokeWidth, strokeOverFill, null, null);
    }
}
