package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Plain stand-in for the Baidu search SDK's suggestion result (not the real SDK): the error code
 * and, on success, the suggestions in the server's order (null on error).
 */
public class SuggestionResult extends SearchResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(ERRORNO error, List<SuggestionInfo> suggestions) {
        this.error = error;
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggestion: its name (key), address, and position (pt, null when the server gave none). */
    public static class SuggestionInfo {
        public final LatLng pt;
        private final String key;
        private final String address;

        SuggestionInfo(String key, String address, LatLng pt) {
            this.key = key;
            this.address = address;
            this.pt = pt;
        }

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "SuggestionInfo{key=" + key + ", address=" + address + ", pt=" + pt + "}";
        }
    }
}
