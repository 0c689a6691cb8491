/*
 * Draws a tree of StateList groups and VectorPath leaves onto a Canvas, scaled from a viewport to
 * a target size. draw composes each group's transform onto its parent's matrix and recurses into
 * child groups. Each path is written into a scratch path and transformed by the group matrix plus
 * the viewport scale, then either used as a clip or trimmed, filled and stroked. Scratch paths,
 * matrices, paints and the PathMeasure are instance fields changed during every draw, so one
 * renderer must not draw on two threads at once.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

public class VectorRenderer {
    public static final Matrix tempMatrix = new Matrix();
    public final StateList group;
    /**
     * Scratch path that toPath fills for each VectorPath and trimming rewrites in place; reused
     * for every node.
     */
    public final Path path;
    /**
     * The current path after transformation by localMatrix; this is what is clipped, filled or
     * stroked.
     */
    public final Path outputPath;
    public final Matrix localMatrix;
    /**
     * Created on first fill and shared by all paths, so each per-path setting is rewritten before
     * use.
     */
    public Paint fillPaint;
    public PathMeasure pathMeasure;
    public float strokeAlpha;
    public float fillAlpha;
    /**
     * draw uses trimPathStart and viewportHeight as the viewport width and height. Both must be
     * positive before drawing, because w and h are divided by them.
     */
    public float trimPathStart;
    public float viewportHeight;
    public int strokeWidth;
    public int trimPathOffset;
    public String name;
    public Paint strokePaint;
    public Boolean strokeLineJoin;
    public final ArrayMap<String, Object> namedObjects;

    public void setTrimPathOffset(int trimPathOffset) {
        this.trimPathOffset = trimPathOffset;
    }

    public VectorRenderer() {
        this.localMatrix = new Matrix();
        this.strokeAlpha = 0.0F;
        this.fillAlpha = 0.0F;
        this.trimPathStart = 0.0F;
        this.viewportHeight = 0.0F;
        this.trimPathOffset = 255;
        this.name = null;
        this.strokeLineJoin = null;
        this.namedObjects = new ArrayMap<>();
        this.group = new StateList();
        this.path = new Path();
        this.outputPath = new Path();
    }

    /**
     * New Path objects copy the source geometry. Paints and the PathMeasure are not copied; they
     * are created on the first draw.
     */
    public VectorRenderer(VectorRenderer copy) {
        this.localMatrix = new Matrix();
        this.strokeAlpha = 0.0F;
        this.fillAlpha = 0.0F;
        this.trimPathStart = 0.0F;
        this.viewportHeight = 0.0F;
        this.trimPathOffset = 255;
        this.name = null;
        this.strokeLineJoin = null;
        this.namedObjects = new ArrayMap<>();
        // The group copy is given this renderer's namedObjects map, the same map the renderer
        // registers itself in below when the source has a name.
        this.group = new StateList(copy.group, this.namedObjects);
        this.path = new Path(copy.path);
        this.outputPath = new Path(copy.outputPath);
        this.strokeAlpha = copy.strokeAlpha;
        this.fillAlpha = copy.fillAlpha;
        this.trimPathStart = copy.trimPathStart;
        this.viewportHeight = copy.viewportHeight;
        this.strokeWidth = copy.strokeWidth;
        this.trimPathOffset = copy.trimPathOffset;
        this.name = copy.name;
        if (copy.name != null) {
            this.namedObjects.put(copy.name, this);
        }

        this.strokeLineJoin = copy.strokeLineJoin;
    }

    /**
     * matrix is the accumulated parent transform, w and h are the target size, and filter goes on
     * every paint. The save and restore around the loop keep clips from this group's clip paths
     * within the group.
     */
    public final void draw(StateList stateList,
                      Matrix matrix, Canvas canvas, int w, int h, ColorFilter filter) {
        stateList.matrix.set(matrix);
        // preConcat applies the group's own transform first and the parent matrix after it.
        stateList.matrix.preConcat(stateList.transform);
        canvas.save();

        for (int i = 0; i < stateList.children.size(); ++i) {
            VectorNode node = stateList.children.get(i);
            if (node instanceof StateList) {
                this.draw((StateList) node, stateList.matrix, canvas, w, h, filter);
            } else if (node instanceof VectorPath) {
                VectorPath paths = (VectorPath) node;
                // Example: w 200 and trimPathStart 100 give scaleX 2; h 300 and viewportHeight 100
                // give scaleY 3; minScale is then 2.
                float scaleX = (float) w / this.trimPathStart;
                float scaleY = (float) h / this.viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix m = stateList.matrix;
                this.localMatrix.set(m);
                this.localMatrix.postScale(scaleX, scaleY);
                float[] mv = new float[]{0.0F, 1.0F, 1.0F, 0.0F};
                // The unit vectors (0,1) and (1,0) are mapped without translation. rotateX and
                // rotateY are their mapped lengths, and pivotX is their cross product, whose
                // magnitude equals the matrix determinant.
                m.mapVectors(mv);
                float rotateX = (float) Math.hypot(mv[0], mv[1]);
                float rotateY = (float) Math.hypot(mv[2], mv[3]);
                float pivotX = mv[0] * mv[3] - mv[1] * mv[2];
                // Example: scaling x by 3 and y by 1 maps the vectors to (0,1) and (3,0), giving
                // lengths 1 and 3 and cross product -3, so scale is 3/3 = 1, the smaller axis; a
                // uniform scale of 2 gives 4/2 = 2.
                float pivotY = Math.max(rotateX, rotateY);
                // Overall scale of the group matrix, used for the stroke width
                float scale = pivotY > 0.0F ? Math.abs(pivotX) / pivotY : 0.0F;
                // A collapsed matrix gives scale 0, and the path is then neither clipped nor
                // drawn.
                if (scale != 0.0F) {
                    paths.toPath(this.path);
                    Path path = this.path;
                    this.outputPath.reset();
                    // Fill type 0 selects WINDING and any other value selects EVEN_ODD.
                    if (paths.isClip()) {
                        this.outputPath.setFillType(paths
                                .fillType == 0 ?
                                Path.FillType.WINDING :
                                Path.FillType.EVEN_ODD);
                        this.outputPath.addPath(path, this.localMatrix);
                        canvas.clipPath(this.outputPath);
                    } else {
                        // A VectorPath that is not a clip must be a FullPath, or this cast throws.
                        FullPath fullPath = (FullPath) paths;
                        float trimEnd;
                        if (fullPath.trimPathStart != 0.0F || fullPath.trimPathEnd != 1.0F) {
                            // Example: start 0.5, end 0.9, offset 0.3 and length 100 give about 80
                            // and 20. Since start exceeds end, the segment wraps, joining 80 to
                            // 100 with 0 to 20.
                            trimEnd = (fullPath.trimPathStart + fullPath.trimPathOffset) % 1.0F;
                            float trimEnd1 = (fullPath.trimPathEnd + fullPath.trimPathOffset) % 1.0F;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }

                            this.pathMeasure.setPath(this.path, false);
                            float len = this.pathMeasure.getLength();
                            trimEnd *= len;
                            trimEnd1 *= len;
                            path.reset();
                            if (trimEnd > trimEnd1) {
                                this.pathMeasure.getSegment(trimEnd, len, path, true);
                                this.pathMeasure.getSegment(0.0F, trimEnd1, path, true);
                            } else {
                                this.pathMeasure.getSegment(trimEnd, trimEnd1, path, true);
                            }

                            path.rLineTo(0.0F, 0.0F);
                        }

                        this.outputPath.addPath(path, this.localMatrix);
                        if (fullPath.fillColor.hasValue()) {
                            ColorValue fillColor = fullPath.fillColor;
                            if (this.fillPaint == null) {
                                this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.fillPaint.setStyle(Paint.Style.FILL);
                            }

                            Paint fillPaint = this.fillPaint;
                            Shader shader;
                            // A gradient takes fillAlpha through the paint alpha, e.g. 0.5 gives
                            // Math.round(127.5) = 128. A solid color folds fillAlpha into the
                            // color instead and clears the shader and alpha a previous path left
                            // on the shared paint.
                            if (fillColor.isGradient()) {
                                shader = fillColor.getShader();
                                shader.setLocalMatrix(this.localMatrix);
                                fillPaint.setShader(shader);
                                fillPaint.setAlpha(Math.round(fullPath.fillAlpha * 255.0F));
                            } else {
                                fillPaint.setShader(null);
                                fillPaint.setAlpha(255);
                                fillPaint.setColor(StateDrawable.applyAlpha(fillColor.getColor(), fullPath.fillAlpha));
                            }

                            fillPaint.setColorFilter(filter);
                            this.outputPath.setFillType(fullPath.fillType == 0 ?
                                    Path.FillType.WINDING :
                                    Path.FillType.EVEN_ODD);
                            canvas.drawPath(this.outputPath, fillPaint);
                        }

                        if (fullPath.strokeColor.hasValue()) {
                            ColorValue strokeColor = fullPath.strokeColor;
                            if (this.strokePaint == null) {
                                this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                this.strokePaint.setStyle(Paint.Style.STROKE);
                            }

                            Paint strokePaint = this.strokePaint;
                            // A null join or cap leaves whatever the shared paint held from an
                            // earlier path.
                            if (fullPath.strokeLineJoin != null) {
                                strokePaint.setStrokeJoin(fullPath.strokeLineJoin);
                            }

                            if (fullPath.strokeLineCap != null) {
                                strokePaint.setStrokeCap(fullPath.strokeLineCap);
                            }

                            strokePaint.setStrokeMiter(fullPath.strokeMiterLimit);
                            if (strokeColor.isGradient()) {
                                Shader shader1 = strokeColor.getShader();
                                shader1.setLocalMatrix(this.localMatrix);
                                strokePaint.setShader(shader1);
                                strokePaint.setAlpha(Math.round(fullPath.strokeAlpha * 255.0F));
                            } else {
                                strokePaint.setShader(null);
                                strokePaint.setAlpha(255);
                                trimEnd = fullPath.strokeAlpha;
                                strokePaint.setColor(StateDrawable.applyAlpha(strokeColor.getColor(), trimEnd));
                            }

                            strokePaint.setColorFilter(filter);
                            // Example: strokeWidth 2 with scale 2 and minScale 2 gives a stroke
                            // width of 8.
                            trimEnd = scale;
                            trimEnd *= minScale;
                            strokePaint.setStrokeWidth(fullPath.strokeWidth * trimEnd);
                            canvas.drawPath(this.outputPath, strokePaint);
                        }
                    }
                }
            }
        }

        canvas.restore();
    }
}
