/*
 * Reads title, creator, album and album art URI from an XML metadata string into a
 * TrackMetaDataEntity. It parses with DOCTYPE declarations refused where the parser supports that
 * feature and with entity expansion off. It then walks the children of the root's first child and
 * matches each one by its full prefixed tag name. Any failure is printed and the partly filled
 * entity is returned; null comes back only if creating the entity fails.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TrackMetaDataXmlParser {
	public static TrackMetaDataEntity parseTrack(String codec){
		TrackMetaDataEntity track = null;
		try {
			track = new TrackMetaDataEntity();
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// 禁止DTD，避免解析外部实体
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
				// 当前平台的解析器不支持该特性
			}
			// Keeps entity references unexpanded in the tree, and this still applies when the
			// feature above was unavailable.
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// 得到输入流
			InputStream is = new ByteArrayInputStream(codec.getBytes());
			// 会转换成document
			Document dom = db.parse(is);
			// 得到根元素
			Element element = (Element) dom.getChildNodes().item(0);
			// 得到根元素的第一个子元素
			element = (Element) element.getChildNodes().item(0);
			NodeList nl = element.getChildNodes();
			int len = nl.getLength();
			// Every child must be an element whose first child is text. A whitespace text node or
			// an empty element throws, which ends the loop and leaves the later fields unset.
			for(int i = 0; i < len; i ++){
				Element node = (Element) nl.item(i);
				String name = node.getNodeName();
				String value = node.getFirstChild().getNodeValue();
				// Tags other than these four are ignored, and a repeated tag overwrites the
				// earlier value.
				if(TextUtils.equals("dc:title", name)){
					track.title = value;
				}else if(TextUtils.equals("dc:creator", name)){
					track.creator = value;
				}else if(TextUtils.equals("upnp:album", name)){
					track.album = value;
				}else if(TextUtils.equals("upnp:albumArtURI", name)){
					track.albumArtURI = value;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return track;
	}
}
