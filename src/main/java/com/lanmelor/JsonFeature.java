/*
 * Jersey Feature that registers fastjson's FastJsonProvider as both message body reader and
 * writer. It does so only when the jersey.config.jsonFeature setting names this feature or is
 * absent; when absent, the setting defaults to this class's simple name.
 */
package com.lanmelor;

import javax.ws.rs.core.Configuration;
import javax.ws.rs.core.Feature;
import javax.ws.rs.core.FeatureContext;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;

import org.glassfish.jersey.CommonProperties;
import org.glassfish.jersey.internal.util.PropertiesHelper;

import com.alibaba.fastjson.support.jaxrs.FastJsonProvider;

public class JsonFeature implements Feature {

    public static final String featureName = JsonFeature.class.getSimpleName();

    @Override
    public boolean configure(FeatureContext context) {
        try {
            final Configuration config = context.getConfiguration();
            final String jsonFeature = CommonProperties.<String>getValue(config.getProperties(),
                    config.getRuntimeType(), "jersey.config.jsonFeature", featureName, String.class);

            // The comparison ignores case, so any other name returns false and nothing is
            // registered.
            if (!featureName.equalsIgnoreCase(jsonFeature)) {
                // other JSON feature is enabled..
                return false;
            }

            context.property(PropertiesHelper.getPropertyNameForRuntime("jersey.config.jsonFeature", config.getRuntimeType()), featureName);
            if (!config.isRegistered(FastJsonProvider.class)) {
                context.register(FastJsonProvider.class, new Class<?>[]{MessageBodyReader.class, MessageBodyWriter.class});
            }

        } catch (NoSuchMethodError ex) {
            // A NoSuchMethodError from any call above is swallowed, and the feature still reports
            // itself enabled.
            return true;
        }

        return true;
    }


}
