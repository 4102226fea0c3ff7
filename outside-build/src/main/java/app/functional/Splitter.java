/*
 * Splits text at a single delimiter character into a list of pieces. on builds the Strategy, the
 * constructor adds a matcher that trims nothing and an unlimited piece count, and splitToList runs
 * a SplittingIterator to its end.
 */
package app.functional;

import app.data.Strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class Splitter {

    public final Strategy strategy;
    public final CharMatcher matcher;
    public final int limit;

    public Splitter(Strategy strategy) {
        this.strategy = strategy;
        this.matcher = NoMatcher.NONE;
        this.limit = Integer.MAX_VALUE;
    }

    public static Splitter on(char separator) {
        CharMatcher sep = new CharIsMatcher(separator);
        Strategy strategy = new Strategy(sep, 1);
        return new Splitter(strategy);
    }

    public final List splitToList(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        Strategy strategy = this.strategy;
        Objects.requireNonNull(strategy);
        Iterator splittingIterator = new SplittingIterator(strategy, this, sequence);
        ArrayList list = new ArrayList();
        while (splittingIterator.hasNext()) {
            list.add(splittingIterator.next());
        }
        // Every piece the iterator yields is kept, empty ones included, and the result list is
        // read-only.
        return Collections.unmodifiableList(list);
    }

}
