// Stand-in for androidx.viewbinding ViewBinding (AAR not served on Maven Central): the interface every
// generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
