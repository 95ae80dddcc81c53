package zalrenix;

/**
 * A pushed message rebuilt from its JSON fields as a key-value packet.
 */
public class KeyValuePacket extends KeyValueEncoder {
}
