package zalrenix;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.lang.reflect.Constructor;

/**
 * Returns a new set of extractor instances on every call. The array has 12 entries when the FLAC
 * class was found at class load, otherwise 11.
 */
public class ExtractorFactory implements ExtractorsFactory {
    private static final Constructor<? extends Extractor> flacConstructor;
    private int tsMode = 1;
    private int tsFlags;
    private int matroskaFlags;
    private int mp3Flags;
    private int mp4Flags;

    @Override
    public synchronized Extractor[] createExtractors() {
        Extractor[] extractors = new Extractor[flacConstructor != null ? 12 : 11];
        extractors[0] = new Mp4Extractor();
        extractors[1] = new AdtsExtractor();
        extractors[2] = new MatroskaExtractor(this.matroskaFlags);
        extractors[3] = new Mp3Extractor(this.mp3Flags);
        extractors[4] = new FragmentedMp4Extractor(this.mp4Flags);
        extractors[5] = new Ac3Extractor();
        extractors[6] = new TsExtractor(this.tsMode, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory(this.tsFlags));
        extractors[7] = new FlvExtractor();
        extractors[8] = new OggExtractor();
        extractors[9] = new PsExtractor();
        extractors[10] = new WavExtractor();
        if (flacConstructor != null) {
            try {
                // Reflection lets this class load without the FLAC extension. A failure creating
                // the instance becomes an unchecked IllegalStateException; the slot is never left
                // empty.
                extractors[11] = (Extractor) flacConstructor.newInstance(new Object[0]);
            } catch (Exception e) {
                throw new IllegalStateException("Unexpected error creating FLAC extractor", e);
            }
        }
        return extractors;
    }

    static {
        // The FLAC extractor is only available when its extension is on the classpath.
        Constructor<? extends Extractor> flacExtractorConstructor = null;
        try {
            // A missing class or missing no-argument constructor leaves the field null, so
            // createExtractors omits FLAC. A class that is not an Extractor makes asSubclass throw
            // ClassCastException, which is not caught here.
            flacExtractorConstructor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e2) {
        }
        flacConstructor = flacExtractorConstructor;
    }
}
