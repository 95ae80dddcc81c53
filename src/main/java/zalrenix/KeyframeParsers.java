package zalrenix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.ColorParser;

import java.io.IOException;
import java.util.List;

/**
 * Turns keyframe lists from KeyframeParser2 into typed animatable values. The scale argument
 * decides whether parsed values are multiplied by ValueUtils.getScale() or left unchanged (1.0).
 */
public class KeyframeParsers
{
    public static AnimatableFloatValue parseFloat(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        // Floats are scaled by default.
        return parseFloat(reader, composition, true);
    }

    /**
     * Pass isDp false for unitless floats, so the values are parsed with scale 1.0.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, AnimationComposition composition, boolean isDp)
            throws IOException
    {
        return new AnimatableFloatValue(parseKeyframesWithScale(reader, isDp ? ValueUtils.getScale() : 1.0F, composition, FloatParser.INSTANCE));
    }

    static WidthValue parseColor(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        return new WidthValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    static AnimatablePointValue parsePoint(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        return new AnimatablePointValue(parseKeyframesWithScale(reader, ValueUtils.getScale(), composition, PointParser.INSTANCE));
    }

    static AnimatableShapeValue parseShape(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        return new AnimatableShapeValue(parseKeyframes(reader, composition, ShapeParser.INSTANCE));
    }

    static ShapeGroupChild parseScale(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        return new ShapeGroupChild(parseKeyframesWithScale(reader, ValueUtils.getScale(), composition, ShapeParser3.INSTANCE));
    }

    static AnimatableTextValue parseText(JsonReader reader, AnimationComposition composition)
            throws IOException
    {
        return new AnimatableTextValue(parseKeyframes(reader, composition, DocumentDataParser.INSTANCE));
    }

    static ColorValue parseGradient(JsonReader jsonReader, AnimationComposition comp)
            throws IOException
    {
        return new ColorValue(parseKeyframes(jsonReader, comp, ColorParser.INSTANCE));
    }

    /**
     * This scale goes to DashPatternParser, not to the keyframes themselves, which are parsed at
     * 1.0.
     */
    static AnimatableDashPatternValue parseDashPattern(JsonReader reader, AnimationComposition composition, int scale)
            throws IOException
    {
        return new AnimatableDashPatternValue(parseKeyframes(reader, composition, new DashPatternParser(scale)));
    }

    // parses keyframes without scaling the values
    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, AnimationComposition composition, ValueParser<T> valueParser)
            throws IOException
    {
        return KeyframeParser2.parseKeyframes(reader, composition, 1.0F, valueParser);
    }

    /**
     * May return null. Callers pass the result straight into the value constructors.
     */
    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframesWithScale(JsonReader reader, float scale, AnimationComposition composition, ValueParser<T> valueParser)
            throws IOException
    {
        return KeyframeParser2.parseKeyframes(reader, composition, scale, valueParser);
    }
}
