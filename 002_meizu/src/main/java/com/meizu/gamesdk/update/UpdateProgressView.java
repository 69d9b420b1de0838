package com.meizu.gamesdk.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class UpdateProgressView extends View {
    private String text = "";
    private float progress = 0;

    private int textHeight = 0;
    private Paint paint;

    public UpdateProgressView(Context context) {
        super(context);

        paint = new Paint();
        paint.setAntiAlias(true);
        // 16sp converted to pixels with rounding, e.g. scaledDensity 3.0 gives 48.5 truncated to
        // 48.
        paint.setTextSize((int) (16.0f * getResources().getDisplayMetrics().scaledDensity + 0.5f));

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height from ascent to descent; used as the text baseline so the glyphs sit
        // just inside the top edge.
        textHeight = (int) (Math.ceil(metrics.descent - metrics.ascent) + 0.5);

        setProgress(0);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#80000000"));

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        // x and y are computed but drawing uses x with textHeight, so y has no effect.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();

        canvas.drawText(text, x, textHeight, paint);

        int progressBarHeight = dipToPx(2);
        int progressBarY = dipToPx(50);

        paint.setColor(Color.parseColor("#10000000"));
        canvas.drawRect(0, progressBarY, getWidth(), progressBarY + progressBarHeight, paint);

        paint.setColor(Color.parseColor("#ca5427"));

        // progress is a percentage, so 50 on a 600px-wide view fills 300px.
        float progressWidth = getWidth() * progress / 100.0f;
        canvas.drawRect(0, progressBarY, progressWidth, progressBarY + progressBarHeight, paint);
    }

    private int dipToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void setProgress(int progress) {
        // postInvalidate lets this be called from download threads, not only the UI thread.
        text = "\u6b63\u5728\u5347\u7ea7 " + progress + "%..";
        this.progress = progress;

        postInvalidate();
    }
}
