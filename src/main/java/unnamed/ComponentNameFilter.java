/*
 * An androidx Predicate over ComponentName values whose test defers to IntentSanitizer.Builder.o,
 * with the combinators handed to PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNameFilter implements Predicate {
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
        // Any non-ComponentName argument throws ClassCastException at this cast.
        return IntentSanitizer.Builder.o((ComponentName) obj);
    }
}
