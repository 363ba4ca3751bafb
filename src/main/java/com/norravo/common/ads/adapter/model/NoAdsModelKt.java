/*
 * Holds one fixed JSON text for a promotion record and returns it unchanged from a static getter.
 * The record has type 2, which BannerAdListener renders with its inflated icon, headline and body
 * layout rather than a bare ImageView, and it leaves images, images_with_size and call_to_action
 * null.
 */
package com.norravo.common.ads.adapter.model;

public final class NoAdsModelKt {
    /**
     * Kept as raw text, so nothing here parses or checks it and a bad key or value only shows up
     * when a caller deserializes it. Under type 2, BannerAdListener does not read the two null
     * image lists.
     */
    private static final String defaultJson = "{\n" +
                                              "    \"type\": 2,\n" +
                                              "    \"action_link\": \"https://play.google.com/store/apps/details?id=com.messages.smsapp.text.messenger.colorsms\",\n" +
                                              "    \"app_package\": \"com.messages.smsapp.text.messenger.colorsms\",\n" +
                                              "    \"remove_ads_product_id\": null,\n" +
                                              "    \"is_sub_product\": false,\n" +
                                              "    \"images\": null,\n" +
                                              "    \"images_with_size\": null,\n" +
                                              "    \"icon\": \"https://play-lh.googleusercontent.com/F8sM6lLEZd6rWJ2ojxrev00XTr6P_snnLk-2HR010b6N3jmY8up_pjxp8OF2yDAckQ=s48\",\n" +
                                              "    \"headline\": \"Messages: Text Messages, SMS\",\n" +
                                              "    \"body\": \"Keep in touch with your family, friends and closed ones.\",\n" +
                                              "    \"media_content\": \"https://play-lh.googleusercontent.com/DkOXROXcqxx7b8H72RWdgssuCHM3QGio7MN4qrJXSr0HuyPoTCF5QMMafCHXZEkZzQ=w3840-h2160\",\n" +
                                              "    \"price\": \"FREE\",\n" +
                                              "    \"star_rating\": 5.0,\n" +
                                              "    \"store\": null,\n" +
                                              "    \"call_to_action\": null\n" +
                                              "}";

    /**
     * Returns the same string instance on every call.
     */
    public static final String getDefaultJson() {
        return defaultJson;
    }
}
