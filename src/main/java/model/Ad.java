package model;

/**
 * An ad that a controller loads and shows.
 */
public class Ad {
}
