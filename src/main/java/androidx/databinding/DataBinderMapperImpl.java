package androidx.databinding;

/**
 * The app's mapper as DataBindingUtil finds it (written by the data-binding compiler in a normal
 * build): the app module's mapper, which brings in the adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new zalrenix.RadioDataBinderMapper());
    }
}
