// Stand-in for the Baidu location SDK's LocationClientOption: only the scan span changes what the stand-in does.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    /** The stand-in's positions are already in the map's frame (bd09ll). */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** The setting always carries the address, so every fix has one. */
    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
