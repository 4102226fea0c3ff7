/*
 * Names the three menu kinds: work, living and self.
 */
package app.data;

public enum MenuType {
    work,
    living,
    self
}
