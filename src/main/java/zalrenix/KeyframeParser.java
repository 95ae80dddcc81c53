/*
 * Parses one Lottie keyframe from JSON into a Keyframe holding a start frame, start and end
 * values, an interpolator and optional path tangents. A hold flag keeps the start value and uses a
 * linear interpolator. Bezier control points are clamped, hashed and looked up in a weakly
 * referenced cache shared by all calls under the class lock; on a miss they are scaled into a path
 * interpolator. Without control points the keyframe is linear, and parse can instead read a bare
 * value as a static keyframe.
 */
package zalrenix;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.Utils;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {
    /**
     * Shared instance for hold keyframes and keyframes without control points.
     */
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Maps a hash of the clamped control points to a weakly held interpolator, so equal curves
     * share one instance until it is garbage collected. Created lazily.
     */
    private static SparseArrayCompat<WeakReference<Interpolator>> sInterpolatorCache = null;
    /**
     * This order fixes the indices selectName returns: t=0, s=1, e=2, o=3, i=4, h=5, to=6, ti=7,
     * matching the switch cases.
     */
    static JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        // Lazy creation; the only caller is getCachedInterpolator, which holds the class lock.
        if (sInterpolatorCache == null) {
            sInterpolatorCache = new SparseArrayCompat<>();
        }

        return sInterpolatorCache;
    }

    @Nullable
    private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        synchronized (KeyframeParser.class) {
            return (WeakReference) getInterpolatorCache().get(hash);
        }
    }

    private static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            // Uses the field directly, so the cache must already exist; parseKeyframe ensures this
            // by always calling getCachedInterpolator first.
            sInterpolatorCache.put(hash, interpolator);
        }
    }

    static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean parseMultiDimensional) throws IOException {
        // True reads a full keyframe object; false reads a bare value as a single static keyframe.
        return parseMultiDimensional ?
                parseKeyframe(composition, reader, scale, valueParser) :
                parseValue(reader, scale, valueParser);
    }

    private static <T> Keyframe<T> parseKeyframe(LottieComposition composition,
                                                 JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        T start = null;
        T end = null;
        float startFrame = 0.0F;
        Interpolator interpolator = null;
        WeakReference<Interpolator> interpolatorRef = null;
        boolean stepInterpolator = false;
        PointF outTangent = null;
        PointF inTangent = null;

        reader.beginObject();

        PointF cp1 = null;
        PointF cp2 = null;

        while (reader.hasNext()) {
            // Unknown keys are skipped so the reader stays on the next name.
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    start = valueParser.parse(reader, scale);
                    break;
                case 2:
                    end = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = LottieValueParser.parsePoint(reader, scale);
                    break;
                case 4:
                    cp2 = LottieValueParser.parsePoint(reader, scale);
                    break;
                case 5:
                    stepInterpolator = reader.nextInt() == 1;
                    break;
                case 6:
                    outTangent = LottieValueParser.parsePoint(reader, scale);
                    break;
                case 7:
                    inTangent = LottieValueParser.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();

        if (stepInterpolator) {
            interpolator = LINEAR_INTERPOLATOR;
            // The value holds at start across the whole segment, so the interpolator's shape has
            // no effect.
            end = start;
        } else if (cp1 != null && cp2 != null) {
            // Clamping happens before hashing, so out-of-range points share cache entries. Example
            // with scale 2: an x of 3 becomes 2, then 1.0 after the division below; y is clamped
            // to the range -100 to 100.
            cp1.x = MiscUtils.clamp(cp1.x, -scale, scale);
            cp1.y = MiscUtils.clamp(cp1.y, -100.0f, 100.0f);
            cp2.x = MiscUtils.clamp(cp2.x, -scale, scale);
            cp2.y = MiscUtils.clamp(cp2.y, -100.0f, 100.0f);
            int hash = Utils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
            interpolatorRef = getCachedInterpolator(hash);
            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }
            // A cache miss or a collected reference rebuilds the interpolator from the clamped
            // points divided by scale.
            if (interpolatorRef == null || interpolator == null) {
                cp1.x /= scale;
                cp1.y /= scale;
                cp2.x /= scale;
                cp2.y /= scale;
                try {
                    interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
                } catch (IllegalArgumentException e) {
                    // A looping path is retried with the first x capped at 1 and the second x
                    // raised to at least 0; any other rejection falls back to a new linear
                    // interpolator.
                    if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                        interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1.0f), cp1.y, Math.max(cp2.x, 0.0f), cp2.y);
                    } else {
                        interpolator = new LinearInterpolator();
                    }
                }

                try {
                    // A failure to store is swallowed: the curve goes uncached, but the keyframe
                    // still gets its interpolator.
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
            }
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }

        // The end frame is left null, and the to and ti tangents become the path control points.
        Keyframe<T> keyframe = new Keyframe<>(composition, start, end, interpolator, startFrame, null);
        keyframe.pathCp1 = outTangent;
        keyframe.pathCp2 = inTangent;
        return keyframe;
    }

    private static <T> Keyframe<T> parseValue(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        // The value is parsed straight into a keyframe with no timing or interpolator.
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }
}
