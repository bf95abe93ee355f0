/*
 * A list of id and name Beans. Both levels implement Serializable, so a Goods can be written as a
 * whole, as long as the List itself is serializable.
 */
package com.zenvano.sfshipper.beans.response;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
    public List<Bean> list;

    public static class Bean implements Serializable {
        public String id;
        public String name;

        public Bean(String id, String name) {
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
}
