/*
 * Describes an animation effect by id, name, logo, a nested ResourceBase, a MinVer string and an
 * h5AnimUrl, all carried through JCE with tags 0 to 5. Every field is an object, so writeTo may
 * emit anywhere from none to all six tags, depending on which fields are null. readFrom reads each
 * tag back in the same order and decodes the nested resource through a static prototype built in
 * the static block.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnimEffectBase extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields start as empty strings rather than null, so a default-built object still writes tags
     * 0, 1, 2, 4 and 5.
     */
    @Nullable
    public String AnimEffectID = "";
    @Nullable
    public String name = "";
    @Nullable
    public String logo = "";
    @Nullable
    public ResourceBase animation = null;
    @Nullable
    public String MinVer = "";
    @Nullable
    public String h5AnimUrl = "";

    /**
     * Assigned in the static block rather than at declaration, but still ready before any instance
     * exists.
     */
    static ResourceBase cache_animation;

    public AnimEffectBase() {
    }

    public AnimEffectBase(String AnimEffectID) {
        this.AnimEffectID = AnimEffectID;
    }

    public AnimEffectBase(String AnimEffectID, String name) {
        this.AnimEffectID = AnimEffectID;
        this.name = name;
    }

    public AnimEffectBase(String AnimEffectID, String name, String logo) {
        this.AnimEffectID = AnimEffectID;
        this.name = name;
        this.logo = logo;
    }

    public AnimEffectBase(String AnimEffectID, String name, String logo, ResourceBase animation) {
        this.AnimEffectID = AnimEffectID;
        this.name = name;
        this.logo = logo;
        this.animation = animation;
    }

    public AnimEffectBase(String AnimEffectID, String name, String logo, ResourceBase animation, String MinVer) {
        this.AnimEffectID = AnimEffectID;
        this.name = name;
        this.logo = logo;
        this.animation = animation;
        this.MinVer = MinVer;
    }

    /**
     * Arguments go to the fields in tag order; passing null for any of them makes writeTo drop
     * that tag.
     */
    public AnimEffectBase(String AnimEffectID, String name, String logo, ResourceBase animation, String MinVer, String h5AnimUrl) {
        this.AnimEffectID = AnimEffectID;
        this.name = name;
        this.logo = logo;
        this.animation = animation;
        this.MinVer = MinVer;
        this.h5AnimUrl = h5AnimUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.AnimEffectID != null) {
            jceOutputStream.write(this.AnimEffectID, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.logo != null) {
            jceOutputStream.write(this.logo, 2);
        }
        if (this.animation != null) {
            jceOutputStream.write(this.animation, 3);
        }
        if (this.MinVer != null) {
            jceOutputStream.write(this.MinVer, 4);
        }
        if (this.h5AnimUrl != null) {
            jceOutputStream.write(this.h5AnimUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.AnimEffectID = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.logo = jceInputStream.readString(2, false);
        // Tag 3 is the only nested struct here and is decoded against cache_animation; the string
        // tags around it need no prototype.
        this.animation = (ResourceBase) jceInputStream.read(cache_animation, 3, false);
        this.MinVer = jceInputStream.readString(4, false);
        this.h5AnimUrl = jceInputStream.readString(5, false);
    }

    static
    {
        cache_animation = new ResourceBase();
    }
}
