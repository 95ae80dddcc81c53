package zalrenix;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class EllipseParser {
    private static JsonReader.a FIELD_NAMES = JsonReader.a.a("nm", "p", "s", "hd", "d");

    static by parse(JsonReader reader, d composition, int cw) throws IOException {
        boolean isCw = false;

        // cw only sets the starting direction. A "d" key read later overwrites it, so the value in
        // the data wins.
        if (cw == 3) {
            isCw = true;
        }

        bw<PointF, PointF> position = null;
        bp size = null;
        String name = null;
        boolean hidden = false;

        while (reader.e()) {
            // Cases 0 to 4 follow the order of FIELD_NAMES, so both must change together. Keys
            // that are not read leave their values null or false.
            switch (reader.a(FIELD_NAMES)) {
                case 0: {
                    name = reader.i();
                    break;
                }
                case 1: {
                    position = cs.b(reader, composition);
                    break;
                }
                case 2: {
                    size = cv.c(reader, composition);
                    break;

                }
                case 3: {
                    hidden = reader.j();
                    break;
                }
                case 4: {
                    isCw = reader.l() == 3;
                    break;
                }
                default: {
                    reader.h();
                    reader.m();

                }
            }
        }

        return new by(name, position, size, isCw, hidden);
    }
}
