package com.baidu.mapapi.search.sug;

/**
 * Plain stand-in for the Baidu search SDK's suggestion request (not the real SDK): the city and
 * keyword sent to the server.
 */
public class SuggestionSearchOption {
    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
