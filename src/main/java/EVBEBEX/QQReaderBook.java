/*
 * Bundles a Picture, an Action, a book name string and a QQReadAuthor record as one JCE struct
 * under tags 0 to 3. writeTo emits each non-null field in tag order, and readFrom fills the same
 * fields from the same tags. The three static cache instances serve as templates for decoding the
 * struct-typed fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQReaderBook extends JceStruct
{
    private static final long serialVersionUID = 0L;
    static Picture cache_cover;
    static Action cache_actionUrl;
    static QQReadAuthor cache_user;
    @Nullable
    public Picture cover;
    @Nullable
    public Action actionUrl;
    @Nullable
    public String bookName;
    @Nullable
    public QQReadAuthor user;
    
    public QQReaderBook() {
        this.cover = null;
        this.actionUrl = null;
        this.bookName = "";
        this.user = null;
    }
    
    /**
     * Each constructor first restores all four defaults and then overwrites a leading run of
     * fields in tag order. Fields it does not take stay null, or empty in the case of bookName.
     */
    public QQReaderBook(final Picture cover) {
        this.cover = null;
        this.actionUrl = null;
        this.bookName = "";
        this.user = null;
        this.cover = cover;
    }
    
    public QQReaderBook(final Picture cover, final Action actionUrl) {
        this.cover = null;
        this.actionUrl = null;
        this.bookName = "";
        this.user = null;
        this.cover = cover;
        this.actionUrl = actionUrl;
    }
    
    public QQReaderBook(final Picture cover, final Action actionUrl, final String bookName) {
        this.cover = null;
        this.actionUrl = null;
        this.bookName = "";
        this.user = null;
        this.cover = cover;
        this.actionUrl = actionUrl;
        this.bookName = bookName;
    }
    
    public QQReaderBook(final Picture cover, final Action actionUrl, final String bookName, final QQReadAuthor user) {
        this.cover = null;
        this.actionUrl = null;
        this.bookName = "";
        this.user = null;
        this.cover = cover;
        this.actionUrl = actionUrl;
        this.bookName = bookName;
        this.user = user;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        // Only non-null fields are written, so a reader sees nothing at a tag whose field was null
        // here.
        if (this.cover != null) {
            os.write(this.cover, 0);
        }
        if (this.actionUrl != null) {
            os.write(this.actionUrl, 1);
        }
        if (this.bookName != null) {
            os.write(this.bookName, 2);
        }
        if (this.user != null) {
            os.write(this.user, 3);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // With the required flag false, a missing tag returns null for these struct and string
        // reads. A field that was null on the sending side therefore stays null here.
        this.cover = (Picture) is.read(QQReaderBook.cache_cover, 0, false);
        this.actionUrl = (Action) is.read(QQReaderBook.cache_actionUrl, 1, false);
        this.bookName = is.readString(2, false);
        this.user = (QQReadAuthor) is.read(QQReaderBook.cache_user, 3, false);
    }
    
    static {
        QQReaderBook.cache_cover = new Picture();
        QQReaderBook.cache_actionUrl = new Action();
        QQReaderBook.cache_user = new QQReadAuthor();
    }
}
