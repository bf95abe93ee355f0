// Stand-in for donkingliang ImageCompressor: the result for one image (its compressed copy).
package com.donkingliang.imagecompressor.bean;

public class ImageInstance {

    private String outPutPath;

    public String getOutPutPath() {
        return outPutPath;
    }

    public void setOutPutPath(String outPutPath) {
        this.outPutPath = outPutPath;
    }
}
