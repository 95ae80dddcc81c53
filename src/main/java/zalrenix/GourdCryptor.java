package zalrenix;

import pelmelix.common.gourd.vine.ICryptor;

/**
 * Cryptor offered to the card SDK's plugins; no plugin runs, so nothing is encrypted.
 */
public final class GourdCryptor implements ICryptor {
}
