package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import com.applovin.impl.sdk.B_2;

import checks.Preconditions;

public final class RequestTopicsManager extends TopicsProvider {
    public RequestTopicsManager(TopicsManager mgr) {
        super(mgr);
    }

    /**
     * Build a {@link GetTopicsRequest} from  {@link TopicsQuery}.
     *
     * @param request is the {@link TopicsQuery} to build {@link GetTopicsRequest} from
     */
    @Override
    public final GetTopicsRequest buildRequest(TopicsQuery request) {
        // A null query is rejected before building. The request copies both query fields
        // unchanged.
        Preconditions.checkNotNull(request, "request");
        GetTopicsRequest getTopicsRequest = B_2.d().setAdsSdkName(request.sdkName)
                .setShouldRecordObservation(request.shouldRecordObservation).build();
        // The built request is checked for null before it is returned.
        Preconditions.checkResult(getTopicsRequest, "Builder()\n            .s\u2026ion)\n            .build()");
        return getTopicsRequest;
    }
}
