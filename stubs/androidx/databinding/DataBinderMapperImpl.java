// Stand-in for the data-binding runtime: androidx.databinding.DataBinderMapperImpl, the class the app's build generates.
package androidx.databinding;

/**
 * The mapper that DataBindingUtil uses: it merges the mappers of the app's modules. The app's own
 * mapper is named by its package and loaded on first use, as feature modules' mappers are.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.gallavex.mobile.subwayapp03");
    }
}
