/*
 * Plain data holder; the three strings start empty rather than null.
 */
package zalrenix;

public class AsmrPlayInfo
{
    public String name = "";
    public String url = "";
    public String path = "";
    public int flags;
    public int width;
    public int height;
}
