// Stands in for kotlin.Pair under its shortened name.
package f;

public final class m<A, B> {
    private final A first;
    private final B second;

    public m(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
