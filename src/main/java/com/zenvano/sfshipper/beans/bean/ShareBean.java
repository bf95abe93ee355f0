/*
 * Picture, title, link and description used when sharing content.
 */
package com.zenvano.sfshipper.beans.bean;

/**
 * 分享
 */

public class ShareBean {

    public String picture;
    public String title;
    public String shareUrl;// url
    public String frontWord;// 描述

}
