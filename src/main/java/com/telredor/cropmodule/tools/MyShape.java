/*
 * Builds Android Path outlines around a centre (x, y) and size r, or inside a width by height
 * area, and keeps the latest result in the path field, which getPath returns and which is drawn
 * with the fill paint from getPaint. The builder methods (circleAngle45, ovalShape, ovalShape2,
 * arcShapes, fourDimentions, stars, shape, irregularHexagon, shpesOfComplex) each reset that path
 * and append contours picked by integer selector codes. Many of them rotate the whole path
 * accumulated so far with the shared matrix, so pieces added earlier turn more times than later
 * ones. The small polygon helpers such as starLinetoLine and innerLinetoLine never reset and only
 * append, so fourDimentions and stars build figures by calling them in a fixed order.
 * shpesOfComplex also relies on private transform helpers that return new Path objects, and on
 * setStar, which fills centerX, centerY and pointFs for the branches that follow it.
 */
package com.telredor.cropmodule.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

/**
 * Holds one mutable path, two more paths used only by stars, a paint and a matrix, so one instance
 * keeps one shape at a time. Each build call discards the previous result unless the caller kept
 * the Path it got earlier from getPath.
 */
@SuppressLint("NewApi")
public class MyShape {
    /**
     * Static, so every instance shares this scratch rectangle and bitmappath. shpesOfComplex
     * overwrites rect for count 1 to 3, and bitmappath for those and 30.
     */
    public static RectF rect = new RectF();
    public static Path bitmappath = new Path();
    /**
     * Scratch angles written only by circleAngle45. They are fields rather than locals, so their
     * last values remain after a call returns.
     */
    float angle, angle11;
    /**
     * Scratch point coordinates for circleAngle45. Each pair is recomputed on every loop pass
     * before it is read, so no value carries over from one angle to the next.
     */
    float startX, startY, startX1, startY1, startX2, startY2, startX3, startY3, startX4, startY4,
            startX5, startY5, startX6, startY6, startX03, startY03, startX04, startY04;
    /**
     * paint is the fill returned by getPaint. strokePaint is configured in the constructor but no
     * method here draws with it.
     */
    private Paint paint, strokePaint;
    Region region;
    private Path path, path1, path2;
    /**
     * Shared matrix for arcShapes, fourDimentions, stars and irregularHexagon. Every use calls
     * setRotate first, which replaces any earlier transform, so no rotation leaks from one call
     * into the next.
     */
    Matrix matrix = new Matrix();
    double section;

    /**
     * Parameters of the arcShapes c == 15 figure. Because they are fields, that branch first
     * restores these defaults and then overrides them for angls 45, 55, 65 or 75. Without the
     * reset, a call with 45 followed by a default call would keep the gap.
     */
    boolean hasGap = false;
    float divA = 10;
    float divB = 10;
    float armDiv = 3.7f;
    float ctrlDivA = 1.6f;
    float ctrlOffA = 5.5f;
    float ctrlOffB = 5.2f;
    float startScaleA = 0;
    float startScaleB = 1;
    float endScaleA = 0;
    float endScaleB = 1;
    float gapDiv = 8f;
    float tickDiv = 2.3f;
    float tickDiv2 = 6f;

    /**
     * Sets up both paints and allocates the three paths and the region once. The builder methods
     * reuse these objects instead of creating new ones.
     */
    public MyShape() {
        super();
        strokePaint = new Paint();
        strokePaint.setColor(Color.BLUE);
        strokePaint.setStyle(Style.STROKE);
        strokePaint.setStrokeWidth(5);


        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3);
        // SRC_OUT keeps the drawn source only where the destination is still transparent, so
        // shapes drawn with this paint show only over empty pixels.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        paint.setStyle(Style.FILL);

