/*
 * Builds JAX-WS client proxies for the remote TAN lookup service. A static block works out the
 * WSDL location once, when the class loads. The no-argument constructor pairs that location with
 * the SERVICE name. Each getter then asks the base Service for a GetTANInfoPort proxy bound to the
 * single SOAP 1.1 port.
 */
package com.tcs.dit.tanws.types;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GetTAN", 
                  wsdlLocation = "https://incometaxindiaefiling.gov.in/e-FilingWS/ditws/GetTAN.wsdl#%7Bhttp%3A%2F%2Ftanws.dit.tcs.com%2Ftypes%2F%7DGetTAN",
                  targetNamespace = "http://tanws.dit.tcs.com/types/") 
public class GetTAN extends Service {

    /**
     * Set once by the static block below; it is null if the URL could not be built.
     */
    private final static URL GETTAN_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(GetTAN.class.getName());

    private final static QName SERVICE = new QName("http://tanws.dit.tcs.com/types/", "GetTAN");
    private final static QName GetTANInfoPortSoap11 = new QName("http://tanws.dit.tcs.com/types/", "GetTANInfoPortSoap11");
    static {
        URL url = null;
        try {
            URL baseUrl;
            // getResource may return null; new URL accepts a null context when the spec is
            // absolute, as it is here.
            baseUrl = com.tcs.dit.tanws.types.GetTAN.class.getResource(".");
            // The spec is an absolute URL, so it replaces the class-relative base entirely and
            // baseUrl does not affect the result.
            url = new URL(baseUrl, "https://incometaxindiaefiling.gov.in/e-FilingWS/ditws/GetTAN.wsdl#%7Bhttp%3A%2F%2Ftanws.dit.tcs.com%2Ftypes%2F%7DGetTAN");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'https://incometaxindiaefiling.gov.in/e-FilingWS/ditws/GetTAN.wsdl#%7Bhttp%3A%2F%2Ftanws.dit.tcs.com%2Ftypes%2F%7DGetTAN', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // On a MalformedURLException url is still null here, so the no-argument constructor hands
        // null to Service.
        GETTAN_WSDL_LOCATION = url;
    }

    public GetTAN(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the location resolved at class load; use the two-argument constructor to point at a
     * different WSDL or service name.
     */
    public GetTAN() {
        super(GETTAN_WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns GetTANInfoPort
     */
    @WebEndpoint(name = "GetTANInfoPortSoap11")
    public GetTANInfoPort getGetTANInfoPortSoap11() {
        // Looks up the proxy by the port QName, so that name must match a port in the WSDL's
        // GetTAN service.
        return super.getPort(GetTANInfoPortSoap11, GetTANInfoPort.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GetTANInfoPort
     */
    @WebEndpoint(name = "GetTANInfoPortSoap11")
    public GetTANInfoPort getGetTANInfoPortSoap11(WebServiceFeature... features) {
        // Same port as above; the given features configure this proxy only.
        return super.getPort(GetTANInfoPortSoap11, GetTANInfoPort.class, features);
    }

}
