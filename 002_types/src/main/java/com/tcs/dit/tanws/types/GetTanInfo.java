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
    "loginInfo",
    "tanNum"
})
@XmlRootElement(name = "getTanInfo")
public class GetTanInfo {

    // Element names and propOrder must match the WebParam names and order on the port. A null
    // field is left out of the request even though the schema marks it required. Each field holds
    // whatever object the setter was given.
    @XmlElement(name = "LoginInfo", required = true)
    protected LoginInfoType loginInfo;
    @XmlElement(name = "TanNum", required = true)
    protected TanNumType tanNum;

    /**
     * Gets the value of the loginInfo property.
     * 
     * @return
     *     possible object is
     *     {@link LoginInfoType }
     *     
     */
    public LoginInfoType getLoginInfo() {
        return loginInfo;
    }

    /**
     * Sets the value of the loginInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoginInfoType }
     *     
     */
    public void setLoginInfo(LoginInfoType value) {
        this.loginInfo = value;
    }

    /**
     * Gets the value of the tanNum property.
     * 
     * @return
     *     possible object is
     *     {@link TanNumType }
     *     
     */
    public TanNumType getTanNum() {
        return tanNum;
    }

    /**
     * Sets the value of the tanNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link TanNumType }
     *     
     */
    public void setTanNum(TanNumType value) {
        this.tanNum = value;
    }

}
