package com.lanmelor;

/**
 * Interfaces for following playback progress and controlling playback speed.
 */
public interface Timeline {

    /**
     * Receives playback progress. Every call except reset carries the current playback time.
     */
    interface ProgressListener {

        void reset();

        void start(long currentTime);

        public void update(long currentTime);

        public void end(long currentTime);

    }

    /**
     * Control the speed of playing.
     */
    interface SpeedControl {

        /**
         * Sets the minimum time between two speed updates.
         */
        public void setUpdateInterval(int interval);

        /**
         * @return the current playing speed
         */
        public int getSpeed();
    }
}
