/*
 * A SAX exception for SVG parsing failures, built either from a message alone or from a message
 * with the exception it wraps.
 */
package svg;

import org.xml.sax.SAXException;

public final class SvgParseException extends SAXException {
    public SvgParseException(String message) {
        super(message);
    }

    public SvgParseException(String message, Exception source) {
        super(message, source);
    }
}
