/*
 * A Box subclass whose only behavior is to pass the type string "dinf" to the Box constructor.
 */
package zalrenix;

public class DataInfoBox extends Box {

  public DataInfoBox() {
    super("dinf");
  }
}
