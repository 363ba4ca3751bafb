/*
 * Continuation for TopicsProvider.fetchTopics, carrying the saved provider, the last result and a
 * label that records where to resume.
 */
package topics;

import continuation.ContinuationImpl;
import coroutine.Continuation2;

public final class FetchContinuation extends ContinuationImpl {
    public TopicsProvider savedProvider;
    public Object result;
    public int labelIndex;
    public final TopicsProvider owner;

    public FetchContinuation(TopicsProvider topicsMgr, Continuation2 completion) {
        super(completion);
        this.owner = topicsMgr;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // store the result, flag the resumption and re-enter the suspending call
        this.result = $result;
        // Setting the sign bit leaves the lower bits, which hold the resume point, unchanged.
        this.labelIndex |= Integer.MIN_VALUE;
        return TopicsProvider.fetchTopics(this.owner, (TopicsQuery)null, this);
    }
}
