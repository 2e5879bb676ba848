package britera.mmca.daikuan.entity;

import britera.mmca.daikuan.App;

import commercial.loan.calculator.lpr.R;

import f.m;
import f.r;
import f.x.z;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE;
    private static final HashMap<String, Integer> values;

    static {
        // Each key must equal the R.string.channel value exactly, as the strings are written here;
        // a name that differs in any character finds no id.
        m[] pairs = new m[9];

        pairs[0] = r.a("huawei", 8);
        pairs[1] = r.a("vivo", 9);
        pairs[2] = r.a("xiaomi", 11);
        pairs[3] = r.a("oppo", 12);
        pairs[4] = r.a("tecent", 13);
        pairs[5] = r.a("wandoujia", 14);
        pairs[6] = r.a("three", 15);
        pairs[7] = r.a("baidu", 16);
        pairs[8] = r.a("meizu", 17);


        values = z.e(pairs);

        INSTANCE = new ChannelIdConfig();
    }

    private ChannelIdConfig() {
    }

    public static final Integer getValue() {
        // Returns null when the channel string is not a key in values, so callers have to handle a
        // missing id.
        String channel = App.b().getString(R.string.channel);
        return values.get(channel);
    }
}
