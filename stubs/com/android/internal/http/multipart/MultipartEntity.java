// Stand-in for Android's hidden com.android.internal.http.multipart.MultipartEntity (platform-internal, not
// served): an Apache HttpEntity holding a multipart/form-data body made of the given parts.
package com.android.internal.http.multipart;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MultipartEntity extends AbstractHttpEntity {
    private final Part[] parts;
    private final byte[] boundary;

    public MultipartEntity(Part[] parts) {
        this.parts = parts == null ? new Part[0] : parts.clone();
        this.boundary = UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.US_ASCII);
        setContentType("multipart/form-data; boundary=" + new String(boundary, StandardCharsets.US_ASCII));
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        long total = boundary.length + 6; // closing "--" + boundary + "--" + CRLF
        for (Part part : parts) {
            long length = part.length(boundary);
            if (length < 0) {
                return -1;
            }
            total += length;
        }
        return total;
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(("--" + new String(boundary, StandardCharsets.US_ASCII) + "--\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
