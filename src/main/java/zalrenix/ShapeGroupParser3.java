package zalrenix;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;

/**
 * Reads a shape group from JSON. Keys that are absent leave name null, ix 0, transform null and hd
 * false.
 */
class ShapeGroupParser3 {
    static JsonReader.a NAMES = JsonReader.a.a("nm", "ind", "ks", "hd");

    static ShapeGroup3 parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        boolean hd = false;
        int ix = 0;

        ShapeGroupChild transform = null;

        while (reader.e()) {
            // The case numbers follow the order of the keys in NAMES ("nm", "ind", "ks", "hd").
            // Reordering NAMES without renumbering the cases would store values in the wrong
            // fields.
            switch (reader.a(NAMES)) {
                case 0:
                    name = reader.i();
                    break;
                case 1:
                    ix = reader.l();
                    break;
                case 2:
                    transform = KeyframeParsers.parseScale(reader, composition);
                    break;
                case 3:
                    hd = reader.j();
                    break;
                default:
                    reader.m();
            }
        }

        return new ShapeGroup3(name, ix, transform, hd);
    }
}
