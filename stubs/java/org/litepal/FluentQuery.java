// Stand-in for LitePal 2.x (org.litepal.android:core), not served here: the query builder returned by
// LitePal.select(..), only the members the app calls.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] columns;
    private String[] conditions;

    FluentQuery(String[] columns) {
        this.columns = columns == null || columns.length == 0 ? null : columns;
    }

    /** conditions[0] is the where clause as written by the caller, the rest are its ? arguments. */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return LitePalStore.query(modelClass, columns, null, null);
        }
        return LitePalStore.query(modelClass, columns, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
