package app.dispatch4;

import yads.pl1;

/**
 * An empty pl1 implementation.
 */
public final class NoOpCallback implements pl1 {
}
