package zalrenix;

/** A node of a box tree that PathQuery walks: its four-character type and its parent container. */
public interface PathNode {
    String getType();

    PathContainer getParent();
}
