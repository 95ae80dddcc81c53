/*
 * Abstract named item that passes its name straight to NamedEntity.
 */
package zalrenix;

public abstract class BaseNamedItem extends NamedEntity {

    protected BaseNamedItem(String name) {
        super(name);
    }
}
