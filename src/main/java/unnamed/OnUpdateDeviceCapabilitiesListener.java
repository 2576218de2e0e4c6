package unnamed;

/**
 * Told the device's measurement capabilities (one byte per parameter, 1 = measured), or null when
 * the device did not report them.
 */
public interface OnUpdateDeviceCapabilitiesListener {
    void onUpdateDeviceCapabilities(byte[] capabilities);
}
