package zalrenix;

/**
 * Looks up the SIM's phone number through the carrier's number gateway. No gateway is reachable
 * in this build, so every query answers with the default failure code (-20001) and no number.
 */
public final class PhoneNumberProvider {
    public ErrorResult queryPhoneNumber() {
        return new ErrorResult(-20001);
    }
}
