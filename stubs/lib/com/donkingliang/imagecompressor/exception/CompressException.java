// Stand-in for donkingliang ImageCompressor: why an image could not be compressed.
package com.donkingliang.imagecompressor.exception;

public class CompressException extends Exception {

    public CompressException(String message, Throwable cause) {
        super(message, cause);
    }
}
