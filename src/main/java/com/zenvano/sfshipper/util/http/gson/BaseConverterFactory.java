/*
 * Converts Retrofit response bodies by first reading the server envelope. A non-zero code becomes
 * an XBaseException carrying the code and message; otherwise Gson maps the whole JSON object onto
 * the declared return type. Request bodies are serialised as JSON with the same Gson.
 */
package com.zenvano.sfshipper.util.http.gson;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.base.XBaseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the server's {code, message, result} envelope. Code 0 is parsed into the
 * declared type (XBaseBean); any other code is thrown as XBaseException(code, message).
 */
public class BaseConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    private BaseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static BaseConverterFactory create() {
        return new BaseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                // A missing or JSON-null code counts as 0, so a body without a code field is
                // treated as success.
                int code = json.has("code") && !json.get("code").isJsonNull() ? json.get("code").getAsInt() : 0;
                if (code != 0) {
                    // A missing or null message becomes an empty string.
                    String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : "";
                    throw new XBaseException(code, message);
                }
                // The whole envelope, not just the result field, is mapped onto type.
                return gson.fromJson(json, type);
            } finally {
                // Closes the body even when parsing fails or the XBaseException is thrown.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
