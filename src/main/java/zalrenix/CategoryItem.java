/*
 * Plain holder that pairs a category id with its display name; the id may be null.
 */
package zalrenix;

/**
 * 分类
 */

public class CategoryItem {

    public String id;
    public String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
