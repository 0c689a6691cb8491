/*
 * Builds Typefaces with the API 29 Font and FontFamily builders, from content-provider font files,
 * from font resources, or from a single resource. The two list-based methods gather each readable
 * font into one FontFamily.Builder, create it lazily from the first font, then wrap the family in
 * a CustomFallbackBuilder styled from the bold and italic bits of the style argument. Any failure
 * outside a single font read yields null. The stream and best-font lookups are unsupported here
 * and throw.
 */
package com.lanmelor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFamilyFallbackProvider extends FontProvider {
    public FontFamilyFallbackProvider() {}

    @Override
    public Typeface createFromFontInfo(
        final Context ctx,
        final CancellationSignal cancellationSignal,
        final ReadFlowRequest[] requests,
        int i) {
        final ContentResolver resolver = ctx.getContentResolver();
        try {
            // Stays null until a font is built, since FontFamily.Builder needs a first font in its
            // constructor; still null after the loop means nothing was usable.
            FontFamily.Builder builder = null;
            for (ReadFlowRequest request : requests) {
                try (ParcelFileDescriptor fileDescriptor =
                                 resolver.openFileDescriptor(request.contentUri, "r", cancellationSignal)) {
                    // openFileDescriptor may return null; such a request is skipped just like an
                    // unreadable one.
                    if (fileDescriptor == null) {
                        continue;
                    }
                    // Slant comes from request.cacheEnabled, true giving italic and false upright;
                    // weight and TTC index are copied from the request.
                    Font font =
                            new Font.Builder(fileDescriptor)
                                    .setWeight(request.weight)
                                    .setSlant(request.cacheEnabled
                                            ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(request.ttcIndex)
                                    .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip fonts that cannot be read.
                }
            }
            // Every request was missing or unreadable, or the array was empty, so there is no
            // family to build.
            if (builder == null) {
                return null;
            }
            // Only the Typeface.BOLD and Typeface.ITALIC bits of i count: i = 3 (BOLD | ITALIC)
            // gives weight 700 italic, i = 0 gives 400 upright.
            FontStyle fontStyle =
                    new FontStyle(
                            ((i & Typeface.BOLD) != 0)
                                    ? FontStyle.FONT_WEIGHT_BOLD
                                    : FontStyle.FONT_WEIGHT_NORMAL,
                            ((i & Typeface.ITALIC) != 0)
                                    ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle).build();
        } catch (Exception e) {
            // Any other exception, such as one raised while adding fonts or building the family,
            // discards the fonts gathered so far.
            return null;
        }
    }

    @Override
    public Typeface createFromFamilyInfo(
        final Context ctx,
        final FontFamilyInfo fontFamilyInfo,
        final Resources resources,
        int i) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileInfo file : fontFamilyInfo.fonts) {
                try {
                    // Same as the request path, but fonts come from resource ids and also take
                    // their variation settings, with the italic flag picking the slant.
                    Font font =
                            new Font.Builder(resources, file.resourceId)
                                    .setWeight(file.weight)
                                    .setSlant(file.italic
                                            ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(file.ttcIndex)
                                    .setFontVariationSettings(file.variationSettings)
                                    .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip fonts that cannot be read.
                }
            }
            if (builder == null) {
                return null;
            }
            FontStyle fontStyle =
                    new FontStyle(
                            ((i & Typeface.BOLD) != 0)
                                    ? FontStyle.FONT_WEIGHT_BOLD
                                    : FontStyle.FONT_WEIGHT_NORMAL,
                            ((i & Typeface.ITALIC) != 0)
                                    ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResourceFile(
        final Context ctx,
        final Resources resources,
        int resourceId,
        String fileName,
        int style) {
        try {
            // Style comes from the font itself; the style and fileName arguments are not read.
            Font font = new Font.Builder(resources, resourceId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ReadFlowRequest findBestFont(
        ReadFlowRequest[] fonts, int style) {
        // Callers on this provider must not reach the best-font lookup or stream loading, since
        // both always throw.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
    @Override
    public Typeface createFromInputStream(
        Context ctx, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
