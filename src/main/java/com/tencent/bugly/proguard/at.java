/*
 * Writes eight fields to a tagged stream under tags 0 to 7 and reads them back in the same tag
 * order. The write and read methods must keep the same tag for each field. Its display method is
 * empty, so the toString inherited from k returns an empty string.
 */
package com.tencent.bugly.proguard;

import zalrenix.TaggedInput;
import zalrenix.TaggedOutput;

import java.util.HashMap;
import java.util.Map;

public final class at extends k {
    public long a = 0;
    public byte b = 0;
    public String c = "";
    public String d = "";
    public String e = "";
    /**
     * Starts null, so tag 5 is left out of the output until a map is assigned.
     */
    public Map<String, String> f = null;
    public String g = "";
    public boolean h = true;

    private static Map<String, String> i = new HashMap();

    static {
        i.put("", "");
    }

    @Override
    public final void a(TaggedOutput output) {
        // Tags 0, 1 and 7 are written every time, while the string and map fields are skipped when
        // null.
        output.write(this.a, 0);
        output.write(this.b, 1);
        if (this.c != null) {
            output.write(this.c, 2);
        }
        if (this.d != null) {
            output.write(this.d, 3);
        }
        if (this.e != null) {
            output.write(this.e, 4);
        }
        if (this.f != null) {
            output.write(this.f, 5);
        }
        if (this.g != null) {
            output.write(this.g, 6);
        }
        output.write(this.h, 7);
    }

    @Override
    public final void a(StringBuilder display, int level) {
    }

    @Override
    public final void a(TaggedInput input) {
        this.a = input.read(this.a, 0, true);
        this.b = input.read(this.b, 1, true);
        this.c = input.readString(2, false);
        this.d = input.readString(3, false);
        this.e = input.readString(4, false);
        this.f = (Map) input.read((Object) i, 5, false);
        this.g = input.readString(6, false);
        this.h = input.readBoolean(7, false);
    }
}
