// Stands in for Anko's AnkoInternals: starting an activity with pairs as its extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import f.m;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, m[] params) {
        Intent intent = new Intent(ctx, activity);
        // Numbers, strings and booleans are all Serializable, and the typed getters read them back.
        for (m param : params) {
            intent.putExtra((String) param.getFirst(), (Serializable) param.getSecond());
        }
        ctx.startActivity(intent);
    }
}
