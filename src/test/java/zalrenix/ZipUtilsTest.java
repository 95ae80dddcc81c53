package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Log folders are zipped for upload; font and native-lib packages are unzipped, never outside the target. */
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderSurvivesZipAndUnzip() throws IOException {
        File src = tmp.newFolder("logs");
        Files.write(new File(src, "a.log").toPath(), "one".getBytes(StandardCharsets.UTF_8));
        File sub = new File(src, "sub");
        assertTrue(sub.mkdirs());
        Files.write(new File(sub, "b.log").toPath(), "two".getBytes(StandardCharsets.UTF_8));
        File zip = new File(tmp.getRoot(), "logs.zip");

        assertTrue(ZipUtils.zip(src, zip));
        File out = tmp.newFolder("out");
        ZipUtils.unzip(zip, out.getAbsolutePath());

        assertEquals("one", new String(Files.readAllBytes(new File(out, "a.log").toPath()), StandardCharsets.UTF_8));
        assertEquals("two", new String(Files.readAllBytes(new File(out, "sub/b.log").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void entryLeavingTargetIsRejected() throws IOException {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zos.putNextEntry(new ZipEntry("../evil.txt"));
            zos.write(1);
            zos.closeEntry();
        }
        File out = tmp.newFolder("target");
        try {
            ZipUtils.unzip(zip, out.getAbsolutePath());
            fail("entry outside the target was written");
        } catch (IOException expected) {
            assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        }
    }
}
