/*
 * Holds the list of free streets. Nothing in the class sets its fields; it only exposes them
 * through getters.
 */
package com.pelvobex.manager.dialog.module.street.dispatch;

import java.util.List;

/**
 * Data of api/address/index_address/get: the free streets.
 */
public class StreetFreeInfoBean {
    /**
     * Null when the response carries no address list.
     */
    private List<FreeInfo> address;

    public List<FreeInfo> getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "StreetFreeInfoBean{address=" + address + "}";
    }

    /**
     * One free street: its coordinate, name, panorama ids and view angles, each held as a String.
     */
    public static class FreeInfo {
        /**
         * "lng,lat"
         */
        private String coordinate;
        private String name;
        private String panorama_id;
        private String panorama_uid;
        private String pitch_angle;
        private String yaw_angle;

        public String getCoordinate() {
            return coordinate;
        }

        public String getName() {
            return name;
        }

        public String getPanorama_id() {
            return panorama_id;
        }

        public String getPanorama_uid() {
            return panorama_uid;
        }

        public String getPitch_angle() {
            return pitch_angle;
        }

        public String getYaw_angle() {
            return yaw_angle;
        }

        @Override
        public String toString() {
            // For example, name "A" and coordinate "116.4,39.9" give "A(116.4,39.9)"; a null field
            // prints as "null".
            return name + "(" + coordinate + ")";
        }
    }
}
