// Stand-in for LitePal's LitePal: opens the one SQLite database (litepal.db) and reads every row of
// a model class's table, in id order.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        database = null;
    }

    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            // The name is fixed here; real LitePal reads it from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalSupport.findAllRows(modelClass);
    }
}
