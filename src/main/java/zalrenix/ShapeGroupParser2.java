/*
 * Reads one Lottie shape group object from JSON into a ShapeGroup holding its name, hidden flag
 * and child shapes.
 */
package zalrenix;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeGroupParser2
{
    /**
     * The option indices match the switch cases below: 0 is the name, 1 the hidden flag and 2 the
     * item array.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    /**
     * The caller must already have opened the JSON object and must close it afterwards, because
     * this method only walks its fields. name stays null and hidden stays false when those keys
     * are absent.
     */
    static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws IOException
    {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();

        while (reader.hasNext())
        {
            switch (reader.selectName(NAMES))
            {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext())
                    {
                        ContentModel newItem = ShapeParser.parseShape(reader, composition);
                        // Shapes that the shape parser returns as null are dropped rather than
                        // added to the group.
                        if (newItem != null)
                        {
                            items.add(newItem);
                        }
                    }
                    reader.endArray();
                    break;
                // Unknown keys are skipped whole so the reader stays aligned on the next field.
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
