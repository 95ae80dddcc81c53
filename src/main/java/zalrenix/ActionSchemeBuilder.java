/*
 * Builds Action objects that deep-link into the app's own nextradio scheme: one method plays a
 * show, one opens an album detail and one opens a topic. Each sets type 2, which
 * RadioIntentDispatcher.dispatchAction sends to openUrl with scheme.schemeURL. Each also carries
 * the source info twice: URL-encoded in the si query parameter and raw on the Action.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.net.Uri;

import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class ActionSchemeBuilder
{
    public static Action buildPlayShowAction(final String id, final String sourceInfo)
    {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        // Only sourceInfo goes through Uri.encode. For example, adpos=20018&col_id=1 becomes
        // adpos%3D20018%26col_id%3D1, so it stays a single si value when IntentUriParser splits
        // the query on & and =.
        action.scheme.schemeURL = "nextradio://a/" + RadioIntentHandler.Action.playshow.name() + "?showid=" + id
                + "&" + "si" + "=" + Uri.encode(sourceInfo);
        action.sourceInfo = sourceInfo;
        return action;
    }

    public static Action buildAlbumDetailAction(final String id, final String sourceInfo)
    {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/" + RadioIntentHandler.Action.albumdetail.name() + "?albumid="
                + id + "&" + "si" + "=" + Uri.encode(sourceInfo);
        action.sourceInfo = sourceInfo;
        return action;
    }

    public static Action buildTopicAction(final String id, final String sourceInfo)
    {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/" + RadioIntentHandler.Action.tp.name() + "?tid=" + id + "&"
                + "si" + "=" + Uri.encode(sourceInfo);
        action.sourceInfo = sourceInfo;
        return action;
    }

}
