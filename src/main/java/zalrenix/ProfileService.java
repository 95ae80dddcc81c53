/*
 * Declares a response parser holding only a static log tag.
 */
package zalrenix;

public class ProfileService implements ResponseParser {
    static private String profileTag = "RadioService.DoCreateProfile";
}
