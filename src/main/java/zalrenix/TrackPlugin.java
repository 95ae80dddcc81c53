/*
 * Declares a Box whose constructor passes the type string "trak" to its parent.
 */
package zalrenix;

public class TrackPlugin extends Box
{

    public TrackPlugin()
    {
        super("trak");
    }
}
