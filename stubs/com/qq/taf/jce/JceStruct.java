// Stand-in for Tencent's JCE/TAF runtime (com.qq.taf.jce, not served): base of the tagged data structs.
package com.qq.taf.jce;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class JceStruct implements Serializable {
    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    /** Appends the public fields, one a line, indented by level tabs; nested structs one level deeper. */
    public void display(StringBuilder sb, int level) {
        for (Field f : getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            for (int i = 0; i < level; i++) {
                sb.append('\t');
            }
            sb.append(f.getName()).append(": ");
            try {
                Object v = f.get(this);
                if (v instanceof JceStruct) {
                    sb.append("{\n");
                    ((JceStruct) v).display(sb, level + 1);
                    sb.append("}");
                } else {
                    sb.append(v);
                }
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
            sb.append('\n');
        }
    }
}
