/*
 * Wifi change message built either from a connected flag or from an int state, never from both.
 */
package com.velvalix.frame.diandu.event;

public class WifiStateChangeEvent {
    private boolean isConnected;
    private int state = 0;

    /**
     * Leaves state at its default of 0.
     */
    public WifiStateChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public int getState() {
        return this.state;
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public void setConnected(boolean connected) {
        this.isConnected = connected;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Leaves isConnected false, so a state-based event reads as disconnected.
     */
    public WifiStateChangeEvent(int state) {
        this.state = state;
    }
}
