// Stand-in for Android's hidden com.android.internal.http.multipart.StringPart (platform-internal, not served): a
// text field, sent as UTF-8.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class StringPart extends Part {
    private final byte[] content;

    public StringPart(String name, String value) {
        super(name);
        this.content = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String extraHeaders() {
        return "Content-Type: text/plain; charset=UTF-8\r\n";
    }

    @Override
    protected long contentLength() {
        return content.length;
    }

    @Override
    protected void writeContent(OutputStream out) throws IOException {
        out.write(content);
    }
}
