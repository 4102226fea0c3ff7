/*
 * Optional variant that holds a reference: isPresent is always true and get returns the reference.
 * equals and hashCode call the reference's own methods, so both throw NullPointerException if it
 * is null.
 */
package app.functional;

public final class Present extends Optional {

    public final Object reference;

    public Present(Object reference) {
        this.reference = reference;
    }

    @Override
    public final Object get() {
        return reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            Present that = (Present) obj;
            return this.reference.equals(that.reference);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // The hash is the reference's hash plus a constant offset, and the sum wraps on overflow.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueString = String.valueOf(this.reference);
        return com.explorestack.protobuf.adcom.a_2.j(valueString.length() + 13, "Optional.of(", valueString, ")");
    }
}
