/*
 * Reads one merge-paths entry from a JSON object the caller has already opened: "nm" as the name,
 * "mm" as a mode id mapped by forId, and "hd" as the hidden flag; other keys are skipped. Absent
 * keys leave a null name or mode and hidden false.
 */
package zalrenix;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class MergePathsParser
{

    private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "mm", "hd");

    static MergePaths parse(JsonReader reader) throws IOException
    {
        String mn = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;

        while(reader.hasNext())
        {
            switch(reader.selectName(NAMES))
            {
                case 0:
                    mn = reader.nextString();
                    break;
                case 1:
                    mode = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        return new MergePaths(mn, mode, hidden);
    }
}
