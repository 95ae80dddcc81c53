package zalrenix;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Byte forms of the card SDK's structs, and the color values of animation files.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static byte[] toBytes(Object struct) {
        return JsonParser.encode(struct);
    }

    public static <T> T fromBytes(byte[] data, T target) {
        return JsonParser.parse(data, target);
    }

    public static <T> T parse(byte[] data, T target) {
        return JsonParser.parse(data, target);
    }

    /** Reads an [r, g, b(, a)] array of 0..1 (or 0..255) components as an opaque color. */
    public static int jsonToColor(JsonReader reader) throws IOException {
        reader.beginArray();
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
        }
        return Color.argb(255, (int) r, (int) g, (int) b);
    }
}
