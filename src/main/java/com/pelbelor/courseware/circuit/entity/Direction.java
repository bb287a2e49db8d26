/*
 * Lists four directions and maps their names back to constants.
 */
package com.pelbelor.courseware.circuit.entity;

public enum Direction {
    left, right, up, down;

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Matches only the exact lowercase names. Any other string, including null or "Left", returns
     * null rather than throwing as valueOf would.
     */
    public static Direction getByName(String name){
        if ("left".equals(name)){
            return left;
        } else if ("right".equals(name)){
            return right;
        } else if ("up".equals(name)){
            return up;
        } else if ("down".equals(name)){
            return down;
        }
        return null;
    }
}
