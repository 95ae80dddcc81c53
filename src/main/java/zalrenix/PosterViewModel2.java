/*
 * Renders and edits the lyric text on a poster. Selected lines sit in four fixed TextViews kept in
 * the same order as lyrics, and together they may fill at most four wrapped lines at maxLineWidth.
 * addLyric checks this limit by measuring text width; after layout, a listener records each view's
 * real line count in lineCounts and in the poster helper. While editing, the same four-line cap is
 * enforced on the EditText by restoring the last text that fitted. setLyricSize re-adds every line
 * so that the checks and counts follow the new size.
 */
package zalrenix;

import EVBEBEX.FontResource;
import EVBEBEX.Picture;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.widget.textview.CustomEditText;
import com.tencent.radio.poster.ui.PosterFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 海报模板ViewModel,
 * 编辑海报
 * data flow:
 * A、 setPicture setFont 初始化海报背景
 * 1、select lyric
 * 2、add lyric
 * addLyric(LyricLine sentence)
 * 3、remove lyric
 * removeLyric(LyricLine sentence)
 */
public class PosterViewModel2 extends BaseViewModel implements ExtendEditText.LimitListener
{
    private static final String TAG = "PosterViewModel";

    /**
     * This value is used both as the number of lyric views and as the maximum number of wrapped
     * lines that the lyrics, or the edited text, may occupy.
     */
    private static final int DEFAULT_SIZE = 4;

    /**
     * This is the line width used for wrapping estimates: the screen width minus 35dp, computed
     * once when the class loads.
     */
    private static final int maxLineWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(35.0F);

    private PosterFragment fragment;
    private PosterBinding binding;
    private CustomEditText editText;
    private LyricTextWatcher textWatcher;
    /**
     * Index i of lyrics is always shown by lyricViews.get(i); removeLyric and clearLyrics keep the
     * two aligned.
     */
    private final ArrayList<LyricLine> lyrics = new ArrayList<>(DEFAULT_SIZE);
    /**
     * Entries are appended only after a view's layout reports its line count, so this list can
     * briefly be shorter than lyrics.
     */
    private final ArrayList<Integer> lineCounts = new ArrayList<>(DEFAULT_SIZE);

    //测量一行歌词文字的view
    private TextView measureView;
    //每一行歌词展现的view
    private final ArrayList<TextView> lyricViews = new ArrayList<>(DEFAULT_SIZE);
    //是否显示双引号
    private boolean doubleQuotes;

    //辅助类 处理透明度等操作
    private PosterAlphaController alphaController;

    public final ObservableInt posterSize = new ObservableInt(DisplayUtils.dpToPx(375.0F));
    public final ObservableField<String> pictureUrl = new ObservableField<>();//背景
    public final ObservableBoolean isEditing = new ObservableBoolean(false);//布局编辑中

    public final ObservableInt textColor = new ObservableInt(RadioUtil.getColor2(R.color.text_primary)); // 字体颜色
    public final ObservableInt lyricSize = new ObservableInt(); // 字体大小
    public final ObservableFloat lyricSpacing = new ObservableFloat(); // 行间距
    public final ObservableInt lyricStyle = new ObservableInt(); // 排布
    public final ObservableBoolean isLeftAligned = new ObservableBoolean(); // 平齐方式, true为左对齐
    public final ObservableField<String> leftQuote = new ObservableField<>("“"); // 引号
    public final ObservableField<String> rightQuote = new ObservableField<>("”"); // 引号
    public final ObservableInt quoteVisibility = new ObservableInt(View.GONE);
    public final ObservableBoolean textShadow = new ObservableBoolean(false);

