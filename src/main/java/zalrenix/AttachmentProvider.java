/*
 * Base for attachment sources whose defaults report disabled, an empty name, and null metadata and
 * file.
 */
package zalrenix;

import android.util.Pair;

import java.io.File;

public abstract class AttachmentProvider {

    public boolean isEnabled() {
        return false;
    }

    public String getName() {
        return "";
    }

    public Pair<String, String> getMetadata() {
        return null;
    }

    public File getFile() {
        return null;
    }
}
