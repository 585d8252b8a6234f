package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: the app's own mapper, which names the modules' and
 * libraries' mappers in turn.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ab.component.DataBinderMapperImpl());
  }
}
