// Working replacement for the modified xUtils 2 (not served): DbUtils really stores entities in SQLite.
// Table = @Table(name) or the class name; columns = the simple fields (strings, numbers, booleans, Date,
// byte[]) of the class and its superclasses, except static/transient/@Transient ones; the key is the @Id
// field, else a field named "id" or "_id" (autoincrement when it is an int/long without @NoAutoIncrement).
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<Class<?>, Entity>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) { this.database = database; }

    public static DbUtils create(Context context) { return create(context, "xUtils.db"); }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dao = INSTANCES.get(dbName);
        if (dao == null) {
            dao = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, dao);
        }
        return dao;
    }

    public synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor c = null;
        try {
            c = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{entity(entityType).table});
            return c.moveToFirst() && c.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (c != null) c.close();
        }
    }

    public synchronized void createTableIfNotExist(Class<?> entityType) throws DbException {
        Entity e = entity(entityType);
        // Only column names and types are written. The @Unique, @NotNull and @Check constraints
        // that xUtils adds are not read, and @Table's execAfterTableCreated SQL is never run.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(e.table).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> col : e.columns.entrySet()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(col.getKey()).append("\" ").append(sqlType(col.getValue().getType()));
            if (col.getValue() == e.id) sql.append(e.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        exec(sql.append(')').toString(), null);
    }

    public synchronized void dropTable(Class<?> entityType) throws DbException {
        exec("DROP TABLE IF EXISTS \"" + entity(entityType).table + "\"", null);
    }

    public synchronized void saveOrUpdate(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        Entity e = entity(entity.getClass());
        try {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Field> col : e.columns.entrySet()) {
                if (col.getValue() == e.id && e.autoId && isZero(col.getValue().get(entity))) continue;
                put(values, col.getKey(), col.getValue().get(entity));
            }
            // Every call is an insert-or-replace. For an auto-increment id that is already set,
            // xUtils runs an UPDATE, which inserts nothing when no such row exists; here that row
            // is inserted with the given id.
            long rowId = database.insertWithOnConflict(e.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) throw new DbException("saveOrUpdate failed: " + e.table);
            if (e.autoId && isZero(e.id.get(entity))) {
                Class<?> t = e.id.getType();
                e.id.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (IllegalAccessException ex) {
            throw new DbException(ex);
        } catch (RuntimeException ex) {
            throw new DbException(ex);
        }
    }

    public void saveOrUpdate(Object entity, OnDbSucessListener listener) throws DbException {
        try {
            saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
            if (listener != null) listener.onFailde();
            return;
        }
        if (listener != null) listener.onSucess();
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        database.beginTransaction();
        try {
            for (Object entity : entities) saveOrUpdate(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveOrUpdateAll(List<?> entities, OnDbSucessListener listener) throws DbException {
        try {
            saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
            if (listener != null) listener.onFailde();
            return;
        }
        if (listener != null) listener.onSucess();
    }

    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        Entity e = entity(entityType);
        if (e.id == null) throw new DbException("no id column in " + entityType.getName());
        if (!tableIsExist(entityType)) return;
        exec("DELETE FROM \"" + e.table + "\" WHERE \"" + e.idColumn + "\" = ?", new Object[]{idValue});
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) return;
        String sql = "DELETE FROM \"" + entity(entityType).table + "\"";
        if (whereBuilder != null && whereBuilder.toString().length() > 0) {
            sql += " WHERE " + whereBuilder.toString();
            exec(sql, whereBuilder.getArgs());
        } else {
            exec(sql, null);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder, OnDbSucessListener listener) throws DbException {
        try {
            delete(entityType, whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
            if (listener != null) listener.onFailde();
            return;
        }
        if (listener != null) listener.onSucess();
    }

    /** Returns null when the table does not exist yet, like xUtils. */
    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        if (!tableIsExist(entityType)) return null;
        Entity e = entity(entityType);
        ArrayList<T> result = new ArrayList<T>();
        Cursor c = null;
        try {
            c = database.rawQuery("SELECT * FROM \"" + e.table + "\"", null);
            Constructor<T> ctor = entityType.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T row = ctor.newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = e.columns.get(c.getColumnName(i));
                    if (f != null && !c.isNull(i)) f.set(row, read(c, i, f.getType()));
                }
                result.add(row);
            }
            return result;
        } catch (Exception ex) {
            throw new DbException(ex);
        } finally {
            if (c != null) c.close();
        }
    }

    private void exec(String sql, Object[] args) throws DbException {
        try {
            if (args == null) database.execSQL(sql);
            else database.execSQL(sql, args);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private static final class Entity {
        String table;
        Field id;
        String idColumn;
        boolean autoId;
        final Map<String, Field> columns = new LinkedHashMap<String, Field>();
    }

    private static synchronized Entity entity(Class<?> type) throws DbException {
        Entity e = ENTITIES.get(type);
        if (e != null) return e;
        e = new Entity();
        Table table = type.getAnnotation(Table.class);
        e.table = table != null && !TextUtils.isEmpty(table.name()) ? table.name() : type.getName().replace('.', '_');
        Field byName = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Transient.class)
                        || sqlType(f.getType()) == null || e.columns.containsValue(f)) continue;
                // The column is always named after the field, apart from @Id(column); xUtils also
                // takes the name from @Column.
                String name = f.getName();
                Id id = f.getAnnotation(Id.class);
                if (id != null && !TextUtils.isEmpty(id.column())) name = id.column();
                if (e.columns.containsKey(name)) continue;
                f.setAccessible(true);
                e.columns.put(name, f);
                if (id != null && e.id == null) {
                    e.id = f;
                    e.idColumn = name;
                } else if (byName == null && (name.equals("id") || name.equals("_id"))) {
                    byName = f;
                }
            }
        }
        if (e.id == null && byName != null) {
            e.id = byName;
            e.idColumn = byName.getName();
        }
        if (e.id == null) throw new DbException("the id of " + type.getName() + " was not found");
        Class<?> t = e.id.getType();
        e.autoId = !e.id.isAnnotationPresent(NoAutoIncrement.class)
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
        ENTITIES.put(type, e);
        return e;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static boolean isZero(Object idValue) {
        return idValue == null || ((Number) idValue).longValue() == 0;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof String || v instanceof Character) values.put(key, v.toString());
        else if (v instanceof Boolean) values.put(key, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof Float || v instanceof Double) values.put(key, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(key, ((Number) v).longValue());
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) { String s = c.getString(i); return s.isEmpty() ? '\0' : s.charAt(0); }
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getBlob(i);
    }
}
