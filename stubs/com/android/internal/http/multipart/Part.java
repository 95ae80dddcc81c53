// Stand-in for Android's hidden com.android.internal.http.multipart.Part (platform-internal, not served): one
// field of a multipart/form-data body; it writes its own boundary line, headers and content.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class Part {
    private final String name;

    protected Part(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Extra header lines after Content-Disposition, each ending in CRLF; none by default. */
    protected String extraHeaders() {
        return "";
    }

    /** The Content-Disposition parameters after the field name, e.g. a file name. */
    protected String dispositionParams() {
        return "";
    }

    protected abstract long contentLength();

    protected abstract void writeContent(OutputStream out) throws IOException;

    private byte[] head(byte[] boundary) {
        String head = "--" + new String(boundary, StandardCharsets.US_ASCII) + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"" + dispositionParams() + "\r\n"
                + extraHeaders() + "\r\n";
        return head.getBytes(StandardCharsets.UTF_8);
    }

    long length(byte[] boundary) {
        long content = contentLength();
        return content < 0 ? -1 : head(boundary).length + content + 2;
    }

    void send(OutputStream out, byte[] boundary) throws IOException {
        out.write(head(boundary));
        writeContent(out);
        out.write(new byte[] {'\r', '\n'});
    }
}
