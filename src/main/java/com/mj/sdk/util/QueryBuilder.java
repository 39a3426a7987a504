/*
 * Turns a parameter map into a URL query string, with the pairs in the map's iteration order, so a
 * LinkedHashMap keeps insertion order.
 */
package com.mj.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class QueryBuilder {

    // The map as a URL query: key=value pairs, values URL-encoded as UTF-8, joined by '&'.
    public static String buildQuery(Map<?, ?> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<?, ?> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Only values are encoded, so {fee=6.99, name=a b} gives fee=6.99&name=a+b, and
                // String.valueOf turns a null value into the text null.
                query.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
