/*
 * Draws a pie that fills the largest centred square inside the padding. It has one filled wedge
 * per slice, in the order slices were added, and each wedge sweeps its share of 360 degrees
 * clockwise from the top. Nothing is drawn while the values add up to zero.
 */
package britera.mmca.daikuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-circle pie with one arc per slice, sized in proportion to the slice values.
 */
public class PieChartView extends View {
    private final List<Slice> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(Slice slice) {
        slices.add(slice);
    }

    public void clearSlices() {
        slices.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The sum is a long, so adding many int values does not wrap.
        long total = 0;
        for (Slice s : slices) {
            total += s.value;
        }
        // Drawing is skipped when there is nothing to divide by, which includes an empty list.
        if (total == 0) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float d = Math.min(w, h);
        // Centres the square along the longer side: a 400 by 300 content area gives d = 300 and
        // shifts left by 50.
        float left = getPaddingLeft() + (w - d) / 2;
        float top = getPaddingTop() + (h - d) / 2;
        oval.set(left, top, left + d, top + d);
        // In Canvas angles, -90 degrees is twelve o'clock.
        float start = -90;
        for (Slice s : slices) {
            // Values 1 and 3 give sweeps of 90 and 270 degrees.
            float sweep = 360f * s.value / total;
            paint.setColor(s.color);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    public static class Slice {
        public final String label;
        public final int value;
        public final int color;

        public Slice(String label, int value, int color) {
            this.label = label;
            this.value = value;
            this.color = color;
        }
    }
}
