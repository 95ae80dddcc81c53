package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain-text mail for MailSender: sender, recipients, subject, body and file attachments (paths).
 */
public class MailMessage {
    String from;
    String fromName;
    String subject;
    String content;
    final List<String> to = new ArrayList<>();
    final List<String> attachments = new ArrayList<>();

    public MailMessage setFrom(String address, String name) {
        this.from = address;
        this.fromName = name;
        return this;
    }

    public MailMessage setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public MailMessage setContent(String content) {
        this.content = content;
        return this;
    }

    /** The display name is not used: recipients are addressed by mail address. */
    public MailMessage addTo(String address, String name) {
        to.add(address);
        return this;
    }

    public MailMessage addAttachment(String path) {
        attachments.add(path);
        return this;
    }
}
