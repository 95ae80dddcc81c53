/*
 * Holds a link's text, which getText reads.
 */
package zalrenix;

public class LinkTarget
{
    private String text;

    public String getText()
    {
        return text;
    }
}
