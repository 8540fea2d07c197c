package common;

import java.util.HashSet;

/**
 * The set of preference file names that platform backs up and restores.
 */
final class StringHashSet extends HashSet<String> {
}
