/*
 * Generates decorative outlines (rings of circles and ovals, arcs, stars, line mandalas, tiled
 * triangles and squares) as android.graphics.Path data in one shared path field, which callers
 * read with getPath and draw with the SRC_OUT fill paint from getPaint. Most public entry points
 * pick a hard-coded variant from integer selectors such as count or angle, and most reset path
 * before appending subpaths. The line helpers (starLinetoLine, innerLinetoLine and the rest) only
 * append, so fourDimentions and stars call them after a reset and rotate everything appended so
 * far with the shared matrix. shpesOfComplex instead composes private helpers that copy, rotate,
 * mirror, tile or grow paths, and its star variants read the vertices and centre that setStar
 * leaves in pointFs, centerX and centerY. Because results live in fields, each build replaces the
 * previous one on the same instance.
 */
package com.sollenia.chatsticker.tools;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

/**
 * Intermediate and final geometry are kept in fields rather than locals, so one instance serves
 * one caller at a time and getPath should be read before the next build; the static rect and
 * bitmappath are shared even across instances.
 */
@SuppressLint("NewApi")
public class MyShape {


    /**
     * The single output Path that every builder writes into and getPath hands out. stars and
     * shpesOfComplex can assign a different Path object to this field (a Region outline, or a path
     * a helper built fresh), so a reference fetched before such a call may no longer be the one
     * being drawn into; fetch getPath again after each build.
     */
    private Path path;

    /**
     * Bounds of the base triangle in shpesOfComplex counts 1 to 3, whose top centre serves as the
     * pivot for the rotated copies. Being static, one value is shared by every MyShape instance
     * and overwritten by whichever builds last.
     */
    public static RectF rect = new RectF();
    private Path path1;
    private Path path2;
    /**
     * Copy of the single motif taken before path is reset in shpesOfComplex, so the rotated copies
     * come from an unchanging source while path is refilled. Also static and shared across
     * instances.
     */
    public static Path bitmappath = new Path();
    Region rr;
    /**
     * Scratch angles and ring points for circleAngle45, recomputed on every loop pass; as fields
     * they keep the values of the last pass after the method returns.
     */
    float angle, angle11;
    float startX, startX1, startX2, startX3, startX4, startX5, startX6;
    float startY, startY1, startY2, startY3, startY4, startY5, startY6;
    float startX03, startY03, startX04, startY04;
    double section;
    private Paint paint1 = new Paint();
    /**
     * flipped through tickDiv2 parameterise the arcShapes count 15 outline. That branch reassigns
     * all of them to these same defaults before applying its per-angle tweaks, so values left by
     * an earlier call never carry over.
     */
    boolean flipped = false;
    float divA = 10;
    float divB = 10;
    float armDiv = 3.7f;
    float ctrlDivA = 1.6f;
    float ctrlOffA = 5.5f;
    float ctrlOffB = 5.2f;
    float offsetA = 0f;
    float factorA = 1f;
    float offsetB = 0f;
    float factorB = 1f;
    float gapDiv = 8;
    float tickDiv = 2.3f;
    float tickDiv2 = 6;
    /**
     * Fill paint returned by getPaint. Inside the shape, SRC_OUT keeps the source colour only
     * where the destination was transparent and clears pixels where the destination was opaque, so
     * drawing the path both fills empty areas and cuts holes in existing content. Most builders
     * set the same xfermode again before building.
     */
    private Paint paint = new Paint();
    /**
     * Vertices from the last setStar call in drawing order: even indices are outer tips, odd
     * indices the inner points between them, 2 × points entries in all. For 5 points, index 0 is
     * the tip at angle 0, 1 the inner point at 36°, 2 the tip at 72°, and so on clockwise on
     * screen.
     */
    ArrayList<PointF> pointFs = new ArrayList<>();
    /**
     * Mean of the outer tips from the last setStar call, which for tips on one circle is the
     * star's centre up to float rounding; shpesOfComplex uses it as a rotation pivot.
     */
    float centerX = 0, centerY = 0;

    /**
     * Shared by the builders; every use calls setRotate, which replaces the previous transform
     * instead of composing with it, so no rotation carries over from one call to the next.
     */
    Matrix matrix = new Matrix();

    public MyShape() {
        paint1.setColor(Color.BLUE);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        path1 = new Path();
        path2 = new Path();
        rr = new Region();
    }

