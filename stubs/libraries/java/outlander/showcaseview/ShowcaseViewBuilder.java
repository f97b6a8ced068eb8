/*
 * Stand-in for ShowcaseView (outlander.showcaseview), which is not served here: a tutorial overlay
 * over the activity in the given colour, showing a custom layout near a target view (above it for
 * Gravity.TOP, below it otherwise), with a ring of the given colour and width around the target.
 * Only the members the app calls.
 */
package outlander.showcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ShowcaseViewBuilder extends FrameLayout {
    /** Shapes for setShowcaseShape: a circle or a rectangle around the target. */
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_RECTANGLE = 1;

    private final Activity activity;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View targetView;
    private View customView;
    private int customGravity;
    private int shape = SHAPE_CIRCLE;

    private ShowcaseViewBuilder(Activity activity) {
        super(activity);
        this.activity = activity;
        ringPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        // The overlay takes every touch that its custom view does not.
        setClickable(true);
    }

    public static ShowcaseViewBuilder init(Activity activity) {
        return new ShowcaseViewBuilder(activity);
    }

    public ShowcaseViewBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public ShowcaseViewBuilder setBackgroundOverlayColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public ShowcaseViewBuilder setRingColor(int color) {
        ringPaint.setColor(color);
        return this;
    }

    public ShowcaseViewBuilder setRingWidth(float width) {
        ringPaint.setStrokeWidth(width);
        return this;
    }

    public ShowcaseViewBuilder setShowcaseShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShowcaseViewBuilder addCustomView(int layoutId, int gravity) {
        customView = LayoutInflater.from(activity).inflate(layoutId, this, false);
        customGravity = gravity;
        addView(customView);
        return this;
    }

    public void setClickListenerOnView(int id, View.OnClickListener listener) {
        customView.findViewById(id).setOnClickListener(listener);
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() == null) {
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        bringToFront();
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** The target's bounds in this overlay's coordinates. */
    private RectF targetBounds() {
        int[] overlay = new int[2];
        int[] target = new int[2];
        getLocationInWindow(overlay);
        targetView.getLocationInWindow(target);
        float left = target[0] - overlay[0];
        float top = target[1] - overlay[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (customView == null || targetView == null) {
            return;
        }
        RectF target = targetBounds();
        int width = customView.getMeasuredWidth();
        int height = customView.getMeasuredHeight();
        int x = Math.max(0, Math.min((int) target.centerX() - width / 2, getWidth() - width));
        int y = (customGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? (int) target.top - height : (int) target.bottom;
        y = Math.max(0, Math.min(y, getHeight() - height));
        customView.layout(x, y, x + width, y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetView == null || ringPaint.getStrokeWidth() <= 0) {
            return;
        }
        RectF target = targetBounds();
        if (shape == SHAPE_RECTANGLE) {
            canvas.drawRect(target, ringPaint);
        } else {
            canvas.drawCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2, ringPaint);
        }
    }
}
