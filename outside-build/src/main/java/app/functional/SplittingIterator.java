/*
 * Cuts a CharSequence lazily into string pieces at matches of the strategy's delimiter. Each piece
 * is computed in hasNext and handed out in next. state is 4 while computing, 1 while a piece waits
 * and 3 at the end. offset marks where the next search starts and becomes -1 once the last piece
 * is taken. limit counts the pieces left before the remainder is taken whole.
 */
package app.functional;

import app.data.Strategy;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {

    public String nextValue;
    public final Strategy strategy;
    public int state;
    public int offset;
    public final CharMatcher matcher;
    public final boolean omitEmpty;
    public int limit;
    public final CharSequence toSplit;

    public SplittingIterator(Strategy strategy, Splitter splitter, CharSequence toSplit) {
        this.strategy = strategy;
        this.state = 2;
        this.offset = 0;
        this.matcher = splitter.matcher;
        this.omitEmpty = false;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        int currentState = state;
        // State 4 means a computation is under way, so a nested hasNext call during it fails
        // instead of recomputing.
        if (currentState == 4) {
            throw new IllegalStateException();
        }
        // ordinal maps state to a branch: 0 returns true at once, 2 returns false, and anything
        // else computes the next piece.
        int e = text.StringBuilderUtils.ordinal(currentState);
        boolean result = true;
        if (e != 0) {
            if (e != 2) {
                state = 4;
                int start = this.offset;
                String value;
                while (true) {
                    int offset = this.offset;
                    // offset -1 means the previous piece ran to the end of the input, so iteration
                    // is over.
                    if (offset == -1) {
                        state = 3;
                        value = null;
                        break;
                    }
                    CharMatcher delimiter = (CharMatcher) strategy.delimiter;
                    CharSequence sequence = this.toSplit;
                    int end = delimiter.indexIn(sequence, offset);
                    // With no further delimiter, the piece runs to the end and the next call
                    // finishes. With a delimiter matching ',', the input a,,b yields a, then an
                    // empty piece, then b. A trailing comma or an empty input yields a final empty
                    // piece.
                    if (end == -1) {
                        end = sequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    int thisOffset = this.offset;
                    // If the offset did not move past start, step one character further so the
                    // search cannot repeat at the same position.
                    if (thisOffset == start) {
                        thisOffset++;
                        this.offset = thisOffset;
                        if (thisOffset > sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    CharMatcher trimmer;
                    // trim matching characters from the start of the piece
                    while (true) {
                        trimmer = this.matcher;
                        if (start >= end || !trimmer.matches(sequence.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; end > start && trimmer.matches(sequence.charAt(end - 1)); end--) {}
                    // With omitEmpty, an empty piece is dropped and the loop resumes from the new
                    // offset.
                    if (omitEmpty && start == end) {
                        start = this.offset;
                        continue;
                    }
                    int remaining = this.limit;
                    if (remaining == 1) {
                        // last allowed piece takes the rest of the input
                        end = sequence.length();
                        // Setting offset to -1 ends iteration after this piece, and the tail is
                        // trimmed again because the end moved.
                        this.offset = -1;
                        for (; end > start && trimmer.matches(sequence.charAt(end - 1)); end--) {}
                    } else {
                        this.limit = remaining - 1;
                    }
                    value = sequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = value;
                if (state != 3) {
                    state = 1;
                } else {
                    result = false;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns state to its constructor value and drops the held piece, so no piece is handed
        // out twice.
        state = 2;
        String result = this.nextValue;
        this.nextValue = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
