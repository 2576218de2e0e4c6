/*
 * Holds the device-type codes and the string keys that name each measured parameter, plus two
 * ordered key lists. VelnovelDeviceManager.getParamByDeviceType picks one of these lists depending
 * on the type code it is given.
 */
package com.velnovel.singular.mobile.sdk.device;

public class DeviceParameterConstant {
    /**
     * These two codes are the only values getParamByDeviceType recognises; any other code yields
     * null there.
     */
    public static final int DEVICE_TYPE_VSM = 0x302;
    public static final int DEVICE_TYPE_MTX = 0x502;

    /**
     * Two spellings of the heart-rate key exist, and only HEART_RATE appears in the key lists
     * below.
     */
    public static final String HEART_RATE_SERVER = "heartRate";
    public static final String HEART_RATE = "heart_rate";
    public static final String OXYGEN_SATURATION = "spo2";
    public static final String SYSTOLIC_BP = "sis";
    public static final String DIASTOLIC_BP = "dia";
    public static final String MEAN_ARTERIAL_P = "map";

    public static final String CARDIAC_OUTPUT = "co";
    public static final String STROKE_VOLUME = "sv";
    public static final String BLOOD_VISCOSITY = "bv";
    public static final String BLOOD_PH = "ph";
    public static final String PCO2 = "pco2";
    public static final String PO2 = "po2";
    public static final String CO2 = "co2";
    public static final String O2 = "o2";
    public static final String HEMOGLOBIN = "hgb";
    public static final String HEMATOCRIT = "hct";
    public static final String RED_BLOOD_CELLS = "rbc";
    public static final String GLYCOSYLATE_HEMOGLOBIN = "hba1c";
    public static final String BLOOD_GLUCOSE_LEVEL = "cbg";

    /**
     * Callers must treat these arrays as read-only, because getParamByDeviceType returns these
     * same array objects.
     */
    public static final String[] STATS_VSM = {OXYGEN_SATURATION, SYSTOLIC_BP, DIASTOLIC_BP, HEART_RATE};
    /**
     * The full list holds 17 keys. It starts like the VSM list but puts MEAN_ARTERIAL_P before
     * HEART_RATE and O2 before CO2.
     */
    public static final String[] STATS_MTX_ALL = {OXYGEN_SATURATION, SYSTOLIC_BP, DIASTOLIC_BP, MEAN_ARTERIAL_P, HEART_RATE, CARDIAC_OUTPUT,
            STROKE_VOLUME, BLOOD_VISCOSITY, BLOOD_PH, PCO2, PO2, O2, CO2, HEMOGLOBIN, HEMATOCRIT, RED_BLOOD_CELLS, GLYCOSYLATE_HEMOGLOBIN};
}
