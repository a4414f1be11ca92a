package com.tcs.dit.tanws.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TanInfoType complex type</p>.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TanInfoType", propOrder = {
    "tan",
    "categoryOfDeductor",
    "fullname",
    "address",
    "pan",
    "status",
    "emailId1",
    "emailId2",
    "areaCode",
    "aoType",
    "rangeCode",
    "aoNumber"
})
public class TanInfoType {

    // FIELD access binds these fields directly, so getter names such as getAOType play no part in
    // the XML. propOrder fixes the wire order, and the client prints the fields in a different
    // order, so changing one does not require changing the other. With nillable, a null field is
    // written as an element with xsi:nil rather than dropped. An xsi:nil element reads back as
    // null, so any field of a response may be null.
    @XmlElement(required = true, nillable = true)
    protected String tan;
    @XmlElement(required = true, nillable = true)
    protected String categoryOfDeductor;
    @XmlElement(required = true, nillable = true)
    protected String fullname;
    @XmlElement(required = true, nillable = true)
    protected String address;
    @XmlElement(required = true, nillable = true)
    protected String pan;
    @XmlElement(required = true, nillable = true)
    protected String status;
    @XmlElement(required = true, nillable = true)
    protected String emailId1;
    @XmlElement(required = true, nillable = true)
    protected String emailId2;
    @XmlElement(required = true, nillable = true)
    protected String areaCode;
    // Without an explicit name these two would bind as aoType and aoNumber. The names keep the
    // uppercase element names the schema uses.
    @XmlElement(name = "AOType", required = true, nillable = true)
    protected String aoType;
    @XmlElement(required = true, nillable = true)
    protected String rangeCode;
    @XmlElement(name = "AONumber", required = true, nillable = true)
    protected String aoNumber;

    /**
     * Gets the value of the tan property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTan() {
        return tan;
    }

    /**
     * Sets the value of the tan property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTan(String value) {
        this.tan = value;
    }

    /**
     * Gets the value of the categoryOfDeductor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategoryOfDeductor() {
        return categoryOfDeductor;
    }

    /**
     * Sets the value of the categoryOfDeductor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategoryOfDeductor(String value) {
        this.categoryOfDeductor = value;
    }

    /**
     * Gets the value of the fullname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullname() {
        return fullname;
    }

    /**
     * Sets the value of the fullname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullname(String value) {
        this.fullname = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the pan property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPan() {
        return pan;
    }

    /**
     * Sets the value of the pan property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPan(String value) {
        this.pan = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the emailId1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailId1() {
        return emailId1;
    }

    /**
     * Sets the value of the emailId1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailId1(String value) {
        this.emailId1 = value;
    }

    /**
     * Gets the value of the emailId2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailId2() {
        return emailId2;
    }

    /**
     * Sets the value of the emailId2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailId2(String value) {
        this.emailId2 = value;
    }

    /**
     * Gets the value of the areaCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Sets the value of the areaCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAreaCode(String value) {
        this.areaCode = value;
    }

    /**
     * Gets the value of the aoType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAOType() {
        return aoType;
    }

    /**
     * Sets the value of the aoType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAOType(String value) {
        this.aoType = value;
    }

    /**
     * Gets the value of the rangeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRangeCode() {
        return rangeCode;
    }

    /**
     * Sets the value of the rangeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRangeCode(String value) {
        this.rangeCode = value;
    }

    /**
     * Gets the value of the aoNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAONumber() {
        return aoNumber;
    }

    /**
     * Sets the value of the aoNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAONumber(String value) {
        this.aoNumber = value;
    }

}
