/*
 * Predicate over ClipData values that hands its test to IntentSanitizer.Builder.q and hands and,
 * or and negate to PredicateDefaults, with itself as the first operand.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataSanitizerPredicate implements Predicate {
    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    /**
     * The cast has no type check, so an argument that is not a ClipData throws ClassCastException
     * before the delegate is reached.
     */
    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.q((ClipData) obj);
    }
}
