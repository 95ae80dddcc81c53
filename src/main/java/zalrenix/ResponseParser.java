package zalrenix;

/**
 * Parser given to {@link WnsRequestHandler}.
 */
public interface ResponseParser {
}
