package zalrenix;

import java.util.List;

/** A node of a box tree that holds child nodes, in order. */
public interface PathContainer {
    List<PathNode> getChildren();
}
