/*
 * Holds one gym service as three text values (id, name and amount), with the amount kept as a
 * String rather than a number. It is built whole by the three-argument constructor, or empty and
 * filled by setters, and is Serializable so it can be passed as one object.
 */
package app.model;

import java.io.Serializable;

public final class GymService implements Serializable {


    private String serviceId;
    private String amount;
    private String servicename;

    /**
     * The name comes before the amount here, so swapping the last two arguments stores each value
     * in the other's field.
     */
    public GymService(String serviceId, String servicename, String amount) {
        this.serviceId=serviceId;
        this.servicename=servicename;
        this.amount=amount;

    }
    public GymService() {
    }

    public String getAmount() {
        return amount;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServicename() {
        return servicename;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }
}
