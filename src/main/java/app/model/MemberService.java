/*
 * Records one service taken by a member: ids for the record, the velbevan, the member and the
 * service, the service name, and the tamount, pamount and pdate values, all as Strings. It is
 * built whole by the eight-argument constructor or empty and filled through setters. It is
 * Serializable so the record can be handed on as one object. Amounts and the date are plain text,
 * so any arithmetic or date handling is left to the caller.
 */
package app.model;

import java.io.Serializable;

public final class MemberService implements Serializable {


    private String memberServiceId;
    private String velbevanId;
  private String memberId;
  private String pamount;
  private String tamount;
  private String pdate;
  private String serviceId;
  /**
   * The service name is stored next to serviceId, so each record carries its own copy of the name.
   */
  private String serviceName;


    /**
     * The argument order differs from the field order: serviceName comes second, and tamount comes
     * before pamount. Callers must follow this order, because every argument is a String and a
     * swap still compiles.
     */
    public MemberService(String memberServiceId, String serviceName,String velbevanId, String memberId,String serviceId, String tamount, String pamount, String pdate) {
        this.memberServiceId=memberServiceId;
        this.serviceName=serviceName;
        this.velbevanId=velbevanId;
        this.memberId=memberId;
        this.serviceId=serviceId;
        this.tamount=tamount;
        this.pamount=pamount;
        this.pdate=pdate;

    }
    /**
     * Leaves every field null until a setter is called.
     */
    public MemberService() {
    }

    public String getVelbevanId() {
        return velbevanId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberServiceId() {
        return memberServiceId;
    }

    public String getPamount() {
        return pamount;
    }

    public String getPdate() {
        return pdate;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTamount() {
        return tamount;
    }

    public void setVelbevanId(String velbevanId) {
        this.velbevanId = velbevanId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberServiceId(String memberServiceId) {
        this.memberServiceId = memberServiceId;
    }

    public void setPamount(String pamount) {
        this.pamount = pamount;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTamount(String tamount) {
        this.tamount = tamount;
    }
}
