/*
 * Deprecated empty subclass exposing Logger3's static logging methods under another name.
 */
package zalrenix;

@Deprecated
public final class LegacyLogger extends Logger3 {
}
