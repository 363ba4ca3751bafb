/*
 * A single query: callers ask each time rather than being notified.
 */
package admodel;

/**
 * An ad slot that can be asked whether its ad is on screen right now.
 */
public interface AdItem {
    boolean isShowingAd();
}
