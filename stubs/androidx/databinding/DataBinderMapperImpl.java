// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler generates
// for the application module: merges the app module's mapper (and, through it, its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelbelor.xxxx.aphone.DataBinderMapperImpl());
    }
}
