/*
 * Compiled, bindable statement, run either as an insert or as an update or delete.
 */
package app.db;

public interface SupportStatement extends StatementBinder {
    long executeInsert();

    int executeUpdateDelete();
}
