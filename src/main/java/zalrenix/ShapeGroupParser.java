/*
 * Reads the properties of one Lottie repeater object from JSON into a Repeater. It picks out the
 * "nm", "c", "o", "tr" and "hd" keys and skips all other keys.
 */
package zalrenix;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.parser.AnimatableTransformParser;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

class ShapeGroupParser {

  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * switch cases: "nm" 0, "c" 1, "o" 2, "tr" 3, "hd" 4.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

 static Repeater parse(JsonReader reader, LottieComposition composition) throws IOException {

    String name = null;

    AnimatableTransform shapeTransform = null;
    AnimatableFloatValue nonAnimatableCopies = null;
    AnimatableFloatValue rotationAnimation = null;
     boolean hd = false;


    // Reads only properties, so the caller must already have opened the object with beginObject
    // and must close it with endObject after this returns.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
           name = reader.nextString();
          break;
        case 1:
          nonAnimatableCopies = KeyframeParsers.parseFloat(reader, composition, false);
          break;
        case 2:
           rotationAnimation = KeyframeParsers.parseFloat(reader, composition, false);
           break;
        case 3:
          shapeTransform = AnimatableTransformParser.parse(reader, composition);
          break;
        case 4:
           hd = reader.nextBoolean();
           break;
        default:
          // selectName gives -1 for any key not in NAMES. Its value must be skipped so the reader
          // stays positioned on the next property name.
          reader.skipValue();
      }
    }

    // Keys that never appeared leave their values null, and hd false.
    return new Repeater(name, nonAnimatableCopies, rotationAnimation, shapeTransform, hd);
  }
}
