/*
 * Holds the report directory under the external storage root and the code strings for recharge and
 * payment types.
 */
package com.example.brjapp.constant;

import android.os.Environment;

public class CommonConstants {
    public static final String REPORT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/brjapp";
    public static final String[] rechargeType = {"1", "2"};
    // 1 WeChat pay, 2 (unused), 3 account balance
    public static final String[] payType = {"1", "2", "3"};
}
