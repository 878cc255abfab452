// Stand-in for LitePal 2.x (org.litepal.android:core), not served here: entry point of the SQLite ORM,
// only the members the app calls.
package org.litepal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    /** Remembers the context; the database (named in assets/litepal.xml) is opened on first use. */
    public static void initialize(Context context) {
        LitePalStore.init(context);
    }

    /** Starts a query that reads only the given columns (all columns when none are given). */
    public static FluentQuery select(String... columns) {
        return new FluentQuery(columns);
    }

    /** All rows of the model's table, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return LitePalStore.query(modelClass, null, null, null);
        }
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        char[] marks = new char[ids.length * 2 - 1];
        Arrays.fill(marks, ',');
        for (int i = 0; i < marks.length; i += 2) {
            marks[i] = '?';
        }
        return LitePalStore.query(modelClass, null, "id IN (" + new String(marks) + ")", args);
    }
}
