/*
 * Always-enabled attachment provider. Its name carries the Tinker patch report, its metadata is
 * one pair with the chip name, and its file is a "WnsLogs" entry in the misc cache directory.
 */
package zalrenix;

import android.util.Pair;

import java.io.File;

public class RadioDebugInfo extends AttachmentProvider {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "TinkerPatchInfo:\n" + TinkerReport.buildPatchInfo();
    }

    @Override
    public Pair<String, String> getMetadata() {
        return new Pair<>("bizCpuF", DeviceChipInfo.getChipName());
    }

    @Override
    public File getFile() {
        File dir = RadioUtil.getMiscCacheDir();
        return new File(dir, "WnsLogs");
    }
}
