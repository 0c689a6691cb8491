/*
 * Abstract base for samplers that read a dimensionX by dimensionY grid out of a BitMatrix, either
 * from four destination and four source corner points or from a Matrix3 transform. One shared
 * instance, a DefaultGridSampler unless setInstance replaces it, is handed out by getInstance.
 * clampToBounds is a static helper that checks projected points and snaps those lying one pixel
 * outside the image back onto its edge.
 */
package com.lanmelor;

import com.google.zxing.NotFoundException;

public abstract class GridSampler {
    /**
     * Shared by every caller of getInstance; setInstance replaces it for all of them.
     */
    public static GridSampler instance = new DefaultGridSampler();
    
    public abstract BitMatrix sampleGridFromPoints(BitMatrix firstBits, int dimensionX, int dimensionY, float p1ToX, float p1ToY, float p2ToX, float p2ToY, float p3ToX, float p3ToY, float p4ToX, float p4ToY, float p1FromX, float p1FromY, float p2FromX, float p2FromY, float p3FromX, float p3FromY, float p4FromX, float p4FromY) throws NotFoundException;
    
    public abstract BitMatrix sampleGrid(BitMatrix image, int dimensionX, int dimensionY, Matrix3 transform) throws NotFoundException;
    
    public static void clampToBounds(BitMatrix image, float[] points) throws NotFoundException {
        int xMax = image.getWidth();
        int yMax = image.getHeight();
        boolean isValid = true;
        
        // 第一次遍历：处理points[0]到points[length-2]
        for (int i = 0; i < points.length && isValid; i += 2) {
            int x = (int)points[i];
            int y = (int)points[i + 1];
            
            // A point more than one pixel beyond any edge fails the whole sample.
            if (x < -1 || x > xMax || y < -1 || y > yMax) {
                throw NotFoundException.getNotFoundInstance();
            }
            
            isValid = false;
            
            if (x == -1) {
                points[i] = 0.0f;
                isValid = true;
            } else if (x == xMax) {
                points[i] = xMax - 1;
                isValid = true;
            }
            
            if (y == -1) {
                points[i + 1] = 0.0f;
                isValid = true;
            } else if (y == yMax) {
                points[i + 1] = yMax - 1;
                isValid = true;
            }
        }
        
        // 第二次遍历：处理points[length-2]到points[0]（反向遍历）
        isValid = true;
        // Same check from the last pair backward, covering edge points at the tail that the
        // forward pass stopped before reaching.
        for (int i = points.length - 2; i >= 0 && isValid; i -= 2) {
            int x = (int)points[i];
            int y = (int)points[i + 1];
            
            if (x < -1 || x > xMax || y < -1 || y > yMax) {
                throw NotFoundException.getNotFoundInstance();
            }
            
            isValid = false;
            
            if (x == -1) {
                points[i] = 0.0f;
                isValid = true;
            } else if (x == xMax) {
                points[i] = xMax - 1;
                isValid = true;
            }
            
            if (y == -1) {
                points[i + 1] = 0.0f;
                isValid = true;
            } else if (y == yMax) {
                points[i + 1] = yMax - 1;
                isValid = true;
            }
        }
    }
    
    public static void setInstance(GridSampler instance) {
        GridSampler.instance = instance;
    }
    
    public static GridSampler getInstance() {
        return instance;
    }
}
