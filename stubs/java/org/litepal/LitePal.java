// Stand-in for LitePal 2.x (org.litepal.android:core), not served here: entry point of the SQLite ORM,
// only the members the app calls.
package org.litepal;

import android.content.Context;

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

    /** All rows of the model's table. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return LitePalStore.query(modelClass, null, null, null);
    }
}
