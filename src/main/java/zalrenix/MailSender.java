package zalrenix;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Sends a MailMessage over SMTP on an SSL connection (port 465 style) with AUTH LOGIN: the body as
 * UTF-8 text and each readable attachment file as a base64 MIME part.
 */
public class MailSender {
    private String host;
    private int port;
    private String username;
    private String password;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Throws IOException when the server refuses a step or the connection fails. */
    public void send(MailMessage message) throws IOException {
        try (Socket socket = SSLSocketFactory.getDefault().createSocket(host, port)) {
            ((SSLSocket) socket).startHandshake();
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ((SSLSocket) socket).getSession())) {
                throw new IOException("smtp: certificate does not match host " + host);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = socket.getOutputStream();
            expect(in, 220);
            command(out, in, "EHLO localhost", 250);
            command(out, in, "AUTH LOGIN", 334);
            command(out, in, b64(username.getBytes(StandardCharsets.UTF_8)), 334);
            command(out, in, b64(password.getBytes(StandardCharsets.UTF_8)), 235);
            command(out, in, "MAIL FROM:<" + message.from + ">", 250);
            for (String to : message.to) {
                command(out, in, "RCPT TO:<" + to + ">", 250);
            }
            command(out, in, "DATA", 354);
            write(out, buildData(message));
            command(out, in, ".", 250);
            write(out, "QUIT\r\n");
        }
    }

    private static String buildData(MailMessage message) throws IOException {
        String boundary = "----=_Part_" + System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("From: <").append(message.from).append(">\r\n");
        sb.append("To: ").append(android.text.TextUtils.join(", ", message.to)).append("\r\n");
        sb.append("Subject: =?UTF-8?B?").append(b64(String.valueOf(message.subject).getBytes(StandardCharsets.UTF_8))).append("?=\r\n");
        sb.append("MIME-Version: 1.0\r\n");
        sb.append("Content-Type: multipart/mixed; boundary=\"").append(boundary).append("\"\r\n\r\n");
        sb.append("--").append(boundary).append("\r\n");
        sb.append("Content-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: base64\r\n\r\n");
        sb.append(Base64.encodeToString(String.valueOf(message.content).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT | Base64.CRLF)).append("\r\n");
        for (String path : message.attachments) {
            File file = new File(path);
            if (!file.isFile()) {
                continue;
            }
            sb.append("--").append(boundary).append("\r\n");
            sb.append("Content-Type: application/octet-stream; name=\"").append(file.getName()).append("\"\r\n");
            sb.append("Content-Transfer-Encoding: base64\r\n");
            sb.append("Content-Disposition: attachment; filename=\"").append(file.getName()).append("\"\r\n\r\n");
            sb.append(Base64.encodeToString(readAll(file), Base64.DEFAULT | Base64.CRLF)).append("\r\n");
        }
        sb.append("--").append(boundary).append("--\r\n");
        return sb.toString();
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }

    private static String b64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void command(OutputStream out, BufferedReader in, String line, int expected) throws IOException {
        write(out, line + "\r\n");
        expect(in, expected);
    }

    /** Reads one reply (all its continuation lines) and checks its code. */
    private static void expect(BufferedReader in, int expected) throws IOException {
        String line;
        do {
            line = in.readLine();
            if (line == null) {
                throw new IOException("connection closed");
            }
        } while (line.length() > 3 && line.charAt(3) == '-');
        if (!line.startsWith(String.valueOf(expected))) {
            throw new IOException("smtp: expected " + expected + ", got " + line);
        }
    }
}
