// Stands in for Kotlin's `to` function (kotlin.TuplesKt) under its shortened name.
package f;

public final class r {
    private r() {
    }

    public static <A, B> m<A, B> a(A first, B second) {
        return new m<>(first, second);
    }
}
