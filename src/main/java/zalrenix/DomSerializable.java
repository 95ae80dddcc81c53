/*
 * Callback pair for DOM-based persistence: an object pulls its values through a DomValueReader,
 * and a DomElementWriter creates elements for output.
 */
package zalrenix;

import org.w3c.dom.Element;

@Deprecated
public interface DomSerializable {
    interface DomValueReader {
        String readElementText(String elementTagName, String parentElementTag);
    }

    interface DomElementWriter {
        Element appendElement(String value, String elementName, Element parentElement);
    }

    void readFromDom(DomValueReader reader);
}
