// Stand-in for the Baidu Location SDK's LocationClientOption (not served by any registry here).
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    boolean isNeedAddress;

    /** Reported back by BDLocation.getCoorType(); no conversion is done. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Without it the position carries no address. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Accepted; the stand-in has no GPS to open. */
    public void setOpenGps(boolean openGps) {
    }

    /** Accepted; the stand-in reports one position per start() whatever the span. */
    public void setScanSpan(int scanSpan) {
    }
}
