/*
 * Reads provider class names from META-INF/services resources visible to a class loader and
 * instantiates each one. loadServices gathers names from every matching resource URL through
 * readServiceNames, then loads each class and calls its no-argument constructor. The static
 * loadedUrls set is shared by all calls, so each resource URL is read only once per process. A
 * later call gets no names from a URL that was already read.
 */
package com.lanmelor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * <p>Helper to load services.</p>
 */
public class ServiceLoaderHelper {

    public static final Set<String> loadedUrls = new HashSet<String>();

    public static final String SERVICES_PREFIX = "META-INF/services/";

    public static <T> Set<T> loadServices(Class<T> service, ClassLoader classLoader) {
        if (classLoader == null) {
            return Collections.emptySet();
        }
        Set<T> result = new HashSet<T>();

        String resourceName = SERVICES_PREFIX + service.getName();
        Set<String> providers = new HashSet<String>();
        // A failure while enumerating or reading ends the scan, but the names already collected
        // are kept.
        try {
            Enumeration<URL> enumeration = classLoader.getResources(resourceName);
            while (enumeration.hasMoreElements()) {
                URL element = enumeration.nextElement();
                if (loadedUrls.contains(element.toString())) {
                    continue;
                }
                readServiceNames(element, providers);
                loadedUrls.add(element.toString());
            }
        } catch (Throwable t) {

        }

        for (String provider : providers) {
            try {
                Class<?> clz = classLoader.loadClass(provider);
                // A provider whose class cannot be loaded or instantiated is skipped. The name set
                // has already merged duplicate entries.
                result.add((T) clz.newInstance());
            } catch (Exception e) {

            }
        }

        return result;
    }

    public static void readServiceNames(URL service, Set<String> providers) throws IOException {
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = service.openStream();
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            String serviceName;
            while ((serviceName = reader.readLine()) != null) {
                // Text from '#' onward is a comment, and blank lines are dropped after trimming,
                // so "a.B # x" yields "a.B".
                int commentPos = serviceName.indexOf('#');
                if (commentPos >= 0) {
                    serviceName = serviceName.substring(0, commentPos);
                }
                serviceName = serviceName.trim();

                if (serviceName.length() == 0) {
                    continue;
                }

                providers.add(serviceName);
            }
        } finally {
            FileUtils4.closeQuietly(reader);
            FileUtils4.closeQuietly(in);
        }
    }
}
