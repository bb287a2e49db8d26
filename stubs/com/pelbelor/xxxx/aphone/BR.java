// Stand-in for the BR class that the data binding compiler generates for this app: the binding
// variable ids (the app's DataBinderMapperImpl names 0 "_all"; the bindings use only that one by name).
package com.pelbelor.xxxx.aphone;

public class BR {
    public static final int _all = 0;
}
