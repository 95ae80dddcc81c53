package zalrenix;

import kcsdkint.ResponsePacket;
import kcsdkint.ServerResponse;

/**
 * Listener of actions. A backend action (a pushed command of a subscribed id, see
 * ActionSubscriber) arrives at onAction(int, ...), which goes on to onCommand, onActionSuccess
 * and onResponse (the packet's body as the response data); a listener overrides the one it
 * handles. A UPnP control action arrives at onAction(ActionRequest), which answers whether the
 * listener handled it.
 */
public abstract class ActionListener
{
    public void onAction(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
        onCommand(cmd, seqNo, requestId, packet);
    }

    /** An action that came before this listener subscribed, replayed from the cache. */
    public void onCachedAction(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
        onAction(cmd, seqNo, requestId, packet);
    }

    public void onCommand(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
        onActionSuccess(cmd, seqNo, requestId, packet);
    }

    public void onCommandError(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
    }

    public void onActionSuccess(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
        ServerResponse response = null;
        if (packet != null)
        {
            response = new ServerResponse();
            response.data = packet.body;
            response.requestId = packet.requestId;
            response.sessionId = packet.sessionId;
        }
        onResponse(cmd, seqNo, requestId, response);
    }

    public void onActionFailure(int cmd, long seqNo, long requestId, ResponsePacket packet)
    {
    }

    /** A reply of the backend to a request of this command id. */
    public void onResponse(int cmd, long seqNo, long requestId, ServerResponse response)
    {
    }

    public boolean onAction(ActionRequest action)
    {
        return false;
    }
}
