/*
 * Predicate over Uri values that holds one UriMatcher. test passes that matcher and the cast Uri
 * to UriMatcherCompat.a and returns its answer. It builds composite predicates through
 * PredicateUtils like the others here.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate {
    /**
     * The matcher is held by reference, so URIs added to it after construction also affect later
     * tests.
     */
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher uriMatcher) {
        this.matcher = uriMatcher;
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
        return UriMatcherCompat.a(this.matcher, (Uri) obj);
    }
}
