// Stand-in for the Baidu Location SDK's BDLocation (not served by any registry here): a position,
// or a location error.
package com.baidu.location;

public class BDLocation {
    /** Location types (getLocType()). */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final String coorType;

    BDLocation(int locType, double latitude, double longitude, String addrStr, String coorType) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** Never null; its address is null when there is none. */
    public Address getAddress() {
        return new Address(addrStr);
    }

    public String getCoorType() {
        return coorType;
    }

    /** The stand-in's positions are exact. */
    public float getRadius() {
        return 0f;
    }

    /** Not known to the stand-in: null. */
    public String getCity() {
        return null;
    }

    /** Not known to the stand-in: null. */
    public String getBuildingName() {
        return null;
    }

    /** Not known to the stand-in: null. */
    public String getIndoorLocationSurpportBuidlingName() {
        return null;
    }
}
