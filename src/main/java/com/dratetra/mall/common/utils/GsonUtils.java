package com.dratetra.mall.common.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public class GsonUtils {

    // For logs only: returns the input unchanged when it is not JSON, and never throws.
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create()
                    .toJson(JsonParser.parseString(json));
        } catch (Exception e) {
            return json;
        }
    }
}
