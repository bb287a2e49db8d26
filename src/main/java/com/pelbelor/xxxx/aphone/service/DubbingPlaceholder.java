package com.pelbelor.xxxx.aphone.service;

/**
 * Has no members; it carries no state and no behavior.
 */
public class DubbingPlaceholder
{
}
