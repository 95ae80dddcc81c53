/*
 * Wraps one DOM Document behind a lock so that an object implementing DomSerializable can be
 * filled from an XML file, and new elements can be created in the same document. parseFile
 * replaces the document with the parsed file and then passes this parser to readFromDom, which
 * calls readElementText to pull values. appendElement creates elements in whatever document is
 * current.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Deprecated
public class DomXmlParser implements DomSerializable.DomValueReader, DomSerializable.DomElementWriter {
    /**
     * The zero-length array serves only as the monitor for every synchronized block in this class.
     */
    private final byte[] lock;
    private DocumentBuilderFactory factory;
    private DocumentBuilder builder;
    private Document document;


    public DomXmlParser() {
        lock = new byte[0];
        synchronized (lock) {
            factory = DocumentBuilderFactory.newInstance();
            try {
                // refuse DOCTYPE declarations so no external entities are resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // feature not supported by this parser
            }
            // If creation fails, builder and document remain null; the error is logged and not
            // rethrown.
            try {
                builder = factory.newDocumentBuilder();
                document = builder.newDocument();
            } catch (Exception e) {
                e.printStackTrace();
                LegacyLogger.e("DomXmlParser", "DomXmlParser, e = " + e.toString());
            }
            if (document != null){
                document.normalize();
            }
        }
        if (document != null){
            document.normalize();
        }
    }

    public void parseFile(DomSerializable domSerializable, File f) {
        try {
            synchronized (lock)
            {
                // The parsed file replaces the previous document, and readFromDom runs inside the
                // same lock so its lookups see this file's content; any exception, including a
                // parse error, is logged and swallowed.
                document = builder.parse(f);
                if (domSerializable != null)
                    domSerializable.readFromDom(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LegacyLogger.e("DomXmlParser", "readFromFile, e = " + e.toString());
        }
    }

    @Override
    public Element appendElement(String value, String elementName, Element parentElement) {
        synchronized (lock) {
            Element element = document.createElement(elementName);
            // A null or empty value produces an element with no text child.
            if (!TextUtils.isEmpty(value)) {
                element.appendChild(document.createTextNode(value));
            }
            if (parentElement != null) {
                if (element.getParentNode() != null) {
                    element.getParentNode().removeChild(element);
                }
                parentElement.appendChild(element);
            }
            return element;
        }
    }

    @Override
    public String readElementText(String elementTagName, String parentElementTag) {
        synchronized (lock) {
            Element element = null;
            // Finds the first element with the parent tag anywhere in the document, or uses the
            // root when the tag is empty or absent, then returns the first text of its first
            // descendant named elementTagName; e.g. ("id", "album") on
            // <root><album><id>7</id></album></root> gives "7", and it returns null when no such
            // element or child exists.
            if (!TextUtils.isEmpty(parentElementTag)) {
                NodeList nodes = document.getElementsByTagName(parentElementTag);
                if (nodes != null && nodes.getLength() > 0) {
                    element = (Element) nodes.item(0);
                }
            }
            if (element == null) {
                element = document.getDocumentElement();
            }
            NodeList nodeList = element.getElementsByTagName(elementTagName);
            String text = null;
            if (nodeList != null && nodeList.getLength() > 0 && nodeList.item(0).getFirstChild() != null) {
                text = nodeList.item(0).getFirstChild().getNodeValue();
            }
            return text;
        }
    }
}
