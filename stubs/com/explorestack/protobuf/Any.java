// Stand-in for protobuf (the SDK's relocated copy): a message of any type, packed with its type.
package com.explorestack.protobuf;

public final class Any {
    private final Message message;

    public Any(Message message) {
        this.message = message;
    }

    /** The packed message, when it is of the given type. */
    public <T extends Message> T unpack(Class<T> type) {
        if (!type.isInstance(message)) {
            // Unchecked here; protobuf throws InvalidProtocolBufferException.
            throw new IllegalArgumentException("Type of the Any message does not match the given class.");
        }
        return type.cast(message);
    }
}
