/*
 * A keyframe animation over text document data; its animatable form is an AnimatableTextFrame
 * built from the same keyframe list.
 */
package zalrenix;

import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;
import com.airbnb.lottie.model.animatable.AnimatableValue;

public class DocumentDataKeyframeAnimation extends KeyframeAnimation<DocumentData, DocumentData> {

  @Override
  public AnimatableValue toAnimatable() {
    // Delegates so that callers working with generic animations get the text frame through the
    // AnimatableValue type.
    return createAnimatable();
  }

  public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  public AnimatableTextFrame createAnimatable() {
    return new AnimatableTextFrame(keyframes);
  }
}
