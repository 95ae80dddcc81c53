/*
 * Runs lyric line operations through the shared PosterViewModel3 and keeps two pieces of state of
 * its own: a running line count and whether the lyric editor is open. Opening the editor resets
 * the model's style. Closing it through hideLyricEditor undoes the style, and addLine always
 * closes it first.
 */
package zalrenix;

// 歌词控制器, 负责歌词的增、删、查
public class LyricController implements LyricControl
{
    /**
     * Changed only by the add, remove and reset calls below. It is never read from the model, so
     * callers must keep it in step with the lines they add.
     */
    private int lineCount;
    private boolean lyricEditing;
    private PosterViewModel3 model;

    public LyricController(PosterViewModel3 model)
    {
        this.model = model;
    }

    @Override
    public boolean containsLine(LyricLine line) 
    {
        return model.containsLyricLine(line);
    }

    @Override
    public boolean addLine(LyricLine line) 
    {
        // Closing the editor before the add means a line never goes into the model while the
        // editor's reset style is still applied.
        hideLyricEditor();
        return model.addLyricLine(line);
    }

    // 删除一句歌词
    @Override
    public boolean removeLine(LyricLine line) 
    {
        return model.removeLyricLine(line);

    }

    // 清空所有歌词
    @Override
    public void clearLyrics()
    {
        model.revertChanges();
    }

    @Override
    public boolean hasLyricSpace()
    {
        return !model.canRevert();
    }

    // 增加歌词行计数
    @Override
    public void addLineCount(int number) 
    {
        lineCount += number;
    }

    // 减少歌词行计数
    @Override
    public void removeLineCount(int number) 
    {
        // The count cannot go negative through this method. With a count of 3, removing 5 throws
        // and leaves the count at 3, while removing 3 leaves 0. addLineCount has no such check.
        if (number > lineCount) {
            throw new IllegalArgumentException("lyricLines is error");
        }
        lineCount -= number;
    }

    // 重置歌词行计数
    @Override
    public void resetLineCount()
    {
        lineCount = 0;
    }

    @Override
    public void toggleLyricMode()
    {
        // The first call resets the style and marks the editor open. While it is open, every
        // further call applies the style and the flag stays set. Only hideLyricEditor clears the
        // flag.
        if (!lyricEditing) {
            // 打开lyricEditor
            model.resetStyle();
            lyricEditing =  true;
        } else {
            model.applyStyle();
        }
    }

    // 隐藏歌词编辑器
    public void hideLyricEditor()
    {
        // Does nothing when the editor is already closed, so undoStyle runs once per opening.
        if (lyricEditing) {
            // 关闭lyricEditor
            model.undoStyle();
            lyricEditing =  false;
        }
    }
}
