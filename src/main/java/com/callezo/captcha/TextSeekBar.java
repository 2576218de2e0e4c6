/*
 * Draws a fixed one-line prompt centred horizontally and vertically over an AppCompat seek bar, on
 * top of whatever the bar itself paints. The text paint is set up once in the constructor and
 * reused by every onDraw.
 */
package com.callezo.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义SeekBar，在中间绘制提示文字
 */
public class TextSeekBar extends AppCompatSeekBar {

    private Paint textPaint;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER); //文字居中
        textPaint.setTextSize(Utils.dp2px(context, 14.0F)); //设置文字大小
        textPaint.setAntiAlias(true); //抗锯齿
        textPaint.setColor(Color.parseColor("#545454"));  //设置文字颜色
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar is painted first, so the prompt lands over the track and thumb.
        super.onDraw(canvas);
        //控制文字显示的位置
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = metrics.top;//为基线到字体上边框的距离
        float bottom = metrics.bottom;//为基线到字体下边框的距离
        // top is negative and bottom positive, so subtracting their half-sum centres the glyph box
        // on the view's midline; for example, height 40, top -15 and bottom 4 give 20 + 7.5 - 2 =
        // 25.5, truncated to 25.
        int baseLineY = (int) (getHeight() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式

        //text中间的位置
        canvas.drawText("向右滑动滑块完成拼图", getWidth()/2, baseLineY, textPaint) ;
    }
}
