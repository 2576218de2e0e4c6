/*
 * A custom view that draws one measurement value as centred text, read from either live
 * measurement data or a recorded replay. setParamType picks the value to show and registers the
 * view as a listener with one of the two manager singletons. Later callbacks copy a byte buffer
 * into paramData, and updateText formats it into text. updateText then posts a message to
 * ViewHandler, which triggers relayout and redraw. Text size and colour are meant to be set before
 * setParamType.
 */
package com.velnovel.singular.mobile.sdk.measurement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.velnovel.singular.mobile.sdk.R;
import com.velnovel.singular.mobile.sdk.device.DeviceStatus;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import unnamed.MeasurementDataManager;
import unnamed.MeasurementDecoder;
import unnamed.RecordReplayManager;

/***
 * 参数值显示的视图类
 * 使用时先调用setTextSize和setTextColor来设置文字的字号和颜色，然后调用setParamType方法来设置视图的参数。
 */

public final class ParamValueView extends View implements IMeasurementListener,
        IRecordReplayListener {

    private String logTag = "ParamValueView";

    /**
     * The string that onDraw paints and onMeasure sizes against; "-.-" stands for no value.
     */
    private String text;
    private int textColor;
    private float textSize;

    private boolean textBold;
    private Paint paint;
    private Rect textBounds;
    private MeasurementDataManager measurementSource;
    private RecordReplayManager replaySource;
    /**
     * Holds the bytes passed to the formatter; it is replaced by an empty array rather than null
     * when no data exists.
     */
    private byte[] paramData = new byte[]{};
    /**
     * Stays -1 until setParamType is called, and updateText renders -1 as "-.-".
     */
    private int paramType = -1;
    private ViewHandler handler = new ViewHandler(this);

    public ParamValueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The defStyle argument serves as the default style attribute, so theme values fill any
        // attribute the XML leaves out.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParamValueView,
                defStyle, 0);
        text = a.getString(R.styleable.ParamValueView_text);
        if (text == null) text = "-.-";
        textColor = a.getColor(R.styleable.ParamValueView_textColor, Color.BLACK);
        textSize = a.getDimension(R.styleable.ParamValueView_textSize, getResources()
                .getDimension(R.dimen.param_detail_text_size));
        textBold = a.getBoolean(R.styleable.ParamValueView_textBold, false);

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        textBounds = new Rect();

        paint.setAntiAlias(true);
        paint.setFakeBoldText(textBold);
        paint.setStyle(Style.FILL);

        // Bounds are cached here and recomputed each time text, size or colour changes.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        a.recycle();
    }

    public ParamValueView(Context context) {
        this(context, null);
    }

    public ParamValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = paint.measureText(text);
        int width = getWidth();
        // The text is centred horizontally without regard to padding.
        float x = width / 2 - textWidth / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = getHeight();
        // This places the baseline so the glyph box is centred vertically. For example, with
        // height 100, ascent -30 and descent 10, y = 50 - 10 + 20 = 60, so the text spans 30 to 70
        // around the middle at 50.
        float y = height / 2 - fm.descent + (fm.descent - fm.ascent) / 2;
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // With EXACTLY the parent's size is used as given; otherwise the width is the measured
        // text plus horizontal padding.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            paint.setTextSize(this.textSize);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float textWidth = paint.measureText(text);
            width = (int) (getPaddingLeft() + textWidth + getPaddingRight());
            // Under AT_MOST the content width is capped at the size the parent offers.
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        // When the height is not exact, it is the font's full top-to-bottom span plus vertical
        // padding, whatever the text contains.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            paint.setTextSize(this.textSize);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            FontMetrics fm = paint.getFontMetrics();
            float textHeight = Math.abs(fm.bottom - fm.top);

            height = (int) (getPaddingTop() + textHeight + getPaddingBottom());
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The manager singletons outlive the view, so the view unregisters here to stop receiving
        // callbacks after detach.
        if (measurementSource != null)
            measurementSource.removeListener(this);
        if (replaySource != null)
            replaySource.removeListener(this);

        super.onDetachedFromWindow();
    }

    public void setParamType(Context context, int paramType) {
        try {
            // Passing 10001 as the device id selects the live measurement source.
            setParamType(context, paramType, 10001);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Any devId other than 10001 subscribes to the replay source instead. If the replay is
     * stopped, it shows the chunk at the current progress at once instead of waiting for a
     * callback.
     */
    public void setParamType(Context context, int paramType, int devId) {
        this.paramType = paramType;
        measurementSource = MeasurementDataManager.getInstance(context);
        replaySource = RecordReplayManager.getInstance(context);
        if (devId == 10001) {
            measurementSource.addListener(this);
        } else {
            replaySource.addListener(this);
            if (replaySource.stopped) {
                int progress = replaySource.getProgress();
                // Progress is divided by 64 to get a chunk index; for example, a progress of 130
                // reads chunk 2.
                int index = progress / 64;
                byte[] data = replaySource.getRawDataChunk(index);
                if (data == null) {
                    paramData = new byte[]{};
                } else {
                    paramData = data;
                }
                this.updateText();
            }
        }
    }

    public void setTextColor(int textColor) {

        this.textColor = textColor;
        paint.setColor(this.textColor);

        /*重新获得一下文本的边界*/
        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);

        // Only a redraw is needed here, because colour does not change the measured size.
        this.invalidate();
    }

    public void setTextSize(float textSize) {

        this.textSize = textSize;
        paint.setTextSize(this.textSize);

        /*重新获得一下文本的边界*/
        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);

        /*发出重绘和重新测量的要求*/
        handler.sendEmptyMessage(ViewHandler.MSG_REQUEST_LAYOUT);
    }

    private void updateText() {
        // Type 32 joins the formatted fields 2 and 3 with a slash, for example "p1/p2".
        if (paramType == 32) {
            String p1 = MeasurementDecoder.formatValue(paramData, 2);
            String p2 = MeasurementDecoder.formatValue(paramData, 3);
            text = new StringBuilder().append(p1).append('/').append(p2).toString();
        } else {
            // Only types 0 to 29 are formatted directly, and every other value falls back to the
            // placeholder.
            if (paramType >= 0 && paramType <= 29) {
                text = MeasurementDecoder.formatValue(paramData, paramType);
            } else {
                text = "-.-";
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("mParameterType: ").append(this.paramType).append(" mText: ").append(this.text);
        Log.i(logTag, sb.toString());

        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // A changed string can change the measured width, so layout is requested through the
        // handler instead of only redrawing.
        handler.sendEmptyMessage(ViewHandler.MSG_REQUEST_LAYOUT);
    }

    private void resetText() {

        this.text = "-.-";
        paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        handler.sendEmptyMessage(ViewHandler.MSG_REQUEST_LAYOUT);
        // postInvalidate queues a redraw that works from any thread, in addition to the handler's
        // own invalidate.
        postInvalidate();
    }

    @Override
    public void onDataAvailable(int progress) {
        try {
        byte[] data = measurementSource.getRawData();
        // The live buffer must hold at least 954 bytes; the slice taken is bytes 570 up to 954,
        // 384 bytes in all. A shorter buffer or null clears the value.
        if (data != null && data.length >= 954) {
            int start = 570;
            int end = 954;
            paramData = Arrays.copyOfRange(data, start, end);
        } else {
            paramData = new byte[]{};
        }
        updateText();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onMeasurementFinished() {

    }

    @Override
    public void onConnectionStatusChanged(int status) {

    }

    @Override
    public void onDeviceStatusChanged(DeviceStatus status) {
        // Medial status 1 resets the display to the placeholder.
        if (status.getMedialStatus() == 1) {
            this.resetText();
        }
    }

    @Override
    public void onMeasurementInterrupted(int result) {

    }

    @Override
    public void onUploadFinished(int result, String remoteCode) {

    }

    @Override
    public void onParamProgressChanged(int progress) {
        // Here progress is passed straight through as the chunk index, with no division by 64.
        byte[] data = replaySource.getRawDataChunk(progress);
        if (data == null) {
            paramData = new byte[]{};
        } else {
            paramData = data;
        }
        updateText();
    }

    @Override
    public void onWaveProgressChanged(int progress) {

    }

    @Override
    public void onRecordReplayStart() {

    }

    @Override
    public void onRecordReplayPause() {

    }

    @Override
    public void onRecordReplayStop() {

    }

    /**
     * Runs on the looper of the thread that constructed the view, so requestLayout and invalidate
     * are called there. The weak reference lets the view be collected while messages are still
     * queued.
     */
    static class ViewHandler extends Handler {
        static final int MSG_REQUEST_LAYOUT = 1001;
        WeakReference<ParamValueView> viewRef;

        ViewHandler(ParamValueView view) {
            viewRef = new WeakReference<ParamValueView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                ParamValueView view = viewRef.get();
                // If the view has already been collected, the message is dropped.
                if (view == null) {
                    return;
                }

                switch (msg.what) {
                    case MSG_REQUEST_LAYOUT:
                        view.requestLayout();
                        view.invalidate();
                        // Any other queued layout requests are dropped, so a burst of updates
                        // causes a single layout pass.
                        this.removeMessages(MSG_REQUEST_LAYOUT);
                        break;
                }
            } catch (ArrayOutOfBoundsException e) {
            }
        }

    }

}
