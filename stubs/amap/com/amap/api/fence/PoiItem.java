// Stand-in for AMap location's fence PoiItem: only declared as a field type by the app.
package com.amap.api.fence;

public class PoiItem {
}
