/*
 * Concrete OAuthClient that parseClient creates for types 1 and 3; it adds nothing to the base
 * class.
 */
package zalrenix;

public class OAuthClientTypeOne extends OAuthClient {

    public OAuthClientTypeOne() {
    }

}
