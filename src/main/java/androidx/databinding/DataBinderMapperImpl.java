package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: it adds the app's mapper, which brings in
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only mapper added here; every layout lookup goes through the app mapper.
    addMapper(new com.gt.vestatexpo.DataBinderMapperImpl());
  }
}
