package ads.config;

import java.util.function.Predicate;

import admodel.AdItem;

public final class AdReadyPredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        // Every registered manager is an AdItem; true while its ad is on screen.
        return ((AdItem) object).isShowingAd();
    }
}