        path = new Path();
        path1 = new Path();
        path2 = new Path();
        region = new Region();
    }

    /**
     * Places circles at every angls degrees around (x, y), or rings and spokes when c == 6. Angle
     * 0 is at the top and angles grow clockwise on screen, because x adds sin and y subtracts cos.
     * y1 divides the ring distance r / y1, and c picks circle size and placement. angls must be
     * positive, since 0 never ends the loop. With r = 100, y1 = 2 and c = 0, centres sit 62.5 from
     * (x, y) and each circle has radius 70.
     */
    public void circleAngle45(float x, float y, float r, int angls, int y1, int c) {
        // A new SRC_OUT mode is set on every call, so the paint is back in that mode even if a
        // caller changed it through getPaint.
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();

        for (int i = 0; i < 360; i += angls) {
            angle = (float) Math.toRadians(i);
            // startX and startY lie at distance r / y1 from the centre. This is the ring used by c
            // == 4.
            startX = (float) (x + ((r / y1) * Math.sin(angle)));
            startY = (float) (y - ((r / y1) * Math.cos(angle)));
            // startX1 and startY1 add a further r / 4 / y1 to that distance. With r = 100 and y1 =
            // 2 that gives 50 + 12.5 = 62.5.
            startX1 = (float) ((x + (((r / y1) + (r / 4) / y1) * Math.sin(angle))));
            startY1 = (float) (y - (((r / y1) + (r / 4) / y1) * Math.cos(angle)));

            // Here the second term is r / 2 / 2, which is not divided by y1. With r = 100 and y1 =
            // 2 the distance is 50 + 25 = 75, and c == 3 starts from these points.
            startX2 = (float) ((x + (((r / y1) + (r / 2) / 2) * Math.sin(angle))));
            startY2 = (float) (y - (((r / y1) + (r / 2) / 2) * Math.cos(angle)));

            // Fixed fractions of r, r / 1.5 and r / 3, that give the outer and inner ends of the c
            // == 6 spokes.
            startX03 = (float) (x + ((r / 1.5f) * Math.sin(angle)));
            startY03 = (float) (y - ((r / 1.5f) * Math.cos(angle)));

            startX04 = (float) (x + ((r / 3) * Math.sin(angle)));
            startY04 = (float) (y - ((r / 3) * Math.cos(angle)));

            if (c == 0) {
                path.addCircle(startX1, startY1, (r / 5) + (r / 2), Path.Direction.CW);
            } else if (c == 1) {
                path.addCircle(startX1, startY1, ((r / 3) / 5) + (r / 3), Path.Direction.CW);
            } else if (c == 2) {
                path.addCircle(startX1, startY1, (r / 2) - ((r / 2) / 20), Path.Direction.CW);
            } else if (c == 3) {
                // For the listed angles, one coordinate is pinned to r / 3 from the centre while
                // the other keeps its polar value. Angles not listed keep both polar values.
                if (i == 0 || i == 60 || i == 300) {
                    startY2 = y - (r / 3);
                }
                if (i == 180 || i == 120 || i == 240) {
                    startY2 = y + (r / 3);
                }
                if (i == 90 || i == 150 || i == 30) {
                    startX2 = x + (r / 3);
                }
                if (i == 270 || i == 210 || i == 330) {
                    startX2 = x - (r / 3);
                }
                path.addCircle(startX2, startY2, (r / 3), Path.Direction.CW);
            } else if (c == 4) {
                path.addCircle(startX, startY, (r / 2), Path.Direction.CW);
            } else if (c == 5) {
                // c == 5 first gives all four centres the same polar point. Only at 0, 90, 180 and
                // 270 degrees does it spread them into a 2 by 2 block in that angle's quadrant
                // (upper right, lower right, lower left, upper left). The spacing, r/2 - r/12 =
                // 5r/12, equals the circle radius. At any other angle the four circles coincide.
                angle11 = (float) Math.toRadians(i);

                startX3 = (float) (x + (((r / y1) + (r / 2 / 2)) * Math.sin(angle11)));
                startY3 = (float) (y - (((r / y1) + (r / 2 / 2)) * Math.cos(angle11)));

                startX4 = (float) (x + (((r / y1) + (r / 2 / 2)) * Math.sin(angle11)));
                startY4 = (float) (y - (((r / y1) + (r / 2 / 2)) * Math.cos(angle11)));

                startX5 = (float) (x + (((r / y1) + (r / 2 / 2)) * Math.sin(angle11)));
                startY5 = (float) (y - (((r / y1) + (r / 2 / 2)) * Math.cos(angle11)));

                startX6 = (float) (x + (((r / y1) + (r / 2 / 2)) * Math.sin(angle11)));
                startY6 = (float) (y - (((r / y1) + (r / 2 / 2)) * Math.cos(angle11)));

                if (i == 0) {
                    startY3 = y - (r / 4) + ((r / 4) / 6);
                    startX3 = x + (r / 4) - ((r / 4) / 6);

                    startX4 = startX3 + (r / 2) - ((r / 2) / 6);

                    // -r/2 + r/12 - r/4 + r/24 = -15r/24. That is 10r/24 = 5r/12 above startY3
                    // (-5r/24), one circle radius further up.
                    startY5 = y - (r / 2) + ((r / 2) / 6) - (r / 4) + ((r / 4) / 6);
                    startX5 = startX3;

                    startY4 = startY3;

                    startX6 = startX4;
                    startY6 = startY5;

                }
                if (i == 90) {
                    startX3 = x + (r / 4) - ((r / 4) / 6);
                    startY3 = y + (r / 4) - ((r / 4) / 6);

                    startX4 = startX3 + (r / 2) - ((r / 2) / 6);
                    startY4 = startY3;

                    startX5 = startX3;
                    startY5 = startY3 + (r / 2) - ((r / 2) / 6);

                    startX6 = startX4;
                    startY6 = startY5;
                }
                if (i == 180) {
                    startY3 = y + (r / 4) - ((r / 4) / 6);
                    startX3 = x - (r / 4) + ((r / 4) / 6);

                    startY4 = startY3 + (r / 2) - ((r / 2) / 6);
                    startX4 = startX3;

                    startX5 = startX3 - (r / 2) + ((r / 2) / 6);
                    startY5 = startY4;

                    startX6 = startX5;
                    startY6 = startY3;
                }
                if (i == 270) {
                    startX3 = x - (r / 4) + ((r / 4) / 6);
                    startY3 = y - (r / 4) + ((r / 4) / 6);

                    startY4 = startY3 - (r / 2) + ((r / 2) / 6);
                    startX4 = startX3;

                    startX5 = startX3 - (r / 2) + ((r / 2) / 6);
                    startY5 = startY3;

                    startX6 = startX5;
                    startY6 = startY4;
                }

                path.addCircle(startX3, startY3, (r / 2) - ((r / 2) / 6), Path.Direction.CW);
                path.addCircle(startX4, startY4, (r / 2) - ((r / 2) / 6), Path.Direction.CW);
                path.addCircle(startX5, startY5, (r / 2) - ((r / 2) / 6), Path.Direction.CW);
                path.addCircle(startX6, startY6, (r / 2) - ((r / 2) / 6), Path.Direction.CW);


            }
            // c == 6 adds the same three concentric circles, of radius r, 2r/3 and r/3, on each
            // pass. It also adds one spoke from r / 1.5 to r / 3 at the current angle; the quadTo
            // control point equals its end, so that curve is a straight line.
            if (c == 6) {
                path.addCircle(x, y, r, Path.Direction.CW);
                path.addCircle(x, y, (r / 2) + ((r / 2) / 3), Path.Direction.CW);
                path.addCircle(x, y, (r / 3), Path.Direction.CW);
                path.moveTo(startX03, startY03);
                path.quadTo(startX04, startY04, startX04, startY04);
                path.close();


            }
        }
        path.close();

    }

    /**
     * Adds three pairs of side-by-side ovals, the left and right halves of the 2r square around
     * (x, y). After each pair it rotates the whole path built so far. The turns are -60, -60 and
     * 60 degrees, so the first pair ends at -60 - 60 + 60 = -60, the second at 0 and the third at
     * 60. That gives six lobes 60 degrees apart.
     */
    public void ovalShape(float x, float y, float r, int angls) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();

        int degree = 0;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                degree = -60;
            } else if (i == 2) {
                degree = 60;
            } else if (i == 1) {
                degree = -60;
            } else if (i == 3) {
                degree = -60;
            }


        /* left and right ovals */
            RectF rectLhs = new RectF(x - r, y - r, x, y + r);
            RectF rectRhs = new RectF(x, y - r, x + r, y + r);

            path.addOval(rectLhs, Path.Direction.CW);
            path.addOval(rectRhs, Path.Direction.CW);

            Matrix matrix = new Matrix();
            matrix.setRotate(degree, x, y);
            // transform(matrix, path) writes back into the same path, so contours added earlier
            // are rotated again on every pass.
            path.transform(matrix, path);

            path.close();
        }
    }


    /**
     * Adds one oval chosen by c on each pass and rotates the whole path by angls about (x, y),
     * while i counts from 0 to 360 in steps of angls. An oval added on pass k ends rotated by
     * angls times the number of passes left. angls must be positive. With angls = 30 and c = 0
     * there are 13 passes; the first and last ovals end at 390 and 30 degrees, which coincide.
     */
    public void ovalShape2(float x, float y, float r, int angls, int y1, int x1, int c) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();
        int i = 0;
        RectF rectLhs = null;
        while (i <= 360) {
            if (c == 0) {
                rectLhs = new RectF(x - (y1 * (r / 4)), y - (r / x1), x + r, y + (r / 4));
            } else if (c == 1) {
                // The divisor 5 - (x1 / 2) uses integer division. x1 = 3 gives 5 - 1 = 4, so x1 =
                // 2 and x1 = 3 produce the same top edge.
                rectLhs = new RectF(x - ((r / (7 - x1)) * y1), y - ((r / (5 - (x1 / 2))) * y1), x + r, y + r);
            } else if (c == 2) {
                rectLhs = new RectF(x + (r / 4), y - (r / 3), x + (r / 2), y + r);
            } else if (c == 3) {
                // c == 3 and c == 6 start the counter at 20 or 10. With angls = 30 they run 12
                // passes (20 to 350, or 10 to 340) instead of 13.
                if (i == 0) {
                    i = 20;
                }
                rectLhs = new RectF(x - ((r / 4) / 16), y - r, x + (r / 2) + ((r / 2) / 4), y + (r / 4));
            } else if (c == 4) {
                rectLhs = new RectF(x - (r / 2) - ((r / 2) / 2), y - (r), x + (r / 2) + ((r / 2) / 2),
                        y + (r));
            } else if (c == 5) {
                rectLhs = new RectF(x - (r), y - (r / 2) - ((r / 2) / 2), x + (r),
                        y + (r / 2) + ((r / 2) / 2));
            } else if (c == 6) {
                if (i == 0) {
                    i = 10;
                }
                rectLhs = new RectF(x - (r / 2), y - (r / 3), x + (r), y + (r / 3));
            }

            path.addOval(rectLhs, Path.Direction.CCW);
            Matrix matrix = new Matrix();
            matrix.setRotate(angls, x, y);
            path.transform(matrix, path);

            // The step happens after the rotation, so the check against 360 decides whether one
            // more oval and turn follow.
            i += angls;


        }

        path.close();

    }


    /**
     * Builds one of 21 figures chosen by c, from 0 to 20, around (x, y) with size r, mostly from
     * arcs and quadratic or cubic curves. It returns the path field itself, not a copy. angls is a
     * rotation in some branches and a variant selector in others. Any other c returns the path
     * empty.
     */
    public Path arcShapes(float x, float y, float r, int angls, int c) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();

        RectF rectangle = new RectF();
        RectF rectangle1 = new RectF();
        RectF rectangle2 = new RectF();
        if (c == 0) {
            rectangle.set(x - r, y - r - (r / 2), x + r, y + (r / 2));
            // arcTo with forceMoveTo true starts a new contour. Angles run clockwise from 3
            // o'clock, so 0 to 180 is the lower half of an ellipse raised by r / 2, which is then
            // turned by angls about the centre.
            path.arcTo(rectangle, 0, 180, true);
            matrix.setRotate(angls, x, y);
            path.transform(matrix);
            path.close();
        } else if (c == 1) {
            rectangle.set(x - (r / 2), y - r, x + (r / 2), y + r);
            // A 359-degree sweep stops one degree short of the full ellipse, and close() joins the
            // ends.
            path.arcTo(rectangle, 0, 359, true);
            matrix.setRotate(angls, x, y);
            path.transform(matrix);
            path.close();
        } else if (c == 2) {
            // c == 2 adds one off-centre ellipse per pass and rotates everything so far by angls.
            // The count is 220 / angls rounded up, for example 5 ellipses for angls = 45. A final
            // -40 degrees then turns the whole fan.
            for (int i = 0; i < 220; i += angls) {
                rectangle.set(x - r, y - (r / 4), x + (r / 2) + ((r / 2) / 4), y + (r / 2));
                path.arcTo(rectangle, 0, 359, true);
                matrix.setRotate(angls, x, y);
                path.transform(matrix);
                path.close();
            }
            matrix.setRotate(-40, x, y);
            path.transform(matrix);
        } else if (c == 3) {
            // c == 3 draws nested ellipses. Four narrow horizontally: the full circle, then insets
            // of r/10 and r/3, then one r/2 wide. Only when angls is 180 are three more added that
            // narrow vertically the same way.
            int count = angls == 180 ? 7 : 4;
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    rectangle.set(x - r, y - r, x + r, y + r);
                } else if (i == 1) {
                    rectangle.set(x - r + (r / 10), y - r, x + r - (r / 10), y + r);
                } else if (i == 2) {
                    rectangle.set(x - r + (r / 3), y - r, x + r - (r / 3), y + r);
                } else if (i == 3) {
                    rectangle.set(x - (r / 4), y - r, x + (r / 4), y + r);
                } else if (i == 4) {
                    rectangle.set(x - r, y - r + (r / 10), x + r, y + r - (r / 10));
                } else if (i == 5) {
                    rectangle.set(x - r, y - r + (r / 3), x + r, y + r - (r / 3));
                } else if (i == 6) {
                    rectangle.set(x - r, y - (r / 4), x + r, y + (r / 4));
                }
                path.arcTo(rectangle, 0, 359, true);
                path.close();
            }
            matrix.setRotate(angls, x, y);
            path.transform(matrix);
        } else if (c == 4) {
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    // A full circle and a copy whose right edge is pulled in by r / 10. The two
                    // outlines touch at the left side and separate to the right.
                    rectangle.set(x - r, y - r, x + r, y + r);
                } else if (i == 1) {
                    rectangle.set(x - r, y - r, x + r - (r / 10), y + r);
                }
                path.arcTo(rectangle, 0, 359, true);
                path.close();
            }
        } else if (c == 5) {
            // Two lower-half arcs over different ellipses, each followed by the same V from (x -
            // r, y - r/3) through (x, y) to (x + r, y - r/3). The whole figure is then turned -90
            // degrees.
            rectangle.set(x - r, y - r + (r / 14), x + r, y + (r / 3));
            rectangle1.set(x - r, y - r + (r / 4), x + r, y + (r / 10));

            path.arcTo(rectangle, 0, 180, true);
            path.lineTo(x - r, y - (r / 3));
            path.lineTo(x, y);
            path.lineTo(x + r, y - (r / 3));

            path.arcTo(rectangle1, 0, 180, true);
            path.lineTo(x - r, y - (r / 3));
            path.lineTo(x, y);
            path.lineTo(x + r, y - (r / 3));

            matrix.setRotate(-90, x, y);
            path.transform(matrix);
        } else if (c == 6) {
            // Points use sin for x and -cos for y, so angles count clockwise from the top. With r
            // = 100, the point at 50 degrees is (x + 76.6, y - 64.3) and the one at 310 degrees is
            // its mirror. topY and knobY lie r / 2.5 and r / 2 above the centre, with x unchanged
            // since sin 0 is 0.
            float angle0 = (float) Math.toRadians(0);
            float angle50 = (float) Math.toRadians(50);
            float angle310 = (float) Math.toRadians(310);
            float topX = (float) (x + Math.sin(angle0) * (r / 2.5f));
            float topY = (float) (y - (r / 2.5f) * Math.cos(angle0));
            float rightY = (float) (y - Math.cos(angle50) * r);
            float rightX = (float) (x + Math.sin(angle50) * r);
            float leftX = (float) (x + Math.sin(angle310) * r);
            float leftY = (float) (y - r * Math.cos(angle310));
            float knobX = (float) (x + Math.sin(angle0) * (r / 2));
            float knobY = (float) (y - (r / 2) * Math.cos(angle0));

            rectangle.set(x - r, y - r, x + r, y + r);
            float inset = r / 4.2f;
            rectangle1.set(topX - r + inset, topY - r, topX + r - inset, topY + (r / 2));
            // The 250-degree arc from -40 covers everything except the top 110 degrees. The lines
            // then run to the two side points through a tip just below the centre.
            path.arcTo(rectangle, -40, 250, true);
            path.lineTo(leftX, leftY);
            float tipY = (r / 20) + y;
            path.lineTo(x, tipY);
            path.lineTo(rightX, rightY);
            path.arcTo(rectangle1, 0, 179, true);
            path.lineTo(leftX, leftY);
            path.lineTo(x, tipY);
            path.lineTo(rightX, rightY);
            path.addCircle(knobX, knobY - (r / 13), r / 2.4f, Path.Direction.CW);
            // The final half turn makes the figure point the other way about (x, y).
            matrix.setRotate(180, x, y);
            path.transform(matrix);
        } else if (c == 7) {
            rectangle.set(x - r, y - r, x + r, y + r);
            // rectangle2 spans from y + r / 2 down to y + 3r + 5. Its arc from -51 to -129 degrees
            // is the top of that tall ellipse, a shallow curve just below y + r / 2.
            rectangle2.set(x - r, y + (r / 2), x + r, y + r + r + r + 5);
            path.arcTo(rectangle, 45, -270, false);
            path.quadTo(x, y + (r / 2) / 10, x + (r / 1.4f), (r / 1.4f) + y);
            path.arcTo(rectangle2, -51, -78, true);
            path.quadTo(x, y + r + (r / 4.3f), (r / 1.6f) + x, (r / 1.3f) + y);
        } else if (c == 8) {
            // Two quadratics from (x - r, y) to (x + r, y) and back make a lens. angls -180 adds a
            // centre circle of radius r / 2.5. angls 0 adds two side curves, a second copy of the
            // lens and a circle of radius r / 3.2. Other angls values keep only the lens. The
            // rotation at the end uses angls as degrees.
            path.moveTo(x - r, y);
            path.quadTo(x, y - r, x + r, y);
            path.quadTo(x, y + r, x - r, y);
            if (angls == -180) {
                path.addCircle(x, y, r / 2.5f, Path.Direction.CW);
            }
            if (angls == 0) {
                float eyeTop = y - (r / 2.6f);
                float eyeBottom = (r / 2.6f) + y;
                path.moveTo(x - (r / 2), eyeTop);
                path.quadTo(x - (r / 1.5f), y, x - (r / 2), eyeBottom);
                path.quadTo(x - (r / 2), eyeBottom, x - (r / 2), eyeBottom);

                path.moveTo(x - r, y);
                path.quadTo(x, y - r, x + r, y);
                path.quadTo(x, y + r, x - r, y);
                path.addCircle(x, y, r / 3.2f, Path.Direction.CW);

                path.moveTo(x + (r / 2), eyeTop);
                path.quadTo((r / 1.5f) + x, y, x + (r / 2), eyeBottom);
            }
            matrix.setRotate(angls, x, y);
            path.transform(matrix);
        } else if (c == 9) {
            // Two quadratics from (x - r/1.3, y + r/1.8) to the mirror point, one bulging down
            // (control y + 1.4r) and one up (control y - r/3). Two curved stems meet at (x, y +
            // r/1.1), and a circle of radius r / 2.3 is centred r / 2 below the centre.
            float startLeft = x - (r / 1.3f);
            float startRight = (r / 1.3f) + x;
            float startY = (r / 1.8f) + y;
            path.moveTo(startLeft, startY);
            path.quadTo(x, y + r + (r / 2.5f), startRight, startY);
            path.moveTo(startLeft, startY);
            path.quadTo(x, y - (r / 3), startRight, startY);

            float stemY = (r / 5.4f) + y;
            float ctrlY = (r / 1.2f) + y;
            float endY = (r / 1.1f) + y;
            path.moveTo(x - (r / 3.4f), stemY);
            path.quadTo(x - (r / 1.5f), ctrlY, x, endY);
            path.moveTo((r / 3.4f) + x, stemY);
            path.quadTo(x + (r / 1.5f), ctrlY, x, endY);
            path.addCircle(x, (r / 2) + y, r / 2.3f, Path.Direction.CW);
        } else if (c == 10) {
            // Two cubics mirrored about x run from (x, y + r / 1.05) up to (x, y - r / 1.8) and
            // back. Their lower controls reach r + r / 1.1 sideways, and their upper controls sit
            // r + r / 1.5 above y.
            float bottomY = y + (r / 1.05f);
            float ctrlX = r / 1.1f;
            float ctrlY = y - (r / 6);
            float topCtrl = r / 1.5f;
            float topCtrlY = y - r - topCtrl;
            path.moveTo(x, bottomY);
            path.cubicTo(x - r - ctrlX, ctrlY, x - topCtrl, topCtrlY, x, y - (r / 1.8f));
            path.cubicTo(x + topCtrl, topCtrlY, x + r + ctrlX, ctrlY, x, bottomY);
        } else if (c == 11) {
            // The three-argument arcTo does not force a move, so each arc is joined to the
            // previous point by a straight line. The first arc is the flat upper ellipse from y -
            // r to y - r/3. angls == 0 adds the full lower ellipse, then the lower half-arc and a
            // line back up finish the outline. Only angls == -180 turns the result.
            path.arcTo(new RectF(x - r, y - r, x + r, y - (r / 3)), 0, 359);
            if (angls == 0) {
                path.arcTo(new RectF(x - r, y + (r / 3), x + r, y + r), 0, 359);
            }
            path.arcTo(new RectF(x - r, (r / 3) + y, x + r, y + r), 0, 180);
            path.lineTo(x - r, y - (r / 1.5f));
            if (angls == -180) {
                matrix.setRotate(angls, x, y);
                path.transform(matrix);
            }
        } else if (c == 12) {
            // Each of the two passes adds the same arch-and-point contour, then rotates everything
            // by angls unless angls is 90. With angls = -180, the first copy turns -360 and the
            // second -180, and both then get the 90-degree turn below. With angls = 90, both
            // copies stay together and are turned 180.
            for (int i = 0; i < 2; i++) {
                path.moveTo(x - (r / 2), y);
                float top = y - r - (r / 3);
                path.cubicTo(x - r, top, x + r, top, x + (r / 2), y);
                path.lineTo(x, y + r);
                if (angls != 90) {
                    matrix.setRotate(angls, x, y);
                    path.transform(matrix);
                }
                path.close();
            }
            if (angls == -180) {
                matrix.setRotate(90, x, y);
                path.transform(matrix);
            }
            if (angls == 90) {
                matrix.setRotate(180, x, y);
                path.transform(matrix);
            }
        } else if (c == 13) {
            // Width r, height 2r and corner radii r / 2, so the short ends are full semicircles.
            path.addRoundRect(new RectF(x - (r / 2), y - r, x + (r / 2), y + r), (r / 2), (r / 2),
                    Path.Direction.CCW);
        } else if (c == 14) {
            // Two cubic lobes, one above and one below the centre, each spanning x - r/4 to x +
            // r/4 at half radius and joined through (x, y). The offsets r / 5.5 and r / 5.2 push
            // the control points slightly past r.
            float leftX = x - (r / 4);
            float topY = y - (r / 2);
            path.moveTo(leftX, topY);
            float ctrlLeft = x - (r / 1.8f);
            float ctrlRight = (r / 1.8f) + x;
            float top = y - r;
            float offA = r / 5.5f;
            float offB = r / 5.2f;
            float rightX = (r / 4) + x;
            path.cubicTo(ctrlLeft, top - offA, ctrlRight, top - offB, rightX, topY);
            path.lineTo(x, y);
            float bottomY = (r / 2) + y;
            path.lineTo(leftX, bottomY);
            float bottom = y + r;
            path.cubicTo(ctrlLeft, bottom + offA, ctrlRight, bottom + offB, rightX, bottomY);
            path.close();
            matrix.setRotate(angls, x, y);
            path.transform(matrix);
        } else if (c == 15) {
            // reset
            divA = 10;
            divB = 10;
            armDiv = 3.7f;
            ctrlDivA = 1.6f;
            ctrlOffA = 5.5f;
            ctrlOffB = 5.2f;
            hasGap = false;
            startScaleA = 0;
            startScaleB = 1;
            endScaleA = 0;
            endScaleB = 1;
            gapDiv = 8f;
            tickDiv = 2.3f;
            tickDiv2 = 6f;

            // 45 and 65 move both the start and end points onto the vertical axis at r / 12 from
            // the centre and open the gap; 65 also enlarges the small arches. 55 does the same for
            // the start but keeps the end at x ± r / 25. 75 only enlarges the small arches.
            if (angls == 45) {
                hasGap = true;
                startScaleA = 1;
                startScaleB = 0;
                endScaleA = 1;
                endScaleB = 0;
                gapDiv = 12;
            }
            if (angls == 55) {
                endScaleB = 1;
                divB = 25;
                endScaleA = 0;
                startScaleA = 1;
                startScaleB = 0;
                gapDiv = 12;
                hasGap = true;
            }
            if (angls == 65) {
                hasGap = true;
                startScaleA = 1;
                startScaleB = 0;
                endScaleA = 1;
                endScaleB = 0;
                gapDiv = 12;
                tickDiv = 1.5f;
                tickDiv2 = 3.8f;
            }
            if (angls == 75) {
                tickDiv = 1.5f;
                tickDiv2 = 3.8f;
            }


            // With default values and r = 120, the upper lobe starts at (x - 12, y), runs to (x -
            // 32.4, y - 60), curves over to (x + 32.4, y - 60) and ends at (x + 12, y).
            path.moveTo(x - (r / divA * startScaleB), y + (r / gapDiv * startScaleA));
            path.lineTo(x - (r / armDiv), y - (r / 2));
            path.cubicTo(x - (r / ctrlDivA), y - r - (r / ctrlOffA),
                    x + (r / ctrlDivA), y - r - (r / ctrlOffB), x + (r / armDiv),
                    y - (r / 2));
            path.lineTo(x + (r / divB * endScaleB), y + (r / gapDiv * endScaleA));
            // With hasGap, the lower lobe starts a separate contour at (x, y - r / gapDiv) instead
            // of continuing from the upper lobe's end.
            if (hasGap) {
                path.moveTo(x - (r / divA * startScaleB), y - (r / gapDiv * startScaleA));

            }
            path.lineTo(x + (r / armDiv), y + (r / 2));
            path.cubicTo(x + (r / ctrlDivA), y + r + (r / ctrlOffA),
                    x - (r / ctrlDivA), y + r + (r / ctrlOffB), x - (r / armDiv),
                    y + (r / 2));
            path.lineTo(x - (r / divB * endScaleB), y - (r / gapDiv * endScaleA)


            );


            // Smaller arch contours follow, above and below, each starting and ending on the axis
            // at r / gapDiv from the centre. tickDiv sets how far out their feet sit and tickDiv2
            // how far apart.
            path.moveTo(x, y - (r / gapDiv));
            path.lineTo(x - (r / tickDiv2), y - (r / tickDiv));
            path.cubicTo(x - r / 1.8f, y - r - (r / 8.5f),
                    x + r / 1.8f, y - r - (r / 8.2f), x + (r / tickDiv2),
                    y - (r / tickDiv));
            path.lineTo(x , y - (r / gapDiv));

            path.moveTo(x , y + (r / gapDiv));
            path.lineTo(x - (r / tickDiv2), y + (r / tickDiv));
            path.cubicTo(x - r / 1.8f, y + r + (r / 8.5f),
                    x + r / 1.8f, y + r + (r / 8.2f), x + (r / tickDiv2),
                    y + (r / tickDiv));
            path.lineTo(x , y + (r / gapDiv));
            path.moveTo(x , y + (r / gapDiv));
            path.lineTo(x - (r / tickDiv2), y + (r / tickDiv));
            path.cubicTo(x - r / 1.8f, y + r + (r / 8.5f),
                    x + r / 1.8f, y + r + (r / 8.2f), x + (r / tickDiv2),
                    y + (r / tickDiv));
            path.lineTo(x , y + (r / gapDiv));
        } else if (c == 16) {
            // Centres are 0.8r apart and radii are r / 1.7 (about 0.59r), so the two circles
            // overlap in the middle.
            path.addCircle(x + (r / 2.5f), y, r / 1.7f, Path.Direction.CW);
            path.addCircle(x - (r / 2.5f), y, r / 1.7f, Path.Direction.CW);
        } else if (c == 17) {
            path.addCircle(x, y, r, Path.Direction.CW);
        } else if (c == 18) {
            // half + quarter + eighth is 7r/8, so with r = 80 the triangle spans y - 70 to y + 70.
            // The last lineTo adds a line from the apex to the base midpoint. The circle of radius
            // r / 1.7 sits r / 3.4 below the centre.
            path.addCircle(x, (r / 3.4f) + y, r / 1.7f, Path.Direction.CW);
            float half = r / 2;
            float quarter = half / 2;
            float eighth = quarter / 2;
            float topY = y - half - quarter - eighth;
            path.moveTo(x, topY);
            float bottomY = half + y + quarter + eighth;
            path.lineTo(x + r, bottomY);
            path.lineTo(x - r, bottomY);
            path.lineTo(x, topY);
            path.lineTo(x, bottomY);
        } else if (c == 19) {
            // Each pass adds seven concentric ellipses, flattest first, then rotates the whole
            // path by 45 degrees. The set added in pass k (0 to 5) ends rotated by (6 - k) * 45,
            // that is 270, 225, 180, 135, 90 and 45 degrees.
            for (int i = 0; i < 6; i++) {
                path.addOval(new RectF(x - r, y - (r / 5), x + r, (r / 5) + y), Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.1f), y - (r / 4.3f), (r / 1.1f) + x, (r / 4.3f) + y),
                        Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.2f), y - (r / 3.8f), (r / 1.2f) + x, (r / 3.8f) + y),
                        Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.3f), y - (r / 3.2f), (r / 1.3f) + x, (r / 3.2f) + y),
                        Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.4f), y - (r / 2.7f), (r / 1.4f) + x, (r / 2.7f) + y),
                        Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.5f), y - (r / 2.3f), (r / 1.5f) + x, (r / 2.3f) + y),
                        Path.Direction.CW);
                path.addOval(new RectF(x - (r / 1.6f), y - (r / 2), (r / 1.6f) + x, (r / 2) + y),
                        Path.Direction.CW);
                matrix.setRotate(45, x, y);
                path.transform(matrix);
                path.close();
            }
        } else if (c == 20) {
            for (int i = 0; i < 4; i++) {
                // The same arc, sweeping -359 degrees from 45, is appended four times. Because the
                // move is not forced, each arc is joined to the previous end by a line.
                path.arcTo(new RectF(x - r - (r / 25), y, (r / 1.8f) + x, (r / 2.5f) + y), 45, -359);
            }
        }
        // This is the live field, so a later build call on this instance can change what the
        // caller holds.
        return path;

    }

    /**
     * Composes figures from the polygon helpers, chosen by c from 0 to 6. The helpers only append,
     * and each transform rotates everything appended so far. In c == 0 with angls = 45, the four
     * helpers before the loop and the first star turn twice (90 degrees), while the 1.15-scaled
     * set turns once (45 degrees), because the loop rotates after each of its two passes.
     */
    public void fourDimentions(float x, float y, float r, int angls, int y1, int x1, int c) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();
        if (c == 0) {
            innerLinetoCrossLine(x, y, r, y1, x1);
            outerLinetoLine(x, y, r, y1);
            innerLinetoLine(x, y, r, y1, x1);
            outerLinetoOuterCrossLine(x, y, r, y1, x1);


            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    starLinetoLine(x, y, r, y1, 1, x1);
                }
                if (i == 1) {
                    innerLinetoLine(x, y, r, y1, 1.15f);
                    outerLinetoOuterCrossLine(x, y, r, y1, 1.15f);
                    fourDimentionsLinetoLine(x, y, r, y1, 1.15f);
                }
                matrix.setRotate(angls, x, y);
                path.transform(matrix);
            }
        }
        if (c == 1) {
            // The 45-degree turn happens only on the first pass. The helpers before the loop and
            // the first pass's stars turn 45 degrees, and the second pass's lines keep their
            // angle. Several calls use a fixed count of 4 and divisor 1.9499999 instead of y1 and
            // x1.
            outerLinetoOuterCrossLine(x, y, r, 4, 1f);
            innerLinetoLine(x, y, r, 4, 1.9499999f);
            oneOuterLinetoTwoInnerLine(x, y, r, 4, 1.9499999f);
            starLinetoLine3(x, y, r, y1, x1);
            for (int i = 0; i < 2; i++) {

                if (i == 0) {
                    starLinetoLine1(x, y, r, y1, x1);
                    starLinetoLine(x, y, r, 4, 1f, 1.9499999f);
                    matrix.setRotate(45, x, y);
                    path.transform(matrix);
                }
                if (i == 1) {
                    starLinetoLine3(x, y, r, y1, 1.9499999f);
                    starLinetoLine1(x, y, r, y1, 1.9499999f);
                }
            }

        }


        if (c == 2) {
            // Both passes append the same six contours and then rotate the whole path by angls.
            // The first pass's set ends at 2 * angls and the second at angls.
            for (int i = 0; i < 2; i++) {


                innerLinetoExtraLine(x, y, r, 4, 1, 2);
                innerLinetoExtraLine(x, y, r, 4, 1.3f, 2);
                starLinetoLine(x, y, r, 4, 1, 2);
                starLinetoLine(x, y, r, y1, 1, x1);
                starLinetoLine(x, y, r, 4, 1.3f, 2);
                starLinetoLine(x, y, r, y1, 1.3f, x1);
                matrix.setRotate(angls, x, y);
                path.transform(matrix);

            }
        }
        if (c == 3) {
            // No rotation here, so the helpers' own starting angles (0 degrees at 3 o'clock)
            // decide the orientation.
            starLinetoLine112(x, y, r, 6, 1, 1.8f);
            starLinetoLine(x, y, r, 3, 1.8f, 1);
            starLinetoLine111(x, y, r, 6, x1);
        }
        if (c == 4) {
            // Eight half-step points at r / 1.5 form two interleaved squares, with radial ticks
            // from r / 1.07 in to r / 1.5. Two stars follow, one with 4 points and one with 8,
            // before a single turn by angls.
            LinetoLine(x, y, r, 8, 1.5f);
            innerLinetoOuterLine(x, y, r, 8, 1.07f, 1.5f);
            starLinetoLine(x, y, r, 4, 1, 1);
            starLinetoLine(x, y, r, 8, 1, 1.5f);

            matrix.setRotate(angls, x, y);
            path.transform(matrix);

        }
        if (c == 5) {
            // With a = 1, starLinetoLine puts both point sets on one circle. These two calls
            // therefore give concentric hexagons of radius r and r / 2.
            starLinetoLine(x, y, r, 3, 1, 1);
            starLinetoLine(x, y, r, 3, 2, 1);

        }
        if (c == 6) {
            // A three-point star with inner points at r / 2, plus spokes along the inner points'
            // angles out to radius r.
            starLinetoLine(x, y, r, 3, 1, 2);
            innerLinetoCrossLine(x, y, r, 3, 1);
        }
    }

    @SuppressLint("NewApi")
    public void stars(float x, float y, float r, int angls, int y1, float x1, int c, int d, int mt, int t) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();
        path1.reset();
        path2.reset();
        Region clipRegion = new Region();
        Region region1 = new Region();
        Region region2 = new Region();

        for (int i = 0; i < y1; i++) {

            if (c == 11) {
                innerLinetoLine(x, y, r, angls, x1);
            }
            if (c == 22) {
                innerLinetoCrossLine(x, y, r, angls, x1);
            }
            if (mt == 33) {
                outerLinetoLine(x, y, r, angls);
            }
            if (mt == 44) {
                LinetoLine(x, y, r, angls, x1);
            }
            if (mt == 77) {
                outerLinetoCrossLine(x, y, r, angls, x1);
                innerLinetoExtraLine(x, y, r, angls, 1, x1);
            }
            starLinetoLine(x, y, r, angls, 1, x1);
            matrix.setRotate(d, x, y);
            path.transform(matrix);
            path.close();

            // mt == 55 acts only on the first two passes. Pass 0 stores the region of the path so
            // far, and pass 1 the region after the second copy, both clipped to the t by t square
            // at the origin, so anything outside it is dropped. Their union's boundary replaces
            // path with a new Path object, more helpers are appended to it, and later passes keep
            // working on that new object.
            if (mt == 55) {

                if (i == 0) {
                    // This assigns the same object, not a copy, so the region has to be captured
                    // here, before later passes change path.
                    path1 = path;
                    clipRegion.set(new Rect(0, 0, t, t));
                    region1.setPath(path1, clipRegion);
                }
                if (i == 1) {
                    path2 = path;
                    region2.setPath(path2, clipRegion);
                    region1.op(region2, Region.Op.UNION);
                    // A Region is a set of integer rectangles, so this outline follows whole-pixel
                    // edges and loses the original curves.
                    path = region1.getBoundaryPath();

                    innerLinetoOuterLine(x, y, r, angls, 1, x1);
                    outerLinetoLine(x, y, r, angls);
                    if (c == 66) {
                        innerLinetoCrossLine(x, y, r, angls, x1);
                    }
                    starLinetoLine(x, y, r, angls, 1, x1);

                }

            }
        }
        if (c == 111) {
            matrix.setRotate(25, x, y);
            path.transform(matrix);
            path.close();
        }


    }

    /**
     * Draws two polygons on one circle of radius r / a, using angls evenly spaced points offset by
     * half a step. Even-indexed points form one polygon and odd-indexed points the other. With
     * angls = 8 these are two squares turned 45 degrees to each other. With angls = 5 they have 3
     * and 2 points.
     */
    public void LinetoLine(float x, float y, float r, int angls, float a) {

        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + ((r / a) * Math.cos(section / 2 + (0 * section)))),
                (float) (y + ((r / a) * Math.sin(section / 2 + (0 * section)))));
        for (int i = 0; i < angls; i += 2) {
            path.lineTo((float) (x + ((r / a) * Math.cos(section / 2 + (i * section)))),
                    (float) (y + ((r / a) * Math.sin(section / 2 + (i * section)))));
        }
        path.close();
        path.moveTo((float) (x + ((r / a) * Math.cos(section / 2 + (1 * section)))),
                (float) (y + ((r / a) * Math.sin(section / 2 + (1 * section)))));
        // The loop starts at 3 because point 1 is already reached by the moveTo.
        for (int i = 3; i < angls; i += 2) {
            path.lineTo((float) (x + ((r / a) * Math.cos(section / 2 + (i * section)))),
                    (float) (y + ((r / a) * Math.sin(section / 2 + (i * section)))));
        }
        path.close();


    }

    /**
     * Adds angls spokes from (x, y) to radius r / a at half-step angles. With angls = 4 they point
     * at 45, 135, 225 and 315 degrees, measured clockwise from 3 o'clock on screen.
     */
    public void innerLinetoCrossLine(float x, float y, float r, int angls, float a) {

        double section = 2 * Math.PI / angls;

        for (int i = 0; i < angls; i++) {
            path.moveTo(x, y);
            path.lineTo((float) (x + ((r / a) * Math
                    .cos((section / 2) + (section * i)))),
                    (float) (y + ((r / a) * Math.sin((section / 2) + (section * i)))));
        }
        path.close();
    }

    /**
     * A regular polygon with angls vertices on radius r / a at half-step angles. The first lineTo
     * repeats the moveTo point, adding a zero-length segment.
     */
    public void innerLinetoLine(float x, float y, float r, int angls, float a) {
        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + ((r / a) * Math.cos((0 * section) + (section / 2)))),
                (float) (y + ((r / a) * Math.sin((0 * section) + (section / 2)))));
        int i = 0;
        while (i < angls) {
            path.lineTo((float) (x + ((r / a) * Math.cos((i * section) + (section / 2)))),
                    (float) (y + ((r / a) * Math.sin((i * section) + (section / 2)))));
            i++;
        }
        path.close();
    }

    /**
     * Connects each of angls points on radius r, at whole steps, to each of angls points on radius
     * r / a, at half steps. That is angls * angls segments, for example 16 for angls = 4.
     */
    public void oneOuterLinetoTwoInnerLine(float x, float y, float r, int angls, float a) {


        double section = 2 * Math.PI / angls;
        for (int i = 0; i < angls; i++) {
            for (int j = 0; j < angls; j++) {
                path.moveTo((float) (x + (r * Math.cos((i) * section))),
                        (float) (y + (r * Math.sin((i) * section))));
                path.lineTo((float) (x + ((r / a) * Math
                        .cos((section / 2) + (section * j)))),
                        (float) (y + ((r / a) * Math.sin((section / 2) + (section * j)))));

            }
            path.close();
        }
    }


    /**
     * Spokes from (x, y) to radius r at whole-step angles. The first points along 3 o'clock.
     */
    public void outerLinetoLine(float x, float y, float r, int angls) {
        double section = 2 * Math.PI / angls;
        for (int i = 0; i < angls; i++) {
            path.moveTo(x, y);
            path.lineTo((float) (x + (r * Math.cos((i) * section))),
                    (float) (y + (r * Math.sin((i) * section))));
        }
        path.close();
    }

    /**
     * Radial segments along the half-step angles between radius r / a1 and radius r / a. With r =
     * 100, a1 = 1.07 and a = 1.5, each runs from about 93.5 in to 66.7.
     */
    public void innerLinetoOuterLine(float x, float y, float r, int angls, float a1, float a) {
        double section = 2 * Math.PI / angls;
        for (int i = 0; i < angls; i++) {
            path.moveTo((float) (x + ((r / a1) * Math.cos(((section / 2) + (i * section))))),
                    (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
            path.lineTo((float) (x + ((r / a) * Math.cos(((section / 2) + (i * section))))),
                    (float) (y + ((r / a) * Math.sin(((section / 2) + (i * section))))));
        }
        path.close();
    }

    /**
     * Joins half-step point i to whole-step point k on one circle of radius r / a / a1. k is i + 2
     * modulo 4 for i up to 3 and stays 1 for any later i. With angls = 4, as fourDimentions
     * passes, the 45-degree point links to 180, 135 to 270, 225 to 0 and 315 to 90.
     */
    public void innerLinetoExtraLine(float x, float y, float r, int angls, float a, float a1) {
        double section = 2 * Math.PI / angls;
        int k = 0;
        for (int i = 0; i < angls; i++) {
            if (i == 0) {
                k = 2;
            }
            if (i == 1) {
                k = 3;
            }
            if (i == 2) {
                k = 0;
            }
            if (i == 3) {
                k = 1;
            }

            path.moveTo((float) (x + (((r / a) / a1) * Math.cos((section / 2) + (i * section)))),
                    (float) (y + (((r / a) / a1) * Math.sin((section / 2) + (i * section)))));
            path.lineTo((float) (x + (((r / a) / a1) * Math.cos((k) * section))),
                    (float) (y + (((r / a) / a1) * Math.sin((k) * section))));
        }
        path.close();
    }

    /**
     * On the circle of radius r, a chord from each whole-step point to the next half-step point,
     * for angls short edges.
     */
    public void outerLinetoCrossLine(float x, float y, float r, int angls, float a) {

        double section = 2 * Math.PI / angls;
        for (int i = 0; i < angls; i++) {
            path.moveTo((float) (x + ((r) * Math.cos((i) * section))),
                    (float) (y + ((r) * Math.sin((i) * section))));
            path.lineTo((float) (x + ((r) * Math.cos(((section / 2) + (i * section))))),
                    (float) (y + ((r) * Math.sin(((section / 2) + (i * section))))));

        }
        path.close();
    }

    /**
     * A regular polygon with angls vertices on radius r / a1 at whole-step angles, starting at 3
     * o'clock.
     */
    public void outerLinetoOuterCrossLine(float x, float y, float r, int angls, float a1) {
        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + ((r / a1) * Math.cos((0 * section)))),
                (float) (y + ((r / a1) * Math.sin((0 * section)))));
        for (int i = 0; i < angls; i++) {
            path.lineTo((float) (x + (((r / a1)) * Math.cos((i * section)))),
                    (float) (y + (((r / a1)) * Math.sin((i * section)))));
        }
        path.close();
    }

    /**
     * Star outline that alternates whole-step points at radius r / a1 with half-step points at r /
     * a1 / a. With angls = 5, a1 = 1 and a = 2, it is a five-point star whose inner points sit at
     * half the outer radius. With a = 1, all 2 * angls points share one circle and form a regular
     * polygon.
     */
    public void starLinetoLine(float x, float y, float r, int angls, float a1, float a) {
        double section = 2 * Math.PI / angls;

        path.moveTo((float) (x + ((r / a1) * Math.cos((0 * section)))),
                (float) (y + ((r / a1) * Math.sin((0 * section)))));

        path.lineTo((float) (x + (((r / a1) / a) * Math.cos(section / 2 + (0 * section)))),
                (float) (y + (((r / a1) / a) * Math.sin(section / 2 + (0 * section)))));

        for (int i = 1; i < angls; i++) {
            path.lineTo((float) (x + ((r / a1) * Math.cos((i * section)))),
                    (float) (y + ((r / a1) * Math.sin((i * section)))));
            path.lineTo((float) (x + (((r / a1) / a) * Math.cos(section / 2 + (i * section)))),
                    (float) (y + (((r / a1) / a) * Math.sin(section / 2 + (i * section)))));
        }
        path.close();
    }

    /**
     * The same alternation, but on the single radius r / a1. Whole-step points 1 and 4 and
     * half-step points 2 and 5 are skipped, so with angls = 6 the outline cuts straight across
     * those corners.
     */
    public void starLinetoLine1(float x, float y, float r, int angls, float a1) {
        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + ((r / a1) * Math.cos((0 * section)))),
                (float) (y + ((r / a1) * Math.sin((0 * section)))));

        path.lineTo((float) (x + (((r) / a1) * Math.cos(section / 2 + (0 * section)))),
                (float) (y + (((r) / a1) * Math.sin(section / 2 + (0 * section)))));

        for (int i = 1; i < angls; i++) {
            if (i != 1 && i != 4) {

                path.lineTo((float) (x + ((r / a1) * Math.cos((i * section)))),
                        (float) (y + ((r / a1) * Math.sin((i * section)))));
            }
            if (i != 2 && i != 5) {
                path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                        (float) (y + ((r / a1) * Math.sin(section / 2 + (i * section)))));
            }
        }
        path.close();
    }

    /**
     * Starts at whole-step point 0 and half-step point 0, then visits half-step points 1 to 5,
     * with whole-step point 3 before half-step 3. All points are on radius r / a1, so with angls =
     * 6 most whole-step corners are left out.
     */
    public void starLinetoLine111(float x, float y, float r, int angls, float a1) {
        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + ((r / a1) * Math.cos(section * 0))),
                (float) (y + ((r / a1) * Math.sin(section * 0))));

        path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (0 * section)))),
                (float) (y + ((r / a1) * Math.sin(section / 2 + (0 * section)))));

        for (int i = 1; i < angls; i++) {
            if (i == 3) {
                path.lineTo((float) (x + ((r / a1) * Math.cos((i * section)))),
                        (float) (y + ((r / a1) * Math.sin((i * section)))));
            }

            if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                        (float) (y + ((r / a1) * Math.sin(section / 2 + (i * section)))));
            }

        }
        path.close();
    }

    /**
     * For each j from 0 to 2, draws spokes from two inner points at radius r / a1 / a, at 120 * j
     * and 120 * j + 60 degrees, to selected points on radius r / a1. The (j, i) tests pick which
     * outer point each spoke reaches. Each close() ends its spoke, so every spoke stays a separate
     * contour. Passes where no test holds add only a moveTo.
     */
    public void starLinetoLine112(float x, float y, float r, int angls, float a1, float a) {
        double section = 2 * Math.PI / angls;
        // 2.0943951023931953 and 1.0471975511965976 are 120 and 60 degrees in radians
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < angls; i++) {

                path.moveTo((float) (x + ((r / a1) / a) * Math.cos(2.0943951023931953 * j)),
                        (float) (y + ((r / a1) / a) * Math.sin(2.0943951023931953 * j)));
                if ((j == 0) && (i == 0 || i == 5)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));

                }
                if ((j == 1) && (i == 1)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
                }
                if ((j == 1 || j == 2) && (i == 3)) {
                    path.lineTo((float) (x + (r / a1) * Math.cos(((i * section)))),
                            (float) (y + (r / a1) * Math.sin(((i * section)))));

                }
                if ((j == 2) && (i == 4)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
                }

                path.close();

            }
            path.close();
            for (int i = 0; i < angls; i++) {
                path.moveTo((float) (x + (((r / a1) / a) * Math.cos((j * 2.0943951023931953) + 1.0471975511965976))),
                        (float) (y + (((r / a1) / a) * Math.sin((j * 2.0943951023931953) + 1.0471975511965976))));

                if (((j == 0) || (j == 2)) && (i == 0)) {
                    path.lineTo((float) (x + (r / a1) * Math.cos(((i * section)))),
                            (float) (y + (r / a1) * Math.sin((i * section))));
                }
                if ((j == 0) && (i == 1)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
                }
                if ((j == 1) && (i == 2 || i == 3)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
                }

                if ((j == 2) && (i == 4)) {
                    path.lineTo((float) (x + ((r / a1) * Math.cos(section / 2 + (i * section)))),
                            (float) (y + ((r / a1) * Math.sin(((section / 2) + (i * section))))));
                }

                path.close();
            }
            path.close();
        }

    }

    /**
     * For i from 0 to 3 it moves to a start point on radius r / a: a whole-step point for 0, 2 and
     * 3, a half-step point for 1. It then adds lines only for the listed (i, j) pairs. A second
     * part starts again from half-step points 0 and 1. With angls below 6, some listed points are
     * never reached, because j stays below angls.
     */
    public void starLinetoLine3(float x, float y, float r, int angls, float a) {
        double section = 2 * Math.PI / angls;
        for (int i = 0; i < angls; i++) {
            if (i == 0 || i == 2 || i == 3) {
                path.moveTo((float) (x + (r / a) * Math.cos((i * section))),
                        (float) (y + (r / a) * Math.sin((i * section))));

            }
            if (i == 1) {
                path.moveTo((float) (x + (r / a) * Math.cos(section / 2 + (i * section))),
                        (float) (y + (r / a) * Math.sin(section / 2 + (i * section))));
            }
            for (int j = 1; j < angls; j++) {
                if (i == 0 || i == 1) {
                    if (j == 3) {


                        path.lineTo((float) (x + ((r / a) * Math.cos(((section / 2) + j * section)))),
                                (float) (y + ((r / a) * Math.sin(((section / 2) + j * section)))));

                    }
                    if (j == 2) {

                        path.lineTo((float) (x + ((r / a) * Math.cos((j * section)))),
                                (float) (y + ((r / a) * Math.sin((j * section)))));

                    }
                }
                if (i == 2) {
                    if (j == 4) {

                        path.lineTo((float) (x + ((r / a) * Math.cos(((section / 2) + (j * section))))),
                                (float) (y + ((r / a) * Math.sin(((section / 2) + (j * section))))));
                    }
                }
                if (i == 3) {
                    if (j == 5) {
                        path.lineTo((float) (x + ((r / a) * Math.cos((j * section)))),
                                (float) (y + ((r / a) * Math.sin((j * section)))));
                    }
                }

                path.close();
            }
            path.close();
            if (i == 0 || i == 1) {
                path.moveTo((float) (x + (r / a) * Math.cos(section / 2 + (i * section))),
                        (float) (y + (r / a) * Math.sin((section / 2) + (i * section))));

            }
            for (int j = 1; j < angls; j++) {
                if (i == 0) {
                    if (j == 3) {
                        path.lineTo((float) (x + ((r / a) * Math.cos((j * section)))),
                                (float) (y + ((r / a) * Math.sin((j * section)))));

                    }
                    if (j == 4) {
                        path.lineTo((float) (x + ((r / a) * Math.cos((section / 2) + (j * section)))),
                                (float) (y + ((r / a) * Math.sin((section / 2) + (j * section)))));
                    }

                }
                if (i == 1) {
                    if (j == 5) {
                        path.lineTo((float) (x + ((r / a) * Math.cos((j * section)))),
                                (float) (y + ((r / a) * Math.sin((j * section)))));
                    }
                }
                path.close();
            }
        }
    }

    /**
     * Gives the same outline as starLinetoLine with a = 1: whole-step and half-step points all on
     * radius r / a, a regular polygon with 2 * angls sides. With angls = 4 it is an octagon.
     */
    public void fourDimentionsLinetoLine(float x, float y, float r, int angls, float a) {
        double section = 2 * Math.PI / angls;
        path.moveTo((float) (x + (r / a) * Math.cos((0 * section))),
                (float) (y + (r / a) * Math.sin((0 * section))));
        path.lineTo((float) (x + ((r / a) * Math.cos(section / 2 + (0 * section)))),
                (float) (y + ((r / a) * Math.sin(section / 2 + (0 * section)))));
        int i = 1;
        while (i < angls) {
            path.lineTo((float) (x + ((r / a) * Math.cos((i * section)))),
                    (float) (y + ((r / a) * Math.sin((i * section)))));
            path.lineTo((float) (x + ((r / a) * Math.cos(((section / 2) + i * section)))),
                    (float) (y + ((r / a) * Math.sin(((section / 2) + i * section)))));
            i++;
        }
        path.close();
    }

    /**
     * Eight-point outline. Corners at 3r/4 on both axes (r/2 + r/4) alternate with points r above
     * and below and r / 3 left and right, so the sides pinch in. With r = 100 the points are
     * (x-75, y-75), (x, y-100), (x+75, y-75), (x+33.3, y) and their mirrors.
     */
    public void shape(float x, float y, float r) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();
        path.moveTo((x - (r / 2) - (r / 2) / 2), y - (r / 2) - (r / 2) / 2);
        path.lineTo(x, y - r);
        path.lineTo((x + (r / 2) + (r / 2) / 2), y - (r / 2) - (r / 2) / 2);
        path.lineTo(x + ((r / 3)), y);
        path.lineTo((x + (r / 2) + (r / 2) / 2), y + (r / 2) + (r / 2) / 2);
        path.lineTo(x, y + (r));
        path.lineTo((x - (r / 2) - (r / 2) / 2), y + (r / 2) + (r / 2) / 2);
        path.lineTo(x - (r / 3), y);
        path.lineTo((x - (r / 2) - (r / 2) / 2), y - (r / 2) - (r / 2) / 2);
        path.close();
    }

    /**
     * Eight vertices: top corners at 7r/12 (r/2 + r/12) from both axes, bottom corners at 3r/4,
     * and four axis points at r. With r = 120 the top corners are 70 out and the bottom ones 90.
     * The whole outline is then turned angls degrees about (x, y).
     */
    public void irregularHexagon(float x, float y, float r, int angls) {
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_OUT));
        path.reset();
        path.moveTo(x, y - r);
        path.lineTo(x + (r / 2) + (r / 2) / 6, y - (r / 2) - (r / 2) / 6);
        path.lineTo((x + r), y);
        path.lineTo((x + (r / 2) + (r / 2) / 2), y + (r / 2) + (r / 2) / 2);
        path.lineTo(x, y + (r));
        path.lineTo((x - (r / 2) - (r / 2) / 2), y + (r / 2) + (r / 2) / 2);
        path.lineTo(x - (r), y);
        path.lineTo((x - (r / 2) - (r / 2) / 6), y - (r / 2) - (r / 2) / 6);
        path.close();


        matrix.setRotate(angls, x, y);
        path.transform(matrix);
    }

    /**
     * Some builders replace the field with a new object, so fetch the path after each build
     * instead of keeping an older reference.
     */
    public Path getPath() {
        return path;
    }

    /**
     * The same Paint object on every call. Builders set its xfermode back to SRC_OUT, so other
     * changes a caller makes to it persist.
     */
    public Paint getPaint() {
        return paint;
    }

    // builds the composite pattern selected by count inside a width x height area
    public void shpesOfComplex(int count, int width, int height) {
        // count 33 and values above 37 leave the path empty. Several branches replace path with a
        // new object instead of filling the old one.
        path.reset();
        // Six squares, all anchored at the origin, with sides from 20 to 120 in steps of 20. width
        // and height are not used.
        if (count == 0) {
            path.moveTo(0, 0);
            path.addRect(0, 0, 20, 20, Direction.CW);
            path.addRect(0, 0, 40, 40, Direction.CW);
            path.addRect(0, 0, 60, 60, Direction.CW);
            path.addRect(0, 0, 80, 80, Direction.CW);
            path.addRect(0, 0, 100, 100, Direction.CW);
            path.addRect(0, 0, 120, 120, Direction.CW);

        }
        if (count == 1) {
            // The triangle of radius width / 4 is turned -90 degrees about its bounds centre,
            // which puts one vertex straight up at (rect.centerX(), rect.top). The added line runs
            // from that apex to the base midpoint. Six copies turned 60 to 360 degrees about the
            // apex then fill a full turn around it. rect and bitmappath are static, so every
            // instance sees these values.
            createTriangle(path, width / 2, height / 2, width / 4, -90);
            addLineToTriangle(path);
            path.computeBounds(rect, true);
            // Copies the path before the reset, since reset would otherwise clear the source of
            // the rotations.
            bitmappath = new Path(path);
            path.reset();
            for (int i = 1; i <= 6; i++) {
                path.addPath(rotatePath(bitmappath, 60 * i, rect.centerX(), rect.top));
            }
        }
        if (count == 2) {
            createTriangle(path, width / 2, height / 2, width / 4, -90);
            addLineToTriangle(path);
            path.computeBounds(rect, true);
            bitmappath = new Path(path);
            // cx / 3 and cy / 3 average the three vertices: the apex at (centerX, top) and the
            // base corners at left and right on the bottom. The pivot is therefore the centroid.
            // Turning an equilateral triangle 120 degrees about it maps it onto itself, so the
            // copies share one outline and only the apex-to-base line appears in three directions.
            float cx = rect.centerX() + rect.left + rect.right;
            float cy = rect.top + rect.bottom + rect.bottom;
            path.reset();
            for (int i = 1; i <= 3; i++) {
                path.addPath(rotatePath(bitmappath, 120 * i, cx / 3, cy / 3));
            }
        }
        if (count == 3) {
            createTriangle(path, width / 2, height / 2, width / 4, -90);
            path.computeBounds(rect, true);
            // rect is taken before scaling, so the six copies of the 90% triangle turn about the
            // unscaled apex and leave gaps between them.
            bitmappath = scalePath(path, 0.90f);
            path.reset();
            for (int i = 1; i <= 6; i++) {
                path.addPath(rotatePath(bitmappath, 60 * i, rect.centerX(), rect.top));
            }
        }
        if (count == 4) {
            path.moveTo(50, 50);
            path.addRect(50, 50, 100, 100, Direction.CW);
            // From the 50 square at (50, 50), createRect adds a 50 square to the right (bounds 100
            // by 50), a 100 square below (100 by 150), a 150 square to the right (250 by 150) and
            // so on, six times. Each new side is the longer bounds side, so sizes grow like
            // Fibonacci numbers: 50, 100, 150, 250, 400, 650.
            path = createRect(path, 6);
        }
        if (count == 5) {
            path.moveTo(50, 50);
            path.addRect(50, 50, 100, 100, Direction.CW);
            path = createRect(path, 6);
            // The same spiral mirrored left to right about its own bounds centre.
            path = flipPathHorizontal(path);
        }
        if (count == 6) {
            // makeLargeTriangle with size 3 places 1 + 2 = 3 copies and leaves out its input.
            // Three passes therefore give 3, 9 and 27 triangles of radius 20. getTrinagleBoundary
            // then adds the outline of their bounding triangle.
            path = createTriangle(path, width / 2, height / 4, 20, -90);
            path = makeLargeTriangle(path, 3);
            path = makeLargeTriangle(path, 3);
            path = makeLargeTriangle(path, 3);
            path.addPath(getTrinagleBoundary(path));
        }
        if (count == 7) {
            path = createTriangle(path, width / 2, height / 4, 20, -90);
            // With size 6 the rows hold 1 + 2 + 3 + 4 + 5 = 15 copies, and the input triangle is
            // not among them.
            path = makeLargeTriangle(path, 6);
            path.addPath(getTrinagleBoundary(path));
        }
        if (count == 8) {
            path.moveTo(0, 0);

            path.addRect(0, 0, 20, 20, Direction.CW);
            path.addRect(0, 0, 40, 40, Direction.CW);
            path.addRect(0, 0, 60, 60, Direction.CW);
            path.addRect(0, 0, 80, 80, Direction.CW);
            path.addRect(0, 0, 100, 100, Direction.CW);
            path.addRect(0, 0, 120, 120, Direction.CW);
            // Mirroring left to right and then turning 180 degrees about the same centre equals a
            // top-to-bottom mirror. The squares end up sharing the bottom-left corner of the 120
            // box.
            path = flipPathHorizontal(path);
            path = rotatePath(path, -180);
        }
        if (count == 9) {
            // A 2-point star with equal radii has four vertices 90 degrees apart, pointing right,
            // down, left and up. Adding a copy turned -45 about its bounds centre gives an
            // eight-pointed figure of two squares.
            setStar(width / 2, height / 2, width / 2, width / 2, 2);
            path.addPath(rotatePath(path, -45));
        }
        if (count == 10) {

            // Outer points lie at width / 2 and inner points at 0.4 width. centerX and centerY,
            // the mean of the outer points, equal the star's centre up to rounding. The copy turns
            // -36 degrees, half the 72-degree spacing between points.
            setStar(width / 2, height / 2, width / 2, width / 2 - width / 10, 5);
            path.addPath(rotatePath(path, -36, centerX, centerY));
        }
        if (count == 11) {
            // With 6 points and equal radii, the 12 vertices form a regular 12-sided polygon.
            setStar(width / 2, height / 2, width / 2, width / 2, 6);
        }

        if (count == 12) {
            // Seven points, with inner points at a quarter of width, half the outer radius.
            setStar(width / 2, height / 2, width / 2, width / 4, 7);
        }
        if (count == 13) {
            setStar(width / 2, height / 2, width / 2, width / 8, 8);
        }
        if (count == 14) {

            path = createTriangle(path, width / 2, height / 4, 40, -90);
            path = makeLargeTriangle(path, 3);
            path.addPath(getTrinagleBoundary(path));
        }
        if (count == 15) {
            path = createTriangle(path, width / 2, height / 4, 40, -90);
            path = makeLargeTriangle(path, 3);
            path = makeLargeTriangle(path, 3);
            path.addPath(getTrinagleBoundary(path));
        }
        if (count == 16) {

            // A three-point outline above the centre, then CirculaerSquares collects 10 copies
            // turned in 36-degree steps around the area centre.
            path.moveTo(width / 2 - 20, height / 2);
            path.lineTo(width / 2 + 50, height / 2);
            path.lineTo(width / 2, height / 2 - 100);
            path.lineTo(width / 2 - 20, height / 2);
            path = CirculaerSquares(path, 10,width, height);
        }
        if (count == 17) {
            // The outline is 80 wide at the top and 180 wide at the bottom, 100 tall; 10 copies go
            // around the area centre.
            ShapeParallelAgram(path, width / 2 - 20, height / 2);
            path = CirculaerSquares(path, 10,width, height);
        }
        if (count == 18) {
            // A 200 square centred in the area; its ten turned copies overlap around the centre.
            path.addRect(width / 2 - 100, height / 2 - 100, width / 2 + 100, height / 2 + 100, Path.Direction.CW);
            path = CirculaerSquares(path, 10,width, height);
        }
        if (count == 19) {
            // A 100 by 200 rectangle standing just above the centre, repeated 16 times at
            // 22.5-degree steps.
            path.addRect(new RectF(width / 2 - 20, height / 2 - 200, width / 2 + 80, height / 2), Path.Direction.CW);
            path = CirculaerSquares(path, 16,width, height);
        }
        if (count == 20) {
            Path mpath = createMessPath(2,width,height);
            path = mpath;
        }
        if (count == 21) {
            path.addRect(0, 0, 20, 20, Direction.CW);
            // createRect2 changes path in place. With a 20 square and a 300 by 300 area, it adds
            // squares of 40, 80 and 160 from the origin. 320 is not below 300, so it stops there.
            createRect2(path,width,height);
        }
        if (count == 22) {
            path = createTriangle(path, width / 2, height / 4, 20, -90);
            // The copy turns 180 degrees about its bounding-box centre, which lies halfway between
            // apex and base rather than at the centroid.
            path.addPath(rotatePath(path, 180));
        }
        if (count == 23) {
            Path mpath = createMessPath(1,width,height);
            path = mpath;
        }
        if (count == 24) {
            // Rectangles with dd = width / 8, plus four copies shifted 2 * dd left, right, up and
            // down.
            Path mpath = createMessPath2(1,width,height);
            path = mpath;
        }
        if (count == 25) {
            Path mpath = createMessPath3(3,width,height);
            path = mpath;
        }
        if (count == 26) {
            // width is passed for both sizes, so the rectangles are centred at (width / 2, width /
            // 2) whatever height is.
            Path mpath = createMessPath3(3,width,width);
            path = mpath;
            path = rotatePath(path, -90);
        }
        if (count == 27) {
            Path mpath = createMessPath3(3,width,height);
            path = mpath;
            path = rotatePath(path, -90);
            // The turned set is repeated 16 times at 22.5-degree steps around the area centre, in
            // a new Path.
            path = CirculaerSquares1(path, 16,width, height);
        }
        if (count == 28) {
            Path mpath = createMessPath(2,width,height);
            path = mpath;
            path = rotatePath(path, -90);
            path = CirculaerSquares1(path, 16,width, height);
        }
        if (count == 29) {
            Path mpath = createMessPath(1,width,height);
            path = mpath;
            path = rotatePath(path, -90);
            path = CirculaerSquares(path, 16,width, height);
        }
        if (count == 30) {
            setStar(width / 2, height / 2, width / 2, width / 2 - width / 10, 5);
            // bitmappath starts 18 degrees back, and the ten copies step 18 degrees each, landing
            // at 0, 18 and on up to 162 degrees relative to the star. The star itself also stays
            // in path.
            bitmappath = rotatePath(path, -18, centerX, centerY);
            for (int i = 1; i <= 10; i++) {
                path.addPath(rotatePath(bitmappath, 18 * i, centerX, centerY));

            }
        }
        if (count == 31) {
            setStar(width / 2, height / 2, width / 2, width / 2 - width / 10, 5);
            // pointFs holds outer and inner points alternately, even index outer and odd inner.
            // Indices 0, 4 and 6 are outer points 0, 2 and 3, so these lines join outer 0 to outer
            // 2 and outer 3.
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(6).x, pointFs.get(6).y);

            path = rotatePath(path, -90, centerX, centerY);
        }
        if (count == 32) {
            setStar(width / 2, height / 2, width / 2, width / 2 - width / 10, 5);
            // Indices 0, 2, 4, 6 and 8 are outer points 0 to 4, and 5 is inner point 2. The lines
            // join outer 0 to inner 2, outer 1 to outer 3, and outer 4 to outer 2.
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(5).x, pointFs.get(5).y);
            path.moveTo(pointFs.get(2).x, pointFs.get(2).y);
            path.lineTo(pointFs.get(6).x, pointFs.get(6).y);
            path.moveTo(pointFs.get(8).x, pointFs.get(8).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);
            path = rotatePath(path, -90, centerX, centerY);
        }
        if (count == 34) {
            // With 3 points and equal radii, the six stored points form a regular hexagon, indices
            // 0 to 5 at 0, 60 and on up to 300 degrees. The three lines fan from vertex 0 to
            // vertices 2, 3 and 4 before a -90 turn.
            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(2).x, pointFs.get(2).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(3).x, pointFs.get(3).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);
            path = rotatePath(path, -90, centerX, centerY);
        }
        if (count == 35) {
            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(2).x, pointFs.get(2).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(3).x, pointFs.get(3).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);
            // The same fan turned +90 degrees instead.
            path = rotatePath(path, 90, centerX, centerY);
        }
        if (count == 36) {
            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(2).x, pointFs.get(2).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(3).x, pointFs.get(3).y);
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);

            // Without a turn; the added line from vertex 2 to vertex 4 closes the fan's outer
            // edge.
            path.moveTo(pointFs.get(2).x, pointFs.get(2).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);
        }
        if (count == 37) {
            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            // centerY * 3 / 2 is 1.5 times the mean outer y, which is height / 2, so about 3/4 of
            // height. Lines fan from that point to all six hexagon vertices.
            for (PointF pt : pointFs) {
                path.moveTo(centerX, centerY * 3 / 2);
                path.lineTo(pt.x, pt.y);
            }

        }


    }

    /**
     * Same steps as CirculaerSquares: y copies of path turned in 360 / y degree steps around
     * (width / 2, height / 2), collected in a new Path. The input is left unchanged. With y = 16
     * the steps are 22.5 degrees.
     */
    private Path CirculaerSquares1(Path path, int y, int width, int height) {
        Path path0 = new Path();
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        float d = (float) 360 / y;
        for (double i = 0; i < 360; i += d) {
            matrix.setRotate((float) i, width / 2, height / 2);
            path.transform(matrix, tmppath);
            path0.addPath(tmppath);
        }
        return path0;
    }

    /**
     * Rectangles that share left, top and bottom and differ in their right edge. With width 400
     * and i = 3, dd is 50 and the right edges are 200 plus -50, -33, -16, 0, 16, 33 and 50. The
     * integer j * dd / i truncates toward zero.
     */
    private Path createMessPath3(int i, int width, int height) {
        Path path0 = new Path();
        int dd = width / 8;
        float l = width / 2 - dd;
        float t = height / 2 - dd;
        float b = height / 2 + dd;
        for (int j = -i; j <= i; j++) {
            path0.addRect(l, t, width / 2 + (j * dd / i), b, Direction.CW);
        }
        return path0;
    }

    /**
     * Like createMessPath with dd = width / 8. Four more copies of the whole set are then shifted
     * 2 * dd left, right, up and down, forming a plus of five.
     */
    private Path createMessPath2(int i, int width, int height) {
        Path path0 = new Path();
        int dd = width / 8;
        float l = width / 2 - dd;
        float t = height / 2 - dd;
        float r = width / 2 + dd;
        float b = height / 2 + dd;
        for (int j = -i; j <= i; j++) {
            path0.addRect(l, t, width / 2 + (j * dd / i), b, Direction.CW);
            path0.addRect(l, t, r, height / 2 + (j * dd / i), Direction.CW);
        }
        Path p1 = new Path(path0);
        path0.addPath(p1, -2 * dd, 0);
        path0.addPath(p1, 2 * dd, 0);
        path0.addPath(p1, 0, -2 * dd);
        path0.addPath(p1, 0, 2 * dd);
        return path0;
    }

    /**
     * For each j from -i to i, it adds one rectangle whose right edge moves and one whose bottom
     * edge moves. With width 400 and i = 2, dd is 100 and the right edges are 100, 150, 200, 250
     * and 300. The first is zero-width, because it equals l.
     */
    private Path createMessPath(int i, int width, int height) {
        Path path0 = new Path();
        int dd = width / 4;
        float l = width / 2 - dd;
        float t = height / 2 - dd;
        float r = width / 2 + dd;
        float b = height / 2 + dd;
        for (int j = -i; j <= i; j++) {
            path0.addRect(l, t, width / 2 + (j * dd / i), b, Direction.CW);
            path0.addRect(l, t, r, height / 2 + (j * dd / i), Direction.CW);
        }
        return path0;
    }

    /**
     * A closed outline 100 tall, 80 wide at the top y and 180 wide at y + 100, centred on x.
     */
    private void ShapeParallelAgram(Path path0, int x, int y) {
        path0.moveTo(x + 40, y);
        path0.lineTo(x + 90, y + 100);
        path0.lineTo(x - 90, y + 100);
        path0.lineTo(x - 40, y);
        path0.lineTo(x + 40, y);

        path0.close();
    }

    /**
     * The counter is a double stepped by a float d. For y = 10 and y = 16 the steps 36 and 22.5
     * are exact, giving exactly 10 and 16 copies, with the 0-degree copy equal to the input.
     */
    private Path CirculaerSquares(Path path, int y, int width, int height) {
        Path path0 = new Path();
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        float d = (float) 360 / y;
        for (double i = 0; i < 360; i += d) {
            matrix.setRotate((float) i, width / 2, height / 2);
            path.transform(matrix, tmppath);
            path0.addPath(tmppath);
        }
        return path0;
    }

    /**
     * Mean of setStar's outer points. shpesOfComplex reads it as a rotation pivot and fan origin,
     * and it holds only what the last setStar call wrote.
     */
    float centerX;
    float centerY;
    /**
     * Points from the last setStar call, in drawing order: outer 0, inner 0, outer 1 and so on, 2
     * * numberOfPoints in all.
     */
    ArrayList<PointF> pointFs = new ArrayList<>();

    /**
     * Replaces path with a closed star that starts at angle 0, pointing right, and alternates
     * outer points at outerRadius with inner points at innerRadius half a step later. It also
     * refills pointFs and sets centerX and centerY. With equal radii the star is a regular polygon
     * with 2 * numberOfPoints sides.
     */
    public void setStar(
            float x, float y, float outerRadius,
            float innerRadius, int numberOfPoints) {
        centerX = 0;
        centerY = 0;
        double step = 2 * Math.PI / numberOfPoints;
        pointFs.clear();
        path.reset();

        float X = (float) (x + outerRadius * Math.cos(0 * step));
        float Y = (float) (y + outerRadius * Math.sin(0 * step));

        float xx = (float) (x + innerRadius * Math.cos(0 * step + (step / 2)));
        float yy = (float) (y + innerRadius * Math.sin(0 * step + (step / 2)));


        centerX += X;
        centerY += Y;
        path.moveTo(X, Y);
        path.lineTo(xx, yy);
        pointFs.add(new PointF(X, Y));
        pointFs.add(new PointF(xx, yy));
        for (int i = 1; i < numberOfPoints; i++) {
            X = (float) (x + outerRadius * Math.cos(i * step));
            Y = (float) (y + outerRadius * Math.sin(i * step));

            xx = (float) (x + innerRadius * Math.cos(i * step + (step / 2)));
            yy = (float) (y + innerRadius * Math.sin(i * step + (step / 2)));

            centerX += X;
            centerY += Y;

            path.lineTo(X, Y);
            path.lineTo(xx, yy);
            pointFs.add(new PointF(X, Y));
            pointFs.add(new PointF(xx, yy));

        }
        // The average covers outer points only. For evenly spaced points it equals (x, y) up to
        // rounding.
        centerX = centerX / numberOfPoints;
        centerY = centerY / numberOfPoints;
        path.close();
    }

    /**
     * Turns a copy of path about its own bounds centre; the input path is not changed.
     */
    private Path rotatePath(Path path, float rotation) {
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix.setRotate(rotation, rect.centerX(), rect.centerY());
        path.transform(matrix, tmppath);

        return tmppath;
    }

    /**
     * An isosceles triangle inscribed in the bounds of path, with its apex at top centre and its
     * base on the bottom corners. For an upright triangle's bounds it retraces that triangle.
     */
    private Path getTrinagleBoundary(Path path) {
        Path tmppath = new Path();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        tmppath.moveTo(rect.centerX(), rect.top);
        tmppath.lineTo(rect.right, rect.bottom);
        tmppath.lineTo(rect.left, rect.bottom);
        tmppath.lineTo(rect.centerX(), rect.top);

        return tmppath;
    }


    /**
     * Row i (0 to size - 1) holds i copies. The matrix starts at (-i * w / 2, i * h), and each
     * copy first moves one more w to the right, so copy j sits at x offset (j + 1 - i / 2) * w.
     * Row 0 is empty, so the input is not in the result. Each row shifts down one height and left
     * half a width, stacking into a larger triangle.
     */
    private Path makeLargeTriangle(Path path, int size) {

        Path tmppath = new Path();
        RectF rect = new RectF();
        Matrix matrix = new Matrix();
        path.computeBounds(rect, true);
        float w = rect.width();
        float h = rect.height();
        for (int i = 0; i < size; i++) {
            matrix.setTranslate(-i * w / 2, i * h);
            for (int j = 0; j < i; j++) {
                matrix.postTranslate(w, 0);
                Path path0 = new Path();
                path.transform(matrix, path0);
                tmppath.addPath(path0);
            }
        }
        return tmppath;
    }

    /**
     * Scale -1 on x about the bounds centre mirrors the path left to right within its own bounds,
     * into a new Path.
     */
    private Path flipPathHorizontal(Path path) {
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix.setScale(-1, 1, rect.centerX(), rect.centerY()); /// set scaleX scaleY pivotX,pivotY
        path.transform(matrix, tmppath);

        return tmppath;
    }

    // appends size rectangles next to the current bounds of the path
    private Path createRect(Path path, int size) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        float w = rect.width();
        float h = rect.height();
        if (size > 0) {

            RectF rect1;
            // When the bounds are square, the new square goes on the right. Otherwise it goes
            // beside the long side, to the right of a tall box or below a wide one, with the long
            // side as its size.
            if (w != h) {
                if (w < h) {
                    rect1 = new RectF(rect.right, rect.top, rect.right + rect.height(), rect.top + rect.height());
                } else {
                    rect1 = new RectF(rect.left, rect.bottom, rect.left + rect.width(), rect.bottom + rect.width());
                }

            } else {
                rect1 = new RectF(rect.right, rect.top, rect.right + rect.width(), rect.bottom);
            }
            path.addRect(rect1, Direction.CW);
            // Recurses size times. Each step reads the bounds including the square just added, so
            // the same Path object is returned.
            path = createRect(path, size - 1);

        }
        return path;
    }

    /**
     * Scales about the bounds centre, so the copy shrinks or grows in place; the input is
     * untouched.
     */
    private Path scalePath(Path path, float scale) {
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix.setScale(scale, scale, rect.centerX(), rect.centerY()); /// set scaleX scaleY pivotX,pivotY
        path.transform(matrix, tmppath);

        return tmppath;
    }

    /**
     * Unlike the two-argument form, the pivot is the given point, so several copies of the same
     * path can share one centre.
     */
    private Path rotatePath(Path path, float rotation, float cx, float cy) {//// rotate around pivot point
        Path tmppath = new Path();
        Matrix matrix = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix.setRotate(rotation, cx, cy);
        path.transform(matrix, tmppath);

        return tmppath;
    }

    /**
     * For an upright triangle, this adds the altitude from the apex at top centre to the middle of
     * the base.
     */
    private void addLineToTriangle(Path path) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        path.moveTo(rect.centerX(), rect.top);
        path.lineTo(rect.centerX(), rect.bottom);
    }

    /**
     * Resets the given path and writes a triangle with vertices at radius r around (cx, cy),
     * returning the same object. 360 / 3 is the integer 120, so seg is 120 degrees in radians and
     * every lineTo lands on the 0, 120 or 240 degree vertex. The -90 turn used by callers brings
     * the 0-degree vertex to the top.
     */
    private Path createTriangle(Path path, int cx, int cy, int r, float rotation) {
        path.reset();
        float seg = (float) (Math.toRadians(360 / 3));
        path.moveTo((float) (cx + r * Math.cos(0)), (float) (cy + r * Math.sin(0)));
        for (double i = 0; i <= 360; i += seg) {
            path.lineTo((float) (cx + r * Math.cos(i)), (float) (cy + r * Math.sin(i)));
        }
        // Set the matrix.
        Matrix matrix = new Matrix();

        RectF rect = new RectF();
        path.computeBounds(rect, true);
        // Rotate around the center of the bounds.
        matrix.setRotate(rotation, rect.centerX(), rect.centerY());
        path.transform(matrix);
        return path;
    }

    // keeps adding squares of doubled side while they fit inside width x height
    private void createRect2(Path path, int width, int height) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        // s is twice the shorter bounds side. Each new square shares the bounds' top-left corner,
        // so the squares nest from one corner.
        float s = (rect.width() < rect.height()) ? rect.width() : rect.height();
        s = 2 * s;
        if (s < ((width < height) ? width : height)) {
            path.addRect(new RectF(rect.left, rect.top, rect.left + s, rect.top + s), Direction.CW);
            createRect2(path,width,height);
        }
    }


}
