/*
 * Static helpers for shipper screens: money parsing and formatting, cargo weight and size text, a
 * document download with dialog and clipboard fallbacks, view snapshots saved to the gallery,
 * goods image display, button state, rating text, a deselectable radio pair and a payment progress
 * bar. Unit conversion runs through intToStr, which divides and rounds to two places.
 * unitConversionF2Y and unitFormat share the same comma-grouping loop. The radio helper keeps a
 * single static tag, selectRB, shared by every group it is attached to.
 */
package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.Goods;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ShipperUtils {

    /**
     * Used with matches(), so the whole string must be an optional minus followed by digits. No
     * decimal point is allowed.
     */
    public static final String CURRENCY_FEN_REGEX = "\\-?[0-9]+";
    /**
     * Signed decimal with optional fraction. unitFormat uses it to reject input.
     */
    public static final String CURRENCY_REGEX = "^(\\-|\\+)?\\d+(\\.\\d+)?$";

    /**
     * Multiplies two decimal strings, rounds half-up to two places, and drops trailing zeros.
     * "2.5" x "3.33" = 8.325 gives "8.33", and "2" x "3" gives "6". Either value empty returns "",
     * while non-numeric text throws NumberFormatException.
     */
    public static String ShowMoney(String value1, String value2) {
        if (StringUtils.isNull(value1) || StringUtils.isNull(value2)) {
            return "";
        }
        Double money1 = Double.parseDouble(value1);
        Double money2 = Double.parseDouble(value2);

        BigDecimal bd1 = BigDecimal.valueOf(money1);
        BigDecimal bd2 = BigDecimal.valueOf(money2);

        Double result = bd1.multiply(bd2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.##");
        String money = df.format(result);
        return money;
    }

    /**
     * 拨打电话（跳转到拨号界面）
     *
     * @param phone 电话号码
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills the dialer with the number, so no call permission is required.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 判断列表中是否包含名称为“其他”的物品
     *
     * @param arrayList 物品编码名称
     */
    public static boolean contains(List<Goods.Bean> arrayList) {
        // Matches the name exactly. A null list gives false, and a null item name throws
        // NullPointerException.
        boolean flag = false;
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getName().equals(("其他"))) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 下载授权书
     */
    public static void downShouQuan(Activity activity) {
        final String url =
                "https://downloads.example/miniprogram/%E6%8E%88%E6%9D%83%E4%B9%A6.pdf";//授权书
        //开始下载
        zytDownloader loader = new zytDownloader(activity);
        // On success the user is offered the downloads folder. On failure the URL is copied to the
        // clipboard so it can be opened elsewhere.
        loader.startDownloadWithCallback(url, "", new zytDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String url, String localPath) {
                String text = localPath + " 已保存到「下载」目录中，是否查看文件？";
                DialogUtils.showDialogTwoButton(activity, "下载完成", text, "取消", "去查看", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onNegative(Dialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(Dialog builder, View view) {
                        // A fresh downloader is created only to open the folder.
                        new zytDownloader(activity).openDownloadFolder();
                    }
                });
            }

            @Override
            public void onFail(String error) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, url);
                clipboard.setPrimaryClip(clip);
                LogUtil.e("下载失败：" + error);
                ToastUtil.showToast("下载链接已复制到剪贴板");
            }

            @Override
            public void onProgress(zytDownloader.Status status, int count) {
                // On the fifth status check the link is copied once as a fallback while the
                // download continues. Every check is logged.
                if (count == 5) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, url);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showToast("下载链接已复制到剪贴板");
                }
                LogUtil.e("第" + count + "次检测：" + status);
            }
        });
    }

    /**
     * 格式化金额（千分位）
     *
     * @param decimal      支持长精度的数值或string类型字符串
     * @param moneyUnit    金额单位
     * @param isForceScale 是否保留两位小数
     */
    public static String formatMoney(Object decimal, MoneyUnit moneyUnit, boolean isForceScale) {
        // Null or empty input returns "". Other bad input makes parseAmount throw
        // IllegalArgumentException. FEN divides by 100, which always terminates: 123456 fen gives
        // 1234.56 and "1,234.56", while 120000 gives 1200 and "1,200", or "1,200.00" when
        // isForceScale is set.
        if (decimal == null) {
            return "";
        }
        if (StringUtils.isNull(decimal.toString())) {
            return "";
        }
        // 转换为BigDecimal
        BigDecimal amount = parseAmount(decimal);
        // 如果是分单位，转换为元
        if (moneyUnit == MoneyUnit.FEN) {
            amount = amount.divide(new BigDecimal("100"));
        }
        // True when the amount has no fraction or only zeros after the point. "12.00" counts as an
        // integer, while "12.50" keeps its two places.
        boolean integerMode = amount.scale() <= 0 || amount.stripTrailingZeros().scale() <= 0;
        String pattern;
        if (integerMode && !isForceScale)
            // 如果是整数，不显示小数点
            pattern = "#,##0";
        else
            // 否则显示两位小数
            pattern = "#,##0.00";
        // Locale.US fixes comma grouping and a dot decimal on any device. The default HALF_EVEN
        // rounding applies beyond two places, so 1.005 formats as "1.00".
        DecimalFormat rmbFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        rmbFormat.applyPattern(pattern);
        return rmbFormat.format(amount);
    }

    /**
     * 将数值或字符串转换为BigDecimal
     *
     * @param decimal 数值或字符串
     */
    private static BigDecimal parseAmount(Object decimal) {
        // Numbers go through toString, so a Double 0.1 becomes exactly 0.1. Strings are trimmed
        // and stripped of commas, then must be an optional minus, digits and an optional fraction.
        // "1,234.5" passes, while "+5" and ".5" are rejected. Any other type is rejected.
        if (decimal == null) {
            throw new IllegalArgumentException("金额不能为null");
        }
        try {
            // 直接处理Number类型
            if (decimal instanceof Number) {
                return new BigDecimal(decimal.toString());
            }
            // 处理字符串类型
            if (decimal instanceof String) {
                String amountStr = ((String) decimal).trim()
                        .replaceAll(",", "");
                // 验证数字格式
                if (amountStr.matches("^-?\\d+(\\.\\d*)?$")) {
                    return new BigDecimal(amountStr);
                } else {
                    throw new IllegalArgumentException("无效的金额格式: " + amountStr);
                }
            }
            // 其他类型不支持
            throw new IllegalArgumentException("不支持的金额类型: " + decimal.getClass()
                    .getName());
        } catch (NumberFormatException e) {
            // The NumberFormatException is wrapped so callers only need to handle
            // IllegalArgumentException.
            throw new IllegalArgumentException("转换金额时发生错误: " + e.getMessage() + "，输入值: " + decimal);
        }
    }

    // 单位枚举
    public enum MoneyUnit {
        YUAN, FEN
    }

    /**
     * 获取货物信息
     *
     * @param weightStr 重量（吨）
     * @param longStr   长（米）
     * @param width     宽（米）
     * @param heightStr 高（米）
     */
    public static String getFinalGoodsInfo(String weightStr, String longStr,
                                           String width, String heightStr) {
        // Values are printed as given, without unit conversion. Each part is skipped only when
        // empty or the literal "0", so "0.0" still shows. For ("5", "2", "", "1") the result is
        // "5吨  | 长:2m/高:1m".
        String shipperInfo = "";
        if (!StringUtils.isNullString(weightStr) && !"0".equalsIgnoreCase(weightStr)) {
            String weightT = weightStr;
            shipperInfo += (weightT + "吨 ");
        }
        if (!StringUtils.isNullString(longStr) && !"0".equalsIgnoreCase(longStr)) {
            String lengthM = "" + longStr;
            if (!StringUtils.isNullString(weightStr) && !"0".equalsIgnoreCase(weightStr)) {
                shipperInfo += (" | 长:" + lengthM + "m");
            } else {
                shipperInfo += ("长:" + lengthM + "m");
            }
        }
        if (!StringUtils.isNullString(width) && !"0".equalsIgnoreCase(width)) {
            String widthM = "" + width;
            shipperInfo += ("/宽:" + widthM + "m");
        }
        if (!StringUtils.isNullString(heightStr) && !"0".equalsIgnoreCase(heightStr)) {
            String heightM = "" + heightStr;
            shipperInfo += ("/高:" + heightM + "m");
        }
        return shipperInfo;
    }

    /**
     * 获取货物信息
     *
     * @param weightStr 重量（千克）
     * @param lenStr    长（厘米）
     * @param width     宽（厘米）
     * @param heightStr 高（厘米）
     * @return 重量换算为吨，长宽高换算为米
     */
    public static String getGoodsInfo(String weightStr, String lenStr,
                                      String width, String heightStr) {
        String shipperInfo = "";
        if (!StringUtils.isNullString(weightStr) && !"0".equalsIgnoreCase(weightStr)) {
            // Weight is in kilograms and shown in tonnes: "1500" gives "1.5". Non-integer text
            // throws NumberFormatException.
            String weightT = intToStr(Long.parseLong(weightStr), 1000);
            shipperInfo += (weightT + "吨 ");
        }
        if (!StringUtils.isNullString(lenStr) && !"0".equalsIgnoreCase(lenStr) ||
                !StringUtils.isNullString(width) && !"0".equalsIgnoreCase(width) ||
                !StringUtils.isNullString(heightStr) && !"0".equalsIgnoreCase(heightStr)) {
            // Once any one dimension is non-zero, all three are shown, so each given one must then
            // be an integer string and an empty one shows as 0. Centimetres become metres, so 1200
            // gives "12".
            String lengthM = StringUtils.isNullString(lenStr) ? "0" : intToStr(Long.parseLong(lenStr), 100);
            String widthM = StringUtils.isNullString(width) ? "0" : intToStr(Long.parseLong(width), 100);
            String heightM = StringUtils.isNullString(heightStr) ? "0" : intToStr(Long.parseLong(heightStr), 100);
            // The separator is added only when a weight part was written before it.
            if (!StringUtils.isNullString(weightStr) && !"0".equalsIgnoreCase(weightStr)) {
                shipperInfo += (" | 长" + lengthM + "m/宽" + widthM + "m/高" + heightM + "m");
            } else {
                shipperInfo += ("长" + lengthM + "m/宽" + widthM + "m/高" + heightM + "m");
            }
        }
        return shipperInfo;
    }

    public static String intToStr(int value, int decimalPlace) {
        return intToStr((long) value, decimalPlace);
    }

    /**
     * The second argument is the divisor. The quotient is rounded half-up to two places, trailing
     * zeros are stripped, and plain notation is used. For example, 1234/100 gives "12.34", 5/1000
     * gives "0.01", and 120000/100 gives "1200" rather than "1.2E+3". A zero divisor throws
     * ArithmeticException.
     */
    public static String intToStr(long intVal, int decimalPlace) {
        BigDecimal bdVal = BigDecimal.valueOf(intVal);
        BigDecimal bdDecimal = new BigDecimal(decimalPlace);
        return bdVal.divide(bdDecimal, 2, RoundingMode.HALF_UP).stripTrailingZeros()
                .toPlainString();
    }

    /**
     * 分转元，并按千分位格式化
     *
     * @param amount 以分为单位的金额
     */
    public static String unitConversionF2Y(String amount) {
        // Input must be whole fen. A mismatch shows a toast and returns "". A null amount throws
        // NullPointerException.
        if (!amount.matches(CURRENCY_FEN_REGEX)) {
            ToastUtil.showToast("金额格式有误");
            return "";
        }
        boolean isNegative = false;
        // The sign is removed before grouping and put back at the end, so the comma loop sees only
        // digits.
        if (amount.charAt(0) == '-') {
            isNegative = true;
            amount = amount.substring(1);
        }
        if (amount.contains(".")) {
            ToastUtil.showToast("金额格式有误");
            return "";
        }
        String yuan = intToStr(Long.parseLong(amount), 100);
        StringBuffer result = new StringBuffer();
        String integerPart;
        if (yuan.contains(".")) {
            integerPart = yuan.substring(0, yuan.indexOf("."));
        } else {
            integerPart = yuan;
        }
        // 从低位向高位每三位插入逗号
        for (int i = 1; i <= integerPart.length(); i++) {
            if ((i - 1) % 3 == 0 && i != 1) {
                result.append(",");
            }
            result.append(integerPart.substring(integerPart.length() - i, integerPart.length() - i + 1));
        }
        if (yuan.contains(".")) {
            // The fraction is appended after reversing, so it keeps its order. For example,
            // "123456789" fen gives "1,234,567.89".
            result.reverse().append(yuan.substring(yuan.indexOf(".")));
        } else {
            result.reverse();
        }
        if (isNegative) {
            return "-" + result.toString();
        }
        return result.toString();
    }

    /**
     * 金额按千分位格式化
     *
     * @param amount 金额
     */
    public static String unitFormat(String amount) {
        // Unlike unitConversionF2Y, there is no unit conversion and no toast: invalid input just
        // returns "". The fraction is kept exactly as given.
        if (!amount.matches(CURRENCY_REGEX)) {
            return "";
        }
        boolean isNegative = false;
        if (amount.charAt(0) == '-') {
            isNegative = true;
            amount = amount.substring(1);
        }
        StringBuffer result = new StringBuffer();
        String integerPart;
        if (amount.contains(".")) {
            integerPart = amount.substring(0, amount.indexOf("."));
        } else {
            integerPart = amount;
        }
        // 从低位向高位每三位插入逗号
        for (int i = 1; i <= integerPart.length(); i++) {
            if ((i - 1) % 3 == 0 && i != 1) {
                result.append(",");
            }
            result.append(integerPart.substring(integerPart.length() - i, integerPart.length() - i + 1));
        }
        if (amount.contains(".")) {
            result.reverse().append(amount.substring(amount.indexOf(".")));
        } else {
            result.reverse();
        }
        if (isNegative) {
            return "-" + result.toString();
        }
        return result.toString();
    }

    /**
     * 绘制用于截图的View Bitmap
     *
     * @param view 要截图的控件
     */
    public static Bitmap getViewBitmap(View view) {
//        开启View缓存
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED measure specs give the view its natural content size, which then becomes its
        // layout bounds. The drawing cache stays enabled after return.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0,
                0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());
