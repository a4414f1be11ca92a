package com.tcs.dit.tanws.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TanNumType complex type</p>.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TanNumType", propOrder = {
    "tanNo"
})
public class TanNumType {

    // Nillable means a null TAN is still sent, as an xsi:nil TanNo element, rather than being
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected String tanNo;

    /**
     * Gets the value of the tanNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTanNo() {
        return tanNo;
    }

    /**
     * Sets the value of the tanNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTanNo(String value) {
        this.tanNo = value;
    }

}
