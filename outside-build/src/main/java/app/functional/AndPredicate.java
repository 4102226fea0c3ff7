/*
 * Combines a list of Predicate objects into one predicate that holds only when every component
 * holds. Components are checked in list order and the check stops at the first false. Equality and
 * hashing go through the list, so two instances with equal lists are equal.
 */
package app.functional;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {

    public final List components;

    public AndPredicate(List components) {
        // The list is stored as given, so later changes to it change what apply checks.
        this.components = components;
    }

    @Override
    public final boolean apply(Object object) {
        for (int i = 0; i < this.components.size(); i++) {
            // Each element is cast to Predicate, so any other element type throws
            // ClassCastException when it is reached.
            if (!((Predicate) this.components.get(i)).apply(object)) {
                return false;
            }
        }
        // Also reached with an empty list, so a conjunction of no components is true.
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate that = (AndPredicate) obj;
            return this.components.equals(that.components);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator it = this.components.iterator();
        // comma is true only before the first element, so a list [p, q] prints as
        // Predicates.and(p,q).
        boolean comma = true;
        while (it.hasNext()) {
            Object component = it.next();
            if (!comma) {
                sb.append(',');
            }
            sb.append(component);
            comma = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
