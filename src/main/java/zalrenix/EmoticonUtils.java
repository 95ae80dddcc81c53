package zalrenix;

/**
 * 表情判断
 */
public final class EmoticonUtils
{
    private EmoticonUtils()
    {
    }

    /**
     * 文本恰好是一个表情标签（如“[/微笑]”，见 Emoticons.EMOTICON_TAGS）时返回 true
     */
    public static boolean isEmoticon(String text)
    {
        return text != null && Emoticons.EMOTICON_TAGS.contains(text);
    }
}
