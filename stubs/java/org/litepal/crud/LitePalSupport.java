// Stand-in for LitePal 2.x (org.litepal.android:core), not served here: base class of the models, each
// stored in a table named after the class; only the members the app calls.
package org.litepal.crud;

import org.litepal.LitePalStore;

public class LitePalSupport {

    /** Inserts this model as a new row and sets its id field to the new row id. */
    public boolean save() {
        long rowId = LitePalStore.database().insert(LitePalStore.table(getClass()), null, LitePalStore.values(this));
        if (rowId == -1) {
            return false;
        }
        LitePalStore.setId(this, rowId);
        return true;
    }

    /** Writes this model's fields into the row with the given id; returns the number of rows changed. */
    public int update(long id) {
        return LitePalStore.database().update(LitePalStore.table(getClass()), LitePalStore.values(this),
                "id = ?", new String[]{String.valueOf(id)});
    }
}
