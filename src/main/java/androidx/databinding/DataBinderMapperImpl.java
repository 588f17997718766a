package androidx.databinding;

/**
 * The app's merged binding mapper, which DataBindingUtil loads by this name. The calculator's and
 * the notebook's mappers are named here and loaded on the first lookup; the calculator's also
 * brings in the notebook's, and a mapper met twice is kept once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.order.calculator");
    addMapper("com.order.keepnote");
  }
}
