// Stand-in for the QQ web-plugin SDK's QzoneAudioPlugin (Tencent, not served): plain; it takes no mqq.qzone.* call.
package zalrenix;

/** Registered with the page's plugins; the page's mqq.qzone.* calls find no handler here. */
public class QzoneAudioPlugin extends BasePlugin {
    public QzoneAudioPlugin() {
    }
}
