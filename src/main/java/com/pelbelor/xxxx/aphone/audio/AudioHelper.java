/*
 * Final holder class in the audio package; it declares no members.
 */
package com.pelbelor.xxxx.aphone.audio;

public final class AudioHelper {
}
