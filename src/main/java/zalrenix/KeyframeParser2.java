/*
 * Reads the keyframes of one animated property from Lottie JSON and links them into a time
 * sequence. parseKeyframes reads only the "k" entry of the property object, hands each value to
 * KeyframeParser.parse with the given scale and value parser, and then calls linkKeyframes to fill
 * in end frames and end values. A property given as a string expression yields an empty list plus
 * a warning on the composition.
 */
package zalrenix;

import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;

class KeyframeParser2
{
    /**
     * Built once and shared, so selectName can match "k" as index 0 without rebuilding the options
     * on each call.
     */
    static JsonReader.Options keyName = JsonReader.Options.of(new String[]{"k"});

    static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser)
            throws IOException
    {
        List<Keyframe<T>> keyframes = new ArrayList();
        if (reader.peek() == JsonReader.Token.STRING)
        {
            composition.addWarning("Lottie doesn't support expressions.");
        }
        else
        {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(keyName))
                {
                case 0:
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY)
                    {
                        reader.beginArray();
                        // An array whose first element is a number is read as one plain value,
                        // such as [1, 2], giving a single keyframe; otherwise each element is
                        // parsed as its own keyframe.
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
                        }
                        else
                        {
                            while (reader.hasNext()) {
                                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true));
                            }
                        }
                        reader.endArray();
                    }
                    else
                    {
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false));
                    }
                    break;
                default:
                    reader.skipValue();
                }
            }
            reader.endObject();
            linkKeyframes(keyframes);
        }

        return keyframes;
    }

    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        int size = keyframes.size();

        for(int i = 0; i < size - 1; ++i) {
            Keyframe<T> keyframe = (Keyframe)keyframes.get(i);
            Keyframe<T> nextKeyframe = (Keyframe)keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe)keyframe).createPath();
                }
            }
        }

        if (size == 0) {
            return;
        }
        // A trailing keyframe missing its start or end value is dropped when others exist: start
        // frames 0, 10 and 20 with the last lacking an end value give end frames 10 and 20 to the
        // first two and leave two keyframes.
        Keyframe<?> lastKeyframe = (Keyframe)keyframes.get(size - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
