/*
 * Provides static helpers that wrap Lottie keyframe lists, parsed by KeyframeParser2, in
 * animatable value types. Each public or package method pairs one value parser with one wrapper
 * type and chooses whether values are scaled. All of them funnel into the two private helpers,
 * which differ only in the scale they pass on.
 */
package zalrenix;

import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.ColorParser;

import java.io.IOException;
import java.util.List;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;

/**
 * Turns keyframe lists from KeyframeParser2 into typed animatable values. The scale argument
 * decides whether parsed values are multiplied by Utils.dpScale() or left unchanged (1.0).
 */
public class KeyframeParsers
{
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // The two-argument form always scales by display density.
        return parseFloat(reader, composition, true);
    }

    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition composition, boolean isDp)
            throws IOException
    {
        // Example: with isDp true and a dpScale of 2.0, a value of 10 is stored as 20; with isDp
        // false, it stays 10.
        return new AnimatableFloatValue(parseKeyframesWithScale(reader, isDp ? Utils.dpScale() : 1.0F, composition, FloatParser.INSTANCE::parse));
    }

    static AnimatableIntegerValue parseColor(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // Colors are read unscaled into an integer value.
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, ColorParser.INSTANCE::parse));
    }

    static AnimatablePointValue parsePoint(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // Points are always scaled by dpScale, because they hold positions.
        return new AnimatablePointValue(parseKeyframesWithScale(reader, Utils.dpScale(), composition, com.airbnb.lottie.parser.PointFParser.INSTANCE::parse));
    }

    static AnimatableShapeValue parseShape(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // Shape data is always scaled by dpScale as well, since its vertices are positions.
        return new AnimatableShapeValue(parseKeyframesWithScale(reader, Utils.dpScale(), composition, com.airbnb.lottie.parser.ShapeDataParser.INSTANCE::parse));
    }

    static com.airbnb.lottie.model.animatable.AnimatableScaleValue parseScale(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // Scale values are read at 1.0 and are never multiplied by density.
        return new com.airbnb.lottie.model.animatable.AnimatableScaleValue(parseKeyframes(reader, composition, com.airbnb.lottie.parser.ScaleXYParser.INSTANCE::parse));
    }

    static AnimatableTextFrame parseText(JsonReader reader, LottieComposition composition)
            throws IOException
    {
        // DocumentDataParser.INSTANCE is passed directly as the ValueParser rather than as a
        // method reference.
        return new AnimatableTextFrame(parseKeyframes(reader, composition, DocumentDataParser.INSTANCE));
    }

    static AnimatableColorValue parseGradient(JsonReader jsonReader, LottieComposition comp)
            throws IOException
    {
        // Reads with ColorParser like parseColor, but wraps the result as an AnimatableColorValue
        // instead of an integer value.
        return new AnimatableColorValue(parseKeyframes(jsonReader, comp, ColorParser.INSTANCE::parse));
    }

    /**
     * This scale goes to GradientColorParser, not to the keyframes themselves, which are parsed at
     * 1.0.
     */
    static AnimatableGradientColorValue parseDashPattern(JsonReader reader, LottieComposition composition, int scale)
            throws IOException
    {
        return new AnimatableGradientColorValue(parseKeyframes(reader, composition, new GradientColorParser(scale)::parse));
    }

    // parses keyframes without scaling the values
    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser)
            throws IOException
    {
        // Every unscaled path ends here with a factor of 1.0F.
        return KeyframeParser2.parseKeyframes(reader, composition, 1.0F, valueParser);
    }

    @Nullable
    private static <T> List<Keyframe<T>> parseKeyframesWithScale(JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser)
            throws IOException
    {
        // Scaled paths pass their factor straight through; the returned list may be null.
        return KeyframeParser2.parseKeyframes(reader, composition, scale, valueParser);
    }
}
