/*
 * Receives the map type and street-layer choices a dialog reports.
 */
package com.pelvobex.manager.dialog.module.map;

public interface IMapChangeListener {
    void onChangeMapType(int type);
    void onChangeStreetType(boolean isStreet);
}
