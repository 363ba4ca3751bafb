/*
 * Suspends while fetching from the owner's service, returning that result.
 */
package session

suspend fun suspendPause(owner: SessionOwner): Any = owner.service.fetch()