    /**
     * Places circles around the centre at every degree step from 0 up to but not including 360,
     * choosing ring and size by count 0 to 6. Angles are measured from straight up and grow
     * clockwise on screen, because x adds sin and y subtracts cos. degree must be positive or the
     * loop never ends, and centerdiv must be nonzero for finite ring points.
     */
    public void circleAngle45(float centrex, float centrey, float radius, int degree, int centerdiv, int count) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        for (int i = 0; i < 360; i += degree) {
            angle = (float) Math.toRadians(i);
            // Innermost ring: with radius 120 and centerdiv 4 it is 30, so the point at angle 0 is
            // (centrex, centrey - 30).
            float centre_div = radius / centerdiv;
            startX = (float) (centrex + centre_div * Math.sin(angle));
            startY = (float) (centrey - centre_div * Math.cos(angle));

            float centre_div1 = (radius / 2 / 2);
            // Ring at centre_div + radius/4; with the same numbers 30 + 30 = 60. count 3 and count
            // 5 start from this ring.
            startX2 = (float) (centrex + ((centre_div + centre_div1) * Math.sin(angle)));
            startY2 = (float) (centrey - ((centre_div + centre_div1) * Math.cos(angle)));

            float centre_div2 = (radius / 4);
            // Ring just outside the innermost one: 30 + 30/4 = 37.5 for radius 120 and centerdiv
            // 4. counts 0 to 2 centre their circles here.
            startX1 = (float) (centrex + ((centre_div + (centre_div2 / centerdiv)) * Math.sin(angle)));
            startY1 = (float) (centrey - ((centre_div + (centre_div2 / centerdiv)) * Math.cos(angle)));

            // Points at radius/1.5 and radius/3 (80 and 40 for radius 120), read only by count 6
            // to draw one radial stroke per pass.
            startX03 = (float) (centrex + (radius / 1.5f) * Math.sin(angle));
            startY03 = (float) (centrey - (radius / 1.5f) * Math.cos(angle));

            startX04 = (float) (centrex + (radius / 3) * Math.sin(angle));
            startY04 = (float) (centrey - (radius / 3) * Math.cos(angle));

            if (count == 0) {
                // count 0: circle radius is 0.2r + 0.5r = 0.7r, 84 for radius 120, so neighbouring
                // circles overlap heavily.
                path.addCircle(startX1, startY1, radius / 5 + radius / 2, Path.Direction.CW);
            } else if (count == 1) {
                float c = radius / 3;
                // count 1: r/3 plus a fifth of that, 0.4r, which is 48 for radius 120.
                path.addCircle(startX1, startY1, c + c / 5, Path.Direction.CW);
            } else if (count == 2) {
                float c = radius / 2;
                // count 2: r/2 less a twentieth of that, 0.475r, which is 57 for radius 120.
                path.addCircle(startX1, startY1, c - c / 20, Path.Direction.CW);
            } else if (count == 3) {
                float c = radius / 3;
                // count 3 snaps one coordinate of the ring point to centre ± r/3 at fixed angles
                // while the other stays on the 60-unit ring; only angles that the degree step
                // visits are affected. With degree 90 and radius 120: i = 0 gives (centrex,
                // centrey - 40), 90 gives (centrex + 40, centrey), 180 gives (centrex, centrey +
                // 40) and 270 gives (centrex - 40, centrey), each carrying a circle of radius 40.
                if (i == 0 || i == 60 || i == 300) {
                    startY2 = centrey - c;
                }
                if (i == 180 || i == 120 || i == 240) {
                    startY2 = centrey + c;
                }
                if (i == 90 || i == 150 || i == 30) {
                    startX2 = centrex + c;
                }
                if (i == 270 || i == 210 || i == 330) {
                    startX2 = centrex - c;
                }
                path.addCircle(startX2, startY2, c, Path.Direction.CW);
            } else if (count == 4) {
                // count 4: circles of radius r/2 centred on the innermost ring.
                path.addCircle(startX, startY, radius / 2, Path.Direction.CW);
            } else if (count == 5) {
                // count 5 starts all four corner points on the 60-unit ring; unless i is 0, 90,
                // 180 or 270 they stay equal and the four circles coincide.
                angle11 = (float) Math.toRadians(i);
                startX3 = (float) (centrex + (centre_div + centre_div1) * Math.sin(angle11));
                startY3 = (float) (centrey - (centre_div + centre_div1) * Math.cos(angle11));

                startX4 = (float) (centrex + (centre_div + centre_div1) * Math.sin(angle11));
                startY4 = (float) (centrey - (centre_div + centre_div1) * Math.cos(angle11));

                startX5 = (float) (centrex + (centre_div + centre_div1) * Math.sin(angle11));
                startY5 = (float) (centrey - (centre_div + centre_div1) * Math.cos(angle11));

                startX6 = (float) (centrex + (centre_div + centre_div1) * Math.sin(angle11));
                startY6 = (float) (centrey - (centre_div + centre_div1) * Math.cos(angle11));

                // At i = 0 the four points form a square in the upper-right quadrant. For radius
                // 120, quarter is 30 and half is 60, giving corners (centrex + 25, centrey - 25),
                // (centrex + 75, centrey - 25), (centrex + 25, centrey - 75) and (centrex + 75,
                // centrey - 75).
                if (i == 0) {
                    float quarter = radius / 4;
                    float half = radius / 2;
                    startY3 = centrey - quarter + quarter / 6;
                    startX3 = centrex + quarter - quarter / 6;

                    startX4 = startX3 + half - half / 6;
                    startY4 = startY3;

                    startY5 = centrey - half + half / 6 - quarter + quarter / 6;
                    startX5 = startX3;

                    startX6 = startX4;
                    startY6 = startY5;
                }

                // i = 90 mirrors that square into the lower-right quadrant, 180 into the
                // lower-left and 270 into the upper-left, so a degree of 90 yields a 4 × 4 grid of
                // circles with columns and rows at ±25 and ±75 from the centre.
                if (i == 90) {
                    float quarter = radius / 4;
                    float half = radius / 2;

                    startX3 = centrex + quarter - quarter / 6;
                    startY3 = centrey + quarter - quarter / 6;

                    startX4 = startX3 + half - half / 6;
                    startY4 = startY3;

                    startX5 = startX3;
                    startY5 = startY3 + half - half / 6;

                    startX6 = startX4;
                    startY6 = startY5;
                }
                if (i == 180) {
                    float quarter = radius / 4;
                    float half = radius / 2;

                    startY3 = centrey + quarter - quarter / 6;
                    startX3 = centrex - quarter + quarter / 6;

                    startY4 = startY3 + half - half / 6;
                    startX4 = startX3;

                    startX5 = startX3 - half + half / 6;
                    startY5 = startY4;

                    startX6 = startX5;
                    startY6 = startY3;
                }

                if (i == 270) {
                    float quarter = radius / 4;
                    float half = radius / 2;

                    startX3 = centrex - quarter + quarter / 6;
                    startY3 = centrey - quarter + quarter / 6;

                    startX4 = startX3;
                    startY4 = startY3 - half + half / 6;

                    startX5 = startX3 - half + half / 6;
                    startY5 = startY3;

                    startX6 = startX5;
                    startY6 = startY4;
                }
                // Each circle has radius r/2 - r/12 = 5r/12, which is 50 for radius 120, so grid
                // neighbours 50 apart overlap.
                path.addCircle(startX3, startY3, (radius / 2) - (radius / 2) / 6, Path.Direction.CW);
                path.addCircle(startX4, startY4, (radius / 2) - (radius / 2) / 6, Path.Direction.CW);
                path.addCircle(startX5, startY5, (radius / 2) - (radius / 2) / 6, Path.Direction.CW);
                path.addCircle(startX6, startY6, (radius / 2) - (radius / 2) / 6, Path.Direction.CW);
            }
            // count 6 sits outside the else-if chain and runs on every pass: the three concentric
            // circles (radii r, 2r/3 and r/3) are appended again each time, and one radial stroke
            // goes from the radius/1.5 point to the radius/3 point. The quadTo has its control
            // point on its end point, so the stroke is straight.
            if (count == 6) {
                path.addCircle(centrex, centrey, radius, Path.Direction.CW);
                path.addCircle(centrex, centrey, (radius / 2) + (radius / 2) / 3, Path.Direction.CW);
                path.addCircle(centrex, centrey, radius / 3, Path.Direction.CW);
                path.moveTo(startX03, startY03);
                path.quadTo(startX04, startY04, startX04, startY04);
                path.close();
            }
        }
        // Closes only the last open contour; the contours from addCircle are already closed.
        path.close();
    }


    /**
     * Draws three pairs of side-by-side ovals turned to -60°, 0° and 60° about the centre, six
     * petals in all.
     */
    public void ovalShape(float centrex, float centrey, float radius, int deggre) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        int degrea = 0;
        // The whole accumulated path is rotated after each pair is added, so earlier pairs turn
        // more than once. Tracing the angles -60, -60, 60: the first pair ends at -60 - 60 + 60 =
        // -60°, the second at -60 + 60 = 0° and the third at 60°.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                degrea = -60;
            } else if (i == 2) {
                degrea = 60;
            } else if (i == 1) {
                degrea = -60;
            } else if (i == 3) {
                degrea = -60;
            }
            // Each oval is r wide and 2r tall, one left and one right of the centre, so the two
            // touch at the centre point.
            RectF rectF = new RectF(centrex - radius, centrey - radius, centrex, centrey + radius);
            RectF rectF1 = new RectF(centrex, centrey - radius, centrex + radius, centrey + radius);
            path.addOval(rectF, Path.Direction.CW);
            path.addOval(rectF1, Path.Direction.CW);
            Matrix matrix = new Matrix();
            matrix.setRotate(degrea, centrex, centrey);
            // Passing path as its own destination transforms it in place.
            path.transform(matrix, path);
            path.close();
        }
    }

    /**
     * Adds one oval per deggre step from 0 through 360 inclusive and rotates the whole path by
     * deggre after each, fanning the ovals around the centre; deggre must be positive. count picks
     * the oval rectangle, while degrea and deg stretch it only in counts 0 and 1.
     */
    public void ovalShape2(float centrex, float centrey, float radius, int deggre, int degrea, int deg, int count) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        RectF rectF = null;
        // The loop includes 360 and each oval is turned once for every pass from its own onward,
        // so with deggre 60 there are 7 ovals turned by 420, 360, ..., 60 degrees, which puts them
        // at 60, 0, 300, 240, 180, 120 and 60; the first and last overlap.
        for (int i = 0; i <= 360; i += deggre) {
            // count must be one of 0 to 6, because otherwise rectF is still null when addOval
            // runs.
            if (count == 0) {
                // For radius 120, degrea 2 and deg 3: left centrex - 60, top centrey - 40, right
                // centrex + 120, bottom centrey + 30. deg and degrea are ints but radius is a
                // float, so these divisions are floating point.
                rectF = new RectF(centrex - radius / 4 * degrea, centrey - radius / deg, centrex + radius, centrey + radius / 4);
            } else if (count == 1) {
                // Here 7 - deg and 5 - deg/2 use int arithmetic, and deg/2 truncates: deg 3 gives
                // 5 - 1 = 4, while deg 7 makes the first divisor zero.
                rectF = new RectF(centrex - radius / (7 - deg) * degrea, centrey - radius / (5 - deg / 2) * degrea, centrex + radius, centrey + radius);
            } else if (count == 2) {
                rectF = new RectF(centrex + radius / 4, centrey - radius / 3, centrex + radius / 2, centrey + radius);
            } else if (count == 3) {
                // Jumping i to 20 on the first pass shifts the angle sequence and can drop a pass:
                // with deggre 60 the loop runs at 20, 80, ..., 320, six ovals instead of seven.
                // count 6 does the same with 10.
                if (i == 0) {
                    i = 20;
                }
                rectF = new RectF(centrex - (radius / 4) / 16, centrey - radius, centrex + (radius / 2) + ((radius / 2) / 4), centrey + (radius / 4));
            } else if (count == 4) {
                rectF = new RectF(centrex - radius / 2 - (radius / 2) / 2, centrey - radius, radius / 2 + centrex + (radius / 2) / 2, centrey + radius);
            } else if (count == 5) {
                rectF = new RectF(centrex - radius, centrey - radius / 2 - (radius / 2) / 2, centrex + radius, radius / 2 + centrey + radius / 2 / 2);
            } else if (count == 6) {
                if (i == 0)
                    i = 10;
                rectF = new RectF(centrex - radius / 2, centrey - radius / 3, centrex + radius, centrey + radius / 3);
            }

            // All ovals share the CCW direction, so under the default winding fill their overlaps
            // stay filled rather than cancelling out.
            path.addOval(rectF, Path.Direction.CCW);

            Matrix matrix = new Matrix();
            matrix.setRotate(deggre, centrex, centrey);
            path.transform(matrix, path);
        }
        path.close();
    }

    /**
     * Builds one of 21 arc- and curve-based outlines chosen by count 0 to 20 around (x, y), sized
     * by radius; angle rotates some branches and selects a variant in others. The result is both
     * returned and left in the path field. Arcs follow Android's convention: 0° is three o'clock
     * and positive sweeps run clockwise on screen.
     */
    public Path arcShapes(float x, float y, float radius, int angle, int count) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        RectF rectF = new RectF();
        RectF rectF2 = new RectF();
        RectF rectF3 = new RectF();

        // count 0: lower half of an ellipse 2r wide and 2r tall centred r/2 above (x, y), so the
        // arc runs from (x + r, y - r/2) down through (x, y + r/2) to (x - r, y - r/2), and
        // close() joins the ends across the top.
        if (count == 0) {
            float c = radius / 2;
            rectF.set(x - radius, y - radius - c, x + radius, y + c);

            // forceMoveTo true starts the arc as a new contour instead of joining it to the
            // previous point with a line.
            path.arcTo(rectF, 0, 180, true);
            matrix.setRotate(angle, x, y);
            path.transform(matrix);
            path.close();
        } else if (count == 1) {
            float c = radius / 2;
            // count 1: an ellipse r wide and 2r tall; the 359° sweep leaves a one-degree gap that
            // close() bridges.
            rectF.set(x - c, y - radius, x + c, y + radius);
            path.arcTo(rectF, 0, 359, true);
            matrix.setRotate(angle, x, y);
            path.transform(matrix);
            path.close();
        } else if (count == 2) {

            // count 2: each pass adds the same off-centre ellipse and then rotates everything by
            // angle, so the ellipses fan out in angle steps; with angle 45 the loop runs at 0, 45,
            // 90, 135 and 180 and produces five. angle must be positive. The final -40° turn
            // rotates the whole fan.
            for (int i = 0; i < 220; i += angle) {
                float c = radius / 2;
                // The ellipse spans x - r to x + 0.625r and y - r/4 to y + r/2, so it lies mostly
                // left of and below the pivot.
                rectF.set(x - radius, y - radius / 4, x + c + (c / 4), y + c);

                path.arcTo(rectF, 0, 359, true);
                matrix.setRotate(angle, x, y);
                path.transform(matrix);
                path.close();
            }
            matrix.setRotate(-40, x, y);
            path.transform(matrix);
        } else if (count == 3) {
            // count 3: four ellipses of full circle height whose widths shrink step by step; with
            // angle 180 three more shrink in height the same way, forming a wireframe globe before
            // the final rotation. For radius 100 the widths are 200, 180, 133.3 and 50.
            int end = 4;
            if (angle == 180)
                end = 7;
            for (int i = 0; i < end; i++) {
                if (i == 0) {
                    rectF.set(x - radius, y - radius, x + radius, y + radius);
                } else if (i == 1) {
                    float c = radius / 10;
                    rectF.set(x - radius + c, y - radius, x + radius - c, y + radius);
                } else if (i == 2) {
                    float c = radius / 3;
                    rectF.set(x - radius + c, y - radius, x + radius - c, y + radius);
                } else if (i == 3) {
                    float c = radius / 4;
                    rectF.set(x - c, y - radius, x + c, y + radius);
                } else if (i == 4) {
                    float c = radius / 10;
                    rectF.set(x - radius, y - radius + c, x + radius, y + radius - c);
                } else if (i == 5) {
                    float c = radius / 3;
                    rectF.set(x - radius, y - radius + c, x + radius, y + radius - c);
                } else if (i == 6) {
                    float c = radius / 4;
                    rectF.set(x - radius, y - c, x + radius, y + c);
                }
                path.arcTo(rectF, 0, 359, true);
                path.close();
            }
            matrix.setRotate(angle, x, y);
            path.transform(matrix);
        } else if (count == 4) {
            // count 4: a full circle plus a copy whose right edge is pulled in by r/10, leaving a
            // thin crescent between them.
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    rectF.set(x - radius, y - radius, x + radius, y + radius);
                } else if (i == 1) {
                    rectF.set(x - radius, y - radius, x + radius - (radius / 10), y + radius);
                }
                path.arcTo(rectF, 0, 359, true);
                path.close();
            }
        } else if (count == 5) {
            // count 5: two lower half-ellipses, each followed by lines from the left edge at y -
            // r/3 to the centre and out to the right edge, then everything is turned -90°. With
            // radius 120 the V runs through (x - 120, y - 40), (x, y) and (x + 120, y - 40).
            float c = radius / 3;
            rectF.set(x - radius, y - radius + (radius / 14), x + radius, y + c);
            rectF2.set(x - radius, y - radius + radius / 4, x + radius, y + radius / 10);
            path.arcTo(rectF, 0, 180, true);
            path.lineTo(x - radius, y - c);
            path.lineTo(x, y);
            path.lineTo(x + radius, y - c);
            path.arcTo(rectF2, 0, 180, true);
            path.lineTo(x - radius, y - c);
            path.lineTo(x, y);
            path.lineTo(x + radius, y - c);
            matrix.setRotate(-90, x, y);
            path.transform(matrix);
        } else if (count == 6) {
            // count 6 measures these angles from straight up, clockwise, because x adds sin and y
            // subtracts cos. x1 at 50° is the same point as the start of the -40° arc on the
            // circle, and x2 at 310° lies 10° beyond the arc's end at 210°, so the lines close the
            // arc through a notch near the centre.
            float angle1 = (float) Math.toRadians(0);
            float angle2 = (float) Math.toRadians(50); // start angle
            float angle4 = (float) Math.toRadians(310);

            float cx = (float) (x + radius / 2.5f * Math.sin(angle1));
            float cy = (float) (y - radius / 2.5f * Math.cos(angle1));

            float x1 = (float) (x + radius * Math.sin(angle2));
            float y1 = (float) (y - radius * Math.cos(angle2));

            float x2 = (float) (x + radius * Math.sin(angle4));
            float y2 = (float) (y - radius * Math.cos(angle4));

            float cent = radius / 2;
            float cx1 = (float) (x + cent * Math.sin(angle1));
            float cy1 = (float) (y - cent * Math.cos(angle1));

            rectF.set(x - radius, y - radius, x + radius, y + radius);
            // Inner ellipse around a point r/2.5 above the centre; for radius 100 it spans x -
            // 76.2 to x + 76.2 and y - 140 to y + 10.
            rectF2.set(cx - radius + radius / 4.2f, cy - radius, cx + radius - radius / 4.2f, cy + radius / 2);

            path.arcTo(rectF, -40, 250, true);
            path.lineTo(x2, y2);
            path.lineTo(x, y + radius / 20);
            path.lineTo(x1, y1);
            path.arcTo(rectF2, 0, 179, true);
            path.lineTo(x2, y2);
            path.lineTo(x, y + radius / 20);
            path.lineTo(x1, y1);

            // Circle of radius r/2.4 centred r/2 + r/13 above the centre, about 57.7 above for
            // radius 100; the final 180° turn carries it, with everything else, below the centre.
            path.addCircle(cx1, cy1 - (radius / 13), radius / 2.4f, Path.Direction.CW);

            matrix.setRotate(180, x, y);
            path.transform(matrix);

        } else if (count == 7) {
            // count 7: rectF3 is a tall ellipse from r/2 below the centre down to 3r + 5 below it,
            // supplying the lower curve.
            rectF.set(x - radius, y - radius, x + radius, y + radius);
            rectF3.set(x - radius, y + radius / 2, x + radius, y + radius + radius + radius + 5);

            // forceMoveTo false joins the arc to the current point; the negative sweep runs
            // counter-clockwise from 45°, 270° around to 135°.
            path.arcTo(rectF, 45, -270, false);
            path.quadTo(x, y + radius / 2 / 10, x + radius / 1.4f, y + radius / 1.4f);
            path.arcTo(rectF3, -51, -78, true);
            path.quadTo(x, y + radius + radius / 4.3f, x + radius / 1.6f, y + radius / 1.3f);

        } else if (count == 8) {


            // count 8: an eye-shaped lens from two quadratic curves through the points (x - r, y)
            // and (x + r, y).
            path.moveTo(x - radius, y);
            path.quadTo(x, y - radius, x + radius, y);
            path.quadTo(x, y + radius, x - radius, y);

            // angle -180 adds a pupil of radius r/2.5 (40 for radius 100) before the final -180°
            // turn; angle 0 adds inner side curves, traces the lens again and uses a smaller pupil
            // of radius r/3.2.
            if (angle == -180) {
                float c = radius / 2.5f;
                path.addCircle(x, y, c, Path.Direction.CW);
            }
            if (angle == 0) {
                float c = radius / 2;
                float c1 = radius / 2.6f;
                path.moveTo(x - c, y - c1);
                path.quadTo(x - radius / 1.5f, y, x - c, y + c1);
                path.quadTo(x - c, y + c1, x - c, y + c1);
                path.moveTo(x - radius, y);
                path.quadTo(x, y - radius, x + radius, y);
                path.quadTo(x, y + radius, x - radius, y);
                path.addCircle(x, y, radius / 3.2f, Path.Direction.CW);
                path.moveTo(x + c, y - c1);
                path.quadTo(x + radius / 1.5f, y, x + c, y + c1);
            }

            matrix.setRotate(angle, x, y);
            path.transform(matrix);
        } else if (count == 9) {
            // count 9: a rounded lower lens starting at y + r/1.8, two curves meeting at (x, y +
            // r/1.1), and a circle of radius r/2.3 centred r/2 below (x, y). No rotation is
            // applied.
            float c = radius / 1.8f;
            path.moveTo(x - radius / 1.3f, y + c);
            path.quadTo(x, y + radius + radius / 2.5f, x + radius / 1.3f, y + c);

            path.moveTo(x - radius / 1.3f, y + c);
            path.quadTo(x, y - radius / 3, x + radius / 1.3f, y + c);

            path.moveTo(x - radius / 3.4f, y + radius / 5.4f);
            path.quadTo(x - radius / 1.5f, y + radius / 1.2f, x, y + radius / 1.1f);
            path.moveTo(x + radius / 3.4f, y + radius / 5.4f);
            path.quadTo(x + radius / 1.5f, y + radius / 1.2f, x, y + radius / 1.1f);

            path.addCircle(x, y + radius / 2, radius / 2.3f, Path.Direction.CW);

        } else if (count == 10) {
            // count 10: a heart whose two cubic halves meet at the top notch (x, y - r/1.8) and
            // the bottom tip (x, y + r/1.05); the control points reach about 1.9r sideways, so the
            // lobes bulge past radius.
            path.moveTo(x, y + radius / 1.05f);
            path.cubicTo(x - radius - (radius / 1.1f), y - radius / 6, x - radius / 1.5f, y - radius - (radius / 1.5f),
                    x, y - (radius / 1.8f));
            path.cubicTo(x + (radius / 1.5f), y - radius - (radius / 1.5f), x + radius + (radius / 1.1f), y - radius / 6,
                    x, y + radius / 1.05f);

        } else if (count == 11) {
            // count 11: an ellipse across the band from y - r to y - r/3. The three-argument arcTo
            // never forces a move, so the arc is joined by a line from the current point.
            RectF rectF6 = new RectF(x - radius, y - radius, x + radius, y - radius / 3);
            path.arcTo(rectF6, 0, 359);
            if (angle == 0) {
                RectF rectF7 = new RectF(x - radius, y + radius / 3, x + radius, y + (radius));
                path.arcTo(rectF7, 0, 359);
            }

            // Lower half of the bottom ellipse, then a line back up to (x - r, y - r/1.5). angle 0
            // first adds the whole bottom ellipse, and angle -180 turns the result over.
            RectF rectF8 = new RectF(x - radius, y + radius / 3, x + radius, y + (radius));
            path.arcTo(rectF8, 0, 180);
            path.lineTo(x - radius, y - radius / 1.5f);
            if (angle == -180) {
                matrix.setRotate(angle, x, y);
                path.transform(matrix);
            }

        } else if (count == 12) {
            // count 12: each pass adds a rounded drop pointing down to (x, y + r) and, unless
            // angle is 90, rotates everything by angle. With angle -180 the first drop turns -360
            // (back to start) and the second -180, and the 90° turn below then points them left
            // and right. With angle 90 both drops coincide and the single 180° turn below points
            // them up.
            for (int i = 0; i < 2; i++) {
                path.moveTo(x - radius / 2, y);
                path.cubicTo(x - radius, y - (radius) - radius / 3, x + radius, y - (radius) - radius / 3, x
                        + radius / 2, y);
                path.lineTo(x, y + radius);

                if (angle != 90) {
                    matrix.setRotate(angle, x, y);
                    path.transform(matrix);
                }
                path.close();
            }
            if (angle == -180) {
                matrix.setRotate(90, x, y);
                path.transform(matrix);
            }
            if (angle == 90) {
                matrix.setRotate(180, x, y);
                path.transform(matrix);
            }
        } else if (count == 13) {
            // count 13: a capsule r wide and 2r tall; corner radii of r/2 equal half its width, so
            // both ends are full semicircles.
            path.addRoundRect(new RectF(x - radius / 2, y - radius, x + radius / 2, y + radius),
                    radius / 2, radius / 2, Path.Direction.CCW);
        } else if (count == 14) {
            // count 14: two rounded lobes above and below the centre, their ends at (x ∓ r/4, y ∓
            // r/2) joined through (x, y), then turned by angle.
            float c = radius / 4;
            float c1 = radius / 2;
            path.moveTo(x - c, y - c1);
            path.cubicTo(x - radius / 1.8f, y - radius - radius / 5.5f, x + radius / 1.8f, y - radius - radius / 5.2f,
                    x + c, y - c1);
            path.lineTo(x, y);
            path.lineTo(x - c, y + c1);
            path.cubicTo(x - radius / 1.8f, y + radius + radius / 5.5f, x + radius / 1.8f, y + radius + radius / 5.2f,
                    x + c, y + c1);
            path.close();
            matrix.setRotate(angle, x, y);
            path.transform(matrix);

        } else if (count == 15) {

            // Resets every count-15 parameter to its default because the fields outlive the call;
            // only the angle-specific blocks below change them.
            this.divA = 10;
            this.divB = 10;
            this.armDiv = 3.7f;
            this.ctrlDivA = 1.6f;
            this.ctrlOffA = 5.5f;
            this.ctrlOffB = 5.2f;
            this.flipped = false;
            this.offsetA = 0f;
            this.factorA = 1f;
            this.offsetB = 0f;
            this.factorB = 1f;
            this.gapDiv = 8;
            this.tickDiv = 2.3f;
            this.tickDiv2 = 6;

            // factorA 0 pins the start x to x exactly, and offsetA 1 moves the start y down by
            // radius/gapDiv. With r = 120 and gapDiv 12, the start is (x, y + 10) instead of the
            // default (x - 12, y).
            if (angle == 45) {
                this.flipped = true;
                this.offsetA = 1f;
                this.factorA = 0f;
                this.offsetB = 1f;
                this.factorB = 0f;
                this.gapDiv = 12;
            }
            // angle 55 moves the upper lobe's end to (x + r/25, y), 4.8 right of centre for radius
            // 120 instead of 12, and starts the outline and the lower lobe the same way as the
            // flipped variants.
            if (angle == 55) {
                this.factorB = 1f;
                this.divB = 25;
                this.offsetB = 0f;
                this.offsetA = 1f;
                this.factorA = 0f;
                this.gapDiv = 12;
                this.flipped = true;
            }
            // angle 65 is the flipped variant with larger inner lobes: tickDiv 1.5 and tickDiv2
            // 3.8 put their corners at (x ∓ r/3.8, y ∓ r/1.5), offsets of 31.6 and 80 for radius
            // 120 rather than 20 and 52.2.
            if (angle == 65) {
                this.flipped = true;
                this.offsetA = 1f;
                this.factorA = 0f;
                this.offsetB = 1f;
                this.factorB = 0f;
                this.gapDiv = 12;
                this.tickDiv = 1.5f;
                this.tickDiv2 = 3.8f;
            }
            if (angle == 75) {
                this.tickDiv = 1.5f;
                this.tickDiv2 = 3.8f;
            }

            // Outer outline with the defaults and radius 120: from (x - 12, y) up to (x - 32.4, y
            // - 60), a cubic over the top to (x + 32.4, y - 60), then down to (x + 12, y).
            path.moveTo(x - radius / this.divA * this.factorA, y + radius / this.gapDiv * this.offsetA);
            path.lineTo(x - radius / this.armDiv, y - radius / 2);
            path.cubicTo(x - radius / this.ctrlDivA, y - radius - radius / this.ctrlOffA, x + radius
                    / this.ctrlDivA, y - radius - radius / this.ctrlOffB, x + radius / this.armDiv, y - radius / 2);
            path.lineTo(x + radius / this.divB * this.factorB, y + radius / this.gapDiv * this.offsetB);
            // Unflipped, the lower lobe continues from the upper lobe's end, so both form one
            // contour that ends back at the start; flipped begins the lower lobe as a separate
            // contour at (x, y - r/gapDiv), 10 above the centre for radius 120.
            if (this.flipped)
                path.moveTo(x - radius / this.divA * this.factorA, y - radius / this.gapDiv * this.offsetA);
            path.lineTo(x + radius / this.armDiv, y + radius / 2);
            path.cubicTo(x + radius / this.ctrlDivA, y + radius + radius / this.ctrlOffA, x - radius
                    / this.ctrlDivA, y + radius + radius / this.ctrlOffB, x - radius / this.armDiv, y + radius / 2);
            path.lineTo(x - radius / this.divB * this.factorB, y - radius / this.gapDiv * this.offsetB);
            // Inner lobes lie between the outer ones and the centre, each starting and ending at
            // (x, y ∓ r/gapDiv): 15 from the centre by default for radius 120, with corners at (x
            // ∓ 20, y ∓ 52.2) before the cubic.
            path.moveTo(x, y - radius / this.gapDiv);
            path.lineTo(x - radius / this.tickDiv2, y - radius / this.tickDiv);
            path.cubicTo(x - radius / 1.8f, y - radius - radius / 8.5f, x + radius / 1.8f,
                    y - radius - radius / 8.2f, x + radius / this.tickDiv2, y - radius / this.tickDiv);
            path.lineTo(x, y - radius / this.gapDiv);
            path.moveTo(x, y + radius / this.gapDiv);

            path.lineTo(x - radius / this.tickDiv2, y + radius / this.tickDiv);
            path.cubicTo(x - radius / 1.8f, y + radius + radius / 8.5f, x + radius / 1.8f,
                    y + radius + radius / 8.2f, x + radius / this.tickDiv2, y + radius / this.tickDiv);
            path.lineTo(x, y + radius / this.gapDiv);
            path.moveTo(x, y + radius / this.gapDiv);

            path.lineTo(x - radius / this.tickDiv2, y + radius / this.tickDiv);
            path.cubicTo(x - radius / 1.8f, y + radius + radius / 8.5f, x + radius / 1.8f,
                    y + radius + radius / 8.2f, x + radius / this.tickDiv2, y + radius / this.tickDiv);
            path.lineTo(x, y + radius / this.gapDiv);

        } else if (count == 16) {
            // count 16: two circles of radius r/1.7 whose centres are 0.8r apart, less than their
            // combined radius of about 1.18r, so they overlap.
            path.addCircle(x + radius / 2.5f, y, radius / 1.7f, Path.Direction.CW);
            path.addCircle(x - radius / 2.5f, y, radius / 1.7f, Path.Direction.CW);
        } else if (count == 17) {
            path.addCircle(x, y, radius, Path.Direction.CW);
        } else if (count == 18) {
            // count 18: a circle of radius r/1.7 centred r/3.4 below the centre, plus a triangle
            // with apex 0.875r above the centre and base corners at (x ± r, y + 0.875r); the last
            // segment drops a vertical from apex to base.
            path.addCircle(x, y + radius / 3.4f, radius / 1.7f, Path.Direction.CW);
            path.moveTo(x, y - radius / 2 - (radius / 2) / 2 - (radius / 2) / 2 / 2);
            path.lineTo(x + radius, y + radius / 2 + (radius / 2) / 2 + (radius / 2) / 2 / 2);
            path.lineTo(x - radius, y + radius / 2 + (radius / 2) / 2 + (radius / 2) / 2 / 2);
            path.lineTo(x, y - radius / 2 - (radius / 2) / 2 - (radius / 2) / 2 / 2);
            path.lineTo(x, y + (radius / 2) + (radius / 2) / 2 + (radius / 2) / 2 / 2);
        } else if (count == 19) {
            // count 19: seven concentric ellipses, from long and flat (2r by 0.4r) to narrow and
            // tall (1.25r by r), are appended on each of six passes and everything is turned 45°
            // after each. The sets end turned 270, 225, 180, 135, 90 and 45°, and since an ellipse
            // repeats every 180° they lie along 0, 45, 90 and 135°.
            for (int i = 0; i < 6; i++) {
                float m = radius / 5;
                rectF.set(x - radius, y - m, x + radius, y + m);
                path.addOval(rectF, Path.Direction.CW);

                float m1 = radius / 4.3f;
                rectF2.set(x - radius / 1.1f, y - m1, x + radius / 1.1f, y + m1);
                path.addOval(rectF2, Path.Direction.CW);

                float m2 = radius / 3.8f;
                rectF3.set(x - radius / 1.2f, y - m2, x + radius / 1.2f, y + m2);
                path.addOval(rectF3, Path.Direction.CW);

                float m3 = radius / 3.2f;
                RectF rectF6 = new RectF(x - radius / 1.3f, y - m3, x + radius / 1.3f, y + m3);
                path.addOval(rectF6, Path.Direction.CW);

                float m4 = radius / 2.7f;
                RectF rectF7 = new RectF(x - radius / 1.4f, y - m4, x + radius / 1.4f, y + m4);
                path.addOval(rectF7, Path.Direction.CW);

                float m5 = radius / 2.3f;
                RectF rectF8 = new RectF(x - radius / 1.5f, y - m5, x + radius / 1.5f, y + m5);
                path.addOval(rectF8, Path.Direction.CW);

                float m6 = radius / 2f;
                RectF rectF9 = new RectF(x - radius / 1.6f, y - m6, x + radius / 1.6f, y + m6);
                path.addOval(rectF9, Path.Direction.CW);

                matrix.setRotate(45, x, y);
                path.transform(matrix);
                path.close();
            }
        } else if (count == 20) {
            // count 20: the same wide ellipse below the centre is traced four times with a -359°
            // sweep; without a forced move each trace is joined to the previous end by a line.
            for (int i = 0; i < 4; i++) {
                float c = radius / 1.8f;
                float c1 = radius / 2.5f;
                rectF3.set(x - radius - radius / 25, y, x + c, y + c1);
                path.arcTo(rectF3, 45, -359);
            }
        }
        // The returned object is the path field itself, so later builder calls change what the
        // caller holds.
        return path;
    }

    /**
     * Builds layered line mandalas from the line helpers, chosen by count 0 to 6. Every helper
     * appends to path, so call order decides only which pieces a rotation catches: each transform
     * turns everything appended so far. degree is the rotation step; noOfPoints and
     * innerRadiousMeasure feed some helpers while others get fixed counts and measures.
     */
    public void fourDimentions(float original_centre_x, float original_centre_y, float radius, int degree,
                               int noOfPoints, int innerRadiousMeasure, int count) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        if (count == 0) {
            innerLinetoCrossLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            outerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints);
            innerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            outerLinetoOuterCrossLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            // The first pass adds a star and turns everything by degree; the second adds three
            // figures at radius r/1.15 (about 0.87r) and turns everything again, so the pieces
            // added before the loop and in the first pass end up turned by 2 × degree and the
            // second pass's by degree.
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    starLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1,
                            innerRadiousMeasure);
                }
                if (i == 1) {
                    innerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1.15f);
                    outerLinetoOuterCrossLine(original_centre_x, original_centre_y, radius, noOfPoints, 1.15f);
                    fourDimentionsLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1.15f);
                }
                matrix.setRotate(degree, original_centre_x, original_centre_y);
                path.transform(matrix);
            }
        }
        // count 1 works with four-fold figures at r/1.95 (about 0.51r); the 45° turn when i is 0
        // catches only what exists at that moment, and the last two star pieces are added
        // unrotated.
        if (count == 1) {
            outerLinetoOuterCrossLine(original_centre_x, original_centre_y, radius, 4, 1);
            innerLinetoLine(original_centre_x, original_centre_y, radius, 4, 1.9499999f);
            oneOuterLinetoTwoInnerLine(original_centre_x, original_centre_y, radius, 4, 1.9499999f);
            starLinetoLine3(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            starLinetoLine1(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    starLinetoLine(original_centre_x, original_centre_y, radius, 4, 1, 1.9499999f);
                    matrix.setRotate(45, original_centre_x, original_centre_y);
                    path.transform(matrix);
                }
                if (i == 1) {
                    starLinetoLine3(original_centre_x, original_centre_y, radius, noOfPoints, 1.9499999f);
                    starLinetoLine1(original_centre_x, original_centre_y, radius, noOfPoints, 1.9499999f);
                }
            }
        }
        // count 2: each of two passes appends chord sets and stars and then turns everything by
        // degree, so the first pass's copy turns twice.
        if (count == 2) {
            for (int i = 0; i < 2; i++) {
                innerLinetoExtraLine(original_centre_x, original_centre_y, radius, 4, 1, 2);
                innerLinetoExtraLine(original_centre_x, original_centre_y, radius, 4, 1.3f, 2);
                starLinetoLine(original_centre_x, original_centre_y, radius, 4, 1, 2);
                starLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1,
                        innerRadiousMeasure);
                starLinetoLine(original_centre_x, original_centre_y, radius, 4, 1.3f, 2);
                starLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1.3f,
                        innerRadiousMeasure);
                matrix.setRotate(degree, original_centre_x, original_centre_y);
                path.transform(matrix);
            }
        }
        if (count == 3) {
            // count 3: spokes from six inner anchors, a three-point figure with outer radius r/1.8
            // and inner points on the same circle, and a partial six-point outline; no rotation.
            starLinetoLine112(original_centre_x, original_centre_y, radius, 6, 1, 1.8f);
            starLinetoLine(original_centre_x, original_centre_y, radius, 3, 1.8f, 1);
            starLinetoLine111(original_centre_x, original_centre_y, radius, 6, innerRadiousMeasure);
        }
        // count 4: an octagram at r/1.5, eight radial ticks from r/1.07 to r/1.5, an octagon of
        // radius r (four-point star with equal radii) and an eight-point star whose inner points
        // sit at r/1.5, all turned by degree.
        if (count == 4) {
            LinetoLine(original_centre_x, original_centre_y, radius, 8, 1.5f);
            innerLinetoOuterLine(original_centre_x, original_centre_y, radius, 8, 1.07f, 1.5f);
            starLinetoLine(original_centre_x, original_centre_y, radius, 4, 1, 1);
            starLinetoLine(original_centre_x, original_centre_y, radius, 8, 1, 1.5f);
            matrix.setRotate(degree, original_centre_x, original_centre_y);
            path.transform(matrix);
        }
        // count 5: with the second measure 1 a three-point star has its inner points on the outer
        // radius, so the first call draws a hexagon of radius r and the second one of radius r/2.
        if (count == 5) {
            starLinetoLine(original_centre_x, original_centre_y, radius, 3, 1, 1);
            starLinetoLine(original_centre_x, original_centre_y, radius, 3, 2, 1);
        }
        // count 6: a three-point star with inner points at r/2, plus three spokes from the centre
        // to radius r between its tips.
        if (count == 6) {
            starLinetoLine(original_centre_x, original_centre_y, radius, 3, 1, 2);
            innerLinetoCrossLine(original_centre_x, original_centre_y, radius, 3, 1);
        }
    }

    /**
     * Repeats Linetimes passes; each appends optional line sets chosen by count (11, 22) and
     * count2 (33, 44, 77), then a star, then turns everything by degree. count2 55 merges the
     * first two passes through a Region and continues on its outline, and count 111 adds a final
     * 25° turn.
     */
    @SuppressLint("NewApi")
    public void stars(float original_centre_x, float original_centre_y, float radius, int noOfPoints, int degree,
                      float innerRadiousMeasure, int Linetimes, int count, int count2, int bitmapwidth) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        path1.reset();
        path2.reset();

        // Regions hold whole-pixel areas, so the outline taken from them in the count2 55 branch
        // follows pixel edges rather than the original lines.
        Region region_original = new Region();
        Region region1 = new Region();
        Region region2 = new Region();

        for (int i = 0; i < Linetimes; i++) {
            if (count == 11) {
                innerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            }
            if (count == 22) {
                innerLinetoCrossLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            }
            if (count2 == 33) {
                outerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints);
            }
            if (count2 == 44) {
                LinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
            }
            if (count2 == 77) {
                outerLinetoCrossLine(original_centre_x, original_centre_y, radius, noOfPoints, innerRadiousMeasure);
                innerLinetoExtraLine(original_centre_x, original_centre_y, radius, noOfPoints, 1, innerRadiousMeasure);
            }

            starLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1,
                    innerRadiousMeasure);
            matrix.setRotate(degree, original_centre_x, original_centre_y);
            path.transform(matrix);

            // close() here affects only the last open contour; the helpers have already closed
            // theirs.
            path.close();

            if (count2 == 55) {
                if (i == 0) {
                    // path1 and path2 become other names for path itself, not copies. region1 is
                    // computed from path as it stands after the first pass, clipped to the
                    // bitmapwidth square, so later changes to path do not alter it.
                    path1 = path;
                    region_original.set(new Rect(0, 0, bitmapwidth, bitmapwidth));
                    region1.setPath(path1, region_original);
                }
                // On the second pass region2 covers both passes (the first now turned twice), the
                // union adds the first-pass snapshot, and path is replaced by the union's outline,
                // which the following helpers then draw onto. region_original is set only on the
                // first pass, so this branch needs that pass to have run.
                if (i == 1) {
                    path2 = path;
                    region2.setPath(path2, region_original);
                    region1.op(region2, Region.Op.UNION);
                    path = region1.getBoundaryPath();
                    innerLinetoOuterLine(original_centre_x, original_centre_y, radius, noOfPoints, 1,
                            innerRadiousMeasure);
                    outerLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints);
                    if (count == 66) {
                        innerLinetoCrossLine(original_centre_x, original_centre_y, radius, noOfPoints,
                                innerRadiousMeasure);
                    }
                    starLinetoLine(original_centre_x, original_centre_y, radius, noOfPoints, 1,
                            innerRadiousMeasure);
                }
            }

        }
        // A closing 25° turn applied once, after all passes, for count 111.
        if (count == 111) {
            matrix.setRotate(25, original_centre_x, original_centre_y);
            path.transform(matrix);
            path.close();
        }
    }

    /**
     * Draws two polygons through alternating half-step points at radius r/innerRadiousMeasure: one
     * through indices 0, 2, 4, ... and one through 1, 3, 5, .... With 8 points and measure 1.5, as
     * fourDimentions count 4 uses, the points lie at 22.5° + k·45° and the result is two
     * interleaved squares, an octagram. With an odd count the second polygon has one vertex fewer.
     */
    public void LinetoLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                           float innerRadiousMeasure) {
        // Angle between neighbouring points in radians; noOfPoints must be positive.
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0, outerX1 = 0, outerY1 = 0;
        float xRatio = radius / innerRadiousMeasure, yRatio = radius / innerRadiousMeasure;

        outerX = (float) (original_centre_x + xRatio
                * Math.cos(0 * segGap + segGap / 2));
        outerY = (float) (original_centre_y + yRatio
                * Math.sin(0 * segGap + segGap / 2));
        path.moveTo(outerX, outerY);
        for (int i = 0; i < noOfPoints; i += 2) {
            outerX = (float) (original_centre_x + xRatio
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX, outerY);
        }
        path.close();
        outerX1 = (float) (original_centre_x + xRatio
                * Math.cos(1 * segGap + segGap / 2));
        outerY1 = (float) (original_centre_y + yRatio
                * Math.sin(1 * segGap + segGap / 2));
        path.moveTo(outerX1, outerY1);
        // Starts at 3 because the moveTo above has already placed point 1.
        for (int i = 3; i < noOfPoints; i += 2) {
            outerX1 = (float) (original_centre_x + xRatio
                    * Math.cos(i * segGap + segGap / 2));
            outerY1 = (float) (original_centre_y + yRatio
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX1, outerY1);
        }
        path.close();
    }

    /**
     * Spokes from the centre to each half-step point at radius r/innerRadiousMeasure; the moveTo
     * makes each spoke its own contour.
     */
    public void innerLinetoCrossLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                     float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;
        float xRatio = radius / innerRadiousMeasure, yRatio = radius / innerRadiousMeasure;

        for (int i = 0; i < noOfPoints; i++) {
            path.moveTo(original_centre_x, original_centre_y);
            outerX = (float) (original_centre_x + xRatio
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * One closed polygon through the half-step points; measure 1.15 puts its corners at about
     * 0.87r.
     */
    public void innerLinetoLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;
        float xRatio = radius / innerRadiousMeasure, yRatio = radius / innerRadiousMeasure;

        outerX = (float) (original_centre_x + xRatio
                * Math.cos(0 * segGap + segGap / 2));
        outerY = (float) (original_centre_y + yRatio
                * Math.sin(0 * segGap + segGap / 2));
        path.moveTo(outerX, outerY);

        for (int i = 0; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + xRatio
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * Joins every full-step point on radius r to every half-step point on radius
     * r/innerRadiousMeasure, noOfPoints² segments in all; fourDimentions count 1 passes 4 points,
     * giving 16.
     */
    public void oneOuterLinetoTwoInnerLine(float original_centre_x, float original_centre_y, float radius,
                                           int noOfPoints, float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX2 = 0, outerY2 = 0;
        float xRatio = radius / innerRadiousMeasure, yRatio = radius / innerRadiousMeasure;
        for (int j = 0; j < noOfPoints; j++) {
            for (int i = 0; i < noOfPoints; i++) {
                path.moveTo((float) (original_centre_x + radius * Math.cos(j * segGap)),
                        (float) (original_centre_y + radius * Math.sin(j * segGap)));
                outerX2 = (float) (original_centre_x + xRatio
                        * Math.cos(i * segGap + segGap / 2));
                outerY2 = (float) (original_centre_y + yRatio
                        * Math.sin(i * segGap + segGap / 2));
                path.lineTo(outerX2, outerY2);
            }
            path.close();
        }
    }

    /**
     * Spokes from the centre to each full-step point on radius r, the first at angle 0 (three
     * o'clock).
     */
    public void outerLinetoLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints) {
        double segGap = Math.PI * 2f / noOfPoints;

        for (int i = 0; i < noOfPoints; i++) {
            path.moveTo(original_centre_x, original_centre_y);
            path.lineTo((float) (original_centre_x + radius * Math.cos(i * segGap)),
                    (float) (original_centre_y + radius * Math.sin(i * segGap)));
        }
        path.close();
    }

    /**
     * Radial ticks along each half-step direction from radius r/innerRadiousMeasure1 to
     * r/innerRadiousMeasure2; with 1.07 and 1.5 and radius 150 they run from about 140.2 in to
     * 100.
     */
    public void innerLinetoOuterLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                     float innerRadiousMeasure1, float innerRadiousMeasure2) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;
        float xRatio1 = radius / innerRadiousMeasure1, yRatio1 = radius / innerRadiousMeasure1;
        float xRatio2 = radius / innerRadiousMeasure2, yRatio2 = radius / innerRadiousMeasure2;

        for (int i = 0; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + xRatio1
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio1
                    * Math.sin(i * segGap + segGap / 2));
            path.moveTo(outerX, outerY);
            outerX = (float) (original_centre_x + xRatio2
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio2
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * Chords on one circle of radius r/innerRadiousMeasure1/innerRadiousMeasure2, from half-step
     * point i to full-step point in. For the first four points in is i + 2 mod 4, so with 4 points
     * the chords run 45° → 180°, 135° → 270°, 225° → 0° and 315° → 90°; past the fourth point in
     * stays 1.
     */
    public void innerLinetoExtraLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                     float innerRadiousMeasure1, float innerRadiousMeasure2) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;
        float xRatio = radius / innerRadiousMeasure1 / innerRadiousMeasure2;
        float yRatio = radius / innerRadiousMeasure1 / innerRadiousMeasure2;
        int in = 0;
        for (int i = 0; i < noOfPoints; i++) {
            if (i == 0)
                in = 2;
            if (i == 1)
                in = 3;
            if (i == 2)
                in = 0;
            if (i == 3)
                in = 1;
            outerX = (float) (original_centre_x + xRatio
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + yRatio
                    * Math.sin(i * segGap + segGap / 2));
            path.moveTo(outerX, outerY);
            outerX = (float) (original_centre_x + xRatio
                    * Math.cos(in * segGap));
            outerY = (float) (original_centre_y + yRatio
                    * Math.sin(in * segGap));

            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * Short chords on radius r itself, from each full-step point to the half-step point after it.
     */
    public void outerLinetoCrossLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                     float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;

        for (int i = 0; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + radius * Math.cos(i * segGap));
            outerY = (float) (original_centre_y + radius * Math.sin(i * segGap));
            path.moveTo(outerX, outerY);
            outerX = (float) (original_centre_x + radius
                    * Math.cos(i * segGap + segGap / 2));
            outerY = (float) (original_centre_y + radius
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * Closed polygon through the full-step points at radius r/innerRadiousMeasure, starting at
     * angle 0.
     */
    public void outerLinetoOuterCrossLine(float original_centre_x, float original_centre_y, float radius,
                                          int noOfPoints, float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0;
        float xRatio = radius / innerRadiousMeasure, yRatio = radius / innerRadiousMeasure;

        outerX = (float) (original_centre_x + xRatio * Math.cos(0 * segGap));
        outerY = (float) (original_centre_y + yRatio * Math.sin(0 * segGap));
        path.moveTo(outerX, outerY);

        for (int i = 0; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + xRatio * Math.cos(i * segGap));
            outerY = (float) (original_centre_y + yRatio * Math.sin(i * segGap));
            path.lineTo(outerX, outerY);
        }
        path.close();
    }

    /**
     * Alternates outer tips at r/innerRadiousMeasure1 on full steps with inner points at
     * r/innerRadiousMeasure1/innerRadiousMeasure2 on half steps. For radius 100, measures 1 and 2
     * and five points: tips at 0°, 72°, ... on radius 100 and inner points at 36°, 108°, ... on
     * radius 50. A second measure of 1 puts the inner points on the outer circle, giving a regular
     * polygon with 2 × noOfPoints sides.
     */
    public void starLinetoLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                               float innerRadiousMeasure1, float innerRadiousMeasure2) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0, innerX = 0, innerY = 0;
        float xRatio1 = radius / innerRadiousMeasure1, yRatio1 = radius / innerRadiousMeasure1;
        float xRatio2 = xRatio1 / innerRadiousMeasure2, yRatio2 = yRatio1 / innerRadiousMeasure2;

        outerX = (float) (original_centre_x + xRatio1 * Math.cos(0 * segGap));
        outerY = (float) (original_centre_y + yRatio1 * Math.sin(0 * segGap));
        path.moveTo(outerX, outerY);
        innerX = (float) (original_centre_x + xRatio2
                * Math.cos(0 * segGap + segGap / 2));
        innerY = (float) (original_centre_y + yRatio2
                * Math.sin(0 * segGap + segGap / 2));
        path.lineTo(innerX, innerY);

        for (int i = 1; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + xRatio1 * Math.cos(i * segGap));
            outerY = (float) (original_centre_y + yRatio1 * Math.sin(i * segGap));
            path.lineTo(outerX, outerY);
            innerX = (float) (original_centre_x + xRatio2
                    * Math.cos(i * segGap + segGap / 2));
            innerY = (float) (original_centre_y + yRatio2
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(innerX, innerY);
        }
        path.close();

    }

    /**
     * Like a star whose outer and inner points share radius r/innerRadiousMeasure, but it skips
     * full-step points 1 and 4 and half-step points 2 and 5, so the outline cuts straight across
     * those corners; each skip only matters when noOfPoints is above its index.
     */
    public void starLinetoLine1(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0, innerX = 0, innerY = 0;
        float xRatio2 = radius / innerRadiousMeasure, yRatio2 = radius / innerRadiousMeasure;

        outerX = (float) (original_centre_x + xRatio2 * Math.cos(0 * segGap));
        outerY = (float) (original_centre_y + yRatio2 * Math.sin(0 * segGap));
        path.moveTo(outerX, outerY);
        innerX = (float) (original_centre_x + xRatio2
                * Math.cos(0 * segGap + segGap / 2));
        innerY = (float) (original_centre_y + yRatio2
                * Math.sin(0 * segGap + segGap / 2));
        path.lineTo(innerX, innerY);
        for (int i = 1; i < noOfPoints; i++) {
            if (i != 1 && i != 4) {
                outerX = (float) (original_centre_x + xRatio2
                        * Math.cos(i * segGap));
                outerY = (float) (original_centre_y + yRatio2
                        * Math.sin(i * segGap));
                path.lineTo(outerX, outerY);
            }
            if (i != 2 && i != 5) {
                innerX = (float) (original_centre_x + xRatio2
                        * Math.cos(i * segGap + segGap / 2));
                innerY = (float) (original_centre_y + yRatio2
                        * Math.sin(i * segGap + segGap / 2));
                path.lineTo(innerX, innerY);
            }
        }
        path.close();
    }

    /**
     * One polygon on radius r/innerRadiousMeasure through full-step points 0 and 3 and half-step
     * points 0 to 5. fourDimentions passes six points, so with 60° steps it visits 0°, 30°, 90°,
     * 150°, 180°, 210°, 270° and 330°.
     */
    public void starLinetoLine111(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                  float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0, innerX = 0, innerY = 0;
        float xRatio2 = radius / innerRadiousMeasure, yRatio2 = radius / innerRadiousMeasure;

        outerX = (float) (original_centre_x + xRatio2
                * Math.cos(0 * segGap));
        outerY = (float) (original_centre_y + yRatio2
                * Math.sin(0 * segGap));
        path.moveTo(outerX, outerY);
        innerX = (float) (original_centre_x + xRatio2
                * Math.cos(0 * segGap + segGap / 2));
        innerY = (float) (original_centre_y + yRatio2
                * Math.sin(0 * segGap + segGap / 2));
        path.lineTo(innerX, innerY);
        for (int i = 1; i < noOfPoints; i++) {
            if (i == 3) {
                outerX = (float) (original_centre_x + xRatio2
                        * Math.cos(i * segGap));
                outerY = (float) (original_centre_y + yRatio2
                        * Math.sin(i * segGap));
                path.lineTo(outerX, outerY);
            }
            if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
                innerX = (float) (original_centre_x + xRatio2
                        * Math.cos(i * segGap + segGap / 2));
                innerY = (float) (original_centre_y + yRatio2
                        * Math.sin(i * segGap + segGap / 2));
                path.lineTo(innerX, innerY);
            }
        }
        path.close();
    }

    /**
     * Spokes from six anchors near the centre to chosen points on the outer circle. Anchors lie on
     * radius innerRatio at j·120° and j·120° + 60°; the outer radius is r/innerRadiousMeasure1 and
     * innerRatio divides that again by innerRadiousMeasure2 (1 and 1.8 from fourDimentions, about
     * 0.56r). Each inner pass moves to the anchor and draws at most one line; the other passes
     * leave only a move.
     */
    public void starLinetoLine112(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                  float innerRadiousMeasure1, float innerRadiousMeasure2) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerRatio = radius / innerRadiousMeasure1;
        float innerRatio = outerRatio / innerRadiousMeasure2;
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < noOfPoints; i++) {
                path.moveTo((float) (original_centre_x + innerRatio * Math.cos(j * (2 * Math.PI / 3))),
                        (float) (original_centre_y + innerRatio * Math.sin(j * (2 * Math.PI / 3))));
                if (j == 0 && (i == 0 || i == 5))
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                if (j == 1 && i == 1)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                if ((j == 1 || j == 2) && i == 3)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap)));
                if (j == 2 && i == 4)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                path.close();
            }
            path.close();
            for (int i = 0; i < noOfPoints; i++) {
                path.moveTo((float) (original_centre_x + innerRatio * Math.cos(j * (2 * Math.PI / 3) + Math.PI / 3)),
                        (float) (original_centre_y + innerRatio * Math.sin(j * (2 * Math.PI / 3) + Math.PI / 3)));
                if ((j == 0 || j == 2) && i == 0)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap)));
                if (j == 0 && i == 1)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                if (j == 1 && (i == 2 || i == 3))
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                if (j == 2 && i == 4)
                    path.lineTo((float) (original_centre_x + outerRatio * Math.cos(i * segGap + segGap / 2)),
                            (float) (original_centre_y + outerRatio * Math.sin(i * segGap + segGap / 2)));
                path.close();
            }
            path.close();
        }
    }

    /**
     * Picks a fixed set of chords on one circle of radius r/innerRadiousMeasure, addressed by
     * full-step and half-step indices; the index tests reach 5, so all of them take effect only
     * when noOfPoints is at least 6.
     */
    public void starLinetoLine3(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                float innerRadiousMeasure) {
        float outerX = 0, outerY = 0, outerX1 = 0, outerY1 = 0, innerX = 0, innerY = 0;
        double segGap = Math.PI * 2f / noOfPoints;

        for (int j = 0; j < noOfPoints; j++) {
            if (j == 0 || j == 2 || j == 3) {
                outerX = (float) (original_centre_x + radius / innerRadiousMeasure
                        * Math.cos(0 * segGap + segGap * j));
                outerY = (float) (original_centre_y + radius / innerRadiousMeasure
                        * Math.sin(0 * segGap + segGap * j));
                path.moveTo(outerX, outerY);
            }
            if (j == 1) {
                outerX = (float) (original_centre_x + radius / innerRadiousMeasure
                        * Math.cos(0 * segGap + segGap / 2 + segGap * j));
                outerY = (float) (original_centre_y + radius / innerRadiousMeasure
                        * Math.sin(0 * segGap + segGap / 2 + segGap * j));
                path.moveTo(outerX, outerY);
            }

            for (int i = 1; i < noOfPoints; i++) {
                if (j == 0 || j == 1) {
                    if (i == 3) {
                        innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                                * Math.cos(i * segGap + segGap / 2));
                        innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                                * Math.sin(i * segGap + segGap / 2));
                        path.lineTo(innerX, innerY);
                    }
                    if (i == 2) {
                        innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                                * Math.cos(i * segGap));
                        innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                                * Math.sin(i * segGap));
                        path.lineTo(innerX, innerY);
                    }
                }
                if (j == 2 && i == 4) {
                    innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                            * Math.cos(i * segGap + segGap / 2));
                    innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                            * Math.sin(i * segGap + segGap / 2));
                    path.lineTo(innerX, innerY);
                }
                if (j == 3 && i == 5) {
                    innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                            * Math.cos(i * segGap));
                    innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                            * Math.sin(i * segGap));
                    path.lineTo(innerX, innerY);
                }
                path.close();
            }
            path.close();
            if (j == 0 || j == 1) {
                outerX1 = (float) (original_centre_x + radius / innerRadiousMeasure
                        * Math.cos(0 * segGap + segGap / 2 + segGap * j));
                outerY1 = (float) (original_centre_y + radius / innerRadiousMeasure
                        * Math.sin(0 * segGap + segGap / 2 + segGap * j));
                path.moveTo(outerX1, outerY1);
            }
            for (int i = 1; i < noOfPoints; i++) {
                if (j == 0) {
                    if (i == 3) {
                        innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                                * Math.cos(i * segGap));
                        innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                                * Math.sin(i * segGap));
                        path.lineTo(innerX, innerY);
                    }
                    if (i == 4) {
                        innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                                * Math.cos(i * segGap + segGap / 2));
                        innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                                * Math.sin(i * segGap + segGap / 2));
                        path.lineTo(innerX, innerY);
                    }
                }
                if (j == 1 && i == 5) {
                    innerX = (float) (original_centre_x + radius / innerRadiousMeasure
                            * Math.cos(i * segGap));
                    innerY = (float) (original_centre_y + radius / innerRadiousMeasure
                            * Math.sin(i * segGap));
                    path.lineTo(innerX, innerY);
                }
                path.close();
            }
        }
    }

    /**
     * Same outline as starLinetoLine with both radii equal: a closed polygon with 2 × noOfPoints
     * corners on radius r/innerRadiousMeasure.
     */
    public void fourDimentionsLinetoLine(float original_centre_x, float original_centre_y, float radius, int noOfPoints,
                                         float innerRadiousMeasure) {
        double segGap = Math.PI * 2f / noOfPoints;
        float outerX = 0, outerY = 0, innerX = 0, innerY = 0;
        float xRatio2 = radius / innerRadiousMeasure, yRatio2 = radius / innerRadiousMeasure;
        outerX = (float) (original_centre_x + xRatio2 * Math.cos(0 * segGap));
        outerY = (float) (original_centre_y + yRatio2 * Math.sin(0 * segGap));
        path.moveTo(outerX, outerY);
        innerX = (float) (original_centre_x + xRatio2
                * Math.cos(0 * segGap + segGap / 2));
        innerY = (float) (original_centre_y + yRatio2
                * Math.sin(0 * segGap + segGap / 2));
        path.lineTo(innerX, innerY);
        for (int i = 1; i < noOfPoints; i++) {
            outerX = (float) (original_centre_x + xRatio2
                    * Math.cos(i * segGap));
            outerY = (float) (original_centre_y + yRatio2
                    * Math.sin(i * segGap));
            path.lineTo(outerX, outerY);
            innerX = (float) (original_centre_x + xRatio2
                    * Math.cos(i * segGap + segGap / 2));
            innerY = (float) (original_centre_y + yRatio2
                    * Math.sin(i * segGap + segGap / 2));
            path.lineTo(innerX, innerY);
        }
        path.close();
    }

    /**
     * Eight-corner outline: diagonal corners at (±0.75r, ±0.75r), tips at (0, ±r) above and below,
     * and notches pulled in to (±r/3, 0) at the sides.
     */
    public void shape(float original_centre_x, float original_centre_y, float radius) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        path.moveTo(original_centre_x - radius / 2 - radius / 4, original_centre_y - radius / 2 - radius / 4);
        path.lineTo(original_centre_x, original_centre_y - radius);
        path.lineTo(original_centre_x + radius / 2 + radius / 4, original_centre_y - radius / 2 - radius / 4);
        path.lineTo(original_centre_x + radius / 3, original_centre_y);
        path.lineTo(original_centre_x + radius / 2 + radius / 4, original_centre_y + radius / 2 + radius / 4);
        path.lineTo(original_centre_x, original_centre_y + radius);
        path.lineTo(original_centre_x - radius / 2 - radius / 4, original_centre_y + radius / 2 + radius / 4);
        path.lineTo(original_centre_x - radius / 3, original_centre_y);
        path.lineTo(original_centre_x - radius / 2 - radius / 4, original_centre_y - radius / 2 - radius / 4);
        path.close();
    }

    /**
     * Eight-corner outline with top, right, bottom and left corners at distance r and four
     * diagonal corners, the upper ones at 7r/12 and the lower ones at 3r/4, so the top is
     * narrower; count is the rotation in degrees about the centre.
     */
    public void irregularHexagon(float original_centre_x, float original_centre_y, float radius, int count) {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path.reset();
        path.moveTo(original_centre_x, original_centre_y - radius);
        path.lineTo(original_centre_x + radius / 2 + (radius / 2) / 6, original_centre_y - radius / 2 - radius / 2 / 6);
        path.lineTo(original_centre_x + radius, original_centre_y);
        path.lineTo(original_centre_x + radius / 2 + radius / 2 / 2, original_centre_y + radius / 2 + radius / 2 / 2);
        path.lineTo(original_centre_x, original_centre_y + radius);
        path.lineTo(original_centre_x - radius / 2 - radius / 2 / 2, original_centre_y + radius / 2 + radius / 2 / 2);
        path.lineTo(original_centre_x - radius, original_centre_y);
        path.lineTo(original_centre_x - radius / 2 - (radius / 2) / 6, original_centre_y - radius / 2 - radius / 2 / 6);
        path.close();
        matrix.setRotate(count, original_centre_x, original_centre_y);
        path.transform(matrix);
    }


    /**
     * Returns the live field, not a copy.
     */
    public Path getPath() {
        return path;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * Builds pattern counts 0 to 37 sized from width and height, mostly by composing the private
     * helpers that copy, rotate, mirror, tile or grow paths. Several helpers return a new Path, so
     * path may refer to a different object afterwards. A count with no branch here, such as 33 or
     * anything above 37, leaves path empty after the reset. width/2 and similar terms are integer
     * divisions.
     */
    public void shpesOfComplex(int count, int width, int height) {
        path.reset();
        // count 0: six nested squares anchored at the origin, sides 20 to 120.
        if (count == 0) {
            path.moveTo(0, 0);
            path.addRect(0, 0, 20, 20, Path.Direction.CW);
            path.addRect(0, 0, 40, 40, Path.Direction.CW);
            path.addRect(0, 0, 60, 60, Path.Direction.CW);
            path.addRect(0, 0, 80, 80, Path.Direction.CW);
            path.addRect(0, 0, 100, 100, Path.Direction.CW);
            path.addRect(0, 0, 120, 120, Path.Direction.CW);
        }


        if (count == 1) {

            // After createTriangle's -90° turn the apex points up; addLineToTriangle then adds the
            // median from apex to base.
            createTriangle(path, width / 2, height / 2, width / 4, -90);
            addLineToTriangle(path);
            // rect records this triangle's bounds; its top centre, the apex, is the pivot for six
            // copies turned 60°, 120°, ..., 360°, which fan into a six-petal figure.
            path.computeBounds(rect, true);
            // Copied before the reset so every copy comes from the original triangle, not from a
            // path being refilled.
            bitmappath = new Path(path);
            path.reset();

            for (int yagi = 1; yagi <= 6; yagi++) {

                path.addPath(rotatePath(bitmappath, 60 * yagi, rect.centerX(), rect.top));

            }
        }

        if (count == 2) {

            createTriangle(path, width / 2, height / 2, width / 4, -90);
            addLineToTriangle(path);
            path.computeBounds(rect, true);
            bitmappath = new Path(path);
            // rect.centerX() is (left + right)/2, so customCenterX/3 is the bounds centre x, and
            // customCenterY/3 = (top + 2·bottom)/3 lies a third of the height above the base, the
            // centroid of an apex-up triangle. The three copies turn 120°, 240° and 360° about
            // that point.
            float customCenterX = (rect.centerX() + rect.left + rect.right);
            float customCenterY = rect.top + rect.bottom + rect.bottom;

            path.reset();

            for (int yagi = 1; yagi <= 3; yagi++) {

                path.addPath(rotatePath(bitmappath, 120 * yagi, customCenterX / 3, customCenterY / 3));

            }
        }

        if (count == 3) {

            createTriangle(path, width / 2, height / 2, width / 4, -90);
            path.computeBounds(rect, true);
            // count 3 shrinks the triangle to 90% about its own centre but pivots on the unshrunk
            // bounds' apex, which leaves a small gap between the six copies and the pivot.
            bitmappath = scalePath(path, .9f);


            path.reset();
            for (int yagi = 1; yagi <= 6; yagi++) {

                path.addPath(rotatePath(bitmappath, 60 * yagi, rect.centerX(), rect.top));

            }
        }
        if (count == 4) {
            // count 4: starts with a 50 × 50 square at (50, 50) and lets createRect add six
            // squares, each against the longer free side of the bounds so far, giving sides 50,
            // 50, 100, 150, 250, 400 and 650 spiralling outward.
            path.moveTo(50, 50);
            path.addRect(50, 50, 100, 100, Path.Direction.CW);
            path = createRect(path, 6);

        }

        if (count == 5) {

            path.moveTo(50, 50);
            path.addRect(50, 50, 100, 100, Path.Direction.CW);
            path = createRect(path, 6);
            // count 5 is count 4 mirrored left to right about its bounds centre.
            path = flipPathHorizontal(path);

        }

        if (count == 6) {
            // count 6: a triangle of radius 20 near the top quarter, tiled three levels deep by
            // makeLargeTriangle into 3, 9 and then 27 copies, then outlined by one large triangle
            // over the bounds.
            path = createTriangle(path, width / 2, height / 4, 20, -90);
            path = makeLargeTriangle(path, 3);
            path = makeLargeTriangle(path, 3);
            path = makeLargeTriangle(path, 3);
            path.addPath(getTrinagleBoundary(path));
        }
        if (count == 7) {
            path = createTriangle(path, width / 2, height / 4, 20, -90);
            // count 7: one tiling with 6 rows gives 1 + 2 + 3 + 4 + 5 = 15 copies.
            path = makeLargeTriangle(path, 6);
            path.addPath(getTrinagleBoundary(path));

        }


        if (count == 8) {

            path.moveTo(0, 0);
            path.addRect(0, 0, 20, 20, Path.Direction.CW);
            path.addRect(0, 0, 40, 40, Path.Direction.CW);
            path.addRect(0, 0, 60, 60, Path.Direction.CW);
            path.addRect(0, 0, 80, 80, Path.Direction.CW);
            path.addRect(0, 0, 100, 100, Path.Direction.CW);
            path.addRect(0, 0, 120, 120, Path.Direction.CW);
            // Mirroring left to right and then turning 180° about the same bounds centre amounts
            // to an up-down mirror, so squares that started at the top-left corner end at the
            // bottom-left.
            path = flipPathHorizontal(path);
            path = rotatePath(path, -180);

        }


        if (count == 9) {

            // With two points and equal radii setStar yields corners at 0°, 90°, 180° and 270°, a
            // diamond; adding a copy turned -45° about its bounds centre lays an axis-aligned
            // square over it, an eight-point outline.
            setStar(width / 2, height / 2, width / 2, width / 2, 2);
            path.addPath(rotatePath(path, -45));
        }

        if (count == 10) {

            // A five-point star (outer w/2, inner 0.4w) plus a copy turned -36°, half the tip
            // spacing, so the copy's tips fall between the original's.
            setStar(width / 2, height / 2, width / 2, (width / 2) - width / 10, 5);
            path.addPath(rotatePath(path, -36, centerX, centerY));

        }

        if (count == 11) {

            // With equal radii, six points give a regular 12-sided polygon.
            setStar(width / 2, height / 2, width / 2, width / 2, 6);


        }

        if (count == 12) {

            // counts 12 and 13: seven- and eight-point stars with inner radius a quarter and an
            // eighth of the width.
            setStar(width / 2, height / 2, width / 2, width / 4, 7);


        }

        if (count == 13) {

            setStar(width / 2, height / 2, width / 2, width / 8, 8);


        }

        if (count == 14) {
            // counts 14 and 15 repeat the tiling of counts 6 and 7 with a triangle of radius 40,
            // one and two levels deep (3 and 9 copies).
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

            // count 16: a thin triangle with its base from x - 20 to x + 50 on the centre line and
            // apex 100 above, copied ten times at 36° steps about the screen centre.
            path.moveTo((width / 2) - 20, height / 2);
            path.lineTo((width / 2) + 50, height / 2);
            path.lineTo(width / 2, (height / 2) - 100);
            path.lineTo((width / 2) - 20, height / 2);

            path = CirculaerSquares(path, 10, width, height);
        }
        if (count == 17) {

            // A trapezoid 80 wide at the top and 180 wide 100 below, then ten rotated copies.
            ShapeParallelAgram(path, ((width / 2) - 20), height / 2);

            path = CirculaerSquares(path, 10, width, height);
        }
        if (count == 18) {
            // count 18: a 200 × 200 square on the screen centre, copied every 36° about that
            // centre.
            path.addRect((width / 2) - 100, ((height / 2) - 100), (width / 2) + 100, (height / 2) + 100, Path.Direction.CW);
            path = CirculaerSquares(path, 10, width, height);
        }
        if (count == 19) {

            // count 19: a 100 × 200 rectangle above the centre and mostly to its right, copied
            // every 22.5°, 16 copies.
            path.addRect(new RectF((width / 2) - 20, (height / 2) - 200, (width / 2) + 80, (height / 2)), Path.Direction.CW);
            path = CirculaerSquares(path, 16, width, height);
        }

        if (count == 20) {
            // count 20: createMessPath with depth 2, strips at five offsets.
            path = createMessPath(2, width, height);
        }

        if (count == 21) {


            // count 21: a 20 × 20 square at the origin that createRect2 keeps doubling (40, 80,
            // 160, ...) while the new side stays below the smaller screen dimension.
            path.addRect(0, 0, 20, 20, Path.Direction.CW);
            createRect2(path, width, height);

        }
        if (count == 22) {

            path = createTriangle(path, width / 2, height / 4, 20, -90);
            // count 22: a triangle plus a copy turned 180° about its bounds centre, so the upward
            // and downward triangles share one bounding box.
            path.addPath(rotatePath(path, 180));

        }
        if (count == 23) {

            // count 23: createMessPath with depth 1, strips at offsets of minus a quarter width,
            // zero and plus a quarter width.
            path = createMessPath(1, width, height);

        }
        if (count == 24) {


            // count 24: createMessPath2 with depth 1, a plus-shaped arrangement of five cells.
            path = createMessPath2(1, width, height);

        }

        if (count == 25) {


            // count 25: seven vertical strips sharing one left edge.
            path = createMessPath3(3, width, height);

        }


        if (count == 26) {

            // Passing width for both sizes centres the strips at (w/2, w/2) before the -90° turn
            // about their bounds.
            path = createMessPath3(3, width, width);
            path = rotatePath(path, -90);

        }


        if (count == 27) {

            path = createMessPath3(3, width, height);
            path = rotatePath(path, -90);
            // counts 27 to 29 turn the strip patterns -90° and copy them every 22.5° around the
            // screen centre.
            path = CirculaerSquares1(path, 16, width, height);

        }

        if (count == 28) {

            path = createMessPath(2, width, height);
            path = rotatePath(path, -90);
            path = CirculaerSquares1(path, 16, width, height);

        }

        if (count == 29) {

            path = createMessPath(1, width, height);
            path = rotatePath(path, -90);
            path = CirculaerSquares(path, 16, width, height);

        }



        if (count == 30) {

            setStar(width / 2, height / 2, width / 2, (width / 2) - width / 10, 5);
            // count 30: bitmappath is the star turned -18°; copy k is turned 18·k more about the
            // star centre, landing at 0°, 18°, ..., 162° relative to the original, which stays in
            // path. Since the star repeats every 72°, only four orientations are distinct.
            bitmappath = rotatePath(path, -18, centerX, centerY);
            for (int yagi = 1; yagi <= 10; yagi++) {

                path.addPath(rotatePath(bitmappath, 18 * yagi, centerX, centerY));
            }
        }

        if (count == 31) {

            setStar(width / 2, height / 2, width / 2, (width / 2) - width / 10, 5);

            // count 31: pointFs 0, 4 and 6 are the tips at 0°, 144° and 216°, so the two lines are
            // the diagonals from the first tip; the -90° turn about the star centre moves that tip
            // to the top.
            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);

            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(6).x, pointFs.get(6).y);
            path = rotatePath(path, -90, centerX, centerY);

        }


        if (count == 32) {

            setStar(width / 2, height / 2, width / 2, (width / 2) - width / 10, 5);

            path.moveTo(pointFs.get(0).x, pointFs.get(0).y);
            path.lineTo(pointFs.get(5).x, pointFs.get(5).y);

            path.moveTo(pointFs.get(2).x, pointFs.get(2).y);
            path.lineTo(pointFs.get(6).x, pointFs.get(6).y);

            path.moveTo(pointFs.get(8).x, pointFs.get(8).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);

            path = rotatePath(path, -90, centerX, centerY);

        }
        if (count == 34) {

            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            // With three points and equal radii pointFs holds six hexagon corners at 0°, 60°, ...,
            // 300°; index 2 is 120°, 3 is 180° and 4 is 240°, so these are the three diagonals
            // from corner 0, turned -90° to put it at the top.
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
            // count 35 is the same fan turned +90°, corner 0 at the bottom.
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

            // count 36 adds the edge from corner 2 to corner 4 and applies no rotation.
            path.moveTo(pointFs.get(2).x, pointFs.get(2).y);
            path.lineTo(pointFs.get(4).x, pointFs.get(4).y);

        }
        if (count == 37) {
            setStar(width / 2, height / 2, width / 2, width / 2, 3);
            for (PointF p :
                    pointFs) {
                // count 37: six spokes from (centerX, 1.5·centerY) to the hexagon corners; the
                // start is scaled from the origin, so for height 800 it is near y = 600, below the
                // hexagon centre.
                path.moveTo(centerX, (centerY*3f)/2f);
                path.lineTo(p.x, p.y);
            }

        }

    }

    /**
     * Collects copies of path turned by 0, 360/axis, 2·360/axis, ... about the screen centre into
     * a new Path and leaves path unchanged; axis 16 gives 16 copies 22.5° apart.
     */
    private Path CirculaerSquares1(Path path, int axis, int screenWidth, int screenheight) {
        Path finalPath = new Path();
        Path garbage = new Path();
        Matrix matrix1 = new Matrix();
        float angle = 360.0f / axis;

        for (double i = 0; i < 360.0f; i += angle) {

            matrix1.setRotate((float) i, (screenWidth / 2), (screenheight / 2));
            path.transform(matrix1, garbage);
            finalPath.addPath(garbage);

        }


        return finalPath;
    }

    /**
     * Vertical strips sharing the left, top and bottom edges of a square 2·(totalwidth/8) on a
     * side around the centre, with right edges stepped across it. For 400 × 400 and depth 3:
     * segmentWidth 50, left 150, and int division gives right edges 150, 167, 184, 200, 216, 233
     * and 250.
     */
    private Path createMessPath3(int depth, int totalwidth, int totalheight) {
        Path path = new Path();

        int segmentWidth = totalwidth / 8;

        float left = (totalwidth / 2) - segmentWidth;
        float top = (totalheight / 2) - segmentWidth;
        float bottom = (totalheight / 2) + segmentWidth;


        // depth must be positive: it divides the int offset, so zero throws ArithmeticException,
        // and the loop runs 2·depth + 1 times.
        for (int i = -depth; i <= depth; i++) {
            int offset = (segmentWidth * i) / depth;
            float right = (totalwidth / 2) + offset;
            path.addRect(left, top, right, bottom, Path.Direction.CW);
        }

        return path;
    }

    /**
     * Like createMessPath at half size with horizontal strips as well, followed by four copies of
     * the whole shifted two segment widths left, right, up and down, making a plus of five cells.
     */
    private Path createMessPath2(int depth, int totalwidth, int totalheight) {
        Path path = new Path();

        int segmentWidth = totalwidth / 8;

        float left = (totalwidth / 2) - segmentWidth;
        float top = (totalheight / 2) - segmentWidth;
        float right = (totalwidth / 2) + segmentWidth;
        float bottom = (totalheight / 2) + segmentWidth;


        for (int i = -depth; i <= depth; i++) {

            int offset = (segmentWidth * i) / depth;

            path.addRect(left, top, (totalwidth / 2) + offset, bottom, Path.Direction.CW);
            path.addRect(left, top, right, (totalheight / 2) + offset, Path.Direction.CW);


        }

        Path newPath = new Path(path);
        // newPath is a snapshot, so all four shifted copies come from the centre cell alone and do
        // not include one another.
        path.addPath(newPath, -segmentWidth * 2, 0);
        path.addPath(newPath, segmentWidth * 2, 0);
        path.addPath(newPath, 0, -segmentWidth * 2);
        path.addPath(newPath, 0, segmentWidth * 2);


        return path;
    }


    /**
     * Nested strips on a square of side totalwidth/2 around the centre: each offset adds one
     * rectangle cut at x = centre + offset and one cut at y = centre + offset. For 400 × 400 and
     * depth 2, left and top are 100 and the offsets are -100, -50, 0, 50 and 100, so the first
     * pair has zero width or zero height.
     */
    private Path createMessPath(int depth, int totalwidth, int totalheight) {
        Path path = new Path();

        int segmentWidth = totalwidth / 4;

        float left = (totalwidth / 2) - segmentWidth;
        float top = (totalheight / 2) - segmentWidth;
        float right = (totalwidth / 2) + segmentWidth;
        float bottom = (totalheight / 2) + segmentWidth;


        for (int i = -depth; i <= depth; i++) {

            int offset = (segmentWidth * i) / depth;

            path.addRect(left, top, (totalwidth / 2) + offset, bottom, Path.Direction.CW);
            path.addRect(left, top, right, (totalheight / 2) + offset, Path.Direction.CW);


        }

        return path;
    }

    /**
     * Trapezoid with its top edge 80 wide at centery and its bottom edge 180 wide 100 below; the
     * last lineTo already returns to the start before close().
     */
    private void ShapeParallelAgram(Path path, int centerx, int centery) {
        path.moveTo(centerx + 40, centery);
        path.lineTo(centerx + 90, centery + 100);
        path.lineTo(centerx - 90, centery + 100);
        path.lineTo(centerx - 40, centery);
        path.lineTo(centerx + 40, centery);
        path.close();

    }

    /**
     * Same rotation-copy as CirculaerSquares1; with axis 10 each copy is 36° from the last.
     */
    private Path CirculaerSquares(Path path, int axis, int screenWidth, int screenheight) {
        Path finalPath = new Path();
        Path garbage = new Path();
        Matrix matrix1 = new Matrix();
        float angle = 360.0f / axis;

        for (double i = 0; i < 360.0f; i += angle) {

            matrix1.setRotate((float) i, (screenWidth / 2), (screenheight / 2));
            path.transform(matrix1, garbage);
            finalPath.addPath(garbage);

        }


        return finalPath;
    }

    // stars
    public void setStar(float centerx, float centery, float outerRadiusOfStar, float innerRadiusOfStar, int points) {

        float outerX1;  //outer points
        float outerY1;

        float outerX11;//inner points
        float outerY11;


        // setStar rebuilds path from scratch and refills pointFs, alternating outer tips at
        // k·360/points with inner points half a step later; centerX and centerY first sum the tips
        // and are divided by points at the end. points must be positive.
        this.centerX = 0;
        centerY = 0;

        double segGap = Math.PI * 2f / points;
        pointFs.clear();
        path.reset();

        // Angle 0 is three o'clock and angles grow clockwise on screen, so the first tip points
        // right.
        outerX1 = (float) (centerx + (outerRadiusOfStar) * Math.cos(0 * segGap));
        outerY1 = (float) (centery + (outerRadiusOfStar) * Math.sin(0 * segGap));

        outerX11 = (float) (centerx + (innerRadiusOfStar) * Math.cos(0 * segGap + segGap / 2));
        outerY11 = (float) (centery + (innerRadiusOfStar) * Math.sin(0 * segGap + segGap / 2));

        centerX += outerX1;
        centerY += outerY1;


        path.moveTo(outerX1, outerY1);
        path.lineTo(outerX11, outerY11);
        pointFs.add(new PointF(outerX1, outerY1));
        pointFs.add(new PointF(outerX11, outerY11));

        for (int i = 1; i < points; i++) {

            float outerX = (float) (centerx + (outerRadiusOfStar) * Math.cos(i * segGap));
            float outerY = (float) (centery + (outerRadiusOfStar) * Math.sin(i * segGap));

            float innerX = (float) (centerx + (innerRadiusOfStar) * Math.cos(i * segGap + segGap / 2));
            float innerY = (float) (centery + (innerRadiusOfStar) * Math.sin(i * segGap + segGap / 2));

            centerX += outerX;
            centerY += outerY;

            path.lineTo(outerX, outerY);
            path.lineTo(innerX, innerY);
            pointFs.add(new PointF(outerX, outerY));
            pointFs.add(new PointF(innerX, innerY));
        }

        // Averaging tips spaced evenly on one circle returns its centre up to float rounding; for
        // width and height 400 a five-point star gives about (200, 200).
        centerX /= points;
        centerY /= points;

        path.close();
    }



    /**
     * Returns a new Path turned by angle about the input's bounds centre; the input is not
     * changed.
     */
    private Path rotatePath(Path path, float angle) {

        Path path1 = new Path();
        Matrix matrix1 = new Matrix();
        RectF rect = new RectF();
        // calculate the middle point
        path.computeBounds(rect, true);
        matrix1.setRotate(angle, rect.centerX(), rect.centerY());
        path.transform(matrix1, path1);

        return path1;
    }

    /**
     * Builds, as a separate Path, an apex-up triangle spanning the given path's bounds: apex at
     * the top centre, base along the bottom edge.
     */
    private Path getTrinagleBoundary(Path path) {
        Path path1 = new Path();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        path1.moveTo(rect.centerX(), rect.top);
        path1.lineTo(rect.right, rect.bottom);
        path1.lineTo(rect.left, rect.bottom);
        path1.lineTo(rect.centerX(), rect.top);


        return path1;

    }

    /**
     * Tiles copies of path in rows: row i is shifted down i bounds heights and holds i copies one
     * width apart, so row 1 sits at +w/2 and row 2 at 0 and +w. Row 0 holds no copy, so limit rows
     * give limit·(limit - 1)/2 copies, 3 for limit 3 and 15 for limit 6; the original is not
     * included.
     */
    private Path makeLargeTriangle(Path path, int limit) {
        Path result = new Path();
        RectF rect = new RectF();
        Matrix matrix = new Matrix();
        path.computeBounds(rect, true);
        for (int i = 0; i < limit; i++) {
            matrix.setTranslate((-rect.width() * i) / 2, i * (rect.height()));
            for (int j = 0; j < i; j++) {
                // postTranslate adds to the row's starting shift, so each pass moves one more
                // width right.
                matrix.postTranslate(rect.width(), 0f);
                Path garbage = new Path();
                path.transform(matrix, garbage);
                result.addPath(garbage);

            }

        }

        return result;
    }

    /**
     * Mirrors left to right about the vertical line through the bounds centre, into a new Path.
     */
    private Path flipPathHorizontal(Path path) {
        Path path1 = new Path();
        Matrix matrix1 = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix1.setScale(-1.0f, 1.0f, rect.centerX(), rect.centerY());
        path.transform(matrix1, path1);

        return path1;
    }

    /**
     * Recursively adds count squares against the current bounds: to the right when they are square
     * or taller, below when wider, with a side equal to the longer dimension. From a 50 × 50
     * square at (50, 50) the additions are (100, 50)-(150, 100), (50, 100)-(150, 200), (150,
     * 50)-(300, 200), (50, 200)-(300, 450), (300, 50)-(700, 450) and (50, 450)-(700, 1100).
     */
    private Path createRect(Path ledRectPath, int count) {
        RectF rect2 = new RectF();
        ledRectPath.computeBounds(rect2, true);
        float width = rect2.width();
        float height = rect2.height();
        if (count <= 0) return ledRectPath;

        if (width == height) {
            ledRectPath.addRect(new RectF(rect2.right, rect2.top, rect2.right + rect2.width(), rect2.bottom)
                    , Path.Direction.CW);
        } else if (width < height) {
            ledRectPath.addRect(new RectF(rect2.right, rect2.top, rect2.right + rect2.height(), rect2.top + rect2.height())
                    , Path.Direction.CW);
        } else {//width > height

            ledRectPath.addRect(new RectF(rect2.left, rect2.bottom, rect2.left + rect2.width(), rect2.bottom + rect2.width()),
                    Path.Direction.CW);
        }

        // The recursive call adds to the same Path, so its return value is not needed.
        createRect(ledRectPath, count - 1);

        return ledRectPath;
    }

    /**
     * Scales about the bounds centre into a new Path.
     */
    private Path scalePath(Path path, float scaleFactor) {
        Path path1 = new Path();
        Matrix matrix1 = new Matrix();
        RectF rect = new RectF();
        // calculate the middle point
        path.computeBounds(rect, true);
        matrix1.setScale(scaleFactor, scaleFactor, rect.centerX(), rect.centerY());
        path.transform(matrix1, path1);

        return path1;
    }

    /**
     * Turns about the given pivot (cx, cy) into a new Path, leaving the input unchanged.
     */
    private Path rotatePath(Path path, float angle, float cx, float cy) {

        Path path1 = new Path();
        Matrix matrix1 = new Matrix();
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        matrix1.setRotate(angle, cx, cy);
        path.transform(matrix1, path1);

        return path1;
    }


    /**
     * Adds a vertical segment through the bounds centre from top to bottom; on an apex-up triangle
     * from createTriangle it runs from the apex to the midpoint of the base.
     */
    private void addLineToTriangle(Path path) {
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        path.moveTo(rect.centerX(), rect.top);
        path.lineTo(rect.centerX(), rect.bottom);

    }

    /**
     * Resets the given path and draws a triangle of circumradius radius around (centerX, centerY)
     * with a corner at angle 0, then turns it by angle about its bounds centre. The int parameters
     * centerX and centerY shadow the fields of the same name.
     */
    private Path createTriangle(Path path, int centerX, int centerY, int radius, float angle) {

        path.reset();
        float angleIncrement = (float) Math.toRadians(120);
        float yourCircleAngle360 = 360;

        float startX = centerX;
        float startY = centerY;

        float startAngle = 0;
        // Steps of 120° only ever land on the same three corners, so however many times the loop
        // repeats them the outline stays one triangle.
        path.moveTo((float) (centerX + radius * Math.cos(0)), (float) (centerY + radius * Math.sin(0)));

        // the loop bound is compared against 360 although the angle is in radians
        for (double targetAngle = startAngle; targetAngle <= yourCircleAngle360; targetAngle += angleIncrement) {
            double newAngle = targetAngle;

            float outerX = (float) (startX + radius * Math.cos(newAngle));
            float outerY = (float) (startY + radius * Math.sin(newAngle));
            path.lineTo(outerX, outerY);

        }


        Matrix matrix1 = new Matrix();
        RectF rect = new RectF();
        // calculate the middle point
        path.computeBounds(rect, true);
        // The pivot is the bounds centre, not the circle centre: for radius 20 the bounds run from
        // centerX - 10 to centerX + 20, so the pivot is 5 right of centerX, and after -90° the
        // apex sits at (centerX + 5, centerY - 15).
        matrix1.setRotate(angle, rect.centerX(), rect.centerY());
        path.transform(matrix1);


        return path;

    }

    /**
     * Recursively adds squares anchored at the bounds' top-left corner, each with side twice the
     * shorter bounds dimension, and stops before one would reach the smaller of width and height.
     * From a 20 × 20 square on a 400 × 400 screen it adds sides 40, 80, 160 and 320, then stops
     * because 640 is not below 400. A starting path with zero width or height keeps size at 0 and
     * never stops.
     */
    private void createRect2(Path ledRectPath, int width, int height) {
        RectF rect2 = new RectF();
        ledRectPath.computeBounds(rect2, true);
        PointF point0 = new PointF(rect2.left, rect2.top);
        float rectWidth = rect2.width();
        float rectheight = rect2.height();
        float widthToCheck = rectWidth < rectheight ? rectWidth : rectheight;
        float size = widthToCheck * 2;
        if (size < (width < height ? width : height)) {
            ledRectPath.addRect(new RectF(point0.x, point0.y, point0.x + size, point0.y + size)
                    , Path.Direction.CW);
        } else
            return;
        createRect2(ledRectPath, width, height);
    }
}
