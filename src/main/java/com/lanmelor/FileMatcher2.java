/*
 * Expands a path pattern into real files by walking the directory tree through the injected
 * FileAccessor, one level per marked segment. wrapSegments and stripMarkers add and remove the
 * marker strings. parseSegments turns a path into PathSegment objects, and the first of these is
 * resolved to the starting files. findMatchingPaths then filters each level and descends into
 * matching directories, while findFiles collects the matching directories of the levels between
 * the first and last segment.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Finds files for a path whose segments may be wrapped in marker strings.
 * Marked segments are matched one directory level at a time; consecutive
 * unmarked segments are joined into a single plain segment.
 */
public class FileMatcher2 {
    
    
    public static final String PATH_SEPARATOR = "/";
    /**
     * The markers are regex text (an optional non-capturing group), but they are added, detected
     * and removed as literal substrings, not matched as patterns.
     */
    public static final String START_MARKER = "(?:\ufffe)?";
    public static final String END_MARKER = "(?:\uffff)?";
    public FileAccessor resolver;

    public FileMatcher2(FileAccessor resolver){
        this.resolver = resolver;
    }

    /**
     * Only non-empty parts are wrapped, so the empty part before a leading slash stays empty:
     * "/a/b" keeps its leading slash, with a and b each wrapped. Input without a slash is wrapped
     * whole.
     */
    public static String wrapSegments(String input){
        if(input.contains(PATH_SEPARATOR)){
            String[] parts = input.split(PATH_SEPARATOR);
            for(int i = 0; i < parts.length; i++){
                if(parts[i].length() > 0) {
                    parts[i] = START_MARKER + parts[i] + END_MARKER;
                }
            }
            return TextUtils.join(PATH_SEPARATOR, parts);
        }
        else{
            return START_MARKER + input + END_MARKER;
        }
    }

    public static String stripMarkers(String input){
        return input.replace(START_MARKER, "").replace(END_MARKER, "");
    }

    public List<String> findFiles(String path) {
        List<PathSegment> segments = parseSegments(path);
        PathSegment rootSegment = segments.get(0);
        List<File> files = new ArrayList<>();
        // Segment 0 supplies the starting files, and matching begins at index 1. A path of just
        // "/" splits into no parts, so get(0) throws.
        collectMatches(rootSegment.resolve(resolver), segments, 1, files);
        return toAbsolutePaths(files);
    }
    
    public final List<String> toAbsolutePaths(List<File> files) {
        List<String> matches = new ArrayList<>();
        for(File match : files){
            matches.add(match.getAbsolutePath());
        }
        return matches;
    }

    public final void collectMatches(List<File> source, List<PathSegment> relativeSegments, int index, List<File> output) {
        // The last segment is never checked here. With three segments only index 1 runs, so output
        // holds the matching directories one level below the start.
        if (index >= relativeSegments.size() - 1) {
            
            return;
        }
        PathSegment segment = relativeSegments.get(index);
        for (File folder : source) {
            if (resolver.isDirectory(folder) && segment.matches(folder)) {
                // Each matching directory is added before recursing, so output lists directories
                // parent-first, in listing order.
                output.add(folder);
                List<File> next = Arrays.asList(resolver.listFiles(folder, null));
                collectMatches(next, relativeSegments, index + 1, output);
            }
        }
    }


    /**
     * Splits the path into segments. Marked segments become separate matching
     * segments; runs of unmarked segments are joined into one plain segment.
     */
    public List<PathSegment> parseSegments(String path) {
        List<PathSegment> segments = new ArrayList<>();
        List<String> collectingSegment = new ArrayList<>();
        // String.split drops trailing empty parts but keeps a leading one. So "/sdcard/X/y", with
        // X wrapped, gives a plain "/sdcard", a regex X and a plain "y".
        for(String seg : path.split(PATH_SEPARATOR)){
            // Both markers must appear in the part; a part with only one is treated as plain,
            // though that marker is still stripped.
            boolean isUserWildcard = seg.contains(START_MARKER) && seg.contains(END_MARKER);
            seg = seg.replace(START_MARKER, "").replace(END_MARKER, "");
            if(isUserWildcard){
                if(!collectingSegment.isEmpty()){
                    segments.add(new PlainPathSegment(TextUtils.join(File.separator, collectingSegment)));
                    collectingSegment.clear();
                }
                segments.add(new RegexFileFinder(seg));
            }
            else{
                collectingSegment.add(seg);
            }
        }
        if (!collectingSegment.isEmpty()) {
            segments.add(new PlainPathSegment(TextUtils.join(File.separator, collectingSegment)));
        }
        return segments;
    }

    public List<String> findMatchingPaths(String path) {
        List<PathSegment> segments = parseSegments(path);
        PathSegment rootSegment = segments.get(0);
        return toAbsolutePaths(matchSegments(rootSegment.resolve(resolver), segments,1));
    }


    public final List<File> matchSegments(List<File> children, List<PathSegment> segments, int index) {
        List<File> output = new ArrayList<>();
        // Reads segments[index] before any check, so findMatchingPaths needs at least two
        // segments.
        PathSegment segment = segments.get(index);
        int endIndex = segments.size() - 1;
        Iterator<File> iterator = children.iterator();
        // At the final segment every matching child is kept, whether file or directory. Earlier
        // levels only descend into matching directories and concatenate the results depth-first.
        if (index >= endIndex) {
            while(iterator.hasNext()) {
                File child = iterator.next();
                if (segment.matches(child)) {
                    output.add(child);
                }
            }
            return output;
        }
        while(iterator.hasNext()) {
            File child = iterator.next();
            if (resolver.isDirectory(child) && segment.matches(child)) {
                
                List<File> childChildren = Arrays.asList(resolver.listFiles(child, null));
                output.addAll(matchSegments(childChildren, segments, index + 1));
            }
        }
        return output;
    }
}
