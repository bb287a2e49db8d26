package com.pritarel.ptlib.printer;

/**
 * What the connected label printer reported and how to print on it: its name, address, model and
 * paper mode, the dots per line, whether it knows gaps and extended status, the paper (continuous
 * or with gaps, label and gap length), the content being printed and whether it is dropped after
 * printing.
 */
public class VsonPtConfig {
    /** Paper of the printer: one continuous roll or labels with gaps. */
    public enum LabelPaperType {
        continuous, gap
    }

    public static String deviceName = "";
    public static String macAddress = "";
    public static int printerModel;
    public static int paperMode;
    /** Printable width in dots. */
    public static int printerWidth = 384;
    public static boolean gapSupported;
    public static boolean extendedStatus;
    public static boolean reduceDensity;
    public static LabelPaperType labelPaperType = LabelPaperType.continuous;
    /** Label length (mm). */
    public static int labelLength = 40;
    /** Gap length (mm). */
    public static float gapLength = 2f;
    public static boolean clearAfterPrint = true;
    /** Rows of the job being printed. */
    public static byte[][] printContent;

    /** The printer is gone: forget what it reported. */
    public static void reset() {
        deviceName = "";
        macAddress = "";
        printerModel = 0;
        paperMode = 0;
        printerWidth = 384;
        gapSupported = false;
        extendedStatus = false;
        printContent = null;
    }

    public static void clearPrintCache() {
        printContent = null;
    }

    /** Dots per millimetre of the print head (203 dpi). */
    private static final int DOTS_PER_MM = 8;

    /** A length in millimetres as printer dots (rows). */
    public static int toDots(float mm) {
        return Math.round(mm * DOTS_PER_MM);
    }

    /** Rows between the copies of a picture printed copies times, spaced mm apart (none for one copy). */
    public static int skipLength(int copies, float mm) {
        return copies <= 1 ? 0 : toDots(mm);
    }
}
