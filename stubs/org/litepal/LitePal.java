// Stands in for LitePal's LitePal: records of a model class kept in one SQLite table named after it.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        // Tables are made on first use by database(), so the helper has nothing to create.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The model's public non-static fields, one column each.
     */
    public static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        // Only public fields become columns here, whereas LitePal also maps a model's private
        // fields.
        for (Field field : model.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The database, with the model's table made if it is not there yet.
     */
    public static SQLiteDatabase database(Class<?> model) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + model.getSimpleName() + " (");
        for (Field field : columns(model)) {
            Class<?> type = field.getType();
            sql.append(field.getName()).append(field.getName().equals("id") ? " INTEGER PRIMARY KEY AUTOINCREMENT"
                    : type == String.class ? " TEXT" : type == double.class ? " REAL" : " INTEGER").append(',');
        }
        sql.setCharAt(sql.length() - 1, ')');
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.toString());
        return db;
    }

    public static int delete(Class<?> model, long id) {
        return database(model).delete(model.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> model, ContentValues values, long id) {
        return database(model).update(model.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    public static class Query {
        private final String orderBy;
        private String selection;
        private String[] selectionArgs;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        /**
         * conditions[0] is the where clause, the rest its ? arguments.
         */
        public Query where(String... conditions) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
            return this;
        }

        public <T> List<T> find(Class<T> model) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = database(model).query(model.getSimpleName(), null, selection, selectionArgs, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = model.getDeclaredConstructor().newInstance();
                    for (Field field : columns(model)) {
                        Class<?> type = field.getType();
                        int i = cursor.getColumnIndexOrThrow(field.getName());
                        // Only String, double, int and long fields are read back here; LitePal
                        // also maps boolean, float and Date fields.
                        field.set(row, type == String.class ? cursor.getString(i) : type == double.class ? (Object) cursor.getDouble(i)
                                : type == int.class ? (Object) cursor.getInt(i) : (Object) cursor.getLong(i));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return rows;
        }
    }
}
