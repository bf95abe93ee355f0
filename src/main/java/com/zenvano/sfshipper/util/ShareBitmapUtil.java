/*
 * Builds WeChat and WeCom share payloads and renders a share image from a layout. ShareImgPath
 * turns an image URL into a 150x150 PNG byte array through bmpToByteArray, falling back to the
 * bundled app icon when loading fails. ShareWPYQ and ShareWX take those bytes as the thumbnail.
 * ShareQYWX instead passes the picture URL straight to WeCom. getPic inflates a layout, fills
 * three text fields, then calls layoutView before loadBitmapFromView, because the snapshot needs
 * the size that layout gives the view.
 */
package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaLink;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.bean.ShareBean;

import java.io.ByteArrayOutputStream;

public class ShareBitmapUtil {
    public static byte[] ShareImgPath(Activity activity, String imgPath) {
        try {
            // submit().get() blocks the calling thread until Glide finishes. Any exception here,
            // including a failed load or an interrupted wait, goes to the fallback branch.
            Bitmap bmpFromUrl = Glide.with(activity).asBitmap().load(imgPath).submit().get();
            Bitmap bmpScaled = Bitmap.createScaledBitmap(bmpFromUrl, 150, 150, true);
            bmpFromUrl.recycle();
            // Passing true recycles the scaled bitmap once it is encoded, so no bitmap created
            // here is usable after return.
            byte[] bytes = bmpToByteArray(bmpScaled, true);
            return bytes;
        } catch (Exception e2) {
            // The fallback uses the app icon, so every path returns thumbnail bytes rather than
            // null.
            Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.img_app);
            Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            byte[] bytes = bmpToByteArray(bmpScaled, true);
            return bytes;
        }
    }

    /**
     * Encodes the bitmap as PNG, so the quality value has no effect. Recycling happens only after
     * compress, because the pixels must be read first.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends the current milliseconds to the type, e.g. "webpage" at 1000 ms gives "webpage1000".
     * A null type gives only the milliseconds. Two calls in the same millisecond produce the same
     * id.
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Adds to=moment with "&" when the URL already contains any '?', else with "?". For example,
     * "a/b?x=1" becomes "a/b?x=1&to=moment". The request targets the timeline scene. A null
     * shareUrl throws NullPointerException.
     */
    public static SendMessageToWX.Req ShareWPYQ(ShareBean shareBean, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        if (shareBean.shareUrl.indexOf('?') != -1) {
            webpage.webpageUrl = shareBean.shareUrl + "&" + "to=moment";
        } else {
            webpage.webpageUrl = shareBean.shareUrl + "?" + "to=moment";
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.title;
        msg.description = shareBean.frontWord;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return req;
    }

    /**
     * Same URL rule as ShareWPYQ but tags to=wechat and targets a single chat session.
     */
    public static SendMessageToWX.Req ShareWX(ShareBean shareBean, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        if (shareBean.shareUrl.indexOf('?') != -1) {
            webpage.webpageUrl = shareBean.shareUrl + "&" + "to=wechat";
        } else {
            webpage.webpageUrl = shareBean.shareUrl + "?" + "to=wechat";
        }
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.title;
        msg.description = shareBean.frontWord;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    /**
     * Unlike the WeChat builders, the thumbnail is given as the picture URL, not bytes. Package
     * and app name come from the activity, while the app id and agent id are fixed strings.
     */
    public static BaseMessage ShareQYWX(Activity activity, ShareBean shareBean) {
        WWMediaLink msg = new WWMediaLink();
        msg.thumbUrl = shareBean.picture;
        if (shareBean.shareUrl.indexOf('?') != -1) {
            msg.webpageUrl = shareBean.shareUrl + "&" + "to=moment";
        } else {
            msg.webpageUrl = shareBean.shareUrl + "?" + "to=moment";
        }
        msg.title = shareBean.title;
        msg.description = shareBean.frontWord;
        msg.appPkg = activity.getPackageName();
        msg.appName = activity.getString(R.string.app_name);
        msg.appId = "YOUR_WEWORK_APP_ID";
        msg.agentId = "YOUR_WEWORK_AGENT_ID";
        return msg;
    }

    public static Bitmap getPic(Activity activity, String price, String name, String invite) {
        DisplayMetrics dm = new DisplayMetrics();
//        获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int pic_width = 600; // 分享图宽度
        int pic_height = 656; // 分享图高度

//        获取要截图的layout View
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with a null parent means the root's layout_ attributes are ignored, so the
        // size comes only from layoutView.
        View layoutView = inflater.inflate(R.layout.item_layout_share_course, null, false);
//        获取要填的控件
        TextView collPrice = layoutView.findViewById(R.id.right_price_tv);
        TextView collName = layoutView.findViewById(R.id.coll_name_tv);
        TextView ivtCode = layoutView.findViewById(R.id.tv_ivtCode);
//        设置文本
        collPrice.setText(price);
        collName.setText(name);
        ivtCode.setText(invite);
//        布局View
        layoutView(layoutView, pic_width, pic_height);
//        返回View截图
        Bitmap bitmap = loadBitmapFromView(layoutView);
        return bitmap;
    }

    /**
     * The first layout call is overridden by the final one. Width is forced to pic_width, while
     * height is measured as content height up to 10000. So getPic's 656 does not fix the bitmap
     * height.
     */
    public static void layoutView(View layoutView, int pic_width, int pic_height) {
//        强制指定View框架布局
        layoutView.layout(0, 0, pic_width, pic_height);

        //WIDTH
//        指定View的宽
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(pic_width, View.MeasureSpec.EXACTLY);
        //HEIGHT
//        指定View的高
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
//        指定View的宽，高
        layoutView.measure(widthMeasureSpec, heightMeasureSpec);
//        为View设置布局
        layoutView.layout(0, 0, layoutView.getMeasuredWidth(), layoutView.getMeasuredHeight());
    }

    /**
     * Reads the size the view already has, so layoutView must run first. A zero width or height
     * makes createBitmap throw IllegalArgumentException. The white fill is needed because a new
     * ARGB_8888 bitmap starts transparent.
     */
    public static Bitmap loadBitmapFromView(View layoutView) {
//        获取View的宽高
        int w = layoutView.getWidth();
        int h = layoutView.getHeight();
//        创建bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
//        创建bitmap画布
        Canvas c = new Canvas(bitmap);
//        为画布设置背景颜色
        c.drawColor(Color.WHITE);
//        为View设置布局
        layoutView.layout(0, 0, w, h);
//        为Canvas的画布绘制view截图
        layoutView.draw(c);
        return bitmap;
    }
}
