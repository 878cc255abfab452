// Stand-in for LitePal 2.x (org.litepal.android:core), not served here: the SQLite side of the stand-in
// (reads assets/litepal.xml, creates one table per mapped class, maps fields to columns by reflection).
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class LitePalStore {
    private static Context context;
    private static SQLiteOpenHelper helper;

    private LitePalStore() {
    }

    static synchronized void init(Context c) {
        context = c;
        if (helper != null) {
            helper.close();
        }
        helper = null;
    }

    public static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            helper = open(context);
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper open(Context c) {
        String name = null;
        int version = 1;
        final List<Class<?>> models = new ArrayList<>();
        try (InputStream in = c.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value").trim();
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(parser.getName())) {
                    models.add(Class.forName(parser.getAttributeValue(null, "class").trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (name == null || name.isEmpty()) {
            throw new IllegalStateException("assets/litepal.xml has no dbname");
        }
        return new SQLiteOpenHelper(c, name.endsWith(".db") ? name : name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> model : models) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(model))
                            .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field f : fields(model)) {
                        if (!isId(f)) {
                            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                        }
                    }
                    db.execSQL(sql.append(')').toString());
                }
            }

            // Unlike LitePal, which alters existing tables on a version increase to add columns
            // for new fields and drop removed ones, this stub only creates the tables that are
            // still missing, so a field added to an already mapped class gets no column.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // new mapped classes get their tables; existing tables are kept as they are
                onCreate(db);
            }
        };
    }

    public static String table(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    /**
     * Only int, long, boolean, String, double and float (with their boxed types) get a column
     * here; LitePal also stores fields such as short, char, byte and java.util.Date, which this
     * stub leaves out of the table without any error.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    /** The stored fields: non-static, non-transient fields of a column type, up to LitePalSupport. */
    private static List<Field> fields(Class<?> model) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = model; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** Column values of every stored field except id. */
    public static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                if (isId(f)) {
                    continue;
                }
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else {
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static void setId(Object model, long id) {
        try {
            for (Field f : fields(model.getClass())) {
                if (isId(f)) {
                    f.set(model, f.getType() == long.class || f.getType() == Long.class ? (Object) id : (Object) (int) id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> model, String[] columns, String selection, String[] args) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(model);
        try (Cursor cursor = database().query(table(model), columns, selection, args, null, null, null)) {
            Constructor<T> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    for (Field f : fields) {
                        if (f.getName().equalsIgnoreCase(cursor.getColumnName(i))) {
                            set(row, f, cursor, i);
                        }
                    }
                }
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void set(Object row, Field f, Cursor cursor, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (cursor.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(row, null);
            }
        } else if (t == String.class) {
            f.set(row, cursor.getString(i));
        } else if (t == int.class || t == Integer.class) {
            f.set(row, cursor.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(row, cursor.getLong(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(row, cursor.getInt(i) != 0);
        } else if (t == double.class || t == Double.class) {
            f.set(row, cursor.getDouble(i));
        } else {
            f.set(row, cursor.getFloat(i));
        }
    }
}
