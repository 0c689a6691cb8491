/*
 * Holds a 3x3 matrix of doubles, stored row-major so element (row, col) sits at index row*3+col.
 * Static methods write into an output the caller supplies. Instance methods either change this
 * matrix in place or write into a target. transformVector, add, multiply, invertTo and transposeTo
 * read every input they still need before storing, so their output may be the same object as an
 * input.
 */
package com.lanmelor;

public final class Matrix32
{
    /**
     * Always nine entries in row-major order; callers may read and write it directly.
     */
    public double[] values = new double[9];
    
	/**
	 * Computes result = M * v with v as a column vector: x is row 0 dotted with v, y is row 1, z
	 * is row 2. The components of v are read into locals, and y and z are computed before any
	 * write, so result may be the input vector. Example: row 0 = (1, 2, 3) and v = (1, 1, 1) give
	 * x = 6.
	 */
	public static void transformVector(Matrix32 paramMatrix33, Vector3 paramVector3, Vector3 paramResult)
	  {
	    double d1 = paramMatrix33.values[0];
	    double d2 = paramVector3.x;
	    double d3 = paramMatrix33.values[1];
	    double d4 = paramVector3.y;
	    double d5 = paramMatrix33.values[2];
	    double d6 = paramVector3.z;
	    double d7 = paramMatrix33.values[3] * d2 + paramMatrix33.values[4] * d4 + paramMatrix33.values[5] * d6;
	    double d8 = paramMatrix33.values[6] * d2 + paramMatrix33.values[7] * d4 + paramMatrix33.values[8] * d6;
	    paramResult.x = (d1 * d2 + d3 * d4 + d5 * d6);
	    paramResult.y = d7;
	    paramResult.z = d8;
	  }

    /**
     * Element-wise sum into the third matrix; each index is read before it is written, so the
     * output may alias either input.
     */
    public static void add(Matrix32 paramMatrix33_1, Matrix32 paramMatrix33_2, Matrix32 paramMatrix33_3)
    {
        paramMatrix33_3.values[0] = (paramMatrix33_1.values[0] + paramMatrix33_2.values[0]);
        paramMatrix33_3.values[1] = (paramMatrix33_1.values[1] + paramMatrix33_2.values[1]);
        paramMatrix33_3.values[2] = (paramMatrix33_1.values[2] + paramMatrix33_2.values[2]);
        paramMatrix33_3.values[3] = (paramMatrix33_1.values[3] + paramMatrix33_2.values[3]);
        paramMatrix33_3.values[4] = (paramMatrix33_1.values[4] + paramMatrix33_2.values[4]);
        paramMatrix33_3.values[5] = (paramMatrix33_1.values[5] + paramMatrix33_2.values[5]);
        paramMatrix33_3.values[6] = (paramMatrix33_1.values[6] + paramMatrix33_2.values[6]);
        paramMatrix33_3.values[7] = (paramMatrix33_1.values[7] + paramMatrix33_2.values[7]);
        paramMatrix33_3.values[8] = (paramMatrix33_1.values[8] + paramMatrix33_2.values[8]);
    }

    /**
     * Cofactor expansion along row 0. Example: diag(2, 3, 4) gives 2*(3*4 - 0) = 24, and the
     * identity gives 1.
     */
    public final double determinant()
    {
        return getElement(0, 0) * (getElement(1, 1) * getElement(2, 2) - getElement(2, 1) * getElement(1, 2))
                - getElement(0, 1) * (getElement(1, 0) * getElement(2, 2) - getElement(1, 2) * getElement(2, 0))
                + getElement(0, 2) * (getElement(1, 0) * getElement(2, 1) - getElement(1, 1) * getElement(2, 0));
    }

    /**
     * Swaps the three off-diagonal pairs (1,3), (2,6) and (5,7); the diagonal entries 0, 4 and 8
     * stay put.
     */
    public final void transposeInPlace()
    {
        double d = this.values[1];
        this.values[1] = this.values[3];
        this.values[3] = d;
        d = this.values[2];
        this.values[2] = this.values[6];
        this.values[6] = d;
        d = this.values[5];
        this.values[5] = this.values[7];
        this.values[7] = d;
    }

