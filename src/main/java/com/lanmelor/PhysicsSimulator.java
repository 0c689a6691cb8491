/*
 * Keeps a 3x3 stateMatrix up to date through two synchronized steps. integrate advances the state
 * from a delta vector and the time since its previous call, and it grows massMatrix by a stiffness
 * term. stepSimulation corrects the state against an input vector, using a numerically derived
 * constraintMatrix and a gain built from massMatrix and dampingMatrix. Almost every matrix and
 * vector field is preallocated scratch that is reused across calls. buildRotationMatrix
 * extrapolates the state by the last delta and returns it as a 4x4 array.
 */
package com.lanmelor;

public class PhysicsSimulator {
    /**
     * This is the output of toMatrixArray: each call refills and returns this same array, so a
     * caller that keeps it will see the values of later calls.
     */
    public double[] matrixBuffer = new double[16];
    public Matrix32 stateMatrix = new Matrix32();
    public Matrix32 tempMatrix = new Matrix32();
    public Matrix32 massMatrix = new Matrix32();
    public Matrix32 stiffnessMatrix = new Matrix32();
    public Matrix32 inertiaMatrix = new Matrix32();
    public Matrix32 dampingMatrix = new Matrix32();
    public Matrix32 jacobian = new Matrix32();
    public Matrix32 constraintMatrix = new Matrix32();
    public Matrix32 accumulatorMatrix = new Matrix32();
    public Vector3 position = new Vector3();
    public Vector3 inputVector = new Vector3();
    public Vector3 velocity = new Vector3();
    public Vector3 deltaVector = new Vector3();
    public Vector3 acceleration = new Vector3();
    public Vector3 gravity = new Vector3();
    public Vector3 upVector = new Vector3();
    /**
     * Holds the delta from the latest integrate call; buildRotationMatrix scales it to extrapolate
     * the state.
     */
    public final Vector3 previousInput = new Vector3();
    public double lastInput = (double)0.0F;
    public double averageDelta = (double)0.0F;
    public boolean started;
    public boolean finished;
    /**
     * Zero means integrate has not run since construction or reset, so the next integrate call
     * only records its timestamp and delta.
     */
    public long lastTimestamp;
    public boolean frameSmoothingInitialized = false;
    public boolean useSmoothedFrameTime = false;
    public float smoothedFrameTime;
    public int frameCount;
    public Matrix32 rotationMatrix = new Matrix32();
    public Matrix32 combinedMatrix = new Matrix32();
    public Vector3 tempVector = new Vector3();
    public Matrix32 auxMatrix = new Matrix32();
    public Matrix32 scratchMatrix = new Matrix32();
    public Matrix32 errorMatrix = new Matrix32();
    public Matrix32 basisMatrix = new Matrix32();
    public Matrix32 rotatedBasis = new Matrix32();
    public Matrix32 solutionMatrix = new Matrix32();
    public Matrix32 lhsMatrix = new Matrix32();
    public Matrix32 rhsMatrix = new Matrix32();
    public Vector3 columnVector = new Vector3();
    public Vector3 derivative = new Vector3();
    public Vector3 perturbation = new Vector3();
    public Vector3 auxVector = new Vector3();
    public Vector3 restVector = new Vector3();
    public Vector3 forceVector = new Vector3();
    public Vector3 offsetVector = new Vector3();
    public Vector3 anchorVector = new Vector3();
    public Matrix32 projectionMatrix = new Matrix32();
    public Matrix32 normalMatrix = new Matrix32();
    public Matrix32 outputMatrix = new Matrix32();
    public Matrix32 transposeMatrix = new Matrix32();
    public Matrix32 copyMatrix = new Matrix32();
    public Matrix32 correctionMatrix = new Matrix32();
    public Matrix32 blendMatrix = new Matrix32();
    public Matrix32 solvedMatrix = new Matrix32();
    public Matrix32 lastMatrix = new Matrix32();
    public LinearSolver solver = new LinearSolver();

    public PhysicsSimulator() {
        this.reset();
    }

    /**
     * The damping diagonal 0.5625 equals what updateDelta gives for a zero average (0.75 squared).
     * Clearing started makes the next stepSimulation reseed the state instead of correcting it.
     * Frame smoothing fields are left as they are.
     */
    public final synchronized void reset() {
        this.lastTimestamp = 0L;

        this.stateMatrix.setIdentity();
        this.tempMatrix.setIdentity();

        this.massMatrix.setZero();
        this.massMatrix.setDiagonal((double) 25.0F);
        this.stiffnessMatrix.setZero();
        this.stiffnessMatrix.setDiagonal((double) 1.0F);
        this.inertiaMatrix.setZero();
        this.inertiaMatrix.setDiagonal((double) 0.0625F);
        this.dampingMatrix.setZero();
        this.dampingMatrix.setDiagonal((double) 0.5625F);
        this.jacobian.setZero();
        this.constraintMatrix.setZero();
        this.accumulatorMatrix.setZero();
        this.position.setZero();
        this.inputVector.setZero();
        this.velocity.setZero();
        this.deltaVector.setZero();
        this.acceleration.setZero();
        this.gravity.set((double)0.0F, (double)0.0F, 9.81);
        this.upVector.set((double)0.0F, (double)1.0F, (double)0.0F);
        this.started = false;
        this.finished = false;
    }

