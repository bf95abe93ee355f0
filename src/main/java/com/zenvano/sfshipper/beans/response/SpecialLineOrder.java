/*
 * Serializable page of special-line routes: a total and a list of SpecialLine entries with origin
 * and destination regions, coordinates and times.
 */
package com.zenvano.sfshipper.beans.response;

import java.io.Serializable;
import java.util.List;

public class SpecialLineOrder  implements Serializable {

    public int total;
   public List<SpecialLine> list;

     /**
      * Inner class, so a SpecialLine needs an enclosing SpecialLineOrder; coordinates are strings
      * while distance is a double.
      */
     public class SpecialLine implements Serializable {
        public String id;
        public String description;
        public String originCode;
        public String originProvince;
        public String originCity;
        public String originArea;
        public String originLatitude;
        public String originLongitude;
        public String destinationCode;
        public String destinationProvince;
        public String destinationCity;
        public String destinationArea;
        public String destinationLatitude;
        public String destinationLongitude;
        public String createTime;
        public String modifyTime;
        public double distance;
    }

}
