/*
 * Lists the SVG alignment choices: none, or an x and a y alignment each at min, mid or max.
 */
package svg;

public enum AspectRatio {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
