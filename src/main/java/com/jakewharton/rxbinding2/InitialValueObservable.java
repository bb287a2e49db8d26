package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class InitialValueObservable<T> extends Observable<T> {
  protected abstract T getInitialValue();

  protected abstract void subscribeListener(Observer<? super T> observer);

  /**
   * Attaches the observer through subscribeListener first, then emits getInitialValue's value, so each subscriber gets a
   * current value before any later ones.
   */
  @Override protected final void subscribeActual(Observer<? super T> observer) {
    subscribeListener(observer);
    observer.onNext(getInitialValue());
  }

  /** Create an observable which emits only subsequent values, without the current one. */
  public final Observable<T> skipInitialValue() {
    return new Skipped();
  }

  private final class Skipped extends Observable<T> {

    Skipped() {
    }

    /**
     * Only subscribeListener runs here, so no initial value is emitted.
     */
    @Override protected void subscribeActual(Observer<? super T> observer) {
      subscribeListener(observer);
    }
  }
}
