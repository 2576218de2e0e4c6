/*
 * Decodes a device status record of five 16-bit fields from a byte array and keeps them for the
 * getters. The constants name values for the medical, charge-level and charger fields. make must
 * run before the getters mean anything; until then each returns 0.
 */
package com.velnovel.singular.mobile.sdk.device;

import com.velnovel.singular.mobile.sdk.bean.UInt16;

public class DeviceStatus {

    private int medicalStatus;
    private int chargeLevel;
    private int chargerStatus;
    private int stateOfCharge;
    private int genarlStatus;

    /**
     * Medical status values start at 1, so the 0 of a fresh object matches none of them.
     */
    public static final int MEDICAL_STATUS_IDLE = 0b01;
    public static final int MEDICAL_STATUS_MEASURING = 0b10;
    public static final int MEDICAL_STATUS_ERROR = 0b11;

    public static final int CHARGE_LEVEL_CRITICAL = 0b00;
    public static final int CHARGE_LEVEL_LOW = 0b01;
    public static final int CHARGE_LEVEL_NORMAL = 0b10;

    public static final int CHARGE_STATUS_NO_CHARGING = 0b00;
    public static final int CHARGE_STATUS_CHARGING_PROCESS = 0b01;
    public static final int CHARGE_STATUS_CHARGING_COMPLETED = 0b10;

    // Each status is a 16-bit value stored high byte last
    public void make(byte [] b){
        // Reads b[0] through b[9], so the array needs at least ten bytes or an
        // ArrayIndexOutOfBoundsException is thrown; later bytes are ignored.
        medicalStatus = UInt16.getIntValue(b[1],b[0]);

        chargeLevel = UInt16.getIntValue(b[3],b[2]);
        chargerStatus= UInt16.getIntValue(b[5],b[4]);

        stateOfCharge = UInt16.getIntValue(b[7],b[6]);
        genarlStatus  = UInt16.getIntValue(b[9],b[8]);
    }

    public int getMedialStatus(){return medicalStatus;};
    public int getChargeLevel(){return chargeLevel;};
    public int getChargerStatus(){return chargerStatus;};
    /**
     * Returns stateOfCharge, the pair at b[6] and b[7].
     */
    public int getStatusOfCharge(){return stateOfCharge;};

}
