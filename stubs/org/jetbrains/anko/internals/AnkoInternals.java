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
        for (m param : params) {
            String key = (String) param.getFirst();
            Object value = param.getSecond();
            if (value instanceof Integer) {
                intent.putExtra(key, (int) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        ctx.startActivity(intent);
    }
}
