/*
 * Empty interface with no members, declared as a type only.
 */
package com.velvalix.frame.pepbook.listener;

public interface PepBookApi {

}
