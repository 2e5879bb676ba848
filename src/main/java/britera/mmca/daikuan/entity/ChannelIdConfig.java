/*
 * Maps the app's channel name to a fixed integer id. The table is built once in the static
 * initializer, and getValue reads the R.string.channel resource through App.getInstance() and
 * looks it up. Any name not in the table, for example "samsung", gives null.
 */
package britera.mmca.daikuan.entity;

import britera.mmca.daikuan.App;

import commercial.loan.calculator.lpr.R;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;
    private static final HashMap<String, Integer> values;

    static {
        Pair[] pairs = new Pair[9];

        pairs[0] = TuplesKt.to("huawei", 8);
        pairs[1] = TuplesKt.to("vivo", 9);
        pairs[2] = TuplesKt.to("xiaomi", 11);
        pairs[3] = TuplesKt.to("oppo", 12);
        pairs[4] = TuplesKt.to("tecent", 13);
        pairs[5] = TuplesKt.to("wandoujia", 14);
        pairs[6] = TuplesKt.to("three", 15);
        pairs[7] = TuplesKt.to("baidu", 16);
        pairs[8] = TuplesKt.to("meizu", 17);


        values = MapsKt.hashMapOf(pairs);

        INSTANCE = new ChannelIdConfig();
    }

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        String channel = App.getInstance().getString(R.string.channel);
        // HashMap.get returns null on a miss, so callers must handle a null Integer rather than
        // unbox it.
        return values.get(channel);
    }
}
