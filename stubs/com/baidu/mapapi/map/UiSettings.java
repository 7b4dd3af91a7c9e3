// Stand-in for the Baidu map SDK's UiSettings: the app only names the type.
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }
}