    /**
     * Writes the adjugate scaled by 1/determinant into the target and returns true. When the
     * determinant is exactly zero it returns false and leaves the target untouched. Only an exact
     * zero is rejected, so a nearly singular matrix yields very large entries. Example: diag(2, 4,
     * 1) has determinant 8 and inverts to diag(0.5, 0.25, 1). All nine values are computed as
     * arguments before setValues stores them, so the target may be this matrix.
     */
    public final boolean invertTo(Matrix32 paramMatrix33)
    {
        double d = determinant();
        if (d == 0.0D)
            return false;
        d = 1.0D / d;
        paramMatrix33.setValues(d * (this.values[4] * this.values[8] - this.values[7] * this.values[5]), -d * (this.values[1] * this.values[8] - this.values[2] * this.values[7]), d * (this.values[1] * this.values[5] - this.values[2] * this.values[4]), -d * (this.values[3] * this.values[8] - this.values[5] * this.values[6]), d * (this.values[0] * this.values[8] - this.values[2] * this.values[6]), -d * (this.values[0] * this.values[5] - this.values[3] * this.values[2]), d * (this.values[3] * this.values[7] - this.values[6] * this.values[4]), -d * (this.values[0] * this.values[7] - this.values[6] * this.values[1]), d * (this.values[0] * this.values[4] - this.values[3] * this.values[1]));
        return true;
    }

    public final void setZero()
    {
        this.values[0] = 0.0D;
        this.values[1] = 0.0D;
        this.values[2] = 0.0D;
        this.values[3] = 0.0D;
        this.values[4] = 0.0D;
        this.values[5] = 0.0D;
        this.values[6] = 0.0D;
        this.values[7] = 0.0D;
        this.values[8] = 0.0D;
    }

    public final void copyFrom(Matrix32 paramMatrix33)
    {
        this.values[0] = paramMatrix33.values[0];
        this.values[1] = paramMatrix33.values[1];
        this.values[2] = paramMatrix33.values[2];
        this.values[3] = paramMatrix33.values[3];
        this.values[4] = paramMatrix33.values[4];
        this.values[5] = paramMatrix33.values[5];
        this.values[6] = paramMatrix33.values[6];
        this.values[7] = paramMatrix33.values[7];
        this.values[8] = paramMatrix33.values[8];
    }

    /**
     * Entries 1, 2 and 5 are saved first because, when the target is this matrix, writing indices
     * 1, 2 and 5 would overwrite values still needed for indices 3, 6 and 7.
     */
    public final void transposeTo(Matrix32 paramMatrix33)
    {
        double d1 = this.values[1];
        double d2 = this.values[2];
        double d3 = this.values[5];
        paramMatrix33.values[0] = this.values[0];
        paramMatrix33.values[1] = this.values[3];
        paramMatrix33.values[2] = this.values[6];
        paramMatrix33.values[3] = d1;
        paramMatrix33.values[4] = this.values[4];
        paramMatrix33.values[5] = this.values[7];
        paramMatrix33.values[6] = d2;
        paramMatrix33.values[7] = d3;
        paramMatrix33.values[8] = this.values[8];
    }

    /**
     * paramInt is the column, 0 to 2; x, y and z fill rows 0, 1 and 2 of it, so column 2 sets
     * indices 2, 5 and 8.
     */
    public final void setColumn(int paramInt, Vector3 paramColumn)
    {
        this.values[paramInt] = paramColumn.x;
        this.values[(paramInt + 3)] = paramColumn.y;
        this.values[(paramInt + 6)] = paramColumn.z;
    }

