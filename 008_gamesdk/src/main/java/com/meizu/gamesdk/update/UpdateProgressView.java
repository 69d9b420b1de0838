package com.meizu.gamesdk.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class UpdateProgressView extends View{
    // 画笔
    private Paint paint;

    private String message;
    private float progress;
    private int textY;
    public UpdateProgressView(Context context) {
        super(context);
        message="";
        progress=0;
        textY=0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize((int) (16 * getResources().getDisplayMetrics().scaledDensity + 0.5f));

        // 测量文字的高度
        Paint.FontMetrics fm = paint.getFontMetrics();
        textY = (int) (Math.ceil(fm.descent - fm.ascent) + 0.5);
        setProgress(0);
    }

    /**
     * 重写绘制方法
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制文本
        paint.setColor(Color.parseColor("#80000000"));
        Rect bounds = new Rect(); // 获取文本输出宽度

        // 计算坐标并绘制文本
        paint.getTextBounds(message, 0, message.length(), bounds);
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(message, x, textY, paint);

        int progressHeight=dpToPx(2);
        int progressY=dpToPx(50);

        paint.setColor(Color.parseColor("#10000000"));
        canvas.drawRect(0, progressY, getWidth(),progressY+progressHeight, paint);

        paint.setColor(Color.parseColor("#ca5427"));

        canvas.drawRect(0, progressY, getWidth() * progress / 100,progressY+progressHeight, paint);
    }

    public final void setProgress(int progress) {
        this.message = new StringBuilder().append("正在升级 ").append(progress).append("%..").toString();
        this.progress = progress;
        postInvalidate();
    }
    /**
     * 像素转化
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

}
