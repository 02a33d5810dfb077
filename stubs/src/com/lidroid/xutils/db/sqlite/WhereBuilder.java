// Working replacement for xUtils 2 (not served): builds a WHERE clause with ? placeholders and its bound values.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();

    private WhereBuilder() { }

    public static WhereBuilder b() { return new WhereBuilder(); }

    public static WhereBuilder b(String columnName, String op, Object value) { return new WhereBuilder().and(columnName, op, value); }

    public WhereBuilder and(String columnName, String op, Object value) { return append("AND", columnName, op, value); }

    public WhereBuilder or(String columnName, String op, Object value) { return append("OR", columnName, op, value); }

    private WhereBuilder append(String join, String columnName, String op, Object value) {
        if (where.length() > 0) where.append(' ').append(join).append(' ');
        where.append('"').append(columnName).append('"');
        // A null value with any operator but "=" gives IS NOT NULL here, while xUtils writes IS
        // NOT NULL only for "<>" and "op NULL" otherwise.
        if (value == null) {
            where.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
        } else {
            where.append(' ').append(op).append(" ?");
            args.add(value instanceof Boolean ? (Object) (((Boolean) value) ? 1L : 0L) : value);
        }
        return this;
    }

    public int getWhereItemSize() { return args.size(); }

    public Object[] getArgs() { return args.toArray(); }

    @Override
    public String toString() { return where.toString(); }
}
