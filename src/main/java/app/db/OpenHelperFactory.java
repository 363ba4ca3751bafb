/*
 * Builds an open helper from a given database configuration.
 */
package app.db;

public interface OpenHelperFactory {
    OpenHelper create(DatabaseConfiguration databaseConfiguration);
}
