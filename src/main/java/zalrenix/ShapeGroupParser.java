package zalrenix;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

class ShapeGroupParser {

  /**
   * The position in this list is the index returned to the switch below, so reordering the names
   * requires reordering the cases.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

 static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException {

    String name = null;

    ShapeTransform shapeTransform = null;
    AnimatableFloatValue nonAnimatableCopies = null;
    AnimatableFloatValue rotationAnimation = null;
     boolean hd = false;


    while (reader.e()) {
      switch (reader.a(NAMES)) {
        case 0:
           name = reader.i();
          break;
        case 1:
          nonAnimatableCopies = KeyframeParsers.parseFloatWithScale(reader, composition, false);
          break;
        case 2:
           rotationAnimation = KeyframeParsers.parseFloatWithScale(reader, composition, false);
           break;
        case 3:
          shapeTransform = TransformParser.parse(reader, composition);
          break;
        case 4:
           hd = reader.j();
           break;
        default:
          reader.m();
      }
    }

    // Keys that are absent leave their value null, and hd false.
    return new ShapeGroup(name, nonAnimatableCopies, rotationAnimation, shapeTransform, hd);
  }
}
