/*
 * Horizontal alignment choices: right, center and left.
 */
package layout;

public enum Alignment {
    RIGHT,
    CENTER,
    LEFT
}
