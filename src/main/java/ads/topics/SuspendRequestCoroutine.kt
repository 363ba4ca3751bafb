/*
 * Suspends while forwarding a topics query to the owner's delegate, returning its result.
 */
package ads.topics

import topics.TopicsQuery

suspend fun suspendRequest(owner: TopicsClient, query: TopicsQuery): Any = owner.delegate.request(query)
