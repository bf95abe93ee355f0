// Stand-in for donkingliang ImageCompressor: compression progress, called on the main thread.
package com.donkingliang.imagecompressor.listener;

import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.exception.CompressException;

import java.util.List;

public interface ImageCompressListener {

    void onStart();

    void onSuccess(List<ImageInstance> images);

    void onFail(boolean isAllFail, List<ImageInstance> images, CompressException e);
}
