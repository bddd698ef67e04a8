// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates in the
// app (not served here): the runtime's entry mapper, merging the app's net.cyritro.DataBinderMapperImpl with
// the mappers it names in collectDependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.cyritro.DataBinderMapperImpl());
    }
}
