/*
 * Builds the wns.getb2 request for a uin. The body is encrypted with the stored access key when
 * one with at least one byte exists, and falls back to WloginCryptor when the ticket or its key is
 * absent or empty.
 */
package zalrenix;

public class OAuthGetB2Request extends B2LoginRequest {
    byte[] b2Data2 = null;

    public OAuthGetB2Request(long uin) {
        super(uin);
        setCommand("wns.getb2");
        Logger7.info("oAuthGetB2Request", "oAuthGetB2Request init");
    }

    @Override
    protected BaseCryptor createBody() {
        accessTicket = TicketManager.getAccessTicket(this.account.getId());
        if (accessTicket != null) {
            if (accessTicket.getAccessKey() != null && accessTicket.getAccessKey().length > 0) {
                return new FixedKeyCryptor((byte) 1, accessTicket.getAccessKey());
            } else {
                return new WloginCryptor();
            }
        } else {
            return new WloginCryptor();
        }
    }
}
