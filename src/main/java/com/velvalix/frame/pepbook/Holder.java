/*
 * Marker interface with a type parameter and no members; StringHolder implements it for String.
 */
package com.velvalix.frame.pepbook;

public interface Holder<T> {

}
