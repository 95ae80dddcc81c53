// Stand-in for Android's hidden com.android.internal.http.multipart.FilePart (platform-internal, not served): a
// file field, sent as application/octet-stream under the file's name.
package com.android.internal.http.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePart extends Part {
    private final File file;

    public FilePart(String name, File file) throws FileNotFoundException {
        super(name);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.file = file;
    }

    @Override
    protected String dispositionParams() {
        return "; filename=\"" + file.getName() + "\"";
    }

    @Override
    protected String extraHeaders() {
        return "Content-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n";
    }

    @Override
    protected long contentLength() {
        return file.length();
    }

    @Override
    protected void writeContent(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
