package presenter;

import android.app.Activity;

/**
 * Presenter of an MVP screen: holds its view (V) and activity while attached; M is the model it
 * loads.
 */
public abstract class BasePresenter<M, V> {
    protected V view;
    protected Activity activity;

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void detach() {
        view = null;
        activity = null;
    }
}
