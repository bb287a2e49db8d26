package com.pelbelor.xxxx.aphone;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * LinkMovementMethod.getInstance as on a device: one shared instance. Robolectric's own shadow
 * makes a new one on each call, so a view that sets it from setText (GetWordTextView) never sees
 * it as already set and recurses until the stack overflows.
 */
@Implements(LinkMovementMethod.class)
public class ShadowSharedLinkMovementMethod {

    @Implementation
    protected static MovementMethod getInstance() {
        return reflector(LinkMovementMethodReflector.class).getInstance();
    }

    @ForType(LinkMovementMethod.class)
    interface LinkMovementMethodReflector {
        @Static
        @Direct
        MovementMethod getInstance();
    }
}
