package net;

/**
 * The HTTP protocols, with the names used to negotiate them.
 */
public enum HttpProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    /**
     * The name sent in negotiation, for example "h2" for HTTP_2.
     */
    public final String value;

    HttpProtocol(String value) {
        this.value = value;
    }
}
