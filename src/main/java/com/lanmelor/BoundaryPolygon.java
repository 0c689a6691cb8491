/*
 * Tests whether a point lies inside or on the edge of one fixed closed polygon, whose vertices are
 * hard-coded as parallel x and y arrays. The constructor scales each vertex by 100000 and links
 * consecutive vertices into edges, and contains applies the same scaling to the query point before
 * computing a winding number over those edges. Callers normally get the shared polygon through
 * getInstance, which builds it on first use.
 */
package com.lanmelor;

import java.util.LinkedList;

public class BoundaryPolygon {
	
	/**
	 * Entry i of this array and of yCoords together form vertex i; the first and last vertices are
	 * identical, which closes the ring without a wrap-around edge.
	 */
	public static final double[] xCoords = {110.389648, 105.070224, 96.898845, 95.617053, 93.822557, 91.387165, 91.387165, 89.079901, 87.221341, 86.259997, 85.170461, 85.234525, 82.863261, 81.901917, 79.594685, 80.395798, 79.931142, 77.800174, 75.252622, 73.490158, 73.185732, 73.874699, 74.403435, 74.099003, 75.460905, 76.774740, 78.280852, 78.152660, 78.376980, 78.889700, 79.690818, 81.196914, 81.805762, 83.888674, 85.939538, 87.862215, 89.031847, 90.057287, 91.098741, 92.156213, 93.742421, 95.825333, 97.956327, 97.123143, 98.212679, 99.206055, 101.657471, 102.522670, 102.234270, 105.022158, 106.095662, 107.858116, 111.639396, 109.588503, 112.280343, 117.792023, 118.945559, 114.203031, 118.689303, 123.143466, 122.726858, 120.932369, 123.415857, 122.374385, 122.134054, 121.586108, 121.172710, 120.676006, 120.243409, 122.790961, 122.871076, 121.300884, 122.134052, 123.736285, 126.412019, 128.559027, 129.712627, 131.218707, 131.987795, 133.622084, 135.608880, 131.378992, 130.866224, 128.623088, 126.091572, 124.393204, 122.214164, 119.650580, 119.778772, 118.561044, 116.510192, 114.811824, 119.073776, 116.446096, 111.735536, 110.389648};
	public static final double[] yCoords = {43.216755, 42.378597, 43.172612, 44.421188, 45.097508, 45.565732, 47.334548, 48.687188, 49.623620, 48.947316, 48.479092, 47.334548, 47.438596, 46.033940, 45.201556, 43.344095, 42.328663, 41.395882, 40.829126, 39.955382, 39.258748, 38.361382, 38.054394, 37.168842, 36.389553, 35.362313, 34.311457, 32.587581, 31.572149, 30.781055, 30.438642, 29.777430, 30.096230, 28.714766, 27.711140, 27.581258, 27.014504, 27.781984, 27.510415, 26.506787, 26.707513, 27.959095, 27.297880, 23.649404, 23.625790, 21.677574, 20.780213, 21.323353, 22.185291, 22.315173, 22.515897, 16.802289, 13.198973, 0.693351, 1.541191, 10.504055, 15.591095, 17.892375, 19.951383, 22.187501, 25.375613, 25.617568, 30.627458, 31.082902, 31.894166, 32.503117, 32.805056, 34.256784, 35.155304, 36.901190, 37.834110, 37.940728, 38.647080, 38.966937, 40.979374, 41.253698, 42.069802, 42.488880, 44.650450, 44.691252, 48.620679, 48.091311, 49.194151, 50.032311, 53.274665, 53.627577, 53.892257, 52.987929, 52.017425, 50.230825, 50.186707, 47.495779, 47.341379, 46.503219, 45.245983, 43.216755};	
    
    /** Point in the plane */
    public class Point2 {
        public Point2(double x, double y) { this.x = x; this.y = y; }
        public double x, y;
    }

