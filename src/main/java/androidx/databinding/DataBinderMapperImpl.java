package androidx.databinding;

/**
 * Loaded by name by DataBindingUtil. It asks the app's mapper for each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.text.suvft.conversation.prank.DataBinderMapperImpl());
    }
}
