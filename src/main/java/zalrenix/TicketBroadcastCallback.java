/*
 * Passes a ticket result on to a TicketResultCallback. A nonzero errcode goes straight through
 * with a null ticket. A success is first sent to the server as a TicketNotifyRequest on command
 * 5011, and the callback then gets that reply's result.
 */
package zalrenix;

public final class TicketBroadcastCallback extends TicketManager2.TicketCallback {
    final TicketResultCallback callback;
    final SharkClient client;
    final TicketManager2 ticketManager;

    public TicketBroadcastCallback(TicketManager2 ticketManager2, TicketResultCallback ticketResultCallback, SharkClient sharkClient) {
        // TicketCallback is a non-static inner class of TicketManager2, so its constructor must be
        // called on an outer instance.
        ticketManager2.super();
        this.ticketManager = ticketManager2;
        this.callback = ticketResultCallback;
        this.client = sharkClient;
    }

    @Override
    public final void onTicketResult(int errcode, String ticket) {
        if (errcode == 0) {
            final TicketResultCallback ticketResultCallback = this.callback;
            SharkClient sharkClient = this.client;
            kcsdkint.TicketNotifyRequest request = new kcsdkint.TicketNotifyRequest();
            request.type = 1;
            request.ticket = ticket;
            sharkClient.send(5011, request, new kcsdkint.TicketNotifyResponse(), 0,
                    new SendResultListener() {
                        @Override
                        public final void onFinish(int i, int i2, int i3, kcsdkint.SharkStruct struct) {
                            if (i2 != 0 || i3 != 0 || struct == null) {
                                // Reports i2 if it is non-zero, else i3, else -21002600 for a
                                // missing response body.
                                if (i2 == 0) {
                                    i2 = i3;
                                }
                                if (i2 == 0) {
                                    i2 = -21002600;
                                }
                                ticketResultCallback.onResult(i2, null);
                                return;
                            }
                            kcsdkint.TicketNotifyResponse response = (kcsdkint.TicketNotifyResponse) struct;
                            // On success the callback gets code 0 with the response's result
                            // field.
                            ticketResultCallback.onResult(0, response.result);
                        }
                    });
            return;
        }
        this.callback.onResult(errcode, null);
    }
}
