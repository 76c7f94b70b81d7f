/*
 * Wraps a Cling Device for list display, caching its UDN and providing equality, hashing and a
 * readable label, all derived from the device itself.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDN;

/**
 * A simple wrapper around a UPnP device for display in an Adapter View. Provides
 * a human-friendly <code>toString()</code> method.
 *
 */
public class DeviceDisplay {

    public Device device;
    public UDN udn;

    /**
     * A null device throws NullPointerException here, since its identity is read at once.
     */
    public DeviceDisplay(Device device) {
        this.device = device;
        this.udn = device.getIdentity().getUdn();
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Equality and hashCode both delegate to the wrapped device, so two wrappers of the same
     * device match in collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DeviceDisplay.class != o.getClass()) return false;
        DeviceDisplay that = (DeviceDisplay) o;
        return device.equals(that.device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // Prefers the friendly name from the device details and falls back to the display string
        // when the details or the name are null.
        String name =
                getDevice().getDetails() != null && getDevice().getDetails().getFriendlyName() != null
                        ? getDevice().getDetails().getFriendlyName()
                        : getDevice().getDisplayString();
        // Display a little star while the device is being loaded
        return device.isFullyHydrated() ? name : name + " *";
    }

    /**
     * Lists the display string and one service type per line once the device is fully hydrated,
     * and a wait message before that.
     */
    public String getDetailsMessage() {
        StringBuilder sb = new StringBuilder();
        if (getDevice().isFullyHydrated()) {
            sb.append(getDevice().getDisplayString());
            sb.append("\n\n");
            Service[] services = getDevice().getServices();
            for (Service service : services) {
                sb.append(service.getServiceType()).append("\n");
            }
        } else {
            sb.append("Device details are being discovered, please wait.");
        }
        return sb.toString();
    }

}
