/*
 * Lists the two drag modes; no behaviour is attached to them here.
 */
package com.pelbelor.courseware.circuit.entity;

public enum DragStyle {
    SINGLE, CONJOINT
}
