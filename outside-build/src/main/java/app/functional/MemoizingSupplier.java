/*
 * Caches the first result of a delegate Supplier with double-checked locking and keeps the
 * delegate for the object's lifetime. The cache fields are transient, so a deserialized copy
 * starts uncomputed and calls the delegate again on its first get.
 */
package app.functional;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {

    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and a later get tries again.
                    Object t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        // Before the first get, toString shows the delegate instead of a value.
        if (this.initialized) {
            String valueToString = String.valueOf(this.value);
            obj = com.explorestack.protobuf.adcom.a_2.j(valueToString.length() + 25, "<supplier that returned ", valueToString, ">");
        } else {
            obj = this.delegate;
        }
        String valueToString = String.valueOf(obj);
        return com.explorestack.protobuf.adcom.a_2.j(valueToString.length() + 19, "Suppliers.memoize(", valueToString, ")");
    }
}
