package com.baidu.mapapi.search.core;

/**
 * Plain stand-in for the Baidu search SDK's result base (not the real SDK): carries the error
 * code of a look-up.
 */
public class SearchResult {
    public ERRORNO error;

    /** NO_ERROR on success; RESULT_NOT_FOUND when the server answers with an error or bad JSON;
     *  NETWORK_ERROR when it cannot be reached. */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }
}
