// Stand-in for the DecoView chart library (not served here): draws each visible series as an arc
// that fills (value - min) / (max - min) of the total angle, starting at the rotate angle
// (0 is the top, clockwise); EVENT_SHOW sets the series' visibility after its delay.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int totalAngle = 360;
    private int rotateAngle;

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        if (event.getEventType() == DecoEvent.EventType.EVENT_SHOW) {
            postDelayed(() -> {
                for (SeriesItem item : series) {
                    item.setVisible(event.getDisplay());
                }
                invalidate();
            }, event.getDelay());
        }
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        for (SeriesItem item : series) {
            if (item.isVisible()) {
                paint.setColor(item.getColor());
                canvas.drawArc(oval, rotateAngle - 90, totalAngle * item.getFraction(), false, paint);
            }
        }
    }
}
