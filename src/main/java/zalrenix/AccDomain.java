/*
 * Wraps one domain string, fixed at construction; Global.init requires it non-empty.
 */
package zalrenix;

public class AccDomain {
    private String domain;

    public AccDomain(String mDomain) {
        this.domain = mDomain;
    }

    public String getDomain() {
        return domain;
    }
}
