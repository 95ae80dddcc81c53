/*
 * Reads one font object from Lottie JSON into a Font.
 */
package zalrenix;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontParser {
  /**
   * The order of these names fixes the case numbers in parseFont: fFamily is 0, fName 1, fStyle 2
   * and ascent 3.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

  static Font parseFont(JsonReader reader) throws IOException {
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0f;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          family = reader.nextString();
          break;
        case 1:
          name = reader.nextString();
          break;
        case 2:
          style = reader.nextString();
          break;
        case 3:
          ascent = (float) reader.nextDouble();
          break;
        // Names that match no option are skipped together with their value. Absent keys keep their
        // defaults, so an object holding only fFamily gives a null name and style and an ascent of
        // 0.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    return new Font(family, name, style, ascent);
  }
}
