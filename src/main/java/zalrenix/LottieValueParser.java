/*
 * Reads colors, points, point lists and floats from a streaming JSON reader, each method consuming
 * one value and leaving the reader just after it. parsePoint picks a format by peeking at the next
 * token: a bare number pair inside an array the caller already opened, a nested array, or an
 * object with x and y keys. parsePoints drives parsePoint over an array of arrays, and every point
 * coordinate is multiplied by the caller's scale.
 */
package zalrenix;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class LottieValueParser {
  /**
   * Key names for selectName in parseObjectPoint; their order fixes index 0 for x and index 1 for
   * y.
   */
  private static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

  @ColorInt
  static int parseColor(com.airbnb.lottie.parser.moshi.JsonReader reader) throws IOException {
    // Channels arrive as fractions, are scaled by 255 and truncated, so [1, 0.5, 0] gives red 255,
    // green 127 and blue 0; any fourth element is skipped, and alpha is always 255.
    reader.beginArray();
    int r = (int) (reader.nextDouble() * 255);
    int g = (int) (reader.nextDouble() * 255);
    int b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  static List<PointF> parsePoints(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    // Each inner array is opened here, so parsePoint sees a NUMBER and reads the pair in place.
    // For [[1,2],[3,4]] with scale 2 the list is (2,4), (6,8), and an empty outer array gives an
    // empty list.
    reader.beginArray();
    while (reader.peek() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();

    return points;
  }

  static PointF parsePoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    switch (reader.peek()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
    }
  }

  /**
   * The caller must have opened the enclosing array and must close it; numbers after x and y are
   * skipped up to the array end.
   */
  private static PointF parseNumberPoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.hasNext()) {
      reader.skipValue();
    }
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseArrayPoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    reader.beginArray();
    float x = (float) reader.nextDouble();
    float y = (float) reader.nextDouble();
    while (reader.peek() != com.airbnb.lottie.parser.moshi.JsonReader.Token.END_ARRAY) {
      reader.skipValue();
    }
    reader.endArray();
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseObjectPoint(
      com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
    // A missing x or y key leaves that coordinate at 0, and unknown keys are skipped together with
    // their values.
    float x = 0;
    float y = 0;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(POINT_KEYS)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    return new PointF(x * scale, y * scale);
  }

  /**
   * Returns a float value from either a plain number or the first element of an array.
   */
  static float parseFloat(com.airbnb.lottie.parser.moshi.JsonReader reader) throws IOException {
    com.airbnb.lottie.parser.moshi.JsonReader.Token token = reader.peek();
    switch (token) {
      case NUMBER:
        float val = (float) reader.nextDouble();
        return val;
      // An array such as [7, 3] yields 7, and the remaining elements are skipped.
      case BEGIN_ARRAY:
        reader.beginArray();
        float val1 = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        return val1;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
