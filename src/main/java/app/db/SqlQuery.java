package app.db;

import y0.A_2;

/**
 * sql() supplies the statement text, and bindTo applies this query's argument values to the given
 * statement.
 */
public interface SqlQuery {
    void bindTo(A_2 statement);

    String sql();
}
