// Stand-in for the Adjust SDK's AdjustAdRevenue (what trackAdRevenue logs).
package com.adjust.sdk;

/**
 * Lacks the SDK's other setters, such as setAdRevenueUnit and setAdImpressionsCount.
 */
public class AdjustAdRevenue {
    private final String source;
    private Double revenue;
    private String currency;
    private String adRevenueNetwork;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }

    @Override
    public String toString() {
        return "source=" + source + " revenue=" + revenue + " " + currency + " network=" + adRevenueNetwork;
    }
}
