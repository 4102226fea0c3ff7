/*
 * Base for single-character tests: subclasses supply matches, which backs both Predicate.apply and
 * a forward search through a CharSequence.
 */
package app.functional;

import preconditions.IndexChecks;

public abstract class CharMatcher implements Predicate {

    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object character) {
        // The argument is cast to Character and unboxed, so a null or non-Character input throws.
        return this.matches((Character) character);
    }

    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        IndexChecks.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (this.matches(sequence.charAt(i))) return i;
        }
        return -1;
    }
}
