// Stand-in for protobuf (the SDK's relocated copy): a message and its builder.
package com.explorestack.protobuf;

public interface Message {

    interface Builder {
    }
}
