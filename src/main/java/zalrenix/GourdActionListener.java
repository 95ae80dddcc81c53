package zalrenix;

import android.text.TextUtils;

/**
 * Handles both success and failure callbacks for actions 542 and 6221 the same way, parsing the
 * response body as a config response.
 */
final class GourdActionListener extends ActionListener
{

    final GourdManager gourdManager;

    @Override
    public final void onActionSuccess(int i, long l, long l1, kcsdkint.ResponsePacket responsepacket)
    {
        handleAction(i, l, l1, responsepacket);
    }

    @Override
    public final void onActionFailure(int i, long l, long l1, kcsdkint.ResponsePacket responsepacket)
    {
        handleAction(i, l, l1, responsepacket);
    }

    private void handleAction(int i, long l, long l1, kcsdkint.ResponsePacket responsepacket)
    {
        try {
        kcsdkint.ConfigResponse configresponse = JsonParser.parse(responsepacket.body, new kcsdkint.ConfigResponse());
        switch(i)
        {
            default:
                return;

            // A valid 542 response passes the header sequence as the expiry in seconds. With no
            // header the value is -1, so parseAndEnqueue rejects the push. The report gets 1 when
            // the push was accepted and 2 otherwise.
            case 542:
                if(!ResponseHelper.isValid(configresponse, 1))
                    ResponseHelper.report(l, l1, responsepacket, 2);
                else
                    if(this.gourdManager.parseAndEnqueue(l, responsepacket.header == null ? -1L : responsepacket.header.sequence, configresponse.values))
                        ResponseHelper.report(l, l1, responsepacket, 1);
                    else
                        ResponseHelper.report(l, l1, responsepacket, 2);
            break;

            case 6221:
                if(!ResponseHelper.isValid(configresponse, 1))
                {
                    ResponseHelper.report(l, l1, responsepacket, 2);
                    return;
                }
                // An empty first value is not stored, but the response is still reported as 1.
                String s = configresponse.values.get(0);
                if(!TextUtils.isEmpty(s))
                    ServiceLocator.get(ConfigService.class).getProvider().setString(kcsdkint.SdkKeys.ConfigKeys.GOURD_CONFIG_VALUE, s);
                ResponseHelper.report(l, l1, responsepacket, 1);
            break;
        }
        } catch(Throwable throwable) {
            SdkLog.logException();
        }
    }

    GourdActionListener(GourdManager gourdManager1)
    {
        super();
        this.gourdManager = gourdManager1;
    }
}
