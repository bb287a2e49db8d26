package app.share.util

import android.content.Context
import android.util.TypedValue

/** A length in dp as whole pixels on this screen, rounded to the nearest pixel. */
fun Context.dpToPx(dp: Float): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics))
