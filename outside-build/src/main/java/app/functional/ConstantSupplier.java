/*
 * Supplier that returns the instance given at construction on every get, compares by that
 * instance, and hashes it like a one-element array.
 */
package app.functional;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Supplier, Serializable {

    public final Object instance;

    public ConstantSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance; // never has to initialize the object and will always have it
    }

    @Override
    public final String toString() {
        String valueToString = String.valueOf(this.instance);
        return com.explorestack.protobuf.adcom.a_2.j(valueToString.length() + 22, "Suppliers.ofInstance(", valueToString, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier) obj;
            return equality.ObjectUtils.equal(this.instance, that.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element is 31 plus that element's hash, so a null instance hashes
        // to 31.
        return Arrays.hashCode(new Object[] { this.instance });
    }
}