    public PosterViewModel2(@NonNull PosterFragment fragment, @NonNull PosterBinding binding)
    {
        super(fragment);
        this.fragment = fragment;
        this.binding = binding;
        editText = this.binding.lyricEdit;
        // This TextView is never attached to a layout; it exists only so its Paint can measure
        // text at a candidate typeface, size and letter spacing.
        measureView = new TextView(getContext2());
        textWatcher = new LyricTextWatcher();
        doubleQuotes = false;
        alphaController = new PosterAlphaController(fragment, this.binding);

        initLyricViews();
        initEditText();
    }

    // 超出输入长度限制时提示
    @Override
    public void onLimitExceeded(int length)
    {
        showMaxLinesTip();
    }

    public void hideCursor()
    {
        // Setting the selection to its own end collapses any highlighted range before the cursor
        // is hidden.
        if (editText.getSelectionEnd() > 0)
        {
            editText.setSelection(editText.getSelectionEnd());
        }
        editText.setCursorVisible(false);
    }

    //重置海报
    public void resetPoster()
    {
        alphaController.hideAlphaBar();
    }

    public void setPicture(Picture pic)
    {
        if (pic == null || pic.urls == null)
        {
            Logger3.warn(TAG, "setPic, pic is null");
            return;
        }

        // Clearing the field first makes the next set count as a change even when the URL is
        // unchanged, so observers are notified again.
        pictureUrl.set(null);
        pictureUrl.set(RadioUtil.getPictureUrlByType(pic, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
        alphaController.resetAlpha();//重置透明度
    }

    //设置字体
    public void setFont(FontResource font)
    {
        if (font == null || TextUtils.isEmpty(font.fontUrl))
        {
            Logger3.warn(TAG, "setFont, font is null");
            return;
        }

        String fontPath = FontDownloadManager.getInstance().getFontPath(font);
        Typeface embedDefFace;
        try
        {
            embedDefFace = Typeface.createFromFile(fontPath);
            // Font and quote settings change only when the typeface loads; createFromFile failing
            // with an exception goes to the catch below instead.
            if (embedDefFace != null)
            {
                applyTypeface(embedDefFace, binding.lyricLayout);
                doubleQuotes = (font.whetherWithDoubleQuotes == 1);//是否显示双引号
                // Quotes are shown only when the new font allows them and there is text, either in
                // the visible edit field or among the selected lyrics.
                setQuoteVisibility(doubleQuotes, quoteVisibility, computeQuoteVisibility());
            }
        }
        catch (Exception e)
        {
            //如果字体加载失败，提醒用户稍后再试
            ToastUtils.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.poster_font_download_tips));
            Logger3.warn(TAG, "initlyricFont, e=" + e.getMessage());
        }
    }

    public boolean addLyric(LyricLine sentence)
    {
        if (sentence == null || TextUtils.isEmpty(sentence.text))
        {
            Logger3.warn(TAG, "addLyric, sentence is null");
            return false;
        }

        // index is also the view slot that the new line will occupy.
        int index = lyrics.size();
        if (index >= DEFAULT_SIZE)
        {
            Logger3.warn(TAG, "addLyric, index >= DEFAULT_SIZE ");
            showMaxLinesTip();
            return false;
        }

        // 验证行数
        TextView view = lyricViews.get(index);
        int lineCount = 0;

        int lyricsCount = lyricViews.size();

        for (int i = 0; i < index && i < lyricsCount; i++)
        {
            TextView item = lyricViews.get(i);
            lineCount += measureLines(item, item.getText(), maxLineWidth);
        }

        if (lineCount + measureLines(view, sentence.text, maxLineWidth) > DEFAULT_SIZE)
        {
            showMaxLinesTip();
            return false;
        }

        view.setVisibility(View.VISIBLE);//可见
        // The real line count is known only after layout, so a one-shot listener records it; the
        // width estimate above is what decides whether the line is accepted.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LyricLineCountListener(view));
        view.setText(sentence.text);
        lyrics.add(sentence);

        // 显示引号
        setQuoteVisibility(doubleQuotes, quoteVisibility, View.VISIBLE);
        return true;
    }

