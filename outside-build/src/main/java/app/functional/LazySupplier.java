/*
 * Memoizes a delegate Supplier with double-checked locking: the first get calls the delegate once,
 * keeps its result and drops the delegate. There is no constructor, so delegate must be assigned
 * before the first get or requireNonNull throws.
 */
package app.functional;

import java.util.Objects;

public final class LazySupplier implements Supplier {

    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier current = this.delegate;
                    Objects.requireNonNull(current);
                    Object result = ((Supplier) current).get();
                    this.value = result;
                    // initialized is volatile and is written after value, so a thread that sees it
                    // true also sees value without taking the lock.
                    this.initialized = true;
                    // A null delegate is also how toString knows to show the stored value instead.
                    this.delegate = null;
                    return result;
                }

                return this.value;
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object description = this.delegate;
        if (description == null) {
            String valueString = String.valueOf(this.value);
            description = com.explorestack.protobuf.adcom.a_2.j(valueString.length() + 25, "<supplier that returned ", valueString, ">");
        }

        String descriptionString = String.valueOf(description);
        return com.explorestack.protobuf.adcom.a_2.j(descriptionString.length() + 19, "Suppliers.memoize(", descriptionString, ")");
    }
}
