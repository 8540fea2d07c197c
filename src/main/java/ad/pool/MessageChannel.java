/*
 * Declares a closeable channel that sends and receives untyped message objects.
 */
package ad.pool;

public interface MessageChannel extends AutoCloseable {

    void send(Object message);

    Object receive();
}
