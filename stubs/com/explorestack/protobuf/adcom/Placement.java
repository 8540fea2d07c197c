// Stand-in for BidMachine's AdCOM protocol messages: a placement, with its display and video parts.
package com.explorestack.protobuf.adcom;

import com.explorestack.protobuf.Any;
import com.explorestack.protobuf.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Placement {

    public static final class DisplayPlacement {

        public static final class Builder implements Message.Builder {
            private final List<Any> extProto = new ArrayList<>();

            /**
             * Always empty here: unlike the generated protobuf builder, this stub cannot add ext
             * protos.
             */
            public List<Any> getExtProtoList() {
                return Collections.unmodifiableList(extProto);
            }
        }
    }

    public static final class VideoPlacement {

        public static final class Builder implements Message.Builder {
            private final List<Any> extProto = new ArrayList<>();

            public List<Any> getExtProtoList() {
                return Collections.unmodifiableList(extProto);
            }
        }
    }
}
