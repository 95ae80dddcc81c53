/*
 * Pairs a Category with an Action and moves both through the JCE format under tags 0 and 1,
 * skipping whichever is null on write.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CategoryLevelThree extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public Category category = null;
    @Nullable
    public Action action = null;

    public CategoryLevelThree(){
    }

    public CategoryLevelThree(Category category){
        this.category = category;
    }

    public CategoryLevelThree(Category category, Action action){
        this.category = category;
        this.action = action;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        if (null != this.category) {
            jce.write(this.category, 0);
        }
        if (null != this.action) {
            jce.write(this.action, 1);
        }

    }

    /**
     * Each read builds an object of the cached template's type; a missing tag yields null rather
     * than the template.
     */
    public void readFrom(JceInputStream jis) {
        this.category = (Category) jis.read(cache_category, 0, false);
        this.action = (Action) jis.read(cache_action, 1, false);

    }

    /**
     * Templates are static, so every instance shares them.
     */
    static Category cache_category = new Category();
    static Action cache_action = new Action();
}