    public boolean removeLyric(LyricLine sentence)
    {
        if (sentence == null || TextUtils.isEmpty(sentence.text))
        {
            Logger3.warn(TAG, "removeLyric, sentence is null");
            return false;
        }

        // The lookup compares references, so an equal but different LyricLine object is not found.
        int index = indexOfLyric(sentence);
        if (index >= 0)
        {
            int lyricsSize = lyrics.size();
            for (int i = index; i < lyricsSize; i++)
            {
                TextView view = lyricViews.get(i);
                if (i + 1 == lyricsSize)
                {
                    view.setVisibility(View.GONE);
                    view.setText(null);
                }
                else
                {
                    view.setVisibility(View.VISIBLE);
                    view.setText(lyrics.get(i + 1) != null ? lyrics.get(i + 1).text : "");
                }
            }
            lyrics.remove(index);
            // If the layout has not reported a count for this index yet, nothing is subtracted
            // from the helper.
            if (index < lineCounts.size())
            {
                int count = lineCounts.remove(index);
                fragment.getPosterHelper().removeLineCount(count);
            }
            else
            {
                Logger3.error(TAG, "removeLyric error. size=" + lineCounts.size() + " index=" + index);
            }

        }
        if (RadioUtil.isCollectionEmpty(lyrics))
        {
            setQuoteVisibility(doubleQuotes, quoteVisibility, View.GONE);
        }
        // The method returns true even when the sentence was not in the list.
        return true;
    }

    public boolean containsLyric(LyricLine sentence)
    {
        return lyrics.contains(sentence);
    }

    /**
     * 歌词数量是否为空
     */
    boolean isLyricsEmpty()
    {
        return (lyrics.size() == 0);
    }

    public void clearLyrics()
    {
        int length = lyrics.size();
        // Only the views that currently hold lyrics are hidden and cleared.
        for (int i = 0; i < length; i++)
        {
            TextView view = lyricViews.get(i);
            view.setVisibility(View.GONE);
            view.setText(null);
        }
        fragment.getPosterHelper().resetLineCount();

        lineCounts.clear();

        lyrics.clear();

        setQuoteVisibility(doubleQuotes, quoteVisibility, View.GONE);

    }

    public void setTextColor(int color)
    {
        textColor.set(color);
    }

    public void setLyricSize(int size)
    {
        lyricSize.set(size);

        // Flushing bindings applies the new size to the views immediately, so the re-added lines
        // are measured and laid out at that size.
        binding.executePendingBindings();

        // A copy is required because clearLyrics empties lyrics. Lines that no longer fit within
        // four lines are dropped, and each dropped line shows the max-lines tip.
        ArrayList<LyricLine> old = new ArrayList<>(lyrics);
        clearLyrics();
        for (LyricLine line : old)
        {
            addLyric(line);
        }
    }

    public void setLyricSpacing(float spacing)
    {
        lyricSpacing.set(spacing);
    }

    public void setLyricStyle(int style)
    {
        lyricStyle.set(style);
    }

    public void setLeftAligned(int leftAligned)//左对齐
    {
        // A value of 0 means left-aligned; any other value clears the flag.
        isLeftAligned.set(leftAligned == 0);
    }

    public void startEditing()
    {
        isEditing.set(true);
        showKeyboard();
    }

    public void stopEditing()
    {
        isEditing.set(false);
        // Clearing the text passes through LyricTextWatcher, which hides the quotes and resets the
        // saved text and cursor.
        editText.setText(null);
    }

