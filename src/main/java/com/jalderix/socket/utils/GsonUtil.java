/*
 * One Gson instance serves all calls. objectFromJson turns any parse exception into a logged null,
 * so callers such as ClientSocketManager treat null as a failed reply.
 */
package com.jalderix.socket.utils;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String jsonFromObject(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null when json is empty or not valid for the class.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            SocketSdkUtils.log("json parse failed---" + e.getMessage());
            return null;
        }
    }

    private GsonUtil() {
    }
}
