/*
 * Predicate over Uri values that keeps one string fixed at construction. test passes that string
 * and the cast Uri to IntentSanitizer.Builder.n and returns its answer. It is combined with other
 * predicates through PredicateUtils.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class NamedUriPredicate implements Predicate {
    public final String scheme;

    public NamedUriPredicate(String str) {
        this.scheme = str;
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
        // The argument must be a Uri, or the cast throws ClassCastException.
        return IntentSanitizer.Builder.n(this.scheme, (Uri) obj);
    }
}