    public void showKeyboard()
    {
        editText.setVisibility(View.VISIBLE);
        editText.requestFocus();
        editText.setCursorVisible(true);
        ((InputMethodManager) RadioContext.getInstance().getApplication().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }

    /**
     * Letter spacing is also applied to measureView, so later width estimates match the displayed
     * text.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setLetterSpacing(float spacing)
    {
        editText.setLetterSpacing(spacing);
        measureView.setLetterSpacing(spacing);
        for (TextView view : lyricViews)
        {
            view.setLetterSpacing(spacing);
        }
    }

    //是否有足够的空间来展现文字
    public boolean canFitTextSize(int textSize)
    {
        int lineNum = 0;
        // The candidate size is set only on measureView, so the visible text is untouched; the
        // value is taken in sp.
        measureView.setTextSize(textSize);
        // While editing, only the edited text counts; otherwise each selected line is measured on
        // its own, because each sits in its own view.
        if (isEditing.get())
        {
            lineNum += measureLines(measureView, editText.getText(), maxLineWidth);
        }
        else
        {
            int size = lyrics.size();
            for (int i = 0; i < size; i++)
            {
                LyricLine line = lyrics.get(i);
                if (line != null)
                {
                    lineNum += measureLines(measureView, line.text, maxLineWidth);
                }
            }
        }

        return (lineNum <= DEFAULT_SIZE);
    }

    private void initLyricViews()
    {
        // The order of these views defines the slot order that addLyric and removeLyric index
        // into.
        lyricViews.add(binding.lyricText1);
        lyricViews.add(binding.lyricText2);
        lyricViews.add(binding.lyricText3);
        lyricViews.add(binding.lyricText4);
    }

    private void initEditText()
    {
        editText.setText(null);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setLengthConverter(LengthConverters.NO_CONVERT);
        // This object is the limit listener, so typing past the 48-character cap shows the
        // max-lines tip.
        editText.setLimitListener(this);
        editText.setMaxLength(48);
        editText.addTextChangedListener(textWatcher);
        // Returning false lets the EditText still handle the touch; a press only brings back a
        // cursor hidden by hideCursor.
        editText.setOnTouchListener((v, even) -> {
            if (even.getActionMasked() == MotionEvent.ACTION_DOWN)
            {
                editText.setCursorVisible(true);
            }
            return false;
        });
    }

    private int indexOfLyric(LyricLine sentence)
    {
        int index = -1;
        if (RadioUtil.isCollectionEmpty(lyrics) || sentence == null || TextUtils.isEmpty(sentence.text))
        {
            return index;
        }

        int size = lyrics.size();
        for (int i = 0; i < size; i++)
        {
            // The scan continues after a match, so the last matching reference wins; the result is
            // -1 when there is none.
            index = (lyrics.get(i) == sentence ? i : index);
        }
        return index;
    }

    /**
     * The container is walked recursively; the two quote TextViews get the default font instead of
     * the chosen one, and measureView follows the chosen font.
     */
    private void applyTypeface(@NonNull Typeface face, ViewGroup container)
    {
        measureView.setTypeface(face);
        final int count = container.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View v = container.getChildAt(i);
            if (v instanceof TextView)
            {
                TextView text = (TextView) v;
                if (text.getId() == R.id.lyric_left_quote || text.getId() == R.id.lyric_right_quote)
                {
                    applyQuoteTypeface(text);
                }
                else
                {
                    text.setTypeface(face);
                }
            }
            else if (v instanceof ViewGroup)
            {
                applyTypeface(face, (ViewGroup) v);
            }
        }
    }

    private void applyQuoteTypeface(TextView view)
    {
        String fontPath = FontDownloadManager.getInstance().getDefaultFontPath();
        // When there is no default font path, or loading it fails, the quote keeps its current
        // typeface.
        if (!TextUtils.isEmpty(fontPath))
        {
            Typeface embedDefFace;
            try
            {
                embedDefFace = Typeface.createFromFile(fontPath);
                if (embedDefFace != null)
                {
                    view.setTypeface(embedDefFace);
                }
            }
            catch (Exception e)
            {
                Logger3.debug(TAG, "setQuoteTypeface, e=" + e.getMessage());
            }
        }
    }

