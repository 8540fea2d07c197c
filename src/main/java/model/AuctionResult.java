package model;

/**
 * The result of an ad auction, as a request's listener receives it.
 */
public class AuctionResult {
}
