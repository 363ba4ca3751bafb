/*
 * Contract for an object pool: acquire hands out an item, release takes one back and reports
 * success.
 */
package sync.pool;

public interface Pool {
    
    Object acquire();

    boolean release(Object item);
}
