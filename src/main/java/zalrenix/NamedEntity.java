package zalrenix;

/**
 * Something that carries the name it was made with.
 */
public abstract class NamedEntity {

    protected final String name;

    protected NamedEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
