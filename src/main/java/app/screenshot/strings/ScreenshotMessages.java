/*
 * Holds one string constant for the screenshot maximum-height error case.
 */
package app.screenshot.strings;

import org.jetbrains.annotations.NotNull;

public final class ScreenshotMessages {
    @NotNull
    public static final String MAX_HEIGHT_EXCEEDED_MESSAGE = "截图超过了最大高度！！";
}
