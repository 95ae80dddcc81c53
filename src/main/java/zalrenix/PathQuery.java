/*
 * Resolves slash-separated path expressions over a tree of PathNode and PathContainer objects. A
 * leading slash makes the path absolute. Each step is a four-character type regex, with an
 * optional [n] index, or ".." for the parent. One segment is consumed per recursive call until the
 * remaining path is empty.
 */
package zalrenix;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathQuery
{
  /**
   * Group 1 is the segment name, either exactly four characters or "..". Group 3 is the bracket
   * contents, later parsed as an int.
   */
  static Pattern pattern = Pattern.compile("(....|\\.\\.)(\\[(.*)\\])?");

  private PathQuery() {}

  public static <T extends PathNode> List<T> select(PathNode node, String path)
  {
    return selectFromNode(node, path, false);
  }

  private static <T extends PathNode> List<T> selectFromContainer(PathContainer container, String path, boolean recursive)
  {
    return selectRecursive(container, path, recursive);
  }

  private static <T extends PathNode> List<T> selectFromNode(PathNode node, String path, boolean recursive)
  {
    return selectRecursive(node, path, recursive);
  }

  private static <T extends PathNode> List<T> selectRecursive(Object node, String path, boolean recursive)
  {
    List list = null;
    String str = "";
    if (path.startsWith("/")) {
      path = path.substring(1);

      // an absolute path starts at the topmost ancestor
      for (; (node instanceof PathNode); node = ((PathNode)node).getParent());
    }

    // With no path left, the current node is the result. The loop can climb to a non-PathNode
    // root, so "/" alone throws.
    if (0 == path.length()) {
      if (!(node instanceof PathNode)) {
        throw new RuntimeException("Result of path expression seems to be the root container. This is not allowed!");
      }

      list = Collections.singletonList((PathNode)node);
      return list;
    }

    // Splits off the first segment. Example: "abcd[2]/efgh" becomes path "abcd[2]" and rest
    // "efgh".
    if (path.contains("/")) {
      str = path.substring(path.indexOf('/') + 1);
      path = path.substring(0, path.indexOf('/'));
    }
    Matcher matcher = pattern.matcher(path);
    int index = -1;
    String typePattern = "";
    if (matcher.matches()) {
	typePattern = matcher.group(1);
    } else {
	throw new RuntimeException(path + " is invalid path.");
    }
    if ("..".equals(typePattern)) {
      if ((node instanceof PathNode)) {
        // ".." continues the rest of the path from the parent container. A node without a parent
        // goes on with a null object, which matches neither branch and gives an empty result.
        list = selectFromContainer(((PathNode)node).getParent(), str, recursive);
      } else {
        list = Collections.emptyList();
      }
      return list;
    }

    if ((node instanceof PathContainer)) {
      if (matcher.group(2) != null)
        index = Integer.parseInt(matcher.group(3));
      else {
        index = -1;
      }

      list = new LinkedList();
      int count = 0;
      for (PathNode n : ((PathContainer)node).getChildren()) {
        // The segment name is used as a regex against each child's type. count only advances for
        // matching children.
        if (!n.getType().matches(typePattern)) {
          continue;
        }

        // For "abcd[2]", only the third matching child is descended into. Without an index, every
        // matching child is descended into.
        if ((index == -1) || (index == count)) {
          list.addAll(selectFromNode(n, str, recursive));
        }

        count++;
        // stop at the first hit when a single result or a specific index is wanted
        if ((recursive || index >= 0) && !list.isEmpty()) {
          break;
        }
      }

      return list;
    }
    // A leaf PathNode has no children, so a child step below it selects nothing.
    return Collections.emptyList();
  }
}
