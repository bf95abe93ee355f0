/*
 * Predicate that matches strings equal to one fixed string, by calling equals on the stored string
 * with the tested value. It is combined with other predicates through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String value;

    public StringEqualsPredicate(String str) {
        this.value = str;
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The argument is cast to String, so a non-string argument throws ClassCastException
        // instead of returning false.
        return this.value.equals((String) obj);
    }
}
