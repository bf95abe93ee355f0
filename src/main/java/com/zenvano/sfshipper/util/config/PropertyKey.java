/*
 * Declares the string keys for environment properties. Through @StringDef with source retention,
 * lint rejects any other String passed where a parameter is annotated @PropertyKey, and the
 * annotation does not exist at runtime.
 */
package com.zenvano.sfshipper.util.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PropertyKey.BASE_URL, PropertyKey.MQTT_URL, PropertyKey.NAME_ENV,
        PropertyKey.URL_GET_SOCKET_ADDRESS, PropertyKey.URL_GET_PRIVATE_KEY,
        PropertyKey.IS_JSON, PropertyKey.IS_PRODUCT, PropertyKey.IS_SHOW_LOG})
@Retention(RetentionPolicy.SOURCE)
public @interface PropertyKey {

    String NAME_ENV = "name";
    String BASE_URL = "api.base.url";
    String MQTT_URL = "api.mqtt.url";
    String URL_GET_SOCKET_ADDRESS = "api.socket_address.url";
    String URL_GET_PRIVATE_KEY = "api.socket_key.url";

    String IS_PRODUCT = "isProduct";
    String IS_JSON = "isJSON";
    String IS_SHOW_LOG = "isShowLog";
}
