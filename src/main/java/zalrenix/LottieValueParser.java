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
   * Keys are listed in the order parseObjectPoint matches them: case 0 assigns x, case 1 assigns
   * y.
   */
  private static final JsonReader.a POINT_KEYS = JsonReader.a.a("x", "y");

  /**
   * Each channel is scaled by 255 and truncated, e.g. 0.5 gives 127. Alpha is always 255, and
   * values after the third are skipped.
   */
  @ColorInt
  static int parseColor(com.airbnb.lottie.parser.moshi.JsonReader reader) throws IOException {
    reader.a();
    int r = (int) (reader.k() * 255);
    int g = (int) (reader.k() * 255);
    int b = (int) (reader.k() * 255);
    while (reader.e()) {
      reader.m();
    }
    reader.b();
    return Color.argb(255, r, g, b);
  }

  /**
   * Collects one point per nested array and stops at the first token that is not BEGIN_ARRAY. With
   * no nested arrays the list is empty.
   */
  static List<PointF> parsePoints(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    List<PointF> points = new ArrayList<>();

    reader.a();
    while (reader.f() == com.airbnb.lottie.parser.moshi.JsonReader.Token.BEGIN_ARRAY) {
      reader.a();
      points.add(parsePoint(reader, scale));
      reader.b();
    }
    reader.b();

    return points;
  }

  /**
   * Accepts a point written as bare numbers, as an array, or as an object with x and y keys. Any
   * other token throws IllegalArgumentException.
   */
  static PointF parsePoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    switch (reader.f()) {
      case NUMBER:
        return parseNumberPoint(reader, scale);
      case BEGIN_ARRAY:
        return parseArrayPoint(reader, scale);
      case BEGIN_OBJECT:
        return parseObjectPoint(reader, scale);
      default:
        throw new IllegalArgumentException("Unknown point starts with " + reader.f());
    }
  }

  private static PointF parseNumberPoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    float x = (float) reader.k();
    float y = (float) reader.k();
    while (reader.e()) {
      reader.m();
    }
    // Both coordinates are multiplied by scale, e.g. (10, 4) at scale 2 becomes (20, 8).
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseArrayPoint(com.airbnb.lottie.parser.moshi.JsonReader reader,
      float scale) throws IOException {
    reader.a();
    float x = (float) reader.k();
    float y = (float) reader.k();
    // Values after the second are skipped up to END_ARRAY, so a third coordinate is ignored.
    while (reader.f() != com.airbnb.lottie.parser.moshi.JsonReader.Token.END_ARRAY) {
      reader.m();
    }
    reader.b();
    return new PointF(x * scale, y * scale);
  }

  private static PointF parseObjectPoint(
      com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
    // A missing "x" or "y" key leaves that coordinate at 0.
    float x = 0;
    float y = 0;
    reader.c();
    while (reader.e()) {
      switch (reader.a(POINT_KEYS)) {
        case 0:
          x = parseFloat(reader);
          break;
        case 1:
          y = parseFloat(reader);
          break;
        default:
          reader.h();
          reader.m();
      }
    }
    reader.d();
    return new PointF(x * scale, y * scale);
  }

  /**
   * Returns a float value from either a plain number or the first element of an array.
   */
  static float parseFloat(com.airbnb.lottie.parser.moshi.JsonReader reader) throws IOException {
    com.airbnb.lottie.parser.moshi.JsonReader.Token token = reader.f();
    switch (token) {
      case NUMBER:
        float val = (float) reader.k();
        return val;
      case BEGIN_ARRAY:
        reader.a();
        float val1 = (float) reader.k();
        while (reader.e()) {
          reader.m();
        }
        reader.b();
        return val1;
      default:
        throw new IllegalArgumentException("Unknown value for token of type " + token);
    }
  }
}
