/*
 * Parses a Lottie position property from JSON into an animatable point, taken either from a single
 * "k" value or from separate "x" and "y" float tracks. parsePosition walks the object's keys and
 * hands "k" to parseKeyframes. parseKeyframes accepts an array of keyframes or one static point.
 */
package zalrenix;

import com.airbnb.lottie.utils.Utils;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatableSplitDimensionPathValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;

public class AnimatableValueParser {
  /**
   * The name order sets the selectName result: 0 for k, 1 for x and 2 for y, matching the switch
   * cases.
   */
  private static JsonReader.Options POSITION_NAMES = JsonReader.Options.of("k", "x", "y");

  public static AnimatablePathValue parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
    List keyframes = new ArrayList<>();
    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(PathKeyframeParser.parse(reader, composition));
      }
      reader.endArray();
      // Linking runs only after the whole array has been read.
      KeyframeParser2.linkKeyframes(keyframes);
    } else {
      // A single value instead of an array of keyframes.
      keyframes.add(new Keyframe(LottieValueParser
          .parsePoint(reader, Utils.dpScale())));
    }


    return new AnimatablePathValue(keyframes);
  }

  static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader,
      LottieComposition composition) throws IOException {
    boolean isStaticValue = false;
    AnimatableFloatValue xFrames = null;
    AnimatableFloatValue yFrames = null;
    AnimatableValue<PointF, PointF> pointAnimatable = null;

    reader.beginObject();
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(POSITION_NAMES)) {
        case 0:
          pointAnimatable = parseKeyframes(reader, composition);
          break;
        case 1:
          // A string in x or y is skipped and only raises the warning flag, so that axis stays
          // null.
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            isStaticValue = true;
          } else {
            xFrames = KeyframeParsers.parseFloat(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            isStaticValue = true;
          } else {
            yFrames = KeyframeParsers.parseFloat(reader, composition);
          }
          break;
        default:
          // Unknown keys are skipped along with their values, so the loop can reach END_OBJECT.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (isStaticValue) {
      composition.addWarning("Lottie doesn't support expressions.");
    }


    // When k is present it wins even if x or y were also read; otherwise the split value is built
    // from x and y, either of which may be null.
    if (pointAnimatable == null) {
      return new AnimatableSplitDimensionPathValue(xFrames, yFrames);
    }
    return pointAnimatable;
  }
}
