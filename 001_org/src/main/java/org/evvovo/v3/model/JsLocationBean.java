/*
 * Stores coordinates as decimal strings via String.valueOf, so 31.5 becomes "31.5".
 */
package org.evvovo.v3.model;

public class JsLocationBean {
    public String latitude;
    public String longitude;

    public JsLocationBean(double latitude, double longitude) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
    }

}
