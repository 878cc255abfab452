package android.databinding;

/**
 * The app-level mapper DataBindingUtil uses: the app's own mapper, which brings in its
 * dependencies through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.modbusassistant.DataBinderMapperImpl());
  }
}
