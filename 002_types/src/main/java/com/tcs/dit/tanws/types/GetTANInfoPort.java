/*
 * Declares the remote lookup contract: a single SOAP operation that takes login details and a TAN
 * number and returns the TAN record. Requests are wrapped in GetTanInfo and responses in
 * TanInfoResponse. @XmlSeeAlso registers ObjectFactory so JAXB can bind these types.
 */
package com.tcs.dit.tanws.types;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://tanws.dit.tcs.com/types/", name = "GetTANInfoPort")
@XmlSeeAlso({ObjectFactory.class})
public interface GetTANInfoPort {

    // The result and parameter elements carry an empty namespace, so they are unqualified inside
    // wrappers that use the service namespace.
    @WebResult(name = "TanInfo", targetNamespace = "")
    @RequestWrapper(localName = "getTanInfo", targetNamespace = "http://tanws.dit.tcs.com/types/", className = "com.tcs.dit.tanws.types.GetTanInfo")
    @WebMethod
    @ResponseWrapper(localName = "TanInfoResponse", targetNamespace = "http://tanws.dit.tcs.com/types/", className = "com.tcs.dit.tanws.types.TanInfoResponse")
    public com.tcs.dit.tanws.types.TanInfoType getTanInfo(
        @WebParam(name = "LoginInfo", targetNamespace = "")
        com.tcs.dit.tanws.types.LoginInfoType loginInfo,
        @WebParam(name = "TanNum", targetNamespace = "")
        com.tcs.dit.tanws.types.TanNumType tanNum
    );
}
