package com.tcs.dit.tanws.types;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.tcs.dit.tanws.types package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.tcs.dit.tanws.types
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TanInfoResponse }
     * 
     */
    public TanInfoResponse createTanInfoResponse() {
        // Each create method returns a new instance with every field null. The port lists this
        // registry in XmlSeeAlso, which lets JAXB bind all the types in this package.
        return new TanInfoResponse();
    }

    /**
     * Create an instance of {@link TanInfoType }
     * 
     */
    public TanInfoType createTanInfoType() {
        return new TanInfoType();
    }

    /**
     * Create an instance of {@link GetTanInfo }
     * 
     */
    public GetTanInfo createGetTanInfo() {
        return new GetTanInfo();
    }

    /**
     * Create an instance of {@link LoginInfoType }
     * 
     */
    public LoginInfoType createLoginInfoType() {
        return new LoginInfoType();
    }

    /**
     * Create an instance of {@link TanNumType }
     * 
     */
    public TanNumType createTanNumType() {
        return new TanNumType();
    }

}
