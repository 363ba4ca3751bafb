package ads.config;

import java.util.function.Predicate;

import adunit.AdItem;

public final class AdReadyPredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        // Any object that is not an AdItem throws ClassCastException instead of returning false.
        return ((AdItem) object).isReady();
    }
}
