// Stand-in for BidMachine: a header-bidding token, known by its id.
package io.bidmachine;

public class MisaDex {
    private final String id;

    public MisaDex(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
