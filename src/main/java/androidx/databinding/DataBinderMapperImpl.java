/*
 * Registers one binding mapper per app module in a single merged mapper, so a binding lookup for
 * any layout or binding id can be answered by the module that owns it. The mappers are registered
 * in the order of the calls below.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates by name; the data-binding compiler normally
 * generates it. It merges the mappers of the app's packages (each adds its dependencies in turn).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can create it. Supporting another
     * module means adding one more addMapper line that names that module's mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.welmevik.pro.DataBinderMapperImpl());
        addMapper(new com.welmevik.appsettings.DataBinderMapperImpl());
        addMapper(new com.welmevik.authorization.DataBinderMapperImpl());
        addMapper(new com.welmevik.common.features.DataBinderMapperImpl());
        addMapper(new com.welmevik.core.utils.DataBinderMapperImpl());
        addMapper(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        addMapper(new com.welmevik.devicelist.DataBinderMapperImpl());
        addMapper(new com.welmevik.devicemenusystem.DataBinderMapperImpl());
        addMapper(new com.welmevik.faq.DataBinderMapperImpl());
        addMapper(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        addMapper(new com.welmevik.history.DataBinderMapperImpl());
        addMapper(new com.welmevik.menu.DataBinderMapperImpl());
        addMapper(new com.welmevik.notifications.DataBinderMapperImpl());
        addMapper(new com.welmevik.productregistration.DataBinderMapperImpl());
        addMapper(new com.welmevik.scheduling.DataBinderMapperImpl());
    }
}
