/*
 * A KeyboardView that holds four XML-defined keyboards (provinces, letters, letters with digits,
 * trailer) and starts on the provinces one. init loads the layouts and, only for an Activity
 * context, reads the display metrics and fills the key-code lists and title text. onDraw paints
 * over the default rendering: a background, a title strip, then each key at a vertical offset
 * chosen by which list holds its code on the active keyboard. The title strip's area is stored in
 * titleClickArea, and onTouchEvent turns a tap there into a KEYCODE_CANCEL key event, while the
 * switchTo methods swap the active keyboard.
 */
package com.zenvano.sfshipper.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.donkingliang.imageselector.R;
import com.zenvano.sfshipper.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class VehicleKeyboardView extends KeyboardView {
    private Keyboard mLettersKeyBoard;
    private Keyboard mLettersNumKeyBoard;
    private Keyboard mProvincesKeyBoard;
    private Keyboard mTrailerKeyBoard;
    /**
     * Key codes compared with each key's first code in onDraw to decide its row offset; they stay
     * empty lists until initKeyLabel replaces them.
     */
    private List<Integer> firstList = new ArrayList<>();
    private List<Integer> secondList = new ArrayList<>();
    private List<Integer> thirdList = new ArrayList<>();
    private List<Integer> trailerList = new ArrayList<>();
    private String title;
    /**
     * Bounds of the title band in view coordinates, rewritten on every draw and read by
     * onTouchEvent; it contains no point before the first draw.
     */
    private Rect titleClickArea = new Rect();
    /**
     * Created lazily on the first draw and reused after that, so text size, colour and alignment
     * carry over from key to key.
     */
    private Paint paint;
    /**
     * Used to convert the 3dp shadow width to pixels; it stays null when the context is not an
     * Activity.
     */
    private DisplayMetrics metrics;

    public VehicleKeyboardView(Context context, int keyboardType) {
        super(context, null);
        init(context, keyboardType);
    }

    public VehicleKeyboardView(Context context) {
        super(context, null);
        // keyboardType defaults to 1 here, the same as newInstance(Context).
        init(context, 1);
    }

    public VehicleKeyboardView(Context context, AttributeSet attrs, int keyboardType) {
        super(context, attrs);
        init(context, keyboardType);
    }

    public VehicleKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int keyboardType) {
        super(context, attrs, defStyleAttr);
        init(context, keyboardType);
    }

    /**
     * Needs an Activity context for full setup, because onDraw reads title and metrics, and only
     * the Activity branch sets them.
     */
    private void init(Context context, int keyboardType) {
        // 加载键盘布局
        mProvincesKeyBoard = new Keyboard(context, R.xml.keyboard_provinces);
        mLettersKeyBoard = new Keyboard(context, R.xml.keyboard_only_letters);
        mLettersNumKeyBoard = new Keyboard(context, R.xml.keyboard_letters_number);
        mTrailerKeyBoard = new Keyboard(context, R.xml.keyboard_trailer);
        // The provinces layout is shown first; the switchTo methods change it later.
        setKeyboard(mProvincesKeyBoard);

        // Turns off the popup preview above pressed keys, since every key is redrawn by onDraw.
        setPreviewEnabled(false);

        if (context instanceof Activity) {
            WindowManager manager = ((Activity) context).getWindowManager();
            metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);

            initKeyLabel(keyboardType);
        }
    }

    /** 初始化键盘的键描述（如果需要的话） */
    private void initKeyLabel(int keyboardType) {
        // Drawn at the trailing edge of the title strip, which onTouchEvent treats as one button.
        title = "完成";

        // Arrays.asList gives fixed-size lists, so these assignments replace the empty ArrayLists
        // rather than adding to them; firstList marks keys given the top-row offset.
        firstList = Arrays.asList(20140, 27941, 28189, 27818, 20864, 26187, 36797, 21513, 40657, 33487, 27993,// 省份简称
                48, 49, 50, 51, 52, 53, 54, 55, 56, 57);//数字键盘
        secondList = Arrays.asList(30358, 38397, 36195, 40065, 35947, 37122, 28248, 31908, 29756, 24029, 36149,// 省份简称
                81, 87, 69, 82, 84, 89, 85, 73, 79, 80);//qwertyuiop
        thirdList = Arrays.asList(64578, 20113, 38485, 29976, 38738, 33945, 26690, 23425, 26032, 34255,// 省份简称
                65, 83, 68, 70, 71, 72, 74, 75, 76);//asdfghjkl

        // Shares every code with the letter part of thirdList and adds one more; onDraw consults
        // it only while the trailer keyboard is active.
        trailerList = Arrays.asList(65, 83, 68, 70, 71, 72, 74, 75, 76, 90);// asdfghjklz
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The default key rendering runs first; the background rect below covers it, so every key
        // must be repainted in the loop.
        super.onDraw(canvas);

        if (paint == null) {
            paint = new Paint();
        }

        Keyboard keyboard = getKeyboard();
        if (keyboard == null) return;

        Rect boundRect = new Rect();
        getDrawingRect(boundRect);

        // 绘制背景
        paint.setColor(ContextCompat.getColor(getContext(), R.color.bgLightOrange));
        canvas.drawRect(boundRect, paint);

        // 绘制title
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        // The title text is 17dp tall.
        textPaint.setTextSize(DensityUtils.dip2px(getContext(), 17));
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(getResources().getColor(R.color.themeRed));
        // The width is the canvas width less 30px; ALIGN_OPPOSITE places the text at the trailing
        // edge, with a line spacing multiplier of 2.0.
        StaticLayout layout = new StaticLayout(title, textPaint,

                canvas.getWidth() - 30, Layout.Alignment.ALIGN_OPPOSITE, 2.0F, 0.0F,
                false);
        // The translation is never restored, so the keys drawn later in this call are also shifted
        // down 10dp.
        canvas.translate(0.0F, DensityUtils.dip2px(getContext(), 10));
        layout.draw(canvas);
        // The tap area runs from the top of the view to the layout height plus 20dp; for example,
        // a 48px layout at density 3 gives 48 + 60 = 108px across the full width.
        int titleLayoutHeight = layout.getHeight() + DensityUtils.dip2px(getContext(), 20);
        titleClickArea.set(0, 0, getWidth(), titleLayoutHeight);

        // 绘制所有按键
        List<Keyboard.Key> keys = keyboard.getKeys();
        // With no keys, only the background and title are shown.
        if (keys == null || keys.size() <= 0) return;
        paint.setTextAlign(Paint.Align.CENTER);
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        paint.setTypeface(font);
        paint.setAntiAlias(true);
        for (Keyboard.Key k : keys) {
            // 3dp in pixels, for example 9px at density 3.0; every inset and offset below is a
            // multiple of it.
            int shadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

            // 按键的背景
            Drawable d;
            // 特殊键的背景
            if (Arrays.asList(-3, 64578, 646394, -5).contains(k.codes[0])) {
                d = getContext().getResources().getDrawable(R.drawable.key_board_special2);
            } else {
                d = getContext().getResources().getDrawable(R.drawable.key_board2);
            }

            // 调整位置
            Rect rect;
            // The row comes from list membership, not from k.y; each branch insets by shadowWidth
            // on both sides. Example on letters: code in secondList, y=0, h=150, sw=9, layout
            // height 48 gives top 0+18+48=66 and bottom 150+9=159.
            if (keyboard == mLettersKeyBoard) {
                // 字母键盘处理
                if (secondList.contains(k.codes[0])) {

                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 2 + layout.getHeight(), k.x + k.width - shadowWidth,
                            k.y + k.height + shadowWidth);
                } else if (thirdList.contains(k.codes[0])) {
                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 4, k.x + k.width - shadowWidth,
                            k.y + k.height - shadowWidth * 3);
                } else {

                    // For the lowest row here, the top stays at k.y and the bottom is pulled up by
                    // 7 shadow widths, for example 63px when sw=9.
                    rect =
                        new Rect(k.x + shadowWidth, k.y, k.x + k.width - shadowWidth,
                            k.height + k.y - shadowWidth * 7);

                }
            } else if (keyboard == mTrailerKeyBoard) {
                // 拖头车 键盘处理
                if (firstList.contains(k.codes[0])) {

                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 2 + layout.getHeight(), k.x + k.width - shadowWidth,
                            k.y + k.height + shadowWidth);
                } else if (secondList.contains(k.codes[0])) {
                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 4, k.x + k.width - shadowWidth,
                            k.y + k.height - shadowWidth * 3);
                } else if (trailerList.contains(k.codes[0])) {
                    rect =
                        new Rect(k.x + shadowWidth, k.y, k.x + k.width - shadowWidth,
                            k.height + k.y - shadowWidth * 7);
                } else {

                    // Keys in none of the trailer lists move up 4 shadow widths and lose 10 from
                    // the bottom.
                    rect =
                        new Rect(k.x + shadowWidth, k.y - shadowWidth * 4, k.x + k.width - shadowWidth,
                            k.y + k.height - shadowWidth * 10);
                }
            } else {
                // 普通车 键盘处理
                if (firstList.contains(k.codes[0])) {

                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 2 + layout.getHeight(), k.x + k.width - shadowWidth,
                            k.y + k.height + shadowWidth);
                } else if (secondList.contains(k.codes[0])) {//qwerty
                    rect =
                        new Rect(k.x + shadowWidth, k.y + shadowWidth * 4, k.x + k.width - shadowWidth,
                            k.y + k.height - shadowWidth * 3);
                } else if (thirdList.contains(k.codes[0]) || (keyboard == mProvincesKeyBoard && k.codes[0] == -5)) {//asdfgh
                    rect =
                        new Rect(k.x + shadowWidth, k.y, k.x + k.width - shadowWidth,
                            k.height + k.y - shadowWidth * 7);
                } else {

                    rect =
                        new Rect(k.x + shadowWidth, k.y - shadowWidth * 4, k.x + k.width - shadowWidth,
                            k.y + k.height - shadowWidth * 10);
                }
            }

            // The adjusted rect is used both for the background and to centre the label or icon.
            d.setBounds(rect);
            d.draw(canvas);

            if (k.label != null) {

                // Those two codes get 17dp text and all other labels get 19dp.
                if (Arrays.asList(64578, 646394).contains(k.codes[0])) {

                    paint.setTextSize(DensityUtils.dip2px(getContext(), 17));
                } else {

                    paint.setTextSize(DensityUtils.dip2px(getContext(), 19));
                }

                if (k.codes[0] == -4) {

                    paint.setColor(getContext().getResources().getColor(R.color.textColorBlack));
                } else {
                    paint.setColor(getContext().getResources().getColor(R.color.textColorBlack));
                }

                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centres the text vertically: (bottom + top − fm.bottom − fm.top) / 2; for
                // example, rect 66..159 with font top −50 and bottom 13 gives (225 − 13 + 50) / 2
                // = 131.
                int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(k.label.toString(), rect.centerX(), baseline, paint);
            }

            if (k.icon != null) {
                // The icon is drawn at its intrinsic size, centred on rect; integer halving drops
                // one pixel from odd sizes.
                Rect bound = new Rect(
                        rect.centerX() - k.icon.getIntrinsicWidth() / 2,
                        rect.centerY() - k.icon.getIntrinsicHeight() / 2,
                        rect.centerX() + k.icon.getIntrinsicWidth() / 2,
                        rect.centerY() + k.icon.getIntrinsicHeight() / 2
                );
                k.icon.setBounds(bound);
                k.icon.draw(canvas);
            }
        }
    }

    /**
     * Only an ACTION_DOWN inside the title band is consumed here; the later move or up events of
     * that gesture fall through to the default key handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // 根据点击区域判断是否点击了按钮（模拟一个键盘的按键）
        if (me.getAction() == MotionEvent.ACTION_DOWN && titleClickArea.contains((int) me.getX(), (int) me.getY())) {// 当点击区域在标题区域内时
            // The event is consumed even when no listener is set; the null second argument means
            // no key-code array is passed.
            if (getOnKeyboardActionListener() != null) getOnKeyboardActionListener().onKey(Keyboard.KEYCODE_CANCEL, null);
            return true;
        }
        return super.onTouchEvent(me);
    }

    /** 切换为字母键盘 */
    public void switchToLetters() {
        Keyboard keyboard = getKeyboard();
        // Does nothing when this keyboard is already showing, so the current keyboard is left as
        // it is.
        if (keyboard == mLettersKeyBoard) return;
        setKeyboard(mLettersKeyBoard);
    }

    /** 切换为字母数字键盘 */
    public void switchToLettersAndNum() {
        Keyboard keyboard = getKeyboard();
        if (keyboard == mLettersNumKeyBoard) return;
        setKeyboard(mLettersNumKeyBoard);
    }

    /** 切换为省份键盘 */
    public void switchToProvinces() {
        Keyboard keyboard = getKeyboard();
        if (keyboard == mProvincesKeyBoard) return;
        setKeyboard(mProvincesKeyBoard);
    }


    /** 切换为拖头键盘 */
    public void switchToTrailer() {
        Keyboard keyboard = getKeyboard();
        if (keyboard == mTrailerKeyBoard) return;
        setKeyboard(mTrailerKeyBoard);
    }

    /**
     * Uses keyboardType 1, the same default as the one-argument constructor.
     */
    public static VehicleKeyboardView newInstance(Context context) {
        return new VehicleKeyboardView(context, 1);
    }

    public static VehicleKeyboardView newInstance(Context context,int keyboardType) {
        return new VehicleKeyboardView(context,keyboardType);
    }
}
