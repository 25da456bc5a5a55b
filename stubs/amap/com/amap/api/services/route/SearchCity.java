// Stand-in for AMap search's route SearchCity: only declared as a field type by the app.
package com.amap.api.services.route;

public class SearchCity {
}
