// Stand-in for the Baidu geocoder's ReverseGeoCodeResult: the app never asks for one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
