/*
 * Declares a final class with no members, so it holds no state.
 */
package com.pelbelor.xxxx.aphone.common.service;

public final class EmptyServiceStub {}
