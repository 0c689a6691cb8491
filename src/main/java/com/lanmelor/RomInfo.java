/*
 * Works out the device's ROM name and version, and keeps the result in a shared static
 * CookieEntry. getInstance lower-cases Build.BRAND and Build.MANUFACTURER and tests them against
 * keyword groups in a fixed order, using containsAnyKeyword for each test. The matched group
 * supplies the name and, for some groups, the property key that readSystemProperty reads.
 * readSystemProperty tries, in order: the first output line of a spawned command, a properties
 * file under the system root directory, a reflected getter (only below Android P), and finally
 * Build.DISPLAY.
 */
package com.lanmelor;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class RomInfo {

    /**
     * Property keys used only by the first brand group; the secondary key replaces the primary
     * when the reflected check in getInstance matches.
     */
    public static final String primaryPropertyKey = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String secondaryPropertyKey = StringDecoder.combineToString(new byte[]{}, new byte[]{});

    /**
     * Property keys that getInstance passes to readSystemProperty for groups 2 through 9 in order,
     * so group 2 reads romValue1 and group 9 reads romValue8.
     */
    public static final String romValue1 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue2 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue3 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue4 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue5 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue6 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue7 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    public static final String romValue8 = StringDecoder.combineToString(new byte[]{}, new byte[]{});
    /**
     * Default for brand and manufacturer when the Build field is empty or its read throws. It is
     * also the last-resort result of readSystemProperty, and a property value equal to it is
     * treated as missing.
     */
    public static final String emptyValue = StringDecoder.combineToString(new byte[]{}, new byte[]{});

    //region ROM Brand definitions
    public static final String[] brandKeywords1 = new String[]{  };
    /**
     * Groups are tested in numeric order and the first match wins, so a keyword shared by two
     * groups always resolves to the earlier group; element 0 of the matching group becomes the
     * reported name.
     */
    public static final String[] brandKeywords2 = new String[]{  };
    public static final String[] brandKeywords3 = new String[]{  };
    public static final String[] brandKeywords4 = new String[]{  };
    public static final String[] brandKeywords5 = new String[]{  };
    public static final String[] brandKeywords6 = new String[]{  };
    public static final String[] brandKeywords7 = new String[]{  };
    public static final String[] brandKeywords8 = new String[]{  };
    public static final String[] brandKeywords9 = new String[]{  };
    public static final String[] brandKeywords10 = new String[]{  };
    public static final String[] brandKeywords11 = new String[]{  };
    public static final String[] brandKeywords12 = new String[]{  };
    public static final String[] brandKeywords13 = new String[]{  };
    public static final String[] brandKeywords14 = new String[]{  };
    public static final String[] brandKeywords15 = new String[]{  };
    public static final String[] brandKeywords16 = new String[]{  };
    public static final String[] brandKeywords17 = new String[]{  };
    public static final String[] brandKeywords18 = new String[]{  };
    public static final String[] brandKeywords19 = new String[]{  };
    public static final String[] brandKeywords20 = new String[]{  };
    //endregion

    public static CookieEntry cachedInfo = null;

    public static CookieEntry getInstance()
    {
        if( cachedInfo != null )
            return cachedInfo;

        // Assigned before detection runs, so the early return on later calls sees this object even
        // though its fields are filled afterwards.
        cachedInfo = new CookieEntry();

        String brand = emptyValue;
        String manufacturer = emptyValue;

        // Any Throwable while reading the Build field leaves the emptyValue default in place.
        try
        {
            if(!TextUtils.isEmpty(Build.BRAND))
                brand = Build.BRAND.toLowerCase();
        }catch(Throwable ignored){ }

        try
        {
            if(!TextUtils.isEmpty(Build.MANUFACTURER))
                manufacturer = Build.MANUFACTURER.toLowerCase();
        }catch(Throwable ignored){ }

        String romValue = "";
        // Default source; only the first group's secondary-key path changes it to 2.
        cachedInfo.source = 1;

        // The first group returns early and derives its version from its own property read,
        // bypassing the shared read at the end of the method.
        if( containsAnyKeyword(brand, manufacturer, brandKeywords1) )
        {
            cachedInfo.name = brandKeywords1[ 0 ];
            romValue = readSystemProperty( primaryPropertyKey );
            // a matching value from the reflected call switches to the secondary property
            boolean useSecondary = false;
            // Loads a class by decoded name, invokes a no-argument method with the class object as
            // receiver, and compares the result case-insensitively. Any failure, including a null
            // result on toString, leaves useSecondary false.
            try{
                StringDecoder codec = StringDecoder.codec;
                Class<?> sysproperty = Class.forName(codec.decode(new byte[]{}, new byte[]{}));
                Method method = sysproperty.getMethod(codec.decode(new byte[]{}, new byte[]{}));
                useSecondary = codec.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(method.invoke(sysproperty).toString());
            }catch (Throwable ignored){}
            if( useSecondary )
            {
                cachedInfo.source = 2;
                romValue = readSystemProperty(secondaryPropertyKey);
            }
            // With a separator present, the version is the second piece of the split; for example,
            // pieces ["x","y","z"] give "y". If split yields one piece, as when the only separator
            // is at the end (Java drops trailing empty strings), the whole value is kept.
            if( romValue.contains(StringDecoder.codec.decode(new byte[]{3}, new byte[]{})) )
            {
                String[] parts = romValue.split(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
                if( parts.length > 1 )
                {
                    cachedInfo.version = parts[1];
                }
                else
                {
                    cachedInfo.version = romValue;
                }
            }
            else
            {
                cachedInfo.version = romValue;
            }

            return cachedInfo;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords2) )
        {
            cachedInfo.name = brandKeywords2[0];
            romValue = romValue1;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords3) )
        {
            cachedInfo.name = brandKeywords3[0];
            romValue = romValue2;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords4) )
        {
            cachedInfo.name = brandKeywords4[0];
            romValue = romValue3;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords5) )
        {
            cachedInfo.name = brandKeywords5[0];
            romValue = romValue4;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords6) )
        {
            cachedInfo.name = brandKeywords6[0];
            romValue = romValue5;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords7) )
        {
            cachedInfo.name = brandKeywords7[0];
            romValue = romValue6;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords8) )
        {
            cachedInfo.name = brandKeywords8[0];
            romValue = romValue7;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords9) )
        {
            cachedInfo.name = brandKeywords9[0];
            romValue = romValue8;
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords10) )
        {
            cachedInfo.name = brandKeywords10[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords11) )
        {
            cachedInfo.name = brandKeywords11[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords12) )
        {
            cachedInfo.name = brandKeywords12[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords13) )
        {
            cachedInfo.name = brandKeywords13[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords14) )
        {
            cachedInfo.name = brandKeywords14[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords15) )
        {
            cachedInfo.name = brandKeywords15[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords16) )
        {
            cachedInfo.name = brandKeywords16[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords17) )
        {
            cachedInfo.name = brandKeywords17[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords18) )
        {
            cachedInfo.name = brandKeywords18[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords19) )
        {
            cachedInfo.name = brandKeywords19[0];
        }
        else if( containsAnyKeyword(brand, manufacturer, brandKeywords20) )
        {
            cachedInfo.name = brandKeywords20[0];
        }
        else
        {
            // no known brand: fall back to the manufacturer
            cachedInfo.name = manufacturer;
        }
        // Shared version read for every branch except the first group; with an empty key it yields
        // the lower-cased Build.DISPLAY or emptyValue.
        cachedInfo.version = readSystemProperty(romValue);

        return cachedInfo;
    }

    /**
     * The sources are tried in sequence, and each later one runs only when the earlier ones gave
     * an empty line. An empty propName skips straight to the Build.DISPLAY fallback.
     */
    public static String readSystemProperty(String propName)
    {
        String line = "";
        if( !TextUtils.isEmpty(propName) )
        {
            BufferedReader input = null;
            try {
                // Runs a decoded command prefix followed by the property name and reads only the
                // first line of its standard output.
                java.lang.Process p = Runtime.getRuntime().exec(StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + propName);
                input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                line = input.readLine();
                // readLine returns null when the command printed nothing; turning that into ""
                // lets the isEmpty checks below drive the fallbacks.
                if( line != null )
                {
                    input.close();
                }
                else
                {
                    line = "";
                }
            } catch (IOException e) {
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                    }
                }
            }

            if( TextUtils.isEmpty(line) )
            {
                try
                {
                    Properties properties = new Properties();
                    // Reads a properties file relative to Environment.getRootDirectory(); a
                    // missing file or any load error is swallowed and leaves line empty.
                    File propFile = new File(Environment.getRootDirectory(), StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
                    properties.load(new FileInputStream(propFile));
                    line = properties.getProperty(propName, "");
                } catch (Exception ignored) { }

                if( TextUtils.isEmpty(line) )
                {
                    // The reflected getter is only attempted on API levels below 28.
                    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.P )
                    {
                        try
                        {
                            StringDecoder codec = StringDecoder.codec;
                            Class<?> sysproperty = Class.forName(codec.decode(new byte[]{}, new byte[]{}));
                            Method method = sysproperty.getMethod(codec.decode(new byte[]{}, new byte[]{}), String.class, String.class);
                            // The "" default means an unknown property returns "" rather than
                            // null, so the next fallback still triggers.
                            line = (String) method.invoke( sysproperty, propName, "" );
                        }catch (Exception ignored){}
                    }
                }
            }
        }
        // Reached with line still "" when propName was empty, which is how groups 10 to 20 end up
        // reporting Build.DISPLAY. A value equal to emptyValue is replaced the same way.
        if( TextUtils.isEmpty(line) || line.equals(emptyValue) )
        {
            try
            {
                if(!TextUtils.isEmpty(Build.DISPLAY))
                    line = Build.DISPLAY.toLowerCase();
            }catch(Throwable ignored){ }
        }
        // A null or empty result at this point, for example a null from the reflected getter with
        // no Build.DISPLAY, becomes emptyValue.
        if( TextUtils.isEmpty(line) )
            line = emptyValue;
        return line;
    }

    /**
     * Plain substring test that is case-sensitive, which is why getInstance lower-cases brand and
     * manufacturer first; for example, brand "abcphone" matches keyword "abc". An empty group
     * returns false, and the loop stops at the first keyword found in either string.
     */
    public static boolean containsAnyKeyword( String brand, String manufacturer, String... keywordGroup )
    {
        for( String keyword : keywordGroup )
        {
            if( brand.contains(keyword) || manufacturer.contains(keyword) )
                return true;
        }
        return false;
    }
}
