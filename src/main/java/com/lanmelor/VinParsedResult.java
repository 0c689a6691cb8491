package com.lanmelor;

import com.google.zxing.client.result.ParsedResultType;

/**
 * Holds the parts of a parsed VIN.
 */
public final class VinParsedResult extends ParsedResultBase {
  public final String worldManufacturerId;
  public final String vehicleDescriptor;
  public final String vehicleIdentifier;
  public final String countryCode;
  public final String franchiseCode;
  public final String vinTail;
  public final int sequentialNumber;
  public final char checkDigit;
  public final String modelYear;

  public VinParsedResult(String worldManufacturerId,
      String vehicleDescriptor,
      String vehicleIdentifier,
      String countryCode,
      String franchiseCode,
      String vinTail,
      int sequentialNumber,
      char checkDigit,
      String modelYear) {
    super(ParsedResultType.VIN);
    this.worldManufacturerId = worldManufacturerId;
    this.vehicleDescriptor = vehicleDescriptor;
    this.vehicleIdentifier = vehicleIdentifier;
    this.countryCode = countryCode;
    this.franchiseCode = franchiseCode;
    this.vinTail = vinTail;
    this.sequentialNumber = sequentialNumber;
    this.checkDigit = checkDigit;
    this.modelYear = modelYear;
  }

  public String getWorldManufacturerId() {
    return worldManufacturerId;
  }

  public String getVehicleDescriptor() {
    return vehicleDescriptor;
  }

  public String getVehicleIdentifier() {
    return vehicleIdentifier;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getFranchiseCode() {
    return franchiseCode;
  }

  public String getVinTail() {
    return vinTail;
  }

  public int getSequentialNumber() {
    return sequentialNumber;
  }

  public char getCheckDigit() {
    return checkDigit;
  }

  public String getModelYear() {
    return modelYear;
  }

  @Override
  public String getDisplayResult() {
    StringBuilder result = new StringBuilder(50);
    result.append(vehicleDescriptor).append(' ');
    result.append(vehicleIdentifier).append(' ').append(countryCode).append('\n');
    if (franchiseCode != null) {
      result.append(franchiseCode).append(' ');
    }
    result.append(sequentialNumber).append(' ').append(checkDigit).append(' ')
            .append(modelYear).append('\n');
    return result.toString();
  }

}
