/*
 * Carries one orientation reading, with azimuth, pitch and roll as whole numbers, together with a
 * position fix and its provider, and passes it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: three ints,
 * three doubles, the provider string, then the Location. The order matters because a Parcel is
 * read back by position, and CREATOR connects that constructor to the framework's unparceling.
 * Coordinates that were never set stay NaN, which is different from a real 0.0 reading.
 */
package com.lanlara.risk.stat.bean;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.StringDecoder;

public class CompassInfo implements Parcelable {
    /**
     * the azimuth value. Default is {@code 0}.
     */
    private int azimuth;
    /**
     * the pitch value. Default is {@code 0}.
     */
    private int pitch;
    /**
     * the roll value. Default is {@code 0}.
     */
    private int roll;
    /**
     * the longitude value. Default is {@code Double.NaN}.
     */
    private double longitude = Double.NaN;
    /**
     * the latitude value. Default is {@code Double.NaN}.
     */
    private double latitude = Double.NaN;
    /**
     * the altitude value. Default is {@code Double.NaN}.
     */
    private double altitude = Double.NaN;
    /**
     * the location provider. Default is an empty string.
     */
    private String provider = "";
    /**
     * the location result
     */
    private Location location;

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel;
     * createFromParcel hands off to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<CompassInfo> CREATOR = new Creator<CompassInfo>() {
        @Override
        public CompassInfo createFromParcel(Parcel source) {
            return new CompassInfo(source);
        }

        @Override
        public CompassInfo[] newArray(int size) {
            return new CompassInfo[size];
        }
    };

    /**
     * Leaves the field defaults in place: zero angles, NaN coordinates, an empty provider and a
     * null location.
     */
    public CompassInfo() {}

    @Override
    public String toString() {
        byte[] first = {};
        StringDecoder decoder = StringDecoder.codec;
        // Puts a decoded label before each of the three angles and three coordinates; provider and
        // location are left out of the text.
        return decoder.decode(first, new byte[]{}) + azimuth + decoder.decode(new byte[]{}, new byte[]{}) + pitch + decoder.decode(new byte[]{}, new byte[]{}) + roll + decoder.decode(new byte[]{}, new byte[]{}) + longitude + decoder.decode(new byte[]{}, new byte[]{}) + latitude + decoder.decode(new byte[]{}, new byte[]{}) + altitude;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding, dropping or swapping a field on
     * only one side shifts every later read.
     */
    public CompassInfo(Parcel source) {
        azimuth = source.readInt();
        pitch = source.readInt();
        roll = source.readInt();
        longitude = source.readDouble();
        latitude = source.readDouble();
        altitude = source.readDouble();
        // A null written by writeString comes back as null here, so after setProvider(null) the
        // empty-string default is not restored.
        provider = source.readString();
        // Uses Location's class loader so the nested Parcelable can be created; the result is null
        // when a null location was written.
        location = source.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // None of the written fields holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getAzimuth() {
        return azimuth;
    }

    public double getLatitude() {
        return latitude;
    }

    public Location getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getPitch() {
        return pitch;
    }

    public String getProvider() {
        return provider;
    }

    public int getRoll() {
        return roll;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAzimuth(int azimuth) {
        this.azimuth = azimuth;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(azimuth);
        dest.writeInt(pitch);
        dest.writeInt(roll);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(altitude);
        dest.writeString(provider);
        // Passes the caller's flags on to the nested Location so it is written under the same
        // conditions.
        dest.writeParcelable(location, flags);
    }
}