//        获取缓存的Bitmap
        view.buildDrawingCache();
//        根据View的缓存创建Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * 保存图片，并更新相册
     *
     * @param context 上下文
     * @param bitmap  要保存的图片
     */
    public static void savebitmap(Context context, Bitmap bitmap) {
        //使用IO流将bitmap输出到本地
        String PNG_FILE_SUFFIX = "code.png";
        String filePrefix = DateTimeUtils.longToDate(System.currentTimeMillis());
        //应用专属的图片目录
        String dirName = Environment.DIRECTORY_PICTURES;
        // Saves into the app's own external Pictures directory, with a name built from the
        // formatted current time plus "code.png".
        File appDir = context.getExternalFilesDir(dirName);
        File file = new File(appDir.getPath() + "/" + filePrefix + PNG_FILE_SUFFIX);
        try {
            // Write errors show a toast, but execution still continues to the gallery insert
            // below.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            String path = appDir.getPath() + "/" + filePrefix + PNG_FILE_SUFFIX;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(e.getMessage());
        }
        //        把文件插入到系统图库
        try {
            // insertImage reads the saved file, so it throws FileNotFoundException if the write
            // above failed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), filePrefix + PNG_FILE_SUFFIX, null);
            ToastUtil.showToast("保存成功，请您到 相册/图库 中查看");
        } catch (FileNotFoundException e) {
            ToastUtil.showToast("保存失败");
            e.printStackTrace();
        }
        //        通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath())));
        context.sendBroadcast(intent);
    }

    /**
     * 把货物图片展示出来
     *
     * @param activity   上下文处理
     * @param imageUrls  图片URL地址
     * @param imageViews 显示图片的控件
     */
    public static void setImageGoodsPic(Activity activity, List<String> imageUrls, ImageView[] imageViews) {
        // Handles only one to three URLs, and the array needs at least three views. Other list
        // sizes change nothing. Views are hidden here but never made visible again.
        if (imageUrls.size() == 1) {
            Glide.with(activity).load(imageUrls.get(0)).into(imageViews[0]);
            imageViews[1].setVisibility(View.GONE);
            imageViews[2].setVisibility(View.GONE);
        }
        if (imageUrls.size() == 2) {
            Glide.with(activity).load(imageUrls.get(0)).into(imageViews[0]);
            Glide.with(activity).load(imageUrls.get(1)).into(imageViews[1]);
            imageViews[2].setVisibility(View.GONE);
        }
        if (imageUrls.size() == 3) {
            Glide.with(activity).load(imageUrls.get(0)).into(imageViews[0]);
            Glide.with(activity).load(imageUrls.get(1)).into(imageViews[1]);
            Glide.with(activity).load(imageUrls.get(2)).into(imageViews[2]);
        }
    }

    /**
     * 点击
     *
     * @param activity  上下文
     * @param imgGoods  被点击的控件
     * @param imageUrls 图片URL地址
     */
    public static void setImageViewOnClick(Activity activity, ImageView[] imgGoods, List<String> imageUrls) {
        for (int i = 0, length = imgGoods.length; i < length; i++) {
            final int pos = i;
            // Each listener captures its own index, so tapping the i-th view opens the viewer at
            // image i. The cast requires the list to be an ArrayList, otherwise the click throws
            // ClassCastException.
            imgGoods[i].setOnClickListener(v ->
                    ShowPicListActivity.openActivity(activity, (ArrayList<String>) imageUrls,
                            pos,
                            false, true));
        }
    }

    /**
     * 根据状态执行设置相关的背景
     *
     * @param context   上下文背景
     * @param text      对应的文字
     * @param itemView  动态添加进布局的view
     * @param textColor 文字颜色
     */
    public static void setViewBackground(Context context, String text, TextView itemView, int textColor) {
        itemView.setText(text);
        // textColor is a color resource id, resolved through the context's resources.
        itemView.setTextColor(context.getResources().getColor(textColor));
    }

    /**
     * 设置按钮是否可以点击
     *
     * @param view 控件
     * @param flag 是否
     * @param bg   背景
     */
    public static void setBtnIsClicked(View view, boolean flag, int bg) {
        // Enabled and clickable are always set together, along with the background resource.
        view.setEnabled(flag);
        view.setClickable(flag);
        view.setBackgroundResource(bg);
    }

    public static void setViewIsClicked(Button view, int bg, int textColor, boolean flag) {
        setBtnIsClicked(view, (flag), bg);
        // textColor is a raw color value, and 0 means keep the current text color.
        if (textColor != 0) view.setTextColor(textColor);
    }

    private static void setViewIsClicked(TextView view, int bg, int textColor, boolean flag) {
        setBtnIsClicked(view, (flag), bg);
        if (textColor != 0) view.setTextColor(textColor);
    }

    /**
     * 设置评分
     *
     * @param goodRate 评分等级
     * @param textView 评分文字
     */
    public static void setRatingScore(int goodRate, TextView textView) {
        // Ratings 1 to 5 map to a label. Any other value clears the text to "".
        String level = "";
        switch (goodRate) {
            case 5:
                level = "非常好";
                break;
            case 4:
                level = "好";
                break;
            case 3:
                level = "一般";
                break;
            case 2:
                level = "差";
                break;
            case 1:
                level = "非常差";
                break;
            default:
                break;
        }
        textView.setText(level);
    }

    /**
     * Holds the tag of the last checked button, with "-1" for none. The tag includes the group's
     * identity, so a click in another group is never taken for a repeat click.
     */
    private static String selectRB = "-1";

    //两个单选按钮，再次点击已选中的按钮时取消选中
    public static void setSingleRadioButton(final RadioGroup rg, RadioButton rb1, RadioButton rb2) {
        // Each button's tag combines the group's identity hash with the button name.
        rb1.setOnClickListener(v -> setRadioButton1(v, rg, System.identityHashCode(rg) + " rb1"));

        rb2.setOnClickListener(v -> setRadioButton1(v, rg, System.identityHashCode(rg) + " rb2"));
    }

    //按钮实际主逻辑代码
    private static void setRadioButton1(View v, RadioGroup rg, String selectRB1) {
        ///获取状态
        if (selectRB1.equals(selectRB)) {
            // Clicking the button already recorded in selectRB unchecks the whole group and resets
            // the tag. Any other click records the new tag and checks that button.
            rg.clearCheck();
            selectRB = "-1";
        } else {
            selectRB = selectRB1;
            int radioButtonId = v.getId();
            rg.check(radioButtonId);
        }
    }

    /**
     * 设置进度条
     *
     * @param process_status     进度数据
     * @param textViewLines      状态文字
     * @param imgLines           分割线
     * @param textViewProcessors 进度条的文字控件
     * @param processDrawables   分割线及进度条的背景
     * @param resColors          文字颜色
     */
    public static void setPaymentProgressBar(@NotNull Activity activity, PaymentProcessResp process_status,
                                             String[] textViewLines, ImageView[] imgLines, TextView[] textViewProcessors,
                                             int[] processDrawables,
                                             int[] resColors) {
//        线条背景
        imgLines[0].setImageResource(processDrawables[0]);
        imgLines[1].setImageResource(processDrawables[1]);
//        创建
        textViewProcessors[3].setBackgroundResource(processDrawables[2]);
        textViewProcessors[3].setText(textViewLines[0]);
        textViewProcessors[6].setTextColor(activity.getResources().getColor(resColors[0]));
        textViewProcessors[6].setText(process_status.getStart());
        textViewProcessors[0].setText(process_status.getStartTime());
//        制单
        textViewProcessors[4].setBackgroundResource(processDrawables[3]);
        textViewProcessors[4].setText(textViewLines[1]);
        textViewProcessors[7].setTextColor(activity.getResources().getColor(resColors[1]));
        textViewProcessors[7].setText(process_status.getProcess());
        textViewProcessors[1].setText(process_status.getProcessTime());
//        结束
        textViewProcessors[5].setBackgroundResource(processDrawables[4]);
        textViewProcessors[5].setText(textViewLines[2]);
        textViewProcessors[8].setTextColor(activity.getResources().getColor(resColors[2]));
        textViewProcessors[8].setText(process_status.getEnd());
        textViewProcessors[2].setText(process_status.getEndTime());
    }
}
