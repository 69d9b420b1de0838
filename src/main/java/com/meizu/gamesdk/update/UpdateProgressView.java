/*
 * Draws an upgrade label centred near the top and a thin progress bar below it. setProgress
 * updates both the text and the bar value and posts an invalidate, so it can be called off the UI
 * thread. onDraw paints a faint full-width track and then an accent fill whose width is the
 * progress percent of the view's width.
 */
package com.meizu.gamesdk.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class UpdateProgressView
        extends View
{
    // 画笔
    private Paint paint;
    /**
     * Percent as passed to setProgress; it is not clamped, so values outside 0 to 100 make the
     * fill wider than the view or give it negative width.
     */
    private float progress = 0.0F;
    private String text = "";
    private Rect textBounds = new Rect();
    private int textHeight = 0;

    public UpdateProgressView(Context context)
    {
        super(context);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Converts 16sp to pixels with +0.5 rounding: at scaledDensity 2.0 that is 32.5, truncated
        // to 32.
        this.paint.setTextSize((int)(0.5F + 16.0F * this.getResources().getDisplayMetrics().scaledDensity));
        // 测量文字的高度
        Paint.FontMetrics fm = this.paint.getFontMetrics();
        // Used as the text baseline y in onDraw, so the ascent of the label stays inside the view.
        this.textHeight = (int)(0.5D + Math.ceil(fm.descent - fm.ascent));
        this.setProgress(0);
    }

    /**
     * 重写绘制方法
     */
    @Override
    protected final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // 绘制文本
        this.paint.setColor(Color.parseColor("#80000000"));
        // 计算坐标并绘制文本
        this.paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // x centres the text horizontally.
        int x = getWidth()/2 - this.textBounds.centerX();
        canvas.drawText(this.text, x, this.textHeight, this.paint);
        int progressBarHeight = dpToPx(2.0F);
        // The bar sits at a fixed 50dp from the top and is 2dp tall; at density 3 it spans y 150
        // to 156.
        int drawTop = dpToPx(50.0F);
        int drawBottom = drawTop + progressBarHeight;
        this.paint.setColor(Color.parseColor("#10000000"));
        canvas.drawRect(0.0F, drawTop, getWidth(), drawBottom, this.paint);
        this.paint.setColor(Color.parseColor("#ca5427"));
        canvas.drawRect(0.0F, drawTop, getWidth() * this.progress / 100.0F, drawBottom, this.paint);
    }

    public final void setProgress(int progress)
    {
        this.text = ("正在升级 " + progress + "%" + "..");
        this.progress = progress;
        postInvalidate();
    }

    /**
     * 像素转化
     */
    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: at density 2.75, 2dp gives 0.5 + 5.5 = 6.0, so 6px.
        return (int)(0.5F + dp * getResources().getDisplayMetrics().density);
    }
}
