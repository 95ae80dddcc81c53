package zalrenix;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 从 lottie json 读出一个值，scale 为像素缩放比例
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
