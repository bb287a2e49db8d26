/*
 * MIME type strings for audio, video, Office documents, PDF and plain text, kept as shared
 * constants with no logic.
 */
package com.pelbelor.xxxx.aphone.util;

public class MimeTypes {
  public static final String MIME_AUDIO_MPEG = "audio/x-mpeg";
  public static final String MIME_AUDIO_WAV = "audio/x-wav";
  public static final String MIME_VIDEO_MP4 = "video/mp4";

  public static final String MIME_DOC = "application/msword";
  public static final String MIME_DOCX =
      "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
  /**
   * Unlike the other constants, this one holds two type names separated by a space in a single
   * string.
   */
  public static final String MIME_XLS = "application/vnd.ms-excel application/x-excel";
  public static final String MIME_XLSX =
      "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
  public static final String MIME_PPT = "application/vnd.ms-powerpoint";
  public static final String MIME_PPTX =
      "application/vnd.openxmlformats-officedocument.presentationml.presentation";
  public static final String MIME_PDF = "application/pdf";
  public static final String MIME_TEXT = "text/plain";

}
