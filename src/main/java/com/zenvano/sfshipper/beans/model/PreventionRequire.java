/*
 * An id and name pair, readable through public fields or getters; it is Serializable, so it can be
 * put in an Intent or a Bundle.
 */
package com.zenvano.sfshipper.beans.model;

import java.io.Serializable;

public class PreventionRequire implements Serializable {
    public String id;
    public String name;

    public PreventionRequire(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
