/*
 * Predicate with no state that returns whatever IntentSanitizer.Builder.f gives for the tested
 * object. It is combined with other predicates through PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerValuePredicate implements Predicate {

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
        // The object is passed through without a cast, so this test accepts any argument type.
        return IntentSanitizer.Builder.f(obj);
    }
}
