/*
 * Backs one lyric line row. bindSentence shows the line's text and marks it selected when the
 * poster helper already contains that line. A click adds or removes the line through the helper,
 * and the row's selected state only changes when the helper accepts the change.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.poster.ui.PosterFragment;

public class LyricItemViewModel extends BaseViewModel implements View.OnClickListener
{
    private LyricLine sentence;
    public final ObservableField<String> lyricText = new ObservableField<>();//歌词内容
    public final ObservableBoolean isSelected = new ObservableBoolean(false);//是否选中
    private PosterFragment fragment;

    public LyricItemViewModel(@NonNull PosterFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onClick(View v)
    {
        if (sentence == null || TextUtils.isEmpty(sentence.text))
        {
            return;
        }
        // The flag flips only when addLine or removeLine returns true, so a refused add leaves the
        // row unselected and a refused removal leaves it selected.
        if (isSelected.get())
        {
            if (fragment.getPosterHelper().removeLine(sentence))
            {
                isSelected.set(false);
            }
        }
        else
        {
            if (fragment.getPosterHelper().addLine(sentence))
            {
                isSelected.set(true);
            }
        }
    }

    public void bindSentence(LyricLine sentence)
    {
        // A missing or empty line resets the row and drops the stored sentence, so a later click
        // on this row is ignored.
        if (sentence == null || TextUtils.isEmpty(sentence.text))
        {
            Logger3.debug("LyricItemViewModel", "mSentence is null");
            this.sentence = null;
            lyricText.set(null);
            isSelected.set(false);
            return;
        }
        this.sentence = sentence;
        lyricText.set(sentence.text);
        isSelected.set(fragment.getPosterHelper().containsLine(sentence));
    }
}