    /** Segment defined by start and end points */
    public class Edge2 {
        public Edge2(Point2 p1, Point2 p2) {
            start = p1;
            end = p2;
        }
        public Point2 start, end;

        /** cross product of edge direction with vector from start of edge to p */
        public double cross(Point2 p) {
            // Positive means p lies left of the directed edge, e.g. edge (0,0)->(1,0) and p=(0,1)
            // give 1*1 - 0*0 = 1.
            Point2 edgeDir = new Point2(end.x - start.x, end.y - start.y);
            Point2 relP = new Point2(p.x - start.x, p.y - start.y);
            return edgeDir.x*relP.y - edgeDir.y*relP.x;
        }

        /** true if point is on edge */
        public boolean onSegment(Point2 p) {
            // if point is collinear with edge....
            if (sign(cross(p)) == 0) {
                // ...and inside the bounding box of start and end points, it's on segment
                return p.x < Math.max(start.x, end.x) + EPSILON &&
                       p.x > Math.min(start.x, end.x) - EPSILON &&
                       p.y < Math.max(start.y, end.y) + EPSILON &&
                       p.y > Math.min(start.y, end.y) - EPSILON;
            }
            return false;
        }

    }

    /**
     * Filled by getInstance on its first call and reused afterwards.
     */
    public static BoundaryPolygon instance;
    
    public LinkedList<Edge2> edges = null;

    public BoundaryPolygon()
    {
    	int size = xCoords.length;
    	
    	edges = new LinkedList<Edge2>();
    	
    	// The loop stops at size-1 because edge i joins vertex i to vertex i+1; the repeated final
    	// vertex supplies the closing edge.
    	for(int i=0; i<size-1; i++)
    	{
    		// The factor 100000 must match the one in contains, or query points and edges would be
    		// on different scales.
    		Point2 p1 = new Point2(xCoords[i]*100000, yCoords[i]*100000);
    		Point2 p2 = new Point2(xCoords[i+1]*100000, yCoords[i+1]*100000);
    		edges.add(new Edge2(p1, p2));
    	}
    }
    
    public static BoundaryPolygon getInstance()
    {
    	if(instance==null)
    		instance = new BoundaryPolygon();
    	return instance;
    }
    
    /**
     * Absolute tolerance applied to scaled coordinates and cross products, so near-zero cross
     * products count as collinear.
     */
    final static double EPSILON = 0.00000001;

    /** compute sign of number */
    public int sign(double val) {
        if (val < -EPSILON) return -1;
        if (val > EPSILON) return 1;
        return 0;
    }

    /**
     * Returns true if point (x, y) is contained by the polygon or lies on its boundary
     */
    public boolean contains(double x, double y)
    {
    	// Stays true if an exception is caught below, so a failure reports the point as inside.
    	boolean ret=true;
    	try
    	{
	        int s, crossings = 0;
	        
	        Point2 p = new Point2(x*100000, y*100000);
	        
	        for(Edge2 e : edges)
	        {
	            // Boundary points return true at once, before any winding is counted.
	            if (e.onSegment(p)) // point is on an edge
	                return true;
	            s = sign(e.cross(p));
	            // An upward edge, with start.y <= p.y < end.y, that has p on its left adds one;
	            // the half-open y range keeps a shared vertex from being counted by both of its
	            // edges.
	            if ((s > 0) && (sign(e.start.y - p.y) <= 0) && (sign(e.end.y - p.y) > 0))
	                crossings++;
	            // A downward edge with p on its right subtracts one, so a point inside a
	            // counterclockwise ring ends at +1 and a point outside ends at 0.
	            if ((s < 0) && (sign(e.end.y - p.y) <= 0) && (sign(e.start.y - p.y) > 0))
	                crossings--;
	        }
	        // point is outside if the winding number is 0
	        if (crossings == 0) ret=false;
    	}
    	catch(Exception e)
    	{
    		
    	}
    	return ret;
    }

}
