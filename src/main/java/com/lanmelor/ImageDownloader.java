package com.lanmelor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP access for the downloaders: opens a connection, or fetches an image as a bitmap. */
public class ImageDownloader {
    public static HttpURLConnection openConnection(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    /** The decoded image, or null when the body is not an image. */
    public static Bitmap download(String url) throws IOException {
        HttpURLConnection connection = openConnection(url);
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }
}
