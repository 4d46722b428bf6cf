/* Stand-in for xUtils' DbUtils (no registry serves xUtils): stores plain objects in the platform's
   SQLite, one table per class and one column per field, with values always bound as parameters. */
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A class is stored in the table its {@link Table} names, else in one named after the class. Its
 * key is the {@link Id} field, else a field named "id" or "_id", else SQLite's rowid. Integer keys
 * that are 0 or null on save are assigned by the database.
 */
public class DbUtils {
    private static final String DATABASE = "xUtils.db";
    /** The rowids of loaded or saved objects whose class has no key field. */
    private static final Map<Object, Long> rowIds = new WeakHashMap<>();

    private final Context context;
    private SQLiteDatabase database;
    private boolean debug;

    private DbUtils(Context context) {
        this.context = context;
    }

    public static DbUtils create(Context context) {
        // Each call gives a new instance with its own connection, unlike xUtils, which keeps one
        // DbUtils per database name and gives that back.
        return new DbUtils(context);
    }

    /** With debug on, each SQL statement is logged. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public <T> T findFirst(Class<T> type) throws DbException {
        // A missing table is created here, so the result is null only when the table has no rows;
        // xUtils returns null at once when the class's table does not exist yet.
        List<T> rows = query(type, null, null, " LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = query((Class<T>) selector.getEntityType(), selector.getWhereClause(),
                selector.getWhereArgs(), " LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        // After creating a missing table this gives an empty list, whereas xUtils gives null when
        // the class's table does not exist yet.
        return query(type, null, null, "");
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return query((Class<T>) selector.getEntityType(), selector.getWhereClause(),
                selector.getWhereArgs(), "");
    }

    /** Inserts the entity as a new row. */
    public void save(Object entity) throws DbException {
        try {
            Mapping mapping = table(entity.getClass());
            List<String> columns = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            boolean generatedKey = mapping.hasIntegerKey() && isUnset(mapping.key.get(entity));
            for (Field field : mapping.columns) {
                if (field != mapping.key || !generatedKey) {
                    columns.add(quote(field.getName()));
                    values.add(field.get(entity));
                }
            }
            String sql = "INSERT INTO " + quote(mapping.table) + " (" + String.join(", ", columns)
                    + ") VALUES (" + String.join(", ", Collections.nCopies(columns.size(), "?"))
                    + ")";
            long rowId;
            try (SQLiteStatement statement = statement(sql, values)) {
                rowId = statement.executeInsert();
            }
            // The key the database assigns is written back into the entity here; xUtils' save
            // leaves it unset, and only its saveBindingId writes it back.
            if (mapping.key == null) {
                rowIds.put(entity, rowId);
            } else if (generatedKey) {
                Class<?> keyType = mapping.key.getType();
                if (keyType == long.class || keyType == Long.class) {
                    mapping.key.set(entity, rowId);
                } else {
                    mapping.key.set(entity, (int) rowId);
                }
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Rewrites every column of the entity's row. */
    public void update(Object entity) throws DbException {
        try {
            Mapping mapping = table(entity.getClass());
            List<String> assignments = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Field field : mapping.columns) {
                if (field != mapping.key) {
                    assignments.add(quote(field.getName()) + " = ?");
                    values.add(field.get(entity));
                }
            }
            values.add(key(mapping, entity));
            String sql = "UPDATE " + quote(mapping.table) + " SET " + String.join(", ", assignments)
                    + " WHERE " + keyColumn(mapping) + " = ?";
            try (SQLiteStatement statement = statement(sql, values)) {
                statement.executeUpdateDelete();
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Removes the entity's row. */
    public void delete(Object entity) throws DbException {
        try {
            Mapping mapping = table(entity.getClass());
            List<Object> values = new ArrayList<>();
            values.add(key(mapping, entity));
            String sql = "DELETE FROM " + quote(mapping.table) + " WHERE " + keyColumn(mapping) + " = ?";
            try (SQLiteStatement statement = statement(sql, values)) {
                statement.executeUpdateDelete();
            }
            rowIds.remove(entity);
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Drops the class's table with all its rows; it is made again on next use. */
    public void dropTable(Class<?> type) throws DbException {
        try {
            execute("DROP TABLE IF EXISTS " + quote(new Mapping(type).table));
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /** Closes the database; a later call opens it again. */
    public void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private <T> List<T> query(Class<T> type, String where, String[] args, String limit)
            throws DbException {
        List<T> rows = new ArrayList<>();
        try {
            Mapping mapping = table(type);
            String sql = "SELECT rowid AS _rowid, * FROM " + quote(mapping.table)
                    + (where == null ? "" : " WHERE " + where) + limit;
            log(sql);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            try (Cursor cursor = db().rawQuery(sql, args)) {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : mapping.columns) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0) {
                            read(cursor, index, field, entity);
                        }
                    }
                    if (mapping.key == null) {
                        rowIds.put(entity, cursor.getLong(cursor.getColumnIndex("_rowid")));
                    }
                    rows.add(entity);
                }
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return rows;
    }

    /** The mapping of type, after creating its table if it does not exist yet. */
    private Mapping table(Class<?> type) {
        Mapping mapping = new Mapping(type);
        List<String> columns = new ArrayList<>();
        for (Field field : mapping.columns) {
            String column = quote(field.getName()) + " " + sqlType(field.getType());
            if (field == mapping.key) {
                column += mapping.hasIntegerKey() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
            }
            columns.add(column);
        }
        execute("CREATE TABLE IF NOT EXISTS " + quote(mapping.table) + " ("
                + String.join(", ", columns) + ")");
        return mapping;
    }

    private static Object key(Mapping mapping, Object entity) throws DbException, IllegalAccessException {
        Object key = mapping.key != null ? mapping.key.get(entity) : rowIds.get(entity);
        if (key == null) {
            throw new DbException(entity.getClass().getName() + " has no stored row to match");
        }
        return key;
    }

    private static String keyColumn(Mapping mapping) {
        return mapping.key != null ? quote(mapping.key.getName()) : "rowid";
    }

    private static boolean isUnset(Object key) {
        return key == null || ((Number) key).longValue() == 0;
    }

    private SQLiteDatabase db() {
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    private void execute(String sql) {
        log(sql);
        db().execSQL(sql);
    }

    private SQLiteStatement statement(String sql, List<Object> values) {
        log(sql);
        SQLiteStatement statement = db().compileStatement(sql);
        for (int i = 1; i <= values.size(); i++) {
            Object value = values.get(i - 1);
            if (value == null) {
                statement.bindNull(i);
            } else if (value instanceof Boolean) {
                statement.bindLong(i, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                statement.bindDouble(i, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i, ((Number) value).longValue());
            } else {
                statement.bindString(i, value.toString());
            }
        }
        return statement;
    }

    private void log(String sql) {
        if (debug) {
            Log.d("DbUtils", sql);
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object entity)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(entity, null);
            }
        } else if (type == String.class) {
            field.set(entity, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else {
            field.set(entity, cursor.getFloat(index));
        }
    }

    /** The SQLite type of a stored field type, or null for a type that is not stored. */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == boolean.class || type == Integer.class
                || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == float.class || type == Double.class || type == Float.class) {
            return "REAL";
        }
        // Only strings, int, long, boolean, double and float and their wrappers get a column, and
        // fields of any other type are skipped; xUtils also stores types such as Date, byte[],
        // short and char through its column converters.
        return null;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** Where a class is stored: its table, its stored fields and its key field (null: rowid). */
    private static final class Mapping {
        final String table;
        final List<Field> columns = new ArrayList<>();
        Field key;

        Mapping(Class<?> type) {
            Table annotation = type.getAnnotation(Table.class);
            table = annotation != null ? annotation.name() : type.getSimpleName();
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    if (field.isAnnotationPresent(Id.class)) {
                        key = field;
                    }
                }
            }
            for (Field field : columns) {
                if (key == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                    key = field;
                }
            }
        }

        boolean hasIntegerKey() {
            return key != null && (key.getType() == int.class || key.getType() == long.class
                    || key.getType() == Integer.class || key.getType() == Long.class);
        }
    }
}
