/*
 * Member-less interface; it declares a type and nothing else.
 */
package com.velvalix.frame.pepbook.listener;

public interface PepNavigationListener {

}