    private int computeQuoteVisibility()
    {
        // Quotes count as needed when the visible edit field has text, or when at least one lyric
        // is selected.
        boolean shouldShow = (editText.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(editText.getText())) ||
                !RadioUtil.isCollectionEmpty(lyrics);
        return shouldShow ? View.VISIBLE : View.GONE;
    }

    private static void setQuoteVisibility(boolean integrate, ObservableInt observable, int visibility)
    {
        // integrate is false when the font has no quotes, and then the quotes stay hidden whatever
        // visibility is requested.
        if (integrate)
        {
            observable.set(visibility);
        }
        else
        {
            observable.set(View.GONE);
        }
    }

    private void showMaxLinesTip()
    {
        // The tip is skipped when the fragment is missing or not active.
        if (fragment != null && fragment.isActive())
        {
            ToastUtils.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.poster_max_lyric_lines_tip));
        }
    }

    //测量歌词占用的行数
    private static int measureLines(TextView view, CharSequence text, int maxLineWidth)
    {
        // The text width is divided by maxLineWidth and rounded up; adding 0.5 before truncation
        // leaves that whole number unchanged. For example, a width of 2300 over 1000 gives
        // ceil(2.3) = 3, and empty text gives 0. The estimate uses width only, not word breaks.
        return !TextUtils.isEmpty(text) ? (int) (Math.ceil(view.getPaint().measureText(text, 0, text.length()) / maxLineWidth) + 0.5) : 0;
    }

    //EditText 监听类
    class LyricTextWatcher implements TextWatcher
    {
        /**
         * These hold the last text that fitted within four lines and the cursor position it had;
         * both are restored when an edit overflows.
         */
        private String lastText = "";
        private int cursor;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // The watcher is detached while it may rewrite the text, so setText below does not
            // re-enter it; it is attached again at the end.
            editText.removeTextChangedListener(this);
            if (TextUtils.isEmpty(s.toString()))
            {
                setQuoteVisibility(doubleQuotes, quoteVisibility, View.GONE);
                lastText = "";
                cursor = 0;
            }
            else
            {
                int count = measureLines(editText, editText.getText(), maxLineWidth);
                Logger3.info(TAG, "editTextLine:" + count);
                if (count > DEFAULT_SIZE)
                {
                    // Overflowing input is undone; the cursor returns to its saved position,
                    // clamped to the restored text's length.
                    editText.setText(lastText);
                    // 歌词大于四行，提醒用户
                    int visibility = View.GONE;
                    if (!TextUtils.isEmpty(lastText))
                    {
                        if (cursor <= editText.getText().length())
                        {
                            editText.setSelection(cursor);
                        }
                        else
                        {
                            editText.setSelection(editText.getText().length());
                        }
                        // After an overflow, quotes stay visible only if the restored text is
                        // non-empty.
                        visibility = View.VISIBLE;
                    }
                    ToastUtils.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.poster_max_lyric_lines_tip));
                    setQuoteVisibility(doubleQuotes, quoteVisibility, visibility);
                }
                else
                {
                    lastText = s.toString();  // 一直保存有效的结果
                    // The cursor is saved on every valid edit so that an overflow can put it back.
                    cursor = editText.getSelectionStart();
                    setQuoteVisibility(doubleQuotes, quoteVisibility, View.VISIBLE);
                }
            }
            editText.addTextChangedListener(this);
        }
    }

    class LyricLineCountListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        private WeakReference<TextView> viewRef;

        public LyricLineCountListener(TextView view)
        {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onGlobalLayout()
        {
            if (viewRef != null)
            {
                TextView view = viewRef.get();
                if (view != null)
                {
                    // getLineCount is only meaningful after layout, which is why the count is read
                    // here.
                    int lineCount = view.getLineCount();
                    fragment.getPosterHelper().addLineCount(lineCount);
                    lineCounts.add(lineCount);

                    // The listener removes itself after its first call, so each added line records
                    // exactly one count; the removal method was renamed at API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    else
                    {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        }
    }
}
