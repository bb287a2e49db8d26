// Stand-in for the support library's AppCompatActivity (android.support.v7.app), which the served RxLifecycle
// components (com.trello.rxlifecycle2:rxlifecycle-components, built against the support library) extend: the
// androidx AppCompatActivity already in the build does the work.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
