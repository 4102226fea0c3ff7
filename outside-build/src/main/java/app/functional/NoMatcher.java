/*
 * Character matcher that matches nothing. NONE is a shared instance, and indexIn skips the scan
 * but still checks start before returning -1.
 */
package app.functional;

import preconditions.IndexChecks;

public final class NoMatcher extends CharMatcher {

    public static final NoMatcher NONE = new NoMatcher();

    public final String description;

    public NoMatcher() {
        description = "CharMatcher.none()";
    }


    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(CharSequence sequence, int start) {
        IndexChecks.checkPositionIndex(start, sequence.length());

        return -1;
    }

    @Override
    public final String toString() {
        return description;
    }
}
