/*
 * Writes a byte, two strings, a list of at records and a string map under tags 0 to 4, and reads
 * them back in the same tag order. As with at, the empty display method makes the inherited
 * toString return an empty string.
 */
package com.tencent.bugly.proguard;

import zalrenix.TaggedInput;
import zalrenix.TaggedOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class au extends k implements Cloneable {
    public byte a = 0;
    public String b = "";
    public String c = "";
    public ArrayList<at> d = null;
    public Map<String, String> e = null;

    private static ArrayList<at> f;
    private static Map<String, String> g;

    @Override
    public final void a(TaggedOutput output) {
        output.write(this.a, 0);
        if (this.b != null) {
            output.write(this.b, 1);
        }
        if (this.c != null) {
            output.write(this.c, 2);
        }
        if (this.d != null) {
            output.write(this.d, 3);
        }
        if (this.e != null) {
            output.write(this.e, 4);
        }
    }

    @Override
    public final void a(StringBuilder display, int level) {
    }

    @Override
    public final void a(TaggedInput input) {
        this.a = input.read(this.a, 0, true);
        this.b = input.readString(1, false);
        this.c = input.readString(2, false);
        // The shared static list and map are built on the first read and then passed to read for
        // tags 3 and 4 in place of a current value. The list holds one new at and the map holds
        // one entry.
        if (f == null) {
            f = new ArrayList();
            at tmpEntry = new at();
            f.add(tmpEntry);
        }
        this.d = (ArrayList) input.read(f, 3, false);
        if (g == null) {
            g = new HashMap();
            g.put("", "");
        }
        this.e = (Map) input.read((Object) g, 4, false);
    }
}
