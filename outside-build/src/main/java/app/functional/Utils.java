/*
 * Sets the constant START to 0 and obtains a class-named Logger while the class loads.
 */
package app.functional;

import java.util.logging.Logger;

public abstract class Utils {

    static {
        int start = 0;
        START = start;
        Logger.getLogger(Utils.class.getName());
    }
    public static final int START;
}
