package com.tcs.dit.tanws.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tanInfo"
})
@XmlRootElement(name = "TanInfoResponse")
public class TanInfoResponse {

    // Unqualified TanInfo child of the namespaced TanInfoResponse root. Its name must match the
    // WebResult name on the port. A missing element leaves the field null.
    @XmlElement(name = "TanInfo", required = true)
    protected TanInfoType tanInfo;

    /**
     * Gets the value of the tanInfo property.
     * 
     * @return
     *     possible object is
     *     {@link TanInfoType }
     *     
     */
    public TanInfoType getTanInfo() {
        return tanInfo;
    }

    /**
     * Sets the value of the tanInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TanInfoType }
     *     
     */
    public void setTanInfo(TanInfoType value) {
        this.tanInfo = value;
    }

}
