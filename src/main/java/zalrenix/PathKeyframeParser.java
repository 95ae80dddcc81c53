package zalrenix;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Reads one keyframe of a position path; an object is a timed keyframe, anything else a single point.
 */
class PathKeyframeParser {
  static PathKeyframe parse(JsonReader reader, LottieComposition composition) throws IOException {
    boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe<PointF> keyframe = KeyframeParser.parse(reader, composition, Utils.dpScale(),
        (r, scale) -> LottieValueParser.parsePoint(r, scale), animated);
    return new PathKeyframe(composition, keyframe);
  }
}
