/* Stand-in for xUtils' Selector (no registry serves xUtils): a query on one stored class, with its
   condition's value kept apart from the SQL as a bound parameter. */
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private String whereClause;
    private String whereArg;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** Keeps rows whose column compares to value with op, e.g. where("good_id", "=", id). */
    public Selector where(String column, String op, Object value) {
        whereClause = "\"" + column + "\" " + op + " ?";
        whereArg = String.valueOf(value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The condition with a "?" for its value, or null when there is none. */
    public String getWhereClause() {
        return whereClause;
    }

    public String[] getWhereArgs() {
        return whereClause == null ? null : new String[] {whereArg};
    }
}
