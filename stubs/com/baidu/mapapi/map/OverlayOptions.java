// Stand-in for the Baidu map SDK's OverlayOptions: the common type of overlay descriptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
