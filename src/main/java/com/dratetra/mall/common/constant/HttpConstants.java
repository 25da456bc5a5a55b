/*
 * Builds request base URLs by appending a module path to the configured server root. getProject
 * and getForgetPwd choose factory/ or agent/ from static flags that are read at call time, so
 * changing a flag changes the next URL built.
 */
package com.dratetra.mall.common.constant;

import com.dratetra.mall.common.base.PPayApp;

public class HttpConstants {

    // The one backend setting: system property brjapp.server, read on every call.
    private static String base() {
        String server = System.getProperty("brjapp.server", "http://127.0.0.1:8080/");
        // A root without a trailing slash gets one, so a module path never runs into the host
        // part.
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getDomain() {
        return base();
    }

    public static String getLoginDomain() {
        return base() + "auth/";
    }

    public static String getRequestCode() {
        return base() + "auth/";
    }

    public static String getUploadFile() {
        return base() + "file/";
    }

    public static String getProject() {
        return base() + (PPayApp.ISDEBUG ? "factory/" : "agent/");
    }

    public static String getForgetPwd() {
        return base() + (PPayApp.ForgetPwd ? "factory/" : "agent/");
    }

    public static String getH5() {
        return base() + "h5/";
    }
}
