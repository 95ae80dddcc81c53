// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

/** One plugin ("gourd") config pushed by the backend. */
public class GourdConfigItem {
    public int op;
    public int gourdId;
    public int version;
    public int host;
    public int category;
    public int size;
    public String digest;
    public String url;
    public long pushId;
    public String extra;
    public int priority;
    public long expireTime;
    public int status;

    /** Folder name the plugin is installed under, relative to the plugin root. */
    public String getDir() {
        return "gourd_" + gourdId + "_" + version;
    }
}
