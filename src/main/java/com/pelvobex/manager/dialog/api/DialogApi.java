/*
 * Retrofit service interface for dialog requests, declaring no endpoints.
 */
package com.pelvobex.manager.dialog.api;

public interface DialogApi {

}
