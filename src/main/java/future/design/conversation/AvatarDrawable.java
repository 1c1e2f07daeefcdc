/*
 * Draws a colored circle with one upper-cased string centered in it, sized to the drawable's
 * bounds. The color is chosen once, in the constructor, from the text's hash. The text size is
 * recomputed from the bounds on every draw. Alpha and color filter apply to the circle and the
 * text paint alike.
 */
package future.design.conversation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A filled circle with one letter in its middle, the avatar of a conversation row. */
public class AvatarDrawable extends Drawable {
    /**
     * The palette the circle color is picked from; the same text always maps to the same entry.
     */
    private static final int[] COLORS = {0xFFEF5350, 0xFF42A5F5, 0xFF66BB6A, 0xFFFFA726, 0xFFAB47BC, 0xFF26A69A};

    private final String text;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private AvatarDrawable(String text) {
        this.text = text.toUpperCase();
        // The hash is taken from the text as passed in, before upper-casing, so "ab" and "AB" can
        // get different colors.
        circlePaint.setColor(COLORS[Math.abs(text.hashCode()) % COLORS.length]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // The circle fits the shorter side: bounds of 100 by 60 give a radius of 30.
        float radius = Math.min(r.width(), r.height()) / 2f;
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, circlePaint);
        // The text height follows the radius, so the letter scales with the avatar.
        textPaint.setTextSize(radius);
        // Moves the baseline so the glyphs sit centered vertically: with ascent -30 and descent 8,
        // the sum is -22 and the baseline lands 11 pixels below the center.
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static final class Builder {
        public AvatarDrawable build(String text) {
            return new AvatarDrawable(text);
        }
    }
}
