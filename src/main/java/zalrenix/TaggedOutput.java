package zalrenix;

import com.qq.taf.jce.JceOutputStream;

/**
 * Output of the tagged records (bugly k): the JCE tag/value writer.
 */
public class TaggedOutput extends JceOutputStream {
}
