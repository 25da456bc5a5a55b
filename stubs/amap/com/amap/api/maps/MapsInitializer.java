// Stand-in for AMap's MapsInitializer: the privacy consent calls; this map draws nothing from a server, so they change nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
