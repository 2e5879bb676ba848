// Stands in for Kotlin's hashMapOf (kotlin.collections.MapsKt) under its shortened name.
package f.x;

import f.m;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class z {
    private z() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> e(m<? extends K, ? extends V>... pairs) {
        Pair<K, V>[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].getFirst(), pairs[i].getSecond());
        }
        return MapsKt.hashMapOf(kotlinPairs);
    }
}