    /**
     * Lists all nine values row by row; the identity prints as "{ 1.0, 0.0, 0.0, 0.0, 1.0, 0.0,
     * 0.0, 0.0, 1.0 }".
     */
    public final String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder("{ ");
        for (int i = 0; ; i++)
        {
            // The loop exits only here, after index 8, closing the brace.
            if (i >= 9)
                return localStringBuilder.append(" }").toString();
            localStringBuilder.append(Double.toString(this.values[i]));
            // No separator follows the last value.
            if (i < 8)
                localStringBuilder.append(", ");
        }
    }

    public final void setIdentity()
    {
        this.values[0] = 1.0D;
        this.values[1] = 0.0D;
        this.values[2] = 0.0D;
        this.values[3] = 0.0D;
        this.values[4] = 1.0D;
        this.values[5] = 0.0D;
        this.values[6] = 0.0D;
        this.values[7] = 0.0D;
        this.values[8] = 1.0D;
    }

    /**
     * Sets only indices 0, 4 and 8; off-diagonal entries keep their old values, so call setZero
     * first for a pure diagonal matrix.
     */
    public final void setDiagonal(double paramDouble)
    {
        this.values[0] = paramDouble;
        this.values[4] = paramDouble;
        this.values[8] = paramDouble;
    }

    /**
     * Arguments are taken in row-major order, so the first three form row 0.
     */
    public final void setValues(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, double paramDouble5, double paramDouble6, double paramDouble7, double paramDouble8, double paramDouble9)
    {
        this.values[0] = paramDouble1;
        this.values[1] = paramDouble2;
        this.values[2] = paramDouble3;
        this.values[3] = paramDouble4;
        this.values[4] = paramDouble5;
        this.values[5] = paramDouble6;
        this.values[6] = paramDouble7;
        this.values[7] = paramDouble8;
        this.values[8] = paramDouble9;
    }

    /**
     * Third = first * second, and order matters: entry (i, j) is row i of the first dotted with
     * column j of the second. All nine sums are evaluated as setValues arguments before anything
     * is stored, so the output may be either input.
     */
    public static void multiply(Matrix32 paramMatrix33_1, Matrix32 paramMatrix33_2, Matrix32 paramMatrix33_3)
    {
        paramMatrix33_3.setValues(paramMatrix33_1.values[0] * paramMatrix33_2.values[0] + paramMatrix33_1.values[1] * paramMatrix33_2.values[3] + paramMatrix33_1.values[2] * paramMatrix33_2.values[6], paramMatrix33_1.values[0] * paramMatrix33_2.values[1] + paramMatrix33_1.values[1] * paramMatrix33_2.values[4] + paramMatrix33_1.values[2] * paramMatrix33_2.values[7], paramMatrix33_1.values[0] * paramMatrix33_2.values[2] + paramMatrix33_1.values[1] * paramMatrix33_2.values[5] + paramMatrix33_1.values[2] * paramMatrix33_2.values[8], paramMatrix33_1.values[3] * paramMatrix33_2.values[0] + paramMatrix33_1.values[4] * paramMatrix33_2.values[3] + paramMatrix33_1.values[5] * paramMatrix33_2.values[6], paramMatrix33_1.values[3] * paramMatrix33_2.values[1] + paramMatrix33_1.values[4] * paramMatrix33_2.values[4] + paramMatrix33_1.values[5] * paramMatrix33_2.values[7], paramMatrix33_1.values[3] * paramMatrix33_2.values[2] + paramMatrix33_1.values[4] * paramMatrix33_2.values[5] + paramMatrix33_1.values[5] * paramMatrix33_2.values[8], paramMatrix33_1.values[6] * paramMatrix33_2.values[0] + paramMatrix33_1.values[7] * paramMatrix33_2.values[3] + paramMatrix33_1.values[8] * paramMatrix33_2.values[6], paramMatrix33_1.values[6] * paramMatrix33_2.values[1] + paramMatrix33_1.values[7] * paramMatrix33_2.values[4] + paramMatrix33_1.values[8] * paramMatrix33_2.values[7], paramMatrix33_1.values[6] * paramMatrix33_2.values[2] + paramMatrix33_1.values[7] * paramMatrix33_2.values[5] + paramMatrix33_1.values[8] * paramMatrix33_2.values[8]);
    }

    public final void scale(double paramDouble)
    {
        for (int i = 0; ; i++)
        {
            if (i >= 9)
                return;
            this.values[i] *= paramDouble;
        }
    }

    /**
     * Takes row then column, each 0 to 2; the flat index is row*3+col, so (1, 2) is index 5.
     */
    public final void setElement(int paramInt1, int paramInt2, double paramDouble)
    {
        this.values[(paramInt1 * 3 + paramInt2)] = paramDouble;
    }

    /**
     * Element-wise; subtractInPlace below mirrors it with subtraction.
     */
    public final void addInPlace(Matrix32 paramMatrix33)
    {
        for (int i = 0; ; i++)
        {
            if (i >= 9)
                return;
            this.values[i] += paramMatrix33.values[i];
        }
    }

    public final double getElement(int paramInt1, int paramInt2)
    {
        return this.values[(paramInt1 * 3 + paramInt2)];
    }

    public final void subtractInPlace(Matrix32 paramMatrix33)
    {
        for (int i = 0; ; i++)
        {
            if (i >= 9)
                return;
            this.values[i] -= paramMatrix33.values[i];
        }
    }
}
