/*
 * Static helpers behind every predicate class here. and, or and negate build AndPredicate,
 * OrPredicate and NegatePredicate nodes, and the test helpers evaluate those nodes with Java's
 * short-circuit operators. isEqualTo chooses between NullPredicate and EqualsPredicate so that
 * equals is never called on null.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils<T> {

    @SuppressLint({"MissingNullability"})
    public static Predicate and(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate predicate2) {
        // Only the second operand is checked, because callers pass themselves as the first; a null
        // second operand fails here rather than later inside test.
        Objects.requireNonNull(predicate2);
        return new AndPredicate(predicate, predicate2);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate negate(Predicate predicate) {
        return new NegatePredicate(predicate);
    }

    @SuppressLint({"MissingNullability"})
    public static Predicate or(Predicate predicate, @SuppressLint({"MissingNullability"}) Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new OrPredicate(predicate, predicate2);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> isEqualTo(@SuppressLint({"MissingNullability"}) Object obj) {
        // Null maps to NullPredicate and anything else to EqualsPredicate, so EqualsPredicate's
        // stored value is non-null whenever it comes from here.
        return obj == null ? new NullPredicate() : new EqualsPredicate(obj);
    }

    public static boolean isNullValue(Object obj) {
        return Objects.isNull(obj);
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    @SuppressLint({"MissingNullability"})
    public static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Delegates to the predicate's own negate, which for the classes here returns a
        // NegatePredicate around it.
        return (Predicate<T>) predicate.negate();
    }

    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object obj) {
        // The second test runs only if the first returns true; for example, when the first rejects
        // 5 the second never sees it.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static boolean testNot(Predicate predicate, Object obj) {
        // Returns the inverse of the predicate's result for obj.
        return !predicate.test(obj);
    }

    public static boolean testOr(Predicate predicate, Predicate predicate2, Object obj) {
        // The second test runs only if the first returns false.
        return predicate.test(obj) || predicate2.test(obj);
    }
}
