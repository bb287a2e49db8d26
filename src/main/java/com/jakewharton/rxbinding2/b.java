package com.jakewharton.rxbinding2;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class b<T> extends Observable<T> {
  protected abstract T g8();

  protected abstract void i8(Observer<? super T> observer);

  /**
   * Attaches the observer through i8 first, then emits g8's value, so each subscriber gets a
   * current value before any later ones.
   */
  @Override protected final void subscribeActual(Observer<? super T> observer) {
    i8(observer);
    observer.onNext(g8());
  }

  /** Create an observable which emits only subsequent values, without the current one. */
  public final Observable<T> h8() {
    return new a_2();
  }

  private final class a_2 extends Observable<T> {

    a_2() {
    }

    /**
     * Only i8 runs here, so no initial value is emitted.
     */
    @Override protected void subscribeActual(Observer<? super T> observer) {
      i8(observer);
    }
  }
}