    /**
     * Scales the last integrate delta by -angle and turns it into a transform. It premultiplies
     * stateMatrix by that transform without changing stateMatrix, then returns the result in the
     * shared matrixBuffer.
     */
    public final double[] buildRotationMatrix(double angle) {
        Vector3 axis = this.tempVector;
        axis.set(this.previousInput);
        axis.scale(-angle);
        Matrix32 rotation = this.rotationMatrix;
        Transforms.transform(axis, rotation);
        Matrix32 result = this.combinedMatrix;
        Matrix32.multiply(rotation, this.stateMatrix, result);
        return this.toMatrixArray(result);
    }

    /**
     * Sets the dampingMatrix diagonal from how fast the input length changes. The change is
     * averaged with weight one half, divided by 0.15, mapped to 6.25x+0.75, capped at 7 and
     * squared. Example: an average of 0.03 gives 0.2, then 2.0, so the diagonal is 4.0. Any
     * average of 0.15 or more reaches the cap and gives 49.
     */
    public final void updateDelta(double currentInput) {
        double delta = Math.abs(currentInput - this.lastInput);
        this.lastInput = currentInput;
        this.averageDelta = (double) 0.5F * delta + (double) 0.5F * this.averageDelta;
        double scaledDelta = this.averageDelta / 0.15;
        double damping = scaledDelta * (double) 6.25F + (double) 0.75F;
        damping = Math.min((double) 7.0F, damping);
        this.dampingMatrix.setDiagonal(damping * damping);
    }

    /**
     * The first sample is taken as it is; each later sample moves the average 5% toward itself.
     * useSmoothedFrameTime turns on once frameCount exceeds 10, which happens at the eleventh
     * sample.
     */
    public final void smoothFrameTime(float receivedFrameTime) {
        if (!this.frameSmoothingInitialized) {
            this.smoothedFrameTime = receivedFrameTime;
            this.frameCount = 1;
            this.frameSmoothingInitialized = true;
        } else {
            float newValue = receivedFrameTime * 0.050000012F;
            float oldValue = this.smoothedFrameTime * 0.95F;
            this.smoothedFrameTime = oldValue + newValue;
            ++this.frameCount;
            if ((float) this.frameCount > 10.0F) {
                this.useSmoothedFrameTime = true;
            }

        }
    }

    /**
     * The first call only seeds stateMatrix from gravity and the input through the solver. Later
     * calls treat the output for the current state as the residual and correct the state from it.
     */
    public final synchronized void stepSimulation(Vector3 inputForce) {
        this.inputVector.set(inputForce);
        double inputLength = this.inputVector.length();
        this.updateDelta(inputLength);
        if (!this.started) {
            this.solver.solve(this.gravity, this.inputVector, this.stateMatrix);
            this.started = true;
        } else {
            Matrix32 basisX = this.stateMatrix;
            Vector3 originalOutput = this.position;
            this.computeOutputVector(basisX, originalOutput);

            // numerical derivative of the output per axis
            for (int i = 0; i < 3; ++i) {
                // Each pass perturbs the state by 1e-7 about one axis and recomputes the output.
                // It then stores (position - perturbed) * 1e7 as column i, which is the difference
                // divided by the step with its sign reversed.
                Vector3 perturbation = this.perturbation;
                perturbation.setZero();
                double epsilon = 1e-07;
                perturbation.setComponent(i, epsilon);
                Matrix32 deltaMatrix = this.basisMatrix;
                Transforms.transform(perturbation, deltaMatrix);
                Matrix32 transformedBasis = this.rotatedBasis;
                Matrix32.multiply(deltaMatrix, this.stateMatrix, transformedBasis);
                Vector3 perturbedOutput = this.columnVector;
                this.computeOutputVector(transformedBasis, perturbedOutput);
                Vector3 derivativeOutput = this.derivative;
                Vector3.subtract(this.position, perturbedOutput, derivativeOutput);
                derivativeOutput.scale((double) 1.0E7F);
                this.constraintMatrix.setColumn(i, derivativeOutput);
            }

            // Let H be constraintMatrix and P be massMatrix. These steps build S = H P H^T +
            // dampingMatrix in jacobian, then the gain K = P H^T S^-1 in accumulatorMatrix, then K
            // times the residual in acceleration, and finally P = (I - K H) P. The scratch
            // matrices are reused from step to step, so the order of the steps matters.
            this.constraintMatrix.transposeTo(this.solutionMatrix);
            Matrix32.multiply(this.massMatrix, this.solutionMatrix, this.lhsMatrix);
            Matrix32.multiply(this.constraintMatrix, this.lhsMatrix, this.rhsMatrix);
            Matrix32.add(this.rhsMatrix, this.dampingMatrix, this.jacobian);
            this.jacobian.invertTo(this.solutionMatrix);
            this.constraintMatrix.transposeTo(this.lhsMatrix);
            Matrix32.multiply(this.lhsMatrix, this.solutionMatrix, this.rhsMatrix);
            Matrix32.multiply(this.massMatrix, this.rhsMatrix, this.accumulatorMatrix);
            Matrix32.transformVector(this.accumulatorMatrix, this.position, this.acceleration);
            Matrix32.multiply(this.accumulatorMatrix, this.constraintMatrix, this.solutionMatrix);
            this.lhsMatrix.setIdentity();
            this.lhsMatrix.subtractInPlace(this.solutionMatrix);
            Matrix32.multiply(this.lhsMatrix, this.massMatrix, this.solutionMatrix);
            this.massMatrix.copyFrom(this.solutionMatrix);
            // The correction becomes a transform that premultiplies stateMatrix. applyCorrection
            // then rotates massMatrix by it.
            Transforms.transform(this.acceleration, this.tempMatrix);
            Matrix32.multiply(this.tempMatrix, this.stateMatrix, this.stateMatrix);
            this.applyCorrection();
        }
    }


