/*
 * Handles the result of following a click URL's redirects: errors go straight to the handler c,
 * otherwise the second hop is chosen, the other hops are logged into c.e, and c either gets an
 * invalid-response report or the result string b.
 */
package com.fyber.inneractive.sdk.click;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.network.w_2;

import java.util.ArrayList;

import util.ListUtils;

public final class k_2 implements w_2 {

    public final String a;
    public final String b;
    public final l_2 c;

    public k_2(l_2 handler, String initialUrl, String requestUrl) {
        this.c = handler;
        this.a = initialUrl;
        this.b = requestUrl;
    }

    @Override
    public final void a(Object data, Exception exception, boolean isCached) {
        c_2 followRedirectsResult = (c_2) data;
        if (exception != null) {
            l_2.a(c, null, a, b, exception);
        } else if (followRedirectsResult != null) {
            String firstRedirect = a;
            // With hops [u0, u1, u2], firstRedirect becomes u1; with fewer than two hops it stays
            // a.
            if (followRedirectsResult.a.size() > 1) {
                firstRedirect = (String) ListUtils.get(followRedirectsResult.a, 1);
            }
            b_2 dataExtractor = c.a(firstRedirect);
            // This parses as (non-null and not FAILED) or empty b, so either condition alone picks
            // this branch.
            if (dataExtractor != null && dataExtractor.a != l_2.d_2.FAILED || TextUtils.isEmpty(followRedirectsResult.b)) {
                c.getClass();
                for (String redirects : (ArrayList<String>) followRedirectsResult.a) {
                    if (!TextUtils.equals(redirects, firstRedirect)) {
                        c.e.add(new i_2(redirects, false, l_2.d_2.INTERNAL_REDIRECT, null));
                    }
                }
                // Ensures c.e has at least one entry before the failure report.
                if (c.e.size() == 0) {
                    c.e.add(new i_2(firstRedirect, false, l_2.d_2.INTERNAL_REDIRECT, null));
                }

                c.a(l_2.a(firstRedirect, "followRedirects", "Invalid response"));
            } else {
                c.getClass();
                for (String redirects : (ArrayList<String>) followRedirectsResult.a) {
                    if (!TextUtils.equals(redirects, firstRedirect)) {
                        // These are the same hops as above, but flagged true before b is passed on
                        // without an exception.
                        c.e.add(new i_2(redirects, true, l_2.d_2.INTERNAL_REDIRECT, null));
                    }
                }
                l_2.a(c, followRedirectsResult.b, firstRedirect, b, null);
            }
        }
    }
}
