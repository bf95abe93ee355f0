/*
 * Predicate over ComponentName values with no state of its own. test casts its argument and
 * returns what IntentSanitizer.Builder.d reports. Combining it builds composite predicates through
 * PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentPredicate implements Predicate {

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
        // The argument must be a ComponentName, or the cast throws ClassCastException.
        return IntentSanitizer.Builder.d((ComponentName) obj);
    }
}