    /**
     * Sets massMatrix to T * massMatrix * T^T, where T is tempMatrix, then resets tempMatrix to
     * identity. Callers must fill tempMatrix first.
     */
    public final void applyCorrection() {
        this.tempMatrix.transposeTo(this.correctionMatrix);
        Matrix32.multiply(this.massMatrix, this.correctionMatrix, this.blendMatrix);
        Matrix32.multiply(this.tempMatrix, this.blendMatrix, this.massMatrix);
        this.tempMatrix.setIdentity();
    }

    // writes the 3x3 matrix into a column-major 4x4 array
    public final double[] toMatrixArray(Matrix32 matrix) {
        // Element (row, col) lands at col*4+row; for example, row 1, column 2 goes to index 9. The
        // remaining slots form a zero fourth row and column, with 1 at index 15.
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 3; ++col) {
                this.matrixBuffer[col * 4 + row] = matrix.getElement(row, col);
            }
        }

        this.matrixBuffer[3] = (double)0.0F;
        this.matrixBuffer[7] = (double)0.0F;
        this.matrixBuffer[11] = (double)0.0F;
        this.matrixBuffer[12] = (double)0.0F;
        this.matrixBuffer[13] = (double)0.0F;
        this.matrixBuffer[14] = (double)0.0F;
        this.matrixBuffer[15] = (double)1.0F;
        return this.matrixBuffer;
    }

    /**
     * Overwrites the velocity and solvedMatrix fields as scratch, so callers must not rely on
     * those fields across this call.
     */
    public final void computeOutputVector(Matrix32 stateMatrix, Vector3 outputVector) {
        Matrix32.transformVector(stateMatrix, this.gravity, this.velocity);
        this.solver.solve(this.velocity, this.inputVector, this.solvedMatrix);
        this.solver.apply(this.solvedMatrix, outputVector);
    }

    /**
     * After the state moves, massMatrix grows by stiffnessMatrix times frameTime squared. For
     * example, a frameTime of 0.016 adds 0.000256 on its starting diagonal of 1.
     */
    public final synchronized void integrate(Vector3 delta, long totalElapsedTime) {
        if (this.lastTimestamp != 0L) {
            // The timestamp difference is scaled by 1e-9. A gap above 0.04 is kept out of the
            // smoother and replaced by the smoothed time, or by 0.01 while smoothing is not ready.
            // A difference of 16,000,000 gives 0.016, which is both used and averaged.
            float previousFrameTime = (float) (totalElapsedTime - this.lastTimestamp) * 1.0E-9F;
            float frameTime;
            if (previousFrameTime > 0.04F) {
                if (this.useSmoothedFrameTime) {
                    frameTime = this.smoothedFrameTime;
                } else {
                    frameTime = 0.01F;
                }
            } else {
                this.smoothFrameTime(previousFrameTime);
                frameTime = previousFrameTime;
            }

            // The delta is scaled by -frameTime before it becomes tempMatrix, and applyCorrection
            // then propagates massMatrix by that same transform.
            this.deltaVector.set(delta);
            this.deltaVector.scale((double) (-frameTime));
            Transforms.transform(this.deltaVector, this.tempMatrix);
            Matrix32 current = this.scratchMatrix;
            current.copyFrom(this.stateMatrix);
            Matrix32.multiply(this.tempMatrix, this.stateMatrix, this.scratchMatrix);
            this.stateMatrix.copyFrom(this.scratchMatrix);
            this.applyCorrection();
            Matrix32 scaledStiffness = this.errorMatrix;
            scaledStiffness.copyFrom(this.stiffnessMatrix);
            scaledStiffness.scale((double) (frameTime * frameTime));
            this.massMatrix.addInPlace(scaledStiffness);
        }

        // Set even on the first call, so the next call has a start time and buildRotationMatrix
        // has a delta to scale.
        this.lastTimestamp = totalElapsedTime;
        this.previousInput.set(delta);
    }

    public final boolean isStarted() {
        return this.started;
    }
}
