/*
 * Fixed-account servant that always runs as account "999" with uin 999. It defers login, may
 * always register push and accepts any token. It also carries one extra text field, which is read
 * back from saved fields and written by toString after the push ids.
 */
package zalrenix;

import com.tencent.wns.service.AbstractBizServant;

public class DefaultRadioServant extends AbstractBizServant {
    private String extraInfo;

    public DefaultRadioServant(AppConfig2 registry, String[] fields) {
        super(registry, fields);
        // Set after super so the fixed account and uin replace whatever the saved fields held.
        setAccount("999");
        setUin(999);
    }

    public DefaultRadioServant(AppConfig2 registry, boolean pushEnable) {
        super(registry, "999", false, pushEnable, 0);
        setAccount("999");
        setUin(999);
        setPushArgs(pushEnable, 0);
    }

    @Override
    public void restoreFromFields(String[] fields) {
        super.restoreFromFields(fields);
        if (fields != null && fields.length > 4) {
            // Six fields mean no push ids were saved, so both are cleared and the extra text sits
            // at index 4. With more than seven fields it sits at index 6, matching the eight-field
            // layout toString writes. Five or seven fields leave it unchanged.
            if (fields.length == 6) {
                this.xiaomiId = null;
                this.huaweiId = null;
                setExtraInfo(fields[4]);
            } else if (fields.length > 7) {
                setExtraInfo(fields[6]);
            }
        }
    }

    @Override
    public boolean validateToken(String token) {
        return true;
    }

    @Override
    public void onServiceError(int resp) {
    }

    @Override
    public boolean isDeferredLogin() {
        return true;
    }

    @Override
    public boolean canRegisterPush() {
        return true;
    }

    @Override
    public String toString() {
        String tmp = "";
        StringBuilder append = new StringBuilder().append(this.account).append(";").append(this.guestMode).append(";").append(this.pushEnable).append(";").append(this.pushFlag).append(";").append(this.xiaomiId).append(";").append(this.huaweiId).append(";");
        if (periodicHeartbeat() != null) {
            tmp = periodicHeartbeat();
        }
        // A null extra text is written as an empty field, and the last field is always 2.
        return append.append(tmp).append(";").append(2).toString();
    }

    public String periodicHeartbeat() {
        return this.extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
