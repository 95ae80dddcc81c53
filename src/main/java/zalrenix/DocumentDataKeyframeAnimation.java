package zalrenix;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class DocumentDataKeyframeAnimation extends KeyframeAnimation<DocumentData, DocumentData> {

  @Override
  public Animatable toAnimatable() {
    return createAnimatable();
  }

  public DocumentDataKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  public DocumentDataAnimatable createAnimatable() {
    return new DocumentDataAnimatable(keyframes);
  }
}
