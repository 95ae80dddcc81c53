/*
 * Reads one animation shape path from JSON into ShapeData: a closed flag plus point lists for the
 * vertices and their in- and out-tangents, scaled by the given factor. Each pair of neighbouring
 * vertices becomes a cubic curve whose control points are the tangents added to their vertices. A
 * closed path gets one more curve back to the start. The shared INSTANCE serves callers through
 * the ValueParser interface.
 */
package zalrenix;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScaleParser implements ValueParser {
    public static final ScaleParser INSTANCE = new ScaleParser();
    /**
     * Indices 0 to 3 of these names match the switch cases below.
     */
    private static final JsonReader.Options JSON_NAMES = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parseShape(reader, scale);
    }

    private ScaleParser() {
    }

    public ShapeData parseShape(JsonReader reader, float scale) throws IOException {
        boolean closed = false;
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        // The object may come wrapped in an array, which is opened here and closed after the
        // object.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = LottieValueParser.parsePoints(reader, scale);
                    break;
                case 2:
                    inTangents = LottieValueParser.parsePoints(reader, scale);
                    break;
                case 3:
                    outTangents = LottieValueParser.parsePoints(reader, scale);
                    break;
                default:
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        // All three lists are required; an empty vertex list gives an open shape at the origin
        // with no curves.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (points.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int length = points.size();
            PointF initialPoint = points.get(0);
            List<CubicCurveData> curves = new ArrayList(length);
            for (int i = 1; i < length; i++) {
                PointF vertex = points.get(i);
                PointF previousVertex = points.get(i - 1);
                // Tangents are stored relative to their vertex: a previous vertex (10,0) with
                // out-tangent (5,0) gives control point (15,0). The tangent lists must have at
                // least as many entries as there are points.
                PointF cp1 = outTangents.get(i - 1);
                PointF cp2 = inTangents.get(i);
                PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
                PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
                curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
            }
            // Closing adds one more curve from the last vertex back to the first, using the last
            // out-tangent and the first in-tangent.
            if (closed) {
                PointF vertex = points.get(0);
                PointF previousVertex = points.get(length - 1);
                PointF cp1 = outTangents.get(length - 1);
                PointF cp2 = inTangents.get(0);
                PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
                PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
                curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
            }
            return new ShapeData(initialPoint, closed, curves);
        }
    }
}
