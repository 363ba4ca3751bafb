/*
 * Pairs SQL text with a step that binds its arguments to a statement.
 */
package app.db;

public interface SqlQuery {
    void bindTo(StatementBinder statement);

    String sql();
}
