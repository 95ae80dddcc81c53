/*
 * Collects speech-recognition results into a timed list of lyric items for the recording screen.
 * The constructor installs two listeners on the RadioRecordManager singleton. One receives
 * recognition results: it shows each non-empty text in recognizedText and, while listening is
 * true, appends finished sentences. The other trims the list when the user moves the playback
 * position. The list stays in arrival order, which removeLyricsFrom relies on when it trims from
 * the end, and unregisterListeners detaches both listeners from the singleton.
 */
package zalrenix;

import EVBEBEX.ScriptLyricItem;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;

import java.util.ArrayList;
import java.util.List;

public class LyricCaptureViewModel extends BaseViewModel {

    /**
     * Starts true, so finished sentences are kept from construction on. It only gates
     * addLyricItem; startListening and stopListening flip it together with recognition in the
     * manager.
     */
    public final ObservableBoolean listening = new ObservableBoolean(true);
    public final ObservableField<String> recognizedText = new ObservableField<>();

    private final ArrayList<ScriptLyricItem> lyricItems = new ArrayList<>();
    private final VoiceRecognizerConsumer.RecognizeListener recognizeListener =
            new VoiceRecognizerConsumer.RecognizeListener() {
                @Override
                public void onStateChanged(int state) {
                    if ((state == 0
                            && !NetworkUtils.isNetworkAvailable(fragment.getContext()))
                            || state != 1) {

                    }
                }

                @Override
                public void onResult(VoiceRecognizerConsumer.RecognizeResult recognizeResult) {
                    // Empty texts are ignored entirely. Partial results only refresh
                    // recognizedText, and only results marked finished become lyric items.
                    if (!TextUtils.isEmpty(recognizeResult.text)) {
                        recognizedText.set(recognizeResult.text);

                        if (recognizeResult.finished) {
                            Logger3.verbose("LyricCapture", "onRecognizeResult: fullSencence = " + recognizeResult.text);
                            // The stored length is end minus start; for example, start 4000 and
                            // end 6500 give offset 4000 and length 2500.
                            addLyricItem(recognizeResult.text,
                                    recognizeResult.startTimeMs,
                                    recognizeResult.endTimeMs - recognizeResult.startTimeMs
                            );
                        }
                    }
                }
            };
    private final RadioRecordManager.PositionListener progressListener = (position, fromUser) -> {
        // Only user-made position changes trim the list. The position is divided by 1000 and
        // truncated, so 12750 becomes 12.
        if (fromUser) {
            removeLyricsFrom((int) (position / 1000f));
        }
    };

    public LyricCaptureViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        RadioRecordManager.getInstance().setRecognizeListener(recognizeListener);
        RadioRecordManager.getInstance().setEffectListener(progressListener);
    }

    private void addLyricItem(String content, int offset, int length) {
        // When not listening the sentence is dropped, even though recognizedText has already shown
        // it.
        if (listening.get()) {
            ScriptLyricItem item = new ScriptLyricItem();
            item.itemContent = content;
            item.itemOffset = offset;
            item.itemLength = length;
            lyricItems.add(item);
        }
    }

    public void clearLyrics() {
        lyricItems.clear();
        recognizedText.set(null);
    }

    public void removeLyricsFrom(int seconds) {
        Logger3.verbose("LyricCapture", "removeCaptionsFromTimeToEnd: " + seconds);
        // Walks backwards from the last item, removing items with a non-positive length or an
        // offset greater than the given value, and stops at the first item kept. For example,
        // offsets 0, 5 and 9 with value 6 remove only 9. Null entries are stepped over and left in
        // place.
        int index = lyricItems.size() - 1;
        while (index >= 0) {
            ScriptLyricItem item = lyricItems.get(index);
            // 只清除目标时间之后的条目
            if (item != null) {
                if (item.itemLength <= 0 || seconds < item.itemOffset) {
                    lyricItems.remove(index);
                } else {
                    break;
                }
            }
            index--;
        }

        // If every item was removed, recognizedText keeps its previous text.
        if (!lyricItems.isEmpty()) {
            recognizedText.set(lyricItems.get(lyricItems.size() - 1).itemContent);
        }
    }

    public void startListening() {
        listening.set(true);
        RadioRecordManager.getInstance().setVoiceRecognize(true);
    }

    public void stopListening() {
        listening.set(false);
        RadioRecordManager.getInstance().setVoiceRecognize(false);
    }

    public ArrayList<ScriptLyricItem> getLyricItems() {
        // Returns the live list itself, so a caller's changes alter this view model's state.
        return lyricItems;
    }

    public void setLyricItems(@NonNull List<ScriptLyricItem> lyricItems) {
        // Replaces the contents and resets recognizedText, then shows the last new item's text if
        // there is one.
        this.lyricItems.clear();
        recognizedText.set(null);
        if (lyricItems.size() > 0) {
            this.lyricItems.addAll(lyricItems);
            recognizedText.set(lyricItems.get(lyricItems.size() - 1).itemContent);
        }
    }

    public void unregisterListeners() {
        RadioRecordManager.getInstance().setRecognizeListener(null);
        RadioRecordManager.getInstance().setEffectListener(null);
    }

}
