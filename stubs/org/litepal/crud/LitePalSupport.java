// Stands in for LitePal's LitePalSupport: a model that stores itself as a row of its table.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * Inserts this model as a new row and sets its id field to the row id.
     */
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                if (!field.getName().equals("id")) {
                    values.putObject(field.getName(), field.get(this));
                }
            }
            long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values);
            getClass().getField("id").setLong(this, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
